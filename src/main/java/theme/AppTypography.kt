/*
 * Defines two text styles on the app's font family. Each style reads the family from
 * io.AppTypography when it is created.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Named text styles of the app's typography, in its font family (io.AppTypography).
 */
class AppTypographyStyles {
    // A section heading: 16sp medium, the typography's first style.
    val sectionTitle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = io.AppTypography.getFontFamily()
    )

    // Body text: 14sp normal.
    val body = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = io.AppTypography.getFontFamily()
    )
}

/**
 * A single shared instance, so both styles are built once, at first use.
 */
val appTypography = AppTypographyStyles()
