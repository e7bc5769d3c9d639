// Stands in for androidx.compose.ui.text.TextStyle and SpanStyle: how text would look. Nothing is
// drawn here, so a style only keeps the settings the code gives it. The obfuscated names
// (h1.t_2, app.saver.t_2, app.saver.TextStyle, text.TextStyle, app.saver.l_2, app.saver.SpanStyle)
// extend these with the constructors the Java code calls.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * Neither TextStyle nor SpanStyle overrides equals, so styles with the same settings differ, where
 * Compose compares them by value; only the settings listed here are kept, and every other
 * constructor argument, such as the brush and its alpha, is dropped.
 */
open class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
    val textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val platformStyle: PlatformTextStyle? = null
) {
    /**
     * The constructor as the Java code calls it: colours and sizes as longs, value classes boxed or
     * null, and a mask of the arguments left at their defaults.
     */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Long,
        textIndent: Any?, mask: Int, marker: Any?
    ) : this(
        colorOr(mask, 0, color), sizeOr(mask, 1, fontSize), fontWeight, fontStyle as? FontStyle, fontFamily,
        sizeOr(mask, 7, letterSpacing), colorOr(mask, 11, background), textDecoration, textAlignOf(textAlign),
        sizeOr(mask, 16, lineHeight)
    )

    /** The same with the platform and line height styles that newer Java code passes (22 arguments). */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, textAlign: Any?, textDirection: Any?, lineHeight: Long,
        textIndent: Any?, platformStyle: PlatformTextStyle?, lineHeightStyle: Any?, mask: Int, marker: Any?
    ) : this(
        colorOr(mask, 0, color), sizeOr(mask, 1, fontSize), fontWeight, fontStyle as? FontStyle, fontFamily,
        sizeOr(mask, 7, letterSpacing), colorOr(mask, 11, background), textDecoration, textAlignOf(textAlign),
        sizeOr(mask, 16, lineHeight), platformStyle
    )

    /** The form with a brush for the text (25 arguments with the mask and its marker), as the Java code calls it; the brush is not kept. */
    constructor(
        brush: Any?, alpha: Float, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, textAlign: Any?, textDirection: Any?,
        lineHeight: Long, textIndent: Any?, platformStyle: PlatformTextStyle?, lineHeightStyle: Any?, lineBreak: Any?, hyphens: Any?,
        mask: Int, marker: Any?
    ) : this(
        Color.Unspecified, sizeOr(mask, 2, fontSize), fontWeight, fontStyle as? FontStyle, fontFamily,
        sizeOr(mask, 8, letterSpacing), colorOr(mask, 12, background), textDecoration, textAlignOf(textAlign),
        sizeOr(mask, 17, lineHeight), platformStyle
    )

    /**
     * platformStyle always carries over, where Compose's copy takes it as a parameter too.
     */
    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle,
        fontFamily: FontFamily? = this.fontFamily,
        letterSpacing: TextUnit = this.letterSpacing,
        background: Color = this.background,
        textDecoration: TextDecoration? = this.textDecoration,
        textAlign: TextAlign? = this.textAlign,
        lineHeight: TextUnit = this.lineHeight
    ) = TextStyle(color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, background, textDecoration, textAlign, lineHeight, platformStyle)

    /**
     * Gives other whole when it is not null, so what other leaves unspecified is lost: with this
     * at 14.sp and other setting only a colour, Compose keeps 14.sp but here the size is
     * Unspecified; merging with Default gives Default, where Compose gives back this.
     */
    fun merge(other: TextStyle?): TextStyle = other ?: this

    /** The colour as the long the Java code reads (getColor). */
    fun m5rlUb3XzK43WfqV5DT5(): Long = color.value.toLong()

    /** The font size as the packed long the Java code reads (getFontSize). */
    fun GJX8bf3bPROxde7wxeVF(): Long = fontSize.packedValue

    companion object {
        val Default = TextStyle()
    }
}

open class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
    val brush: Brush? = null
) {
    /** The constructor as the Java code calls it (see TextStyle's). */
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: FontFamily?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?, localeList: Any?,
        background: Long, textDecoration: TextDecoration?, shadow: Any?, mask: Int, marker: Any?
    ) : this(
        colorOr(mask, 0, color), sizeOr(mask, 1, fontSize), fontWeight, fontStyle as? FontStyle, fontFamily,
        sizeOr(mask, 7, letterSpacing), colorOr(mask, 11, background), textDecoration
    )
}

/** [given] where the Java code's mask leaves a bit clear, [style] where it sets it (TextStyle.copy). */
fun copyMasked(style: TextStyle, given: TextStyle, mask: Int): TextStyle {
    fun kept(bit: Int) = mask and (1 shl bit) != 0
    return TextStyle(
        if (kept(0)) style.color else given.color,
        if (kept(1)) style.fontSize else given.fontSize,
        if (kept(2)) style.fontWeight else given.fontWeight,
        if (kept(3)) style.fontStyle else given.fontStyle,
        if (kept(5)) style.fontFamily else given.fontFamily,
        if (kept(7)) style.letterSpacing else given.letterSpacing,
        if (kept(11)) style.background else given.background,
        if (kept(12)) style.textDecoration else given.textDecoration,
        if (kept(14)) style.textAlign else given.textAlign,
        if (kept(16)) style.lineHeight else given.lineHeight,
        style.platformStyle
    )
}

/** copyMasked as the bottom of the style names (h1.t_2), which every other name of the style takes. */
fun copyMaskedStyle(style: TextStyle, given: TextStyle, mask: Int): h1.t_2 {
    val s = copyMasked(style, given, mask)
    return h1.t_2(
        s.color.value.toLong(), s.fontSize.packedValue, s.fontWeight, s.fontStyle, null, s.fontFamily, null, s.letterSpacing.packedValue,
        null, null, null, s.background.value.toLong(), s.textDecoration, null, s.textAlign, null, s.lineHeight.packedValue, null,
        s.platformStyle, null, 0, null
    )
}

/** The colour the Java code passed, or Unspecified where its mask leaves it at the default. */
private fun colorOr(mask: Int, bit: Int, color: Long) = if (mask and (1 shl bit) != 0) Color.Unspecified else Color(color.toULong())

/** The size the Java code passed, or Unspecified where its mask leaves it at the default. */
private fun sizeOr(mask: Int, bit: Int, size: Long) = if (mask and (1 shl bit) != 0) TextUnit.Unspecified else TextUnit(size)

/** A text alignment as the Java code may hand it over: boxed or as an int. */
fun textAlignOf(value: Any?): TextAlign? = when (value) {
    is TextAlign -> value
    is Int -> TextAlign(value)
    else -> null
}

open class PlatformTextStyle(val includeFontPadding: Boolean)
