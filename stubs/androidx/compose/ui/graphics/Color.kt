// Stands in for androidx.compose.ui.graphics.Color (and ColorKt): an ARGB colour. Kotlin sees the
// value class; Java, as in compose, a long (here the ARGB int in its low 32 bits, with a flag above
// them so that no colour equals Unspecified, which is 0).
@file:JvmName("ColorKt")

package androidx.compose.ui.graphics

private const val SET = 1L shl 32

@JvmInline
value class Color(val value: ULong) {
    private val argb: Int get() = value.toInt()
    val alpha: Float get() = ((argb shr 24) and 0xff) / 255f
    val red: Float get() = ((argb shr 16) and 0xff) / 255f
    val green: Float get() = ((argb shr 8) and 0xff) / 255f
    val blue: Float get() = (argb and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    override fun toString() = if (value == 0UL) "Color.Unspecified" else "Color(#%08X)".format(argb)

    companion object {
        val Black = Color(0xFF000000.toInt())
        val DarkGray = Color(0xFF444444.toInt())
        val Gray = Color(0xFF888888.toInt())
        val LightGray = Color(0xFFCCCCCC.toInt())
        val White = Color(0xFFFFFFFF.toInt())
        val Red = Color(0xFFFF0000.toInt())
        val Green = Color(0xFF00FF00.toInt())
        val Blue = Color(0xFF0000FF.toInt())
        val Yellow = Color(0xFFFFFF00.toInt())
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0UL)
    }
}

/** The colour of an ARGB int, as Color(Int) gives it. */
fun argbColor(color: Int): Long = SET or (color.toLong() and 0xffffffffL)

fun Color(color: Int): Color = Color(argbColor(color).toULong())

fun Color(color: Long): Color = Color(argbColor(color.toInt()))

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue))
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xff) shl 24) or ((red and 0xff) shl 16) or ((green and 0xff) shl 8) or (blue and 0xff))

fun Color.toArgb(): Int = value.toInt()
