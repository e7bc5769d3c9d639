// Stands in for androidx.compose.ui.text.font: font weights, styles and families. A family made from
// resource fonts keeps their resource ids; nothing is drawn with them here. The obfuscated names
// extend these in chains (font.FontWeight, m1.FontWeight, then m1.o_2 at the bottom; m1.FontFamily,
// m1.tY6WRyGSOJOQ0LFRnxcW, then font.FontFamily at the bottom), and what is made here is the
// bottom one, so it passes wherever any of the names is asked for.
package androidx.compose.ui.text.font

/**
 * Any int is taken as a weight, where Compose's FontWeight requires 1 to 1000, so FontWeight(0)
 * makes a weight here but throws there.
 */
open class FontWeight(val weight: Int) : Comparable<FontWeight> {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        val Thin = FontWeight(100)
        val ExtraLight = FontWeight(200)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)

        // the same under the scrambled names some code calls them by

        @JvmStatic
        fun lYLMVnxNO9ZXK165x0aC(): FontWeight = Normal

        @JvmStatic
        fun xvepTbJpDDbNQL6JMFCE(): FontWeight = Medium

        @JvmStatic
        fun m5rlUb3XzK43WfqV5DT5(): FontWeight = SemiBold

        @JvmStatic
        fun QglxIKBL2OnJG1owdFq0(): FontWeight = Bold

        @JvmStatic
        fun FA951qTbjCXvEAJ7JpTV(): FontWeight = Light

        @JvmStatic
        fun pMdIRV1uyTNWXDM0VTdG(): FontWeight = ExtraBold
    }
}

@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        @get:JvmName("getNormal")
        val Normal = FontStyle(0)
        @get:JvmName("getItalic")
        val Italic = FontStyle(1)
    }
}

open class FontFamily protected constructor(fonts: Collection<Font>) {
    val fonts: List<Font> = fonts.toList()

    companion object {
        val Default: FontFamily = font.FontFamily(emptyList())
        val SansSerif: FontFamily = font.FontFamily(emptyList())
        val Serif: FontFamily = font.FontFamily(emptyList())
        val Monospace: FontFamily = font.FontFamily(emptyList())
    }
}


class Font(val resId: Int, val weight: FontWeight = FontWeight.Normal, val style: FontStyle = FontStyle.Normal)

/**
 * An empty font list is accepted here, where Compose's list-based family requires at least one
 * font.
 */
fun FontFamily(vararg fonts: Font): FontFamily = font.FontFamily(fonts.toList())

fun FontFamily(fonts: List<Font>): FontFamily = font.FontFamily(fonts)

/** Font(resId, weight, style) with the style as the int it is in the Java code. */
fun fontOf(resId: Int, weight: FontWeight, style: Int): Font = Font(resId, weight, FontStyle(style))

/** Font(resId, weight, style, loadingStrategy) as the Java code calls it, with the mask of the arguments left at their defaults. */
@JvmName("Font")
fun fontWithDefaults(resId: Int, weight: FontWeight?, style: Int, loadingStrategy: Int, mask: Int, marker: Any?): Font =
    m1.d_2.pMdIRV1uyTNWXDM0VTdG(resId, weight, style, loadingStrategy, mask, marker)
