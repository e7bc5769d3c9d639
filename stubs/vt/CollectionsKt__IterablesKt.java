// Stands in for kotlin.collections.CollectionsKt__IterablesKt (a part of
// kotlin.collections.CollectionsKt) under its obfuscated package vt; it hands on to
// kotlin.collections.CollectionsKt.
package vt;

public final class CollectionsKt__IterablesKt {
    private CollectionsKt__IterablesKt() {
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
