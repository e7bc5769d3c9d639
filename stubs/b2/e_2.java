// Stands in for androidx.constraintlayout.compose.ConstraintLayoutKt's designInfoProvider under the
// obfuscated name b2.e_2.ZDlzPmLD4e98BCm404bC: it would hand the measurer to tooling through the
// semantics, which are not built here.
package b2;

public final class e_2 {
    private e_2() {
    }

    public static void ZDlzPmLD4e98BCm404bC(Object semantics, Object measurer) {
    }
}
