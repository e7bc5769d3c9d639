// Stands in for androidx.compose.ui.text.font.FontFamilyKt under the name font.FontFamilyKt:
// FontFamily(fonts).
package font;

import androidx.compose.ui.text.font.Font;

public final class FontFamilyKt {
    private FontFamilyKt() {
    }

    public static FontFamily FontFamily(Font... fonts) {
        return m1.i2jkdvdMG02Ph7M3qZ4t.ZDlzPmLD4e98BCm404bC(fonts);
    }
}
