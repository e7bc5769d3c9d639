// Stands in for androidx.compose.foundation.layout.RowScope's weight$default under the obfuscated
// name h.b0_2.ZDlzPmLD4e98BCm404bC (see h.RowScope).
package h;

public final class b0_2 {
    private b0_2() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m ZDlzPmLD4e98BCm404bC(androidx.compose.foundation.layout.RowScope scope, androidx.compose.ui.Modifier modifier, float weight, boolean fill, int mask, Object marker) {
        return RowScope.weight$default(scope, modifier, weight, fill, mask, marker);
    }
}
