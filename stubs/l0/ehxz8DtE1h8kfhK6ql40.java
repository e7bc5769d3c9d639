// Stands in for androidx.compose.ui.graphics.ImageBitmap under the obfuscated name
// l0.ehxz8DtE1h8kfhK6ql40: LEeq4qrHU5M8V3lU4Nz5 is asImageBitmap, which keeps the bitmap.
package l0;

import android.graphics.Bitmap;

public final class ehxz8DtE1h8kfhK6ql40 {
    public final Bitmap bitmap;

    private ehxz8DtE1h8kfhK6ql40(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ehxz8DtE1h8kfhK6ql40 LEeq4qrHU5M8V3lU4Nz5(Bitmap bitmap) {
        return new ehxz8DtE1h8kfhK6ql40(bitmap);
    }
}
