// Stands in for Guava's com.google.common.base.Objects under the renamed util.ObjectUtils; it hands
// on to java.util.Objects, which computes the same values.
package util;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hash(Object... values) {
        return Objects.hash(values);
    }
}
