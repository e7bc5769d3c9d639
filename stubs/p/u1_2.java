// Stands in for androidx.compose.material.TextFieldDefaults under the obfuscated name p.u1_2, whose
// ZDlzPmLD4e98BCm404bC is the instance (see androidx.compose.material.TextFieldDefaults).
package p;

public final class u1_2 {
    public static final androidx.compose.material.TextFieldDefaults ZDlzPmLD4e98BCm404bC = androidx.compose.material.TextFieldDefaults.INSTANCE;

    private u1_2() {
    }
}
