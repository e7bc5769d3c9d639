/*
 * Carries a search text together with case-sensitivity and whole-word flags.
 */
package app.booking.ui3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextQuery {
    public String text;
    public boolean caseSensitive;
    public boolean wholeWord;

    public TextQuery(String source, boolean caseSensitive, boolean wholeWord) {
        this.text = source;
        this.caseSensitive = caseSensitive;
        this.wholeWord = wholeWord;
    }

    // Flags left unset in the mask fall back to false.
    public TextQuery(String source, boolean caseSensitive, boolean wholeWord, int mask, DefaultConstructorMarker marker) {
        // A set bit forces its flag to false: bit 2 clears caseSensitive and bit 4 clears
        // wholeWord, so mask 6 gives false, false whatever was passed, while mask 0 keeps both
        // arguments.
        this(source, (mask & 2) != 0 ? false : caseSensitive, (mask & 4) != 0 ? false : wholeWord);
    }
}
