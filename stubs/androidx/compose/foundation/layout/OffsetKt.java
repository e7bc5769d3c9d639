// Stands in for androidx.compose.foundation.layout.OffsetKt for the Java code (offset with its
// mask, also LEeq4qrHU5M8V3lU4Nz5): nothing is laid out here, so it hands back the modifier it is
// given. h.p_2 and h.OffsetKt extend it.
package androidx.compose.foundation.layout;

public class OffsetKt {
    protected OffsetKt() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m LEeq4qrHU5M8V3lU4Nz5(androidx.compose.ui.Modifier modifier, float p1, float p2, int p3, Object p4) {
        // Returns the modifier unchanged, where Compose appends an offset element.
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }

    public static g0.VFGsL1HFGzQl0udxEw7m offset$default(androidx.compose.ui.Modifier modifier, float p1, float p2, int p3, Object p4) {
        return (g0.VFGsL1HFGzQl0udxEw7m) modifier;
    }
}
