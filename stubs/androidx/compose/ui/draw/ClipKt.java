// Stands in for androidx.compose.ui.draw.ClipKt for the Java code (clip): nothing is drawn here,
// so it hands back the modifier it is given.
package androidx.compose.ui.draw;

public class ClipKt {
    protected ClipKt() {
    }

    /**
     * p1 is ignored; Compose clips to it.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m clip(androidx.compose.ui.Modifier modifier, Object p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
