// Stands in for androidx.compose.material.ColorsKt under the name material.ColorsKt: lightColors and
// darkColors (12 colours as longs and the mask of those left at their defaults); the primary
// colour is kept, the surface and background default to white and black as in a light or dark
// theme.
package material;

public final class ColorsKt {
    private ColorsKt() {
    }

    public static Colors lightColors(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface,
            long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, int mask, Object marker) {
        long white = androidx.compose.ui.graphics.ColorKt.argbColor(0xFFFFFFFF);
        long black = androidx.compose.ui.graphics.ColorKt.argbColor(0xFF000000);
        // Bit 1 of mask is not read, so a defaulted primary is kept as passed rather than
        // Compose's default, and the other eight colours never reach Colors.
        return new Colors(primary, (mask & 32) != 0 ? white : surface, (mask & 16) != 0 ? white : background, (mask & 1024) != 0 ? black : onSurface);
    }

    public static Colors darkColors(long primary, long primaryVariant, long secondary, long secondaryVariant, long background, long surface,
            long error, long onPrimary, long onSecondary, long onBackground, long onSurface, long onError, int mask, Object marker) {
        long white = androidx.compose.ui.graphics.ColorKt.argbColor(0xFFFFFFFF);
        long dark = androidx.compose.ui.graphics.ColorKt.argbColor(0xFF121212);
        return new Colors(primary, (mask & 32) != 0 ? dark : surface, (mask & 16) != 0 ? dark : background, (mask & 1024) != 0 ? white : onSurface);
    }
}
