// Stands in for androidx.compose.material.Typography under the name material.Typography: its Java
// constructor (the default family, the thirteen styles and the mask of those left out); the styles
// the code reads are kept (see androidx.compose.material.Typography).
package material;

import androidx.compose.ui.text.TextStyle;

public class Typography extends androidx.compose.material.Typography {
    public Typography(Object defaultFontFamily, TextStyle h1, TextStyle h2, TextStyle h3, TextStyle h4, TextStyle h5, TextStyle h6,
            TextStyle subtitle1, TextStyle subtitle2, TextStyle body1, TextStyle body2, TextStyle button, TextStyle caption,
            TextStyle overline, int mask, Object marker) {
        super(orDefault(subtitle1), orDefault(subtitle2), orDefault(body1), orDefault(body2), orDefault(caption));
    }

    private static TextStyle orDefault(TextStyle style) {
        return style == null ? TextStyle.Companion.getDefault() : style;
    }
}
