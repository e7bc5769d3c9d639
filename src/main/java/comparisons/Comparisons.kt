/*
 * Null-first comparison of two comparable values, plus a natural-order comparator taken from the
 * standard library.
 */
package comparisons

fun <T: Comparable<*>> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    a as Comparable<Any?>
    return a.compareTo(b)
}

fun <T : Comparable<T>> naturalOrder(): Comparator<T> = kotlin.comparisons.naturalOrder()
