// Stands in for androidx.constraintlayout.compose.ConstrainScope under the obfuscated name
// b2.ConstrainScope (see b2.VxRXsyOxXfCDNa9IUTN5): the nested VerticalAnchorable and
// HorizontalAnchorable link a side with the mask of the arguments left out.
package b2;

public class ConstrainScope extends VxRXsyOxXfCDNa9IUTN5 {
    public ConstrainScope(Object id) {
        super(id);
    }

    public static class VerticalAnchorable {
        public static void LEeq4qrHU5M8V3lU4Nz5(androidx.constraintlayout.compose.VerticalAnchorable side, Object anchor, float margin, int mask, Object marker) {
            side.LEeq4qrHU5M8V3lU4Nz5(anchor, (mask & 2) != 0 ? 0f : margin);
        }
    }

    public static class HorizontalAnchorable {
        public static void WexanDBwYVK6yMxDvq50(androidx.constraintlayout.compose.HorizontalAnchorable side, Object anchor, float margin, int mask, Object marker) {
            side.WexanDBwYVK6yMxDvq50(anchor, (mask & 2) != 0 ? 0f : margin);
        }
    }
}
