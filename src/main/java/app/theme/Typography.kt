package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A title: 16sp medium, in the app's font family (io.AppTypography). */
fun titleMedium(): TextStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = io.AppTypography.getFontFamily()
)

/** Small body text: 12sp normal, in the app's font family. */
fun bodySmall(): TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = io.AppTypography.getFontFamily()
)
