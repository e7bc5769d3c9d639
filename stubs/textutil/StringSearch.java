// Stands in for kotlin.text.StringsKt under the renamed textutil.StringSearch; it hands on to
// kotlin.text.StringsKt.
package textutil;

public final class StringSearch {
    private StringSearch() {
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
