// Stands in for a string-join helper (commons-lang's StringUtils.join(Iterable, String)) under the
// renamed utils.StringListUtils; it hands on to String.join.
package utils;

public final class StringListUtils {
    private StringListUtils() {
    }

    public static String join(Iterable<? extends CharSequence> parts, String separator) {
        // Unlike commons-lang's StringUtils.join, which returns null for null parts and joins null
        // elements as empty, String.join throws on null parts and writes null elements as "null".
        return String.join(separator, parts);
    }
}
