// Stands in for androidx.compose.ui.graphics.painter.Painter: what an Image would draw. Here it is
// the drawable behind it (a resource or a loaded image), which nothing draws.
package androidx.compose.ui.graphics.painter

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class Painter : o0.AOvrItB5lSfdYzSxhsPs {
    open val drawable: Drawable? get() = null

    /**
     * Empty, unlike Compose's draw, which calls onDraw.
     */
    fun DrawScope.draw(size: Size) {}
}

class DrawablePainter(override val drawable: Drawable?) : Painter()
