// Stands in for kotlin.text.StringsKt__StringsJVMKt (a part of kotlin.text.StringsKt) under its
// obfuscated package pu; each call hands on to kotlin.text.StringsKt.
package pu;

public final class StringsKt__StringsJVMKt {
    private StringsKt__StringsJVMKt() {
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(a, b, ignoreCase);
    }
}
