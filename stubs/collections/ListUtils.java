// Stands in for kotlin.collections.CollectionsKt under the renamed collections.ListUtils; it hands
// on to the real CollectionsKt.
package collections;

public final class ListUtils {
    private ListUtils() {
    }

    /** Throws ArithmeticException("Index overflow has happened."), as Kotlin does. */
    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
