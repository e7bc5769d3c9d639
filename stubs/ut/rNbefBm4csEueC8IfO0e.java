// Stands in for kotlin.NoWhenBranchMatchedException under the name ut.rNbefBm4csEueC8IfO0e; it is the real exception.
package ut;

public class rNbefBm4csEueC8IfO0e extends kotlin.NoWhenBranchMatchedException {
    public rNbefBm4csEueC8IfO0e() {
    }
}
