// Stands in for kotlin.text.StringsKt under the renamed app.text.StringSplitter; each call hands on to
// kotlin.text.StringsKt (contains is Kotlin's synthetic contains$default: a set bit in mask leaves that
// argument at Kotlin's default).
package app.text;

public final class StringSplitter {
    private StringSplitter() {
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** contains$default(CharSequence, CharSequence, ignoreCase, mask, marker) */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
