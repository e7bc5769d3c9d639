// Stands in for kotlin.text.StringsKt under its obfuscated name pu.StringsKt; each call hands on to
// kotlin.text.StringsKt (split$default is Kotlin's synthetic default-argument helper: a set bit in
// mask leaves that argument at Kotlin's default).
package pu;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }

    /** equals(String, String, ignoreCase) */
    public static boolean s(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }

    /** endsWith(String, suffix, ignoreCase) */
    public static boolean AVMVmQOLFDkRwO472xlc(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
