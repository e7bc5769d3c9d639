// Stands in for kotlin.text.StringsKt under the renamed app.text.StringUtils; it hands on to
// kotlin.text.StringsKt.
package app.text;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
