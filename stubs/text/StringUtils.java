// Stands in for kotlin.text.StringsKt under the renamed text.StringUtils; each call hands on to
// kotlin.text.StringsKt (replace is Kotlin's synthetic replace$default: a set bit in mask leaves
// that argument at Kotlin's default).
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** equals(String, String, ignoreCase) */
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** replace$default(String, oldValue, newValue, ignoreCase, mask, marker) */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
