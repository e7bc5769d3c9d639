// Stands in for androidx.compose.ui.graphics.Color (and ColorKt): an ARGB colour. Kotlin sees the
// value class; Java, as in compose, a long (here the ARGB int in its low 32 bits, with a flag above
// them so that no colour equals Unspecified, which is 0).
@file:JvmName("ColorKt")

package androidx.compose.ui.graphics

private const val SET = 1L shl 32

/** What a boxed colour answers to the Java code that unboxes it with e(). */
interface BoxedColor {
    fun e(): Long
}

/**
 * Compose keeps an sRGB colour's ARGB in the top 32 bits of value and the colour space in the bits
 * below. Here value is the flag plus the ARGB, so opaque black is 0x1FF000000 here rather than
 * 0xFF00000000000000.
 */
@JvmInline
value class Color(val value: ULong) : BoxedColor {
    override fun e(): Long = value.toLong()

    private val argb: Int get() = value.toInt()
    val alpha: Float get() = ((argb shr 24) and 0xff) / 255f
    val red: Float get() = ((argb shr 16) and 0xff) / 255f
    val green: Float get() = ((argb shr 8) and 0xff) / 255f
    val blue: Float get() = (argb and 0xff) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue): Color =
        Color(red, green, blue, alpha)

    /**
     * Compose prints the four float channels and the colour space name instead.
     */
    override fun toString() = if (value == 0UL) "Color.Unspecified" else "Color(#%08X)".format(argb)

    companion object {
        @get:JvmName("getBlack")
        val Black = Color(0xFF000000.toInt())
        @get:JvmName("getDarkGray")
        val DarkGray = Color(0xFF444444.toInt())
        @get:JvmName("getGray")
        val Gray = Color(0xFF888888.toInt())
        @get:JvmName("getLightGray")
        val LightGray = Color(0xFFCCCCCC.toInt())
        @get:JvmName("getWhite")
        val White = Color(0xFFFFFFFF.toInt())
        @get:JvmName("getRed")
        val Red = Color(0xFFFF0000.toInt())
        @get:JvmName("getGreen")
        val Green = Color(0xFF00FF00.toInt())
        @get:JvmName("getBlue")
        val Blue = Color(0xFF0000FF.toInt())
        @get:JvmName("getYellow")
        val Yellow = Color(0xFFFFFF00.toInt())
        @get:JvmName("getTransparent")
        val Transparent = Color(0x00000000)
        @get:JvmName("getUnspecified")
        val Unspecified = Color(0UL)

        // colours under the scrambled getter names some Java code calls them by, as longs

        fun xvepTbJpDDbNQL6JMFCE(): Long = Transparent.value.toLong()

        fun QglxIKBL2OnJG1owdFq0(): Long = White.value.toLong()

        fun lYLMVnxNO9ZXK165x0aC(): Color = White

        // boxing and copy as the Java code calls them, with the colour as a long

        @JvmStatic
        @JvmName("boxImpl")
        fun boxImpl(value: Long): Color? = Color(value.toULong())

        @JvmStatic
        @JvmName("m5rlUb3XzK43WfqV5DT5")
        fun m5rlUb3XzK43WfqV5DT5(value: Long): Color? = Color(value.toULong())

        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Long =
            copyColor(color, alpha, red, green, blue, mask)
    }
}

/** The colour of an ARGB int, as Color(Int) gives it. */
fun argbColor(color: Int): Long = SET or (color.toLong() and 0xffffffffL)

fun Color(color: Int): Color = Color(argbColor(color).toULong())

fun Color(color: Long): Color = Color(argbColor(color.toInt()).toULong())

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue))
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xff) shl 24) or ((red and 0xff) shl 16) or ((green and 0xff) shl 8) or (blue and 0xff))

fun Color.toArgb(): Int = value.toInt()

/** Color.copy with the Java code's mask (each argument whose bit is set keeps the colour's own). */
fun copyColor(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
    val c = Color(color.toULong())
    // Opaque red with alpha 0.5f and mask 14 comes back as 0x180FF0000, a long in this file's
    // layout, not Compose's.
    return Color(
        if (mask and 2 != 0) c.red else red,
        if (mask and 4 != 0) c.green else green,
        if (mask and 8 != 0) c.blue else blue,
        if (mask and 1 != 0) c.alpha else alpha
    ).value.toLong()
}
