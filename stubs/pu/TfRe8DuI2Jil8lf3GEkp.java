// Stands in for kotlin.text.Regex under its obfuscated name pu.TfRe8DuI2Jil8lf3GEkp; it hands on to
// a real kotlin.text.Regex.
package pu;

import kotlin.text.Regex;

public final class TfRe8DuI2Jil8lf3GEkp {
    private final Regex regex;

    public TfRe8DuI2Jil8lf3GEkp(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** matches(CharSequence): true when the whole input matches */
    public boolean ZDlzPmLD4e98BCm404bC(CharSequence input) {
        return regex.matches(input);
    }
}
