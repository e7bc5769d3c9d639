// Stands in for androidx.compose.ui.text.font.FontFamily under the obfuscated name
// m1.tY6WRyGSOJOQ0LFRnxcW, the link below m1.FontFamily in the chain of family names (see
// androidx.compose.ui.text.font.Font.kt).
package m1;

import androidx.compose.ui.text.font.Font;

public class tY6WRyGSOJOQ0LFRnxcW extends FontFamily {
    public tY6WRyGSOJOQ0LFRnxcW(java.util.List<Font> fonts) {
        super(fonts);
    }
}
