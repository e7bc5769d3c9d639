// Stands in for androidx.compose.foundation.BackgroundKt for the Java code, under the real and the
// scrambled names of background (e.qlNx0DiGYsDzmM5nyJ1I extends it). Nothing is drawn here, so each
// hands back the modifier it is given; the colour or brush and the shape are not needed.
package androidx.compose.foundation;

public class BackgroundKt {
    protected BackgroundKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m background(androidx.compose.ui.Modifier modifier, long p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    /** background(brush, shape, alpha) with its mask. */
    public static g0.VFGsL1HFGzQl0udxEw7m background$default(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Brush brush, Object shape, float alpha, int mask, Object marker) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m background$default(androidx.compose.ui.Modifier modifier, long p1, Object p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m LEeq4qrHU5M8V3lU4Nz5(androidx.compose.ui.Modifier modifier, long p1, Object p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m WexanDBwYVK6yMxDvq50(androidx.compose.ui.Modifier modifier, long p1, Object p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m pMdIRV1uyTNWXDM0VTdG(androidx.compose.ui.Modifier modifier, Object p1, Object p2, float p3, int p4, Object p5) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
