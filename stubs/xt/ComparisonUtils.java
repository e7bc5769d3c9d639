// Stands in for kotlin.comparisons.ComparisonsKt under the renamed xt.ComparisonUtils; it hands on
// to the real compareValues (nulls first).
package xt;

public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
