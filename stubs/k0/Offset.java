// Stands in for androidx.compose.ui.geometry.Offset under the obfuscated name k0.Offset: an offset
// handed to a tap callback, boxed (see androidx.compose.ui.geometry.Offset).
package k0;

public final class Offset {
    public final float x;
    public final float y;

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
