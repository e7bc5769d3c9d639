// Stands in for androidx.compose.ui.unit.TextUnit (and TextUnitKt): a text size in sp or em, packed
// in a long as in compose (the type in the high bits, the float's bits in the low ones). Kotlin
// sees the value class; Java sees the long.
@file:JvmName("TextUnitKt")

package androidx.compose.ui.unit

private const val UNSPECIFIED = 0L
private const val SP = 1L shl 32
private const val EM = 2L shl 32

@JvmInline
value class TextUnit(val packedValue: Long) {
    val value: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())
    val isSp: Boolean get() = packedValue and (3L shl 32) == SP
    val isEm: Boolean get() = packedValue and (3L shl 32) == EM
    /**
     * An unspecified size gives another unspecified size here, where compose throws.
     */
    operator fun times(other: Float) = TextUnit((packedValue and (3L shl 32)) or (java.lang.Float.floatToRawIntBits(value * other).toLong() and 0xffffffffL))
    operator fun times(other: Double) = times(other.toFloat())
    override fun toString() = if (isSp) "$value.sp" else if (isEm) "$value.em" else "Unspecified"

    companion object {
        val Unspecified = TextUnit(UNSPECIFIED or (java.lang.Float.floatToRawIntBits(Float.NaN).toLong() and 0xffffffffL))
    }
}

/** The packed long of a size of [value] sp. */
fun packSp(value: Float): Long = SP or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)

fun packEm(value: Float): Long = EM or (java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)

val Int.sp: TextUnit
    @JvmName("getSp") get() = TextUnit(packSp(toFloat()))

val Double.sp: TextUnit
    @JvmName("getSp") get() = TextUnit(packSp(toFloat()))

val Float.sp: TextUnit
    @JvmName("getSp") get() = TextUnit(packSp(this))

val Int.em: TextUnit
    @JvmName("getEm") get() = TextUnit(packEm(toFloat()))

val Double.em: TextUnit
    @JvmName("getEm") get() = TextUnit(packEm(toFloat()))

val Float.em: TextUnit
    @JvmName("getEm") get() = TextUnit(packEm(this))

/** The size of [value] sp, as the Java code asks for it. */
fun xvepTbJpDDbNQL6JMFCE(value: Int): Long = packSp(value.toFloat())
