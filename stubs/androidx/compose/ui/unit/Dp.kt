// Stands in for androidx.compose.ui.unit.Dp (and DpKt): a length in density-independent pixels.
// Kotlin sees the value class; Java, as in compose, sees a float.
@file:JvmName("DpKt")

package androidx.compose.ui.unit

@JvmInline
value class Dp(val value: Float) : Comparable<Dp> {
    operator fun plus(other: Dp) = Dp(value + other.value)
    operator fun minus(other: Dp) = Dp(value - other.value)
    operator fun unaryMinus() = Dp(-value)
    operator fun div(other: Float) = Dp(value / other)
    operator fun div(other: Int) = Dp(value / other)
    operator fun div(other: Dp): Float = value / other.value
    operator fun times(other: Float) = Dp(value * other)
    operator fun times(other: Int) = Dp(value * other)
    override fun compareTo(other: Dp) = value.compareTo(other.value)
    override fun toString() = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"

    companion object {
        @get:JvmName("getHairline")
        val Hairline = Dp(0f)
        @get:JvmName("getInfinity")
        val Infinity = Dp(Float.POSITIVE_INFINITY)
        @get:JvmName("getUnspecified")
        val Unspecified = Dp(Float.NaN)

        // the constructor as the Java code calls it: a Dp is its float there

        @JvmStatic
        fun y8gHik9grzakt3PHzDLq(value: Float): Float = value

        @JvmStatic
        fun constructorImpl(value: Float): Float = value

        @JvmStatic
        fun constructorimpl(value: Float): Float = value

        @JvmStatic
        fun fromInt(value: Int): Float = value.toFloat()
    }
}

val Int.dp: Dp
    @JvmName("getDp") get() = Dp(toFloat())

val Double.dp: Dp
    @JvmName("getDp") get() = Dp(toFloat())

val Float.dp: Dp
    @JvmName("getDp") get() = Dp(this)

/** DpOffset(x, y), packed in a long as in compose. */
fun ZDlzPmLD4e98BCm404bC(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

operator fun Int.times(other: Dp) = Dp(this * other.value)

operator fun Float.times(other: Dp) = Dp(this * other.value)
