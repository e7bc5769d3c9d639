// Stands in for kotlin.NoWhenBranchMatchedException under the name ut.NoWhenBranchMatchedException; it is the real exception.
package ut;

public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
    }
}
