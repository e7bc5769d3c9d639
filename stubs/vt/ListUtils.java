// Stands in for kotlin.collections.CollectionsKt / ArraysKt under the renamed vt.ListUtils; each
// call hands on to the real functions.
package vt;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    /** arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> toArrayList(T... elements) {
        return kotlin.collections.CollectionsKt.arrayListOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }

    /** toList(array) */
    public static <T> List<T> toList(T[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }
}
