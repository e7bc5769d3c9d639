// Stands in for androidx.compose.material.TextFieldDefaults under the obfuscated name p.u1_2, whose
// ZDlzPmLD4e98BCm404bC is the instance (see androidx.compose.material.TextFieldDefaults).
package p;

public final class u1_2 extends androidx.compose.material.TextFieldDefaults {
    public static final u1_2 ZDlzPmLD4e98BCm404bC = new u1_2();

    private u1_2() {
    }
}
