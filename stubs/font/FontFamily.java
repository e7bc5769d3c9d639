// Stands in for androidx.compose.ui.text.font.FontFamily under the name font.FontFamily, the bottom
// of the chain of family names (see androidx.compose.ui.text.font.Font.kt): every family made
// here is one.
package font;

import androidx.compose.ui.text.font.Font;

public class FontFamily extends m1.tY6WRyGSOJOQ0LFRnxcW {
    public FontFamily(java.util.List<Font> fonts) {
        super(fonts);
    }
}
