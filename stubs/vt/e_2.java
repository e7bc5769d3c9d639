// Stands in for kotlin.collections.CollectionsKt under its obfuscated name vt.e_2; each call hands
// on to kotlin.collections.CollectionsKt.
package vt;

import java.util.List;

public final class e_2 {
    private e_2() {
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> yluVGtbtEmdg5UfKe5jx(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** mutableListOf(vararg) */
    @SafeVarargs
    public static <T> List<T> SF0bjlBVpZQNUUl6OUzm(T... elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }

    /** lastIndex */
    public static <T> int GJX8bf3bPROxde7wxeVF(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
