// Stands in for kotlin.text.StringsKt under the renamed textutil.StringUtils; it hands on to
// kotlin.text.StringsKt.
package textutil;

public final class StringUtils {
    private StringUtils() {
    }

    /** equals(String, String, ignoreCase) */
    public static boolean equalsText(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
