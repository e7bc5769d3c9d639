// Stands in for androidx.compose.ui.text.font.FontKt under the name font.FontKt: Font(resId, weight,
// style, loadingStrategy) with the mask of the arguments left at their defaults.
package font;

import androidx.compose.ui.text.font.Font;

public final class FontKt {
    private FontKt() {
    }

    public static Font Font(int resId, androidx.compose.ui.text.font.FontWeight weight, int style, int loadingStrategy, int mask, Object marker) {
        return m1.d_2.pMdIRV1uyTNWXDM0VTdG(resId, weight, style, loadingStrategy, mask, marker);
    }
}
