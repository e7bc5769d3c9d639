// Stands in for androidx.compose.ui.draw.AlphaKt for the Java code (alpha): nothing is drawn here,
// so it hands back the modifier it is given.
package androidx.compose.ui.draw;

public class AlphaKt {
    protected AlphaKt() {
    }

    /**
     * p1 is ignored; Compose adds a layer.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m alpha(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
