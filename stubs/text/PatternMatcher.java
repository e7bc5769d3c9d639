// Stands in for kotlin.text.Regex under the renamed text.PatternMatcher; it hands on to a real
// kotlin.text.Regex.
package text;

import kotlin.text.Regex;

public final class PatternMatcher {
    private final Regex regex;

    public PatternMatcher(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** replace(input, replacement): every match is replaced */
    public String replaceAll(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
