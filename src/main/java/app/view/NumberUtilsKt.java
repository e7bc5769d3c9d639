/*
 * Small int helpers: boxing with Integer.MIN_VALUE as a null marker, and conditional negation.
 */
package app.view;

public final class NumberUtilsKt {
    public static final Integer boxIntOrNull(int value) {
        Integer boxed = value;
        boxed.intValue();
        // Integer.MIN_VALUE is returned as null
        return value != Integer.MIN_VALUE ? boxed : null;
    }

    public static final int negateIf(int $this$negateIf, boolean condition) {
        // Integer.MIN_VALUE overflows and is returned unchanged when negated.
        return condition ? -$this$negateIf : $this$negateIf;
    }
}
