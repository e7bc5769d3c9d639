/*
 * Holds one static helper that takes a string and ignores it.
 */
package app.support;

public class NoOpUtils {
    /**
     * Does nothing.
     */
    public static void noOp(String input) { }
}
