// Stands in for androidx.compose.ui.draw.RotateKt for the Java code: nothing is drawn here, so
// rotate hands back the modifier it is given.
package androidx.compose.ui.draw;

public class RotateKt {
    protected RotateKt() {
    }

    /**
     * p1 is ignored; Compose rotates by it.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m rotate(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
