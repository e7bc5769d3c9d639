package app.util

import androidx.compose.ui.graphics.Color
import app.ui2.parseColor

/**
 * The colours of a list of colour strings ("#RRGGBB" or "#AARRGGBB"), in order, as gradients take
 * them; no list gives no colours.
 */
fun List<String>?.mapStrings(): List<Color> = this?.map { Color.parseColor(it) } ?: emptyList()
