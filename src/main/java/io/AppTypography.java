/*
 * Builds the app's typography from one font family with nine weights loaded from app resources.
 * The family becomes the typography's default, and three text styles are overridden with explicit
 * sizes and weights. The theme reads the result through getTypography.
 */
package io;

import font.FontFamily;
import font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import font.FontWeight;

import in.braneren.trainmanandroidapp.R;

import androidx.compose.material.Typography;

import text.TextStyle;

import androidx.compose.ui.unit.TextUnitKt;

public final class AppTypography {

    /**
     * Each resource is registered under its own weight, from thin to black, so a style that
     * requests Medium resolves to the medium resource.
     */
    public static final FontFamily fontFamily = FontFamilyKt.FontFamily(
            FontKt.Font(R.font.poppins_thin, FontWeight.Companion.getThin(), 0,0,12, null),
            FontKt.Font(R.font.poppins_extra_light, FontWeight.Companion.getExtraLight(), 0,0,12, null),
            FontKt.Font(R.font.poppins_light, FontWeight.Companion.getLight(), 0,0,12, null),
            FontKt.Font(R.font.poppins_regular, FontWeight.Companion.getNormal(), 0,0,12, null),
            FontKt.Font(R.font.poppins_medium, FontWeight.Companion.getMedium(), 0,0,12, null),
            FontKt.Font(R.font.poppins_semi_bold, FontWeight.Companion.getSemiBold(), 0,0,12, null),
            FontKt.Font(R.font.poppins_bold, FontWeight.Companion.getBold(), 0,0,12, null),
            FontKt.Font(R.font.poppins_extra_bold, FontWeight.Companion.getExtraBold(), 0,0,12, null),
            FontKt.Font(R.font.poppins_black, FontWeight.Companion.getBlack(), 0, 0, 12, null)
    );

    /**
     * Only the slots given a TextStyle are customised. In Material's slot order these are body1 at
     * 16 sp medium, button at 14 sp in the SemiBoldAlt weight, and caption at 12 sp normal, each
     * naming fontFamily explicitly. The other style slots are passed as null.
     */
    public static final Typography typography = new Typography(
            fontFamily, null, null, null, null, null,
            null, null, null,  new TextStyle(
                    0, TextUnitKt.getSp(16),
                    FontWeight.Companion.getMedium(), null, null, fontFamily,
                    null, 0, null,
                    null, null, 0,
                    null, null, null,
                    null, 0, null, 262105,
                    null),
            null, new TextStyle(
            0, TextUnitKt.getSp(14),
            FontWeight.Companion.getSemiBoldAlt(), null, null, fontFamily,
            null, 0, null,
            null, null, 0,
            null, null, null,
            null, 0, null, 262105,
            null), new TextStyle(
            0, TextUnitKt.getSp(12), FontWeight.Companion.getNormal(), null,
            null, fontFamily, null, 0, null, null, null, 0, null,
            null, null, null, 0, null, 262105, null), null, 9726,
            null);

    /**
     * Exposes the same family that every customised style names, for code that needs the font
     * outside the typography.
     */
    public static final FontFamily getFontFamily() {
        return fontFamily;
    }

    /**
     * One shared instance, built when the class loads; AppTheme passes it to MaterialTheme on
     * every themeContent call.
     */
    public static final Typography getTypography() {
        return typography;
    }
}
