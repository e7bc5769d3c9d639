// Stands in for androidx.compose.ui.geometry.CornerRadiusKt for the Java code: CornerRadius(x, y),
// packed in a long.
package androidx.compose.ui.geometry;

public final class CornerRadiusKt {
    private CornerRadiusKt() {
    }

    public static long CornerRadius(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
