// Stands in for androidx.compose.foundation.text.selection: the colours of selected text, which
// nothing draws here; the local only hands them on.
@file:JvmName("TextSelectionColorsKt")

package androidx.compose.foundation.text.selection

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

class TextSelectionColors(val handleColor: Color, val backgroundColor: Color)

val LocalTextSelectionColors: ProvidableCompositionLocal<TextSelectionColors> =
    compositionLocalOf { TextSelectionColors(Color(0xFF4286F4.toInt()), Color(0x664286F4)) }
