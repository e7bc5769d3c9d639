// Stands in for androidx.compose.ui.ZIndexModifierKt for the Java code (zIndex, also
// ZDlzPmLD4e98BCm404bC): nothing is drawn here, so it hands back the modifier it is given.
// g0.i2jkdvdMG02Ph7M3qZ4t extends it.
package androidx.compose.ui;

public class ZIndexModifierKt {
    protected ZIndexModifierKt() {
    }

    /**
     * Compose chains a z-index element. Here p1 is dropped.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m zIndex(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m ZDlzPmLD4e98BCm404bC(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
