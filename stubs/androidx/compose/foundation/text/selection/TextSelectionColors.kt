// Stands in for androidx.compose.foundation.text.selection: the colours of selected text, which
// nothing draws here; the local only hands them on.
@file:JvmName("TextSelectionColorsKt")

package androidx.compose.foundation.text.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Compares by identity here; Compose's class is equal when both colours match.
 */
class TextSelectionColors(val handleColor: Color, val backgroundColor: Color) {
    /** The Java constructor, with the colours as longs. */
    constructor(handleColor: Long, backgroundColor: Long, marker: Any?) : this(Color(handleColor.toULong()), Color(backgroundColor.toULong()))
}

val LocalTextSelectionColors: ProvidableCompositionLocal<TextSelectionColors> =
    compositionLocalOf { TextSelectionColors(Color(0xFF4286F4.toInt()), Color(0x664286F4)) }
