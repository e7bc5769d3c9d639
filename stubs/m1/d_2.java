// Stands in for androidx.compose.ui.text.font.FontKt under the obfuscated name m1.d_2:
// pMdIRV1uyTNWXDM0VTdG is Font(resId, weight, style, loadingStrategy) with the mask of the
// arguments left at their defaults.
package m1;

import androidx.compose.ui.text.font.Font;

public final class d_2 {
    private d_2() {
    }

    public static Font pMdIRV1uyTNWXDM0VTdG(int resId, androidx.compose.ui.text.font.FontWeight weight, int style, int loadingStrategy, int mask, Object marker) {
        // loadingStrategy is dropped here, whereas Compose's Font keeps it on the font it returns.
        return androidx.compose.ui.text.font.FontKt.fontOf(resId, (mask & 2) != 0 || weight == null ? androidx.compose.ui.text.font.FontWeight.Companion.getNormal() : weight, (mask & 4) != 0 ? 0 : style);
    }
}
