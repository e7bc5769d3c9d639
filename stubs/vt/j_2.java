// Stands in for kotlin.collections.CollectionsKt (its MutableCollections part) under its
// obfuscated name vt.j_2; each call hands on to kotlin.collections.CollectionsKt.
package vt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    /** removeAll(MutableList, predicate) */
    public static <T> boolean k(List<T> list, Function1<? super T, Boolean> predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }

    /** addAll(MutableCollection, array) */
    public static <T> boolean h(Collection<? super T> collection, T[] elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
