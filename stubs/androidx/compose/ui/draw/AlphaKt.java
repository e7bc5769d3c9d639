// Stands in for androidx.compose.ui.draw.AlphaKt for the Java code (alpha, also
// ZDlzPmLD4e98BCm404bC): nothing is drawn here, so it hands back the modifier it is given.
// i0.VxRXsyOxXfCDNa9IUTN5 extends it.
package androidx.compose.ui.draw;

public class AlphaKt {
    protected AlphaKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m alpha(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
