// Stands in for androidx.compose.foundation.shape for the Kotlin code: rounded corner shapes keep
// their corner sizes; nothing is drawn with them here. The Java code reaches the same through
// RoundedCornerShapeKt and CornerSizeKt.
@file:JvmName("ShapesKt")

package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** A corner size, in dp or as a percentage of the shorter side. */
class CornerSize internal constructor(val dp: Float, val percent: Int)

fun CornerSize(size: Dp): CornerSize = CornerSize(size.value, -1)

/**
 * Any percent is accepted here, whereas Compose throws unless it lies between 0 and 100.
 */
fun CornerSize(percent: Int): CornerSize = CornerSize(Float.NaN, percent)

val ZeroCornerSize: CornerSize = CornerSize(0f, -1)

abstract class CornerBasedShape(
    val topStart: CornerSize,
    val topEnd: CornerSize,
    val bottomEnd: CornerSize,
    val bottomStart: CornerSize
) : Shape {
    abstract fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): CornerBasedShape

    fun copy(all: CornerSize): CornerBasedShape = copy(all, all, all, all)

    companion object {
        /** copy as the Java code calls it, with the mask of the corners kept from [shape]. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            shape: CornerBasedShape, topStart: CornerSize?, topEnd: CornerSize?, bottomEnd: CornerSize?, bottomStart: CornerSize?,
            mask: Int, marker: Any?
        ): CornerBasedShape = shape.copy(
            if (mask and 1 != 0 || topStart == null) shape.topStart else topStart,
            if (mask and 2 != 0 || topEnd == null) shape.topEnd else topEnd,
            if (mask and 4 != 0 || bottomEnd == null) shape.bottomEnd else bottomEnd,
            if (mask and 8 != 0 || bottomStart == null) shape.bottomStart else bottomStart
        )
    }
}

class RoundedCornerShape(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) :
    CornerBasedShape(topStart, topEnd, bottomEnd, bottomStart) {
    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize) =
        RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
}

val CircleShape: RoundedCornerShape = RoundedCornerShape(50)

fun RoundedCornerShape(size: Dp): RoundedCornerShape = CornerSize(size).let { RoundedCornerShape(it, it, it, it) }

fun RoundedCornerShape(percent: Int): RoundedCornerShape = CornerSize(percent).let { RoundedCornerShape(it, it, it, it) }

fun RoundedCornerShape(topStart: Dp = Dp(0f), topEnd: Dp = Dp(0f), bottomEnd: Dp = Dp(0f), bottomStart: Dp = Dp(0f)): RoundedCornerShape =
    RoundedCornerShape(CornerSize(topStart), CornerSize(topEnd), CornerSize(bottomEnd), CornerSize(bottomStart))

/** RoundedCornerShape from corner sizes in dp, for the Java code. */
fun roundedCornerShape(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
    RoundedCornerShape(CornerSize(topStart, -1), CornerSize(topEnd, -1), CornerSize(bottomEnd, -1), CornerSize(bottomStart, -1))
