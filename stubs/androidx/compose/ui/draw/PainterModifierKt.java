// Stands in for androidx.compose.ui.draw.PainterModifierKt for the Java code (paint with its mask):
// nothing is drawn here, so it hands back the modifier it is given.
package androidx.compose.ui.draw;

public class PainterModifierKt {
    protected PainterModifierKt() {
    }

    /**
     * Every argument after modifier is ignored, the mask included.
     */
    public static g0.VFGsL1HFGzQl0udxEw7m paint$default(androidx.compose.ui.Modifier modifier, Object p1, boolean p2, Object p3, Object p4, float p5, Object p6, int p7, Object p8) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
