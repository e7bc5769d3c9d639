// Stands in for kotlin.collections.CollectionsKt (its Iterables part) under its obfuscated name
// vt.f_2; it hands on to kotlin.collections.CollectionsKt.
package vt;

public final class f_2 {
    private f_2() {
    }

    /** collectionSizeOrDefault(Iterable, default) */
    public static <T> int c(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
