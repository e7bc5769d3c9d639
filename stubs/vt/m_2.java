// Stands in for kotlin.collections.CollectionsKt under its obfuscated name vt.m_2; each call hands
// on to kotlin.collections.CollectionsKt.
package vt;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {
    }

    /** joinToString$default: a set bit in mask leaves that argument at Kotlin's default */
    public static <T> String J(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask, Object marker) {
        return Joins.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask);
    }

    /** firstOrNull(List) */
    public static <T> T D(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    /** toList(Iterable) */
    public static <T> List<T> e0(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
