// Stands in for kotlin.collections.CollectionsKt under its obfuscated name vt.CollectionsKt; each
// call hands on to kotlin.collections.CollectionsKt (joinToString$default is Kotlin's synthetic
// default-argument helper: a set bit in mask leaves that argument at Kotlin's default).
package vt;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** A collection first gives an ArrayList, as Kotlin's plus does. */
    public static <T> List<T> plus(Iterable<? extends T> first, Iterable<? extends T> second) {
        if (first instanceof Collection) {
            return kotlin.collections.CollectionsKt.plus((Collection<? extends T>) first, second);
        }
        return kotlin.collections.CollectionsKt.plus(first, second);
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }

    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static <T> String joinToString$default(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform,
            int mask, Object marker) {
        return Joins.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask);
    }
}
