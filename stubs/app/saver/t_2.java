// Stands in for androidx.compose.ui.text.TextStyle under the name app/saver.t_2, the link below app.saver.TextStyle in the chain of style names (see
// androidx.compose.ui.text.TextStyle, whose Java constructors it has);
// LEeq4qrHU5M8V3lU4Nz5 is copy.
package app.saver;

import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

public class t_2 extends app.saver.TextStyle {
    /**
     * TextStyle.copy with the Java code's mask: each argument whose bit is set keeps the value of
     * [style].
     */
    public static h1.t_2 LEeq4qrHU5M8V3lU4Nz5(androidx.compose.ui.text.TextStyle style, long color,
            long fontSize, FontWeight fontWeight, Object fontStyle, Object fontSynthesis, FontFamily fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList,
            long background, TextDecoration textDecoration, Object shadow, Object textAlign, Object textDirection, long lineHeight,
            Object textIndent, int mask, Object marker) {
        androidx.compose.ui.text.TextStyle given = new androidx.compose.ui.text.TextStyle(color, fontSize, fontWeight, fontStyle,
                fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList,
                background, textDecoration, shadow, textAlign, textDirection, lineHeight, textIndent, 0, marker);
        return androidx.compose.ui.text.TextStyleKt.copyMaskedStyle(style, given, mask);
    }

    public t_2(long color, long fontSize, FontWeight fontWeight, Object fontStyle, Object fontSynthesis, FontFamily fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList,
            long background, TextDecoration textDecoration, Object shadow, Object textAlign, Object textDirection, long lineHeight,
            Object textIndent, int mask, Object marker) {
        super(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
                textGeometricTransform, localeList, background, textDecoration, shadow, textAlign, textDirection, lineHeight, textIndent,
                mask, marker);
    }

    public t_2(long color, long fontSize, FontWeight fontWeight, Object fontStyle, Object fontSynthesis, FontFamily fontFamily,
            String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform, Object localeList,
            long background, TextDecoration textDecoration, Object shadow, Object textAlign, Object textDirection, long lineHeight,
            Object textIndent, PlatformTextStyle platformStyle, Object lineHeightStyle, int mask, Object marker) {
        super(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
                textGeometricTransform, localeList, background, textDecoration, shadow, textAlign, textDirection, lineHeight, textIndent,
                platformStyle, lineHeightStyle, mask, marker);
    }

    public t_2(Object brush, float alpha, long fontSize, FontWeight fontWeight, Object fontStyle, Object fontSynthesis,
            FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
            Object localeList, long background, TextDecoration textDecoration, Object shadow, Object textAlign,
            Object textDirection, long lineHeight, Object textIndent, PlatformTextStyle platformStyle, Object lineHeightStyle,
            Object lineBreak, Object hyphens, int mask, Object marker) {
        super(brush, alpha, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
                baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, textAlign,
                textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, mask, marker);
    }
}
