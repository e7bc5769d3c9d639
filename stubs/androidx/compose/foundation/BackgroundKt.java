// Stands in for androidx.compose.foundation.BackgroundKt for the Java code: background, of a colour
// or of a brush. Nothing is drawn here, so each hands back the modifier it is given; the colour or
// brush and the shape are not needed.
package androidx.compose.foundation;

public class BackgroundKt {
    protected BackgroundKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m background(androidx.compose.ui.Modifier modifier, long p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    /** background(brush, shape, alpha) with its mask. */
    public static g0.VFGsL1HFGzQl0udxEw7m background$default(androidx.compose.ui.Modifier modifier, Object brush, Object shape, float alpha, int mask, Object marker) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m background$default(androidx.compose.ui.Modifier modifier, long p1, Object p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
