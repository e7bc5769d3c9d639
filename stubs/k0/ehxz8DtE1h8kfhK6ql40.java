// Stands in for androidx.compose.ui.geometry.Offset under the obfuscated name k0.ehxz8DtE1h8kfhK6ql40: an offset
// handed to a tap callback, boxed (see androidx.compose.ui.geometry.Offset).
package k0;

public final class ehxz8DtE1h8kfhK6ql40 {
    public final float x;
    public final float y;

    public ehxz8DtE1h8kfhK6ql40(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
