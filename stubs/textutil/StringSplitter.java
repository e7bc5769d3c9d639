// Stands in for kotlin.text.StringsKt under the renamed textutil.StringSplitter; it hands on to
// kotlin.text.StringsKt. contains is Kotlin's synthetic default-argument helper (contains$default):
// a set bit in mask leaves that argument at Kotlin's default.
package textutil;

public final class StringSplitter {
    private StringSplitter() {
    }

    /** contains$default(CharSequence, CharSequence, ignoreCase, mask, marker) */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
