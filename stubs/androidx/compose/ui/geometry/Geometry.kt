// Stands in for androidx.compose.ui.geometry (Offset, Size, CornerRadius): points and sizes in
// pixels, packed in a long as in compose. Only drawing code uses them, and nothing is drawn here.
@file:JvmName("OffsetKt")

package androidx.compose.ui.geometry

private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)

/**
 * Has no unaryMinus, rem, getDistance or copy, all of which Compose's Offset offers.
 */
@JvmInline
value class Offset(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())
    operator fun plus(other: Offset) = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset) = Offset(x - other.x, y - other.y)
    operator fun times(operand: Float) = Offset(x * operand, y * operand)
    operator fun div(operand: Float) = Offset(x / operand, y / operand)

    companion object {
        @get:JvmName("getZero")
        val Zero = Offset(0f, 0f)
        @get:JvmName("getUnspecified")
        val Unspecified = Offset(Float.NaN, Float.NaN)
    }
}

fun Offset(x: Float, y: Float) = Offset(pack(x, y))

@JvmInline
value class Size(val packedValue: Long) {
    val width: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val height: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())
    // Compose takes the smaller of the absolute width and height. Size(-4f, 2f) gives 2 there but
    // -4 here.
    val minDimension: Float get() = minOf(width, height)
    val center: Offset get() = Offset(width / 2f, height / 2f)

    companion object {
        @get:JvmName("getZero")
        val Zero = Size(0f, 0f)
        @get:JvmName("getUnspecified")
        val Unspecified = Size(Float.NaN, Float.NaN)
    }
}

fun Size(width: Float, height: Float) = Size(pack(width, height))

@JvmInline
value class CornerRadius(val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    companion object {
        val Zero = CornerRadius(pack(0f, 0f))
    }
}

fun CornerRadius(x: Float, y: Float = x) = CornerRadius(pack(x, y))
