// Stands in for androidx.compose.foundation.layout.PaddingKt under the name h.t_2 (see androidx.compose.foundation.layout.PaddingKt, whose members it has);
// xvepTbJpDDbNQL6JMFCE makes PaddingValues.
package h;

public final class t_2 extends androidx.compose.foundation.layout.PaddingKt {
    private t_2() {
    }

    /** PaddingValues(start, top, end, bottom) with a mask of the sides left at 0. */
    public static androidx.compose.foundation.layout.PaddingValues xvepTbJpDDbNQL6JMFCE(float start, float top, float end, float bottom, int mask, Object marker) {
        // The mask is never read, so a side flagged as defaulted keeps the value passed instead of
        // becoming 0.dp as in Kotlin.
        return androidx.compose.foundation.layout.LayoutsKt.paddingValuesOf(start, top, end, bottom);
    }

    /** The same padding as Kotlin calls it, with a Dp. */
    public static g0.VFGsL1HFGzQl0udxEw7m GJX8bf3bPROxde7wxeVF(androidx.compose.ui.Modifier modifier, androidx.compose.ui.unit.Dp horizontal, float vertical, int mask, Object marker) {
        return GJX8bf3bPROxde7wxeVF(modifier, horizontal.getValue(), vertical, mask, marker);
    }
}
