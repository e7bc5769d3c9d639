// Stands in for kotlin.collections.ArraysKt.asList under the renamed collectionutils.ListUtils; it
// hands on to the real function (a list over the given elements).
package collectionutils;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
