// Stands in for androidx.compose.material.ButtonDefaults under the obfuscated name
// p.qlNx0DiGYsDzmM5nyJ1I, whose ZDlzPmLD4e98BCm404bC is the instance (see
// androidx.compose.material.ButtonDefaults).
package p;

public final class qlNx0DiGYsDzmM5nyJ1I {
    public static final androidx.compose.material.ButtonDefaults ZDlzPmLD4e98BCm404bC = androidx.compose.material.ButtonDefaults.INSTANCE;

    private qlNx0DiGYsDzmM5nyJ1I() {
    }
}
