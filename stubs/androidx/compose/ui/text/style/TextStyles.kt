// Stands in for androidx.compose.ui.text.style (TextAlign, TextDecoration, TextOverflow): how text
// would be laid out; kept as given, nothing is drawn.
package androidx.compose.ui.text.style

@JvmInline
value class TextAlign(val value: Int) {
    companion object {
        @get:JvmName("getLeft")
        val Left = TextAlign(1)
        @get:JvmName("getRight")
        val Right = TextAlign(2)
        @get:JvmName("getCenter")
        val Center = TextAlign(3)
        @get:JvmName("getJustify")
        val Justify = TextAlign(4)
        @get:JvmName("getStart")
        val Start = TextAlign(5)
        @get:JvmName("getEnd")
        val End = TextAlign(6)

        /** Boxes an alignment the Java code holds as an int. */
        @JvmStatic
        @JvmName("box")
        fun box(value: Int): TextAlign? = TextAlign(value)
    }
}

/**
 * Only the mask is held here; compose's TextDecoration also joins decorations with plus and tests
 * them with contains.
 */
open class TextDecoration(val mask: Int) {
    companion object {
        val None = TextDecoration(0)
        val Underline = TextDecoration(1)
        val LineThrough = TextDecoration(2)
    }
}

@JvmInline
value class TextOverflow(val value: Int) {
    companion object {
        @get:JvmName("getClip")
        val Clip = TextOverflow(1)
        @get:JvmName("getEllipsis")
        val Ellipsis = TextOverflow(2)
        @get:JvmName("getVisible")
        val Visible = TextOverflow(3)
    }
}
