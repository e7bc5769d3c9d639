// Stands in for androidx.compose.ui.text.TextLayoutResult: what laying out a text gave. Nothing is
// laid out here, so none is made; the type lets onTextLayout callbacks be written.
package androidx.compose.ui.text

/**
 * Declares only hasVisualOverflow of Compose's many members.
 */
abstract class TextLayoutResult {
    abstract val hasVisualOverflow: Boolean
}
