// Stands in for kotlin.Pair under its obfuscated name ut.z3SohYzXxOU0CVeRfaND: two values returned
// together.
package ut;

public final class z3SohYzXxOU0CVeRfaND<A, B> {
    private final A first;
    private final B second;

    public z3SohYzXxOU0CVeRfaND(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /** component1 */
    public A ZDlzPmLD4e98BCm404bC() {
        return first;
    }

    /** component2 */
    public B pMdIRV1uyTNWXDM0VTdG() {
        return second;
    }

    /** getFirst */
    public A LEeq4qrHU5M8V3lU4Nz5() {
        return first;
    }

    /** getSecond */
    public B WexanDBwYVK6yMxDvq50() {
        return second;
    }
}
