// Stands in for kotlin.NoWhenBranchMatchedException under the name core.NoWhenBranchMatchedException; it is the real exception.
package core;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
    }
}
