// Stands in for kotlin.text.StringsKt under its obfuscated name pu.g_2. The names ending in
// default-argument masks are Kotlin's synthetic $default helpers: a set bit in mask leaves that
// argument at Kotlin's default. Each call hands on to kotlin.text.StringsKt.
package pu;

import java.util.List;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** equals(String, String, ignoreCase) */
    public static boolean s(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** contains$default(CharSequence, CharSequence, ignoreCase, mask, marker) */
    public static boolean u(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split$default(CharSequence, delimiters, ignoreCase, limit, mask, marker) */
    public static List<String> e0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** substringAfterLast$default(String, delimiter, missingDelimiterValue, mask, marker) */
    public static String u0(String text, String delimiter, String missingDelimiterValue, int mask, Object marker) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = text;
        }
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** trim(CharSequence) */
    public static CharSequence D0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** indexOf$default(CharSequence, String, startIndex, ignoreCase, mask, marker) */
    public static int H(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}
