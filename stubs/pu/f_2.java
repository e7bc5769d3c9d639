// Stands in for kotlin.text.StringsKt (its JVM part) under its obfuscated name pu.f_2; each call
// hands on to kotlin.text.StringsKt.
package pu;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    /** equals(String, String, ignoreCase) */
    public static boolean b(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** isBlank(CharSequence) */
    public static boolean e(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
