// Stands in for androidx.compose.ui.text.font.FontFamilyKt under the obfuscated name
// m1.i2jkdvdMG02Ph7M3qZ4t: ZDlzPmLD4e98BCm404bC is FontFamily(fonts).
package m1;

import androidx.compose.ui.text.font.Font;

public final class i2jkdvdMG02Ph7M3qZ4t {
    private i2jkdvdMG02Ph7M3qZ4t() {
    }

    public static tY6WRyGSOJOQ0LFRnxcW ZDlzPmLD4e98BCm404bC(Font... fonts) {
        return new tY6WRyGSOJOQ0LFRnxcW(java.util.Arrays.asList(fonts));
    }
}
