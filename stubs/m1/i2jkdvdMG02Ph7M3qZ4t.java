// Stands in for androidx.compose.ui.text.font.FontFamilyKt under the obfuscated name
// m1.i2jkdvdMG02Ph7M3qZ4t: ZDlzPmLD4e98BCm404bC is FontFamily(fonts).
package m1;

import androidx.compose.ui.text.font.Font;

public final class i2jkdvdMG02Ph7M3qZ4t {
    private i2jkdvdMG02Ph7M3qZ4t() {
    }

    public static font.FontFamily ZDlzPmLD4e98BCm404bC(Font... fonts) {
        return new font.FontFamily(java.util.Arrays.asList(fonts));
    }
}
