// Stands in for kotlin.collections.CollectionsKt.sortWith under the renamed vt.ListSorting; it hands
// on to the real sortWith.
package vt;

import java.util.Comparator;
import java.util.List;

public final class ListSorting {
    private ListSorting() {
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
