// Stands in for androidx.compose.ui.graphics.painter.Painter's draw with its mask under the
// obfuscated name o0.AOvrItB5lSfdYzSxhsPs.GJX8bf3bPROxde7wxeVF. Nothing is drawn here.
package o0;

public final class AOvrItB5lSfdYzSxhsPs {
    private AOvrItB5lSfdYzSxhsPs() {
    }

    public static void GJX8bf3bPROxde7wxeVF(Object painter, Object drawScope, long size, float alpha, Object colorFilter, int mask, Object marker) {
    }
}
