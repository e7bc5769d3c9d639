// Stands in for androidx.compose.ui.text.font.FontFamily under the name font.FontFamily, the link
// below it in the chain of family names (see androidx.compose.ui.text.font.Font.kt).
package font;

import androidx.compose.ui.text.font.Font;

public class FontFamily extends androidx.compose.ui.text.font.FontFamily {
    public FontFamily(java.util.List<Font> fonts) {
        super(fonts);
    }
}
