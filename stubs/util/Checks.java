// Stands in for Guava's com.google.common.base.Preconditions under the renamed util.Checks:
// checkArgument throws IllegalArgumentException with the message when the condition is false.
package util;

public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
