// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt for the Java code: a shape
// with all corners the same size in dp (RoundedCornerShape0680j_4) or percent, with each corner
// given (RoundedCornerShape$default, with its mask), and the circle (getCircleShape).
package androidx.compose.foundation.shape;

public class RoundedCornerShapeKt {
    protected RoundedCornerShapeKt() {
    }

    public static RoundedCornerShape RoundedCornerShape(float size) {
        // The float is taken as dp here, whereas Compose's Float overload takes pixels.
        return ShapesKt.roundedCornerShape(size, size, size, size);
    }

    public static RoundedCornerShape RoundedCornerShape(int percent) {
        return ShapesKt.RoundedCornerShape(percent);
    }

    public static RoundedCornerShape RoundedCornerShape0680j_4(float size) {
        return RoundedCornerShape(size);
    }

    public static RoundedCornerShape RoundedCornerShape$default(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask, Object marker) {
        return ShapesKt.roundedCornerShape((mask & 1) != 0 ? 0f : topStart, (mask & 2) != 0 ? 0f : topEnd,
                (mask & 4) != 0 ? 0f : bottomEnd, (mask & 8) != 0 ? 0f : bottomStart);
    }

    public static RoundedCornerShape getCircleShape() {
        return ShapesKt.getCircleShape();
    }
}
