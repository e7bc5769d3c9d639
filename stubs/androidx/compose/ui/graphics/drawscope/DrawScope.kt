// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope: the receiver of drawing blocks.
// Nothing is drawn here, so no block is ever run; this only lets them be written. (An abstract
// class rather than an interface, so that its DefaultImpls can hold the Java code's calls.)
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

abstract class DrawScope : androidx.compose.ui.unit.Density {
    abstract val size: Size

    /** Dp.toPx as the Java code calls it, with the dp as a float. */
    fun toPx(dp: Float): Float = dp * density

    /** The Java code's calls to the drawing functions with the mask of the arguments left out. */
    object DefaultImpls {
        /**
         * Ignores every argument and never calls drawRoundRect on scope.
         */
        @JvmStatic
        @JvmName("drawRoundRect\$default")
        fun drawRoundRectDefault(
            scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, alpha: Float,
            colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?
        ) {}
    }
    val center: Offset get() = size.center

    abstract fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f)
    abstract fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f)
    abstract fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, pathEffect: PathEffect? = null)
    /**
     * Compose's drawRoundRect also takes alpha, colorFilter and blendMode, which this one lacks.
     */
    abstract fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: androidx.compose.ui.geometry.CornerRadius = androidx.compose.ui.geometry.CornerRadius.Zero, style: DrawStyle = Fill)
    abstract fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center)
}

abstract class ContentDrawScope : DrawScope() {
    abstract fun drawContent()
}

abstract class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float = 0f, val pathEffect: PathEffect? = null) : DrawStyle() {
    /** The Java constructor with miter, cap, join and its mask; only the width and path effect are kept. */
    constructor(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int, marker: Any?) :
        this(if (mask and 1 != 0) 0f else width, if (mask and 16 != 0) null else pathEffect)
}
