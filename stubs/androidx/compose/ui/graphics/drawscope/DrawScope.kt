// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope: the receiver of drawing blocks.
// Nothing is drawn here, so no block is ever run; this only lets them be written.
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect

interface DrawScope {
    val size: Size
    val center: Offset get() = size.center

    fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f)
    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f)
    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, pathEffect: PathEffect? = null)
    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: androidx.compose.ui.geometry.CornerRadius = androidx.compose.ui.geometry.CornerRadius.Zero, style: DrawStyle = Fill)
    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center)
}

interface ContentDrawScope : DrawScope {
    fun drawContent()
}

abstract class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float = 0f, val pathEffect: PathEffect? = null) : DrawStyle()
