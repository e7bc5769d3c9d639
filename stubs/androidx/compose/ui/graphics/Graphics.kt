// Stands in for the parts of androidx.compose.ui.graphics the code names: brushes, shapes, colour
// filters, path effects and the graphics layer modifier. They only describe drawing, and nothing
// is drawn here, so they keep what they were given and no more.
@file:JvmName("GraphicsKt")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

abstract class Brush {
    companion object {
        /**
         * startX and endX are dropped here, so a gradient keeps only its colours. Compose also
         * keeps the ends and the tile mode.
         */
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY): Brush = GradientBrush(colors)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY): Brush = GradientBrush(colors)

        /** horizontalGradient as the Java code calls it, with its mask. */
        @JvmName("horizontalGradient\$default")
        fun horizontalGradientDefault(companion: Companion, colors: List<*>, startX: Float, endX: Float, tileMode: Int, mask: Int, marker: Any?): Brush =
            GradientBrush(colorsOf(colors))

        /** verticalGradient as the Java code calls it, with its mask. */
        @JvmName("verticalGradient\$default")
        fun verticalGradientDefault(companion: Companion, colors: List<*>, startY: Float, endY: Float, tileMode: Int, mask: Int, marker: Any?): Brush =
            GradientBrush(colorsOf(colors))

        /**
         * Compose's end defaults to Offset.Infinite, not Offset.Zero. Here both ends are dropped
         * anyway.
         */
        fun linearGradient(colors: List<Color>, start: Offset = Offset.Zero, end: Offset = Offset.Zero): Brush = GradientBrush(colors)
        fun radialGradient(colors: List<Color>): Brush = GradientBrush(colors)

        /** linearGradient as the Java code calls it (also WexanDBwYVK6yMxDvq50), with its mask. */
        @JvmName("linearGradient\$default")
        fun linearGradientDefault(companion: Companion, colors: List<*>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): Brush =
            GradientBrush(colorsOf(colors))

        fun WexanDBwYVK6yMxDvq50(companion: Companion, colors: List<*>, start: Long, end: Long, tileMode: Int, mask: Int, marker: Any?): Brush =
            GradientBrush(colorsOf(colors))
    }
}

open class GradientBrush(val colors: List<Color>) : Brush()

class SolidColor(val value: Color) : Brush() {
    /** The Java constructor, with the colour as a long. */
    constructor(value: Long, marker: Any?) : this(Color(value.toULong()))
}

/**
 * Compose's Shape declares createOutline. This one declares nothing, so any object can be made a
 * shape with no outline behind it.
 */
interface Shape

val RectangleShape: Shape = object : Shape {}

open class ColorFilter(val color: Color) {
    companion object {
        /**
         * Compose's tint also takes a blend mode, SrcIn by default. None is kept here.
         */
        fun tint(color: Color): ColorFilter = ColorFilter(color)

        /** tint with its mask, for the Java code, with the colour as a long. */
        fun pMdIRV1uyTNWXDM0VTdG(companion: Companion, color: Long, blendMode: Int, mask: Int, marker: Any?): ColorFilter = tintOf(color)
    }
}

class PathEffect(val intervals: FloatArray, val phase: Float) {
    companion object {
        fun dashPathEffect(intervals: FloatArray, phase: Float = 0f): PathEffect = PathEffect(intervals, phase)
    }
}

@JvmInline
value class TransformOrigin(val packedValue: Long)

fun TransformOrigin(pivotFractionX: Float, pivotFractionY: Float) =
    TransformOrigin((pivotFractionX.toRawBits().toLong() shl 32) or (pivotFractionY.toRawBits().toLong() and 0xffffffffL))

interface GraphicsLayerScope {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var rotationZ: Float
    var translationX: Float
    var translationY: Float
    var transformOrigin: TransformOrigin
}

/**
 * Compose applies block to a layer. Here block is never run.
 */
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this

/** The same layer given by its properties; nothing draws it. */
fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    rotationZ: Float = 0f,
    transformOrigin: TransformOrigin = TransformOrigin(0.5f, 0.5f),
    shape: Shape = RectangleShape,
    clip: Boolean = false
): Modifier = this

/** Colours as the Java code lists them for a gradient: boxed colours or longs. */
fun colorsOf(colors: List<*>): List<Color> = colors.map {
    when (it) {
        is Color -> it
        is Long -> Color(it.toULong())
        else -> Color.Unspecified
    }
}

/** ColorFilter.tint for the Java code, with the colour as a long. */
fun tintOf(color: Long): ColorFilter = ColorFilter(Color(color.toULong()))
