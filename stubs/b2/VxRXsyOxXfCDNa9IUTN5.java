// Stands in for androidx.constraintlayout.compose.ConstrainScope under the obfuscated name
// b2.VxRXsyOxXfCDNa9IUTN5: lYLMVnxNO9ZXK165x0aC is parent, FA951qTbjCXvEAJ7JpTV top,
// WexanDBwYVK6yMxDvq50 bottom, m5rlUb3XzK43WfqV5DT5 start, xvepTbJpDDbNQL6JMFCE end,
// GJX8bf3bPROxde7wxeVF and yluVGtbtEmdg5UfKe5jx set width and height; the nested tY6WRyGSOJOQ0LFRnxcW
// and z3SohYzXxOU0CVeRfaND link a side with the mask of the arguments left out. Nothing is laid
// out here, so links change nothing.
package b2;

import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

public class VxRXsyOxXfCDNa9IUTN5 extends androidx.constraintlayout.compose.ConstrainScope {
    public VxRXsyOxXfCDNa9IUTN5(Object id) {
        super(id);
    }

    public ConstrainedLayoutReference lYLMVnxNO9ZXK165x0aC() {
        return (ConstrainedLayoutReference) getParent();
    }

    public HorizontalAnchorable FA951qTbjCXvEAJ7JpTV() {
        return getTop();
    }

    public HorizontalAnchorable WexanDBwYVK6yMxDvq50() {
        return getBottom();
    }

    public VerticalAnchorable m5rlUb3XzK43WfqV5DT5() {
        return getStart();
    }

    public VerticalAnchorable xvepTbJpDDbNQL6JMFCE() {
        return getEnd();
    }

    public void GJX8bf3bPROxde7wxeVF(Dimension width) {
        setWidth(width);
    }

    public void yluVGtbtEmdg5UfKe5jx(Dimension height) {
        setHeight(height);
    }

    /** HorizontalAnchorable.linkTo with its mask. */
    public static class tY6WRyGSOJOQ0LFRnxcW {
        public static void LEeq4qrHU5M8V3lU4Nz5(HorizontalAnchorable side, Object anchor, float margin, int mask, Object marker) {
            side.LEeq4qrHU5M8V3lU4Nz5(anchor, (mask & 2) != 0 ? 0f : margin);
        }
    }

    /** VerticalAnchorable.linkTo with its mask. */
    public static class z3SohYzXxOU0CVeRfaND {
        public static void WexanDBwYVK6yMxDvq50(VerticalAnchorable side, Object anchor, float margin, int mask, Object marker) {
            side.WexanDBwYVK6yMxDvq50(anchor, (mask & 2) != 0 ? 0f : margin);
        }
    }
}
