// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope's drawing calls with their masks
// under the obfuscated name n0.qlNx0DiGYsDzmM5nyJ1I (xvepTbJpDDbNQL6JMFCE is drawCircle,
// cwKx34ZsrV2tSMUV0KxI drawLine). Nothing is drawn here.
package n0;

public final class qlNx0DiGYsDzmM5nyJ1I {
    private qlNx0DiGYsDzmM5nyJ1I() {
    }

    public static void xvepTbJpDDbNQL6JMFCE(DrawScope scope, long color, float radius, long center, float alpha, Object style, Object colorFilter, int blendMode, int mask, Object marker) {
    }

    public static void cwKx34ZsrV2tSMUV0KxI(DrawScope scope, long color, long start, long end, float strokeWidth, int cap, Object pathEffect, float alpha, Object colorFilter, int blendMode, int mask, Object marker) {
    }
}
