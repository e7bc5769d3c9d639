// Stands in for androidx.compose.foundation.layout.PaddingKt under the name h.t_2 (see androidx.compose.foundation.layout.PaddingKt, whose members it has);
// xvepTbJpDDbNQL6JMFCE makes PaddingValues.
package h;

public final class t_2 extends androidx.compose.foundation.layout.PaddingKt {
    private t_2() {
    }

    /** PaddingValues(start, top, end, bottom) with a mask of the sides left at 0. */
    public static androidx.compose.foundation.layout.PaddingValues xvepTbJpDDbNQL6JMFCE(float start, float top, float end, float bottom, int mask, Object marker) {
        return androidx.compose.foundation.layout.LayoutsKt.paddingValuesOf(start, top, end, bottom);
    }
}
