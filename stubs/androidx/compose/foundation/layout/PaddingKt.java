// Stands in for androidx.compose.foundation.layout.PaddingKt for the Java code, under the real and
// the scrambled names of its padding modifiers (h.t_2 and h.PaddingKt extend it).
// Nothing is laid out here, so each hands back the modifier it is given.
package androidx.compose.foundation.layout;

public class PaddingKt {
    protected PaddingKt() {
    }

    /** PaddingValues(horizontal, vertical) with the mask of the sides left at 0. */
    public static PaddingValues LEeq4qrHU5M8V3lU4Nz5(float horizontal, float vertical, int mask, Object marker) {
        float h = (mask & 1) != 0 ? 0f : horizontal;
        float v = (mask & 2) != 0 ? 0f : vertical;
        // Negative sizes are accepted here, whereas Compose's PaddingValues throws on negative
        // padding.
        return LayoutsKt.paddingValuesOf(h, v, h, v);
    }

    public static g0.VFGsL1HFGzQl0udxEw7m padding$default(androidx.compose.ui.Modifier modifier, float p1, float p2, float p3, float p4, int p5, Object p6) {
        // Every padding overload here returns the modifier it is given and ignores the amounts,
        // whereas Compose appends a padding element to the chain. Insets therefore never take
        // effect, and negative amounts, which Compose rejects with an exception, pass silently.
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m paddingqDBjuR0$default(androidx.compose.ui.Modifier modifier, float p1, float p2, float p3, float p4, int p5, Object p6) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m y8gHik9grzakt3PHzDLq(androidx.compose.ui.Modifier modifier, float p1, float p2, float p3, float p4, int p5, Object p6) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m yluVGtbtEmdg5UfKe5jx(androidx.compose.ui.Modifier modifier, float p1, float p2, float p3, float p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m paddingqDBjuR0(androidx.compose.ui.Modifier modifier, float p1, float p2, float p3, float p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m GJX8bf3bPROxde7wxeVF(androidx.compose.ui.Modifier modifier, float p1, float p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m paddingVpY3zN4$default(androidx.compose.ui.Modifier modifier, float p1, float p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m FA951qTbjCXvEAJ7JpTV(androidx.compose.ui.Modifier modifier, float p1, float p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m paddingVpY3zN4(androidx.compose.ui.Modifier modifier, float p1, float p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m padding(androidx.compose.ui.Modifier modifier, float p1, float p2) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m padding(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m padding3ABfNKs(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m cwKx34ZsrV2tSMUV0KxI(androidx.compose.ui.Modifier modifier, float p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m cwKx34ZsrV2tSMUV0KxI(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m padding(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.PaddingValues p1) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
