// Stands in for androidx.compose.ui.graphics.painter.Painter under the obfuscated name o0.AOvrItB5lSfdYzSxhsPs
// (androidx.compose.ui.graphics.painter.Painter implements it); GJX8bf3bPROxde7wxeVF is its draw with
// the mask. Nothing is drawn here.
package o0;

public interface AOvrItB5lSfdYzSxhsPs {
    static void GJX8bf3bPROxde7wxeVF(Object painter, Object drawScope, long size, float alpha, Object colorFilter, int mask, Object marker) {
    }
}
