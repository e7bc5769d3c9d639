// Stands in for androidx.compose.runtime.ComposerKt under the name v.z3SohYzXxOU0CVeRfaND (x, I and
// H are isTraceInProgress, traceEventStart and traceEventEnd): composition tracing, never on here.
package v;

public final class z3SohYzXxOU0CVeRfaND {
    private z3SohYzXxOU0CVeRfaND() {
    }

    public static boolean x() {
        return false;
    }

    public static void I(int key, int dirty1, int dirty2, String info) {
    }

    public static void H() {
    }
}
