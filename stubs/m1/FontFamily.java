// Stands in for androidx.compose.ui.text.font.FontFamily under the obfuscated name m1.FontFamily,
// the first link below it in the chain of family names (see androidx.compose.ui.text.font.Font.kt).
package m1;

import androidx.compose.ui.text.font.Font;

public class FontFamily extends androidx.compose.ui.text.font.FontFamily {
    public FontFamily(java.util.List<Font> fonts) {
        super(fonts);
    }
}
