/*
 * Defines four fixed purple colours for the app's colour schemes, each readable as a public field
 * or through a matching static getter.
 */
package io;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {
    /**
     * Each constant is held as the long Compose uses for an inline Color value.
     */
    public static final long colorPurpleLight = ColorKt.Color(4290479868L);
    public static final long colorPurple = ColorKt.Color(4284612846L);
    public static final long colorPurpleDark = ColorKt.Color(4281794739L);
    public static final long colorPurpleSurface = ColorKt.Color(4278442693L);

    public static final long getColorPurpleDark() {
        return AppColors.colorPurpleDark;
    }

    public static final long getColorPurpleSurface() {
        return AppColors.colorPurpleSurface;
    }

    public static final long getColorPurpleLight() {
        return AppColors.colorPurpleLight;
    }

    public static final long getColorPurple() {
        return AppColors.colorPurple;
    }
}
