// Stands in for androidx.compose.foundation for the Kotlin code: backgrounds, borders and scrolling
// change only how things would be drawn or laid out, and nothing is here, so they leave the
// modifier as it is; clickable keeps its callback in the modifier (ClickableElement), where code
// can find and invoke it; Image and Canvas emit a node. (The Java code reaches the same through
// BackgroundKt, BorderKt, ClickableKt, ImageKt, ScrollKt and CanvasKt.)
@file:JvmName("FoundationKt")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

/** A clickable part of a modifier: it keeps the callback a tap would run. */
class ClickableElement(val enabled: Boolean, val onClickLabel: String?, val onClick: () -> Unit) :
    Modifier.Element, g0.VFGsL1HFGzQl0udxEw7m {
    /** What a tap on the element does: runs the callback when the element is enabled. */
    fun performClick(): Boolean {
        if (enabled) onClick()
        return enabled
    }
}

/** The width and colour (or brush) of a border. */
class BorderStroke(val width: Dp, val brush: Brush)

fun BorderStroke(width: Dp, color: Color): BorderStroke = BorderStroke(width, androidx.compose.ui.graphics.SolidColor(color))

/** The state of a scrolling container: only its value is kept, nothing scrolls. */
class ScrollState(initial: Int) {
    var value: Int = initial
        private set

    suspend fun scrollTo(value: Int) {
        // Any value is kept here, even a negative one, unlike Compose, which keeps the position
        // between 0 and maxValue.
        this.value = value
    }

    suspend fun animateScrollTo(value: Int) {
        // Jumps at once and unclamped, as scrollTo does here.
        this.value = value
    }
}

/**
 * Kept with remember only, unlike Compose, which uses rememberSaveable so the position outlives
 * recreation.
 */
@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = remember { ScrollState(initial) }

fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = this

fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = this

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this

fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier =
    then(ClickableElement(enabled, onClickLabel, onClick))

fun Modifier.clickable(
    interactionSource: MutableInteractionSource,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit
): Modifier = then(ClickableElement(enabled, onClickLabel, onClick))

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    ComposerImpl.require().emitNode(modifier)
}

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    // onDraw is never called here, unlike Compose, which runs it each time the canvas is drawn.
    ComposerImpl.require().emitNode(modifier)
}

/** BorderStroke from a width in dp and a colour as a long, for the Java code. */
fun borderStrokeOf(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
