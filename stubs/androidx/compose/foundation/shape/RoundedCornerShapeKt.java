// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt for the Java code, under the
// real and the scrambled names: a shape with all corners the same size in dp
// (LEeq4qrHU5M8V3lU4Nz5, RoundedCornerShape0680j_4) or percent (ZDlzPmLD4e98BCm404bC), with each
// corner given (xvepTbJpDDbNQL6JMFCE, RoundedCornerShape$default, with their masks), and the circle
// (QglxIKBL2OnJG1owdFq0). m.sXQ8rdnOYSC64YYZ0VlA and m.RoundedCornerShapeKt
// extend it.
package androidx.compose.foundation.shape;

public class RoundedCornerShapeKt {
    protected RoundedCornerShapeKt() {
    }

    public static RoundedCornerShape RoundedCornerShape(float size) {
        return ShapesKt.roundedCornerShape(size, size, size, size);
    }

    public static RoundedCornerShape RoundedCornerShape(int percent) {
        return ShapesKt.RoundedCornerShape(percent);
    }

    public static RoundedCornerShape RoundedCornerShape0680j_4(float size) {
        return RoundedCornerShape(size);
    }

    public static RoundedCornerShape LEeq4qrHU5M8V3lU4Nz5(float size) {
        return RoundedCornerShape(size);
    }

    public static RoundedCornerShape ZDlzPmLD4e98BCm404bC(int percent) {
        return RoundedCornerShape(percent);
    }

    public static RoundedCornerShape RoundedCornerShape$default(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask, Object marker) {
        return ShapesKt.roundedCornerShape((mask & 1) != 0 ? 0f : topStart, (mask & 2) != 0 ? 0f : topEnd,
                (mask & 4) != 0 ? 0f : bottomEnd, (mask & 8) != 0 ? 0f : bottomStart);
    }

    public static RoundedCornerShape xvepTbJpDDbNQL6JMFCE(float topStart, float topEnd, float bottomEnd, float bottomStart, int mask, Object marker) {
        return RoundedCornerShape$default(topStart, topEnd, bottomEnd, bottomStart, mask, marker);
    }

    public static RoundedCornerShape QglxIKBL2OnJG1owdFq0() {
        return ShapesKt.getCircleShape();
    }
}
