// Stands in for java.lang.System's clock under the renamed utils.TimeUtils; it hands on to
// System.currentTimeMillis.
package utils;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
