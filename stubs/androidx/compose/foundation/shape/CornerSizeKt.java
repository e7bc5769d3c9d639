// Stands in for androidx.compose.foundation.shape.CornerSizeKt for the Java code.
package androidx.compose.foundation.shape;

public final class CornerSizeKt {
    private CornerSizeKt() {
    }

    public static CornerSize getZeroCornerSize() {
        return ShapesKt.getZeroCornerSize();
    }
}
