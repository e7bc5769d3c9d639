// Stands in for androidx.compose.ui.unit.Density: the screen's density and font scale, for turning
// dp and sp into pixels. It is the bottom of its names (x1.Density and x1.qlNx0DiGYsDzmM5nyJ1I),
// so the density a composition hands out passes wherever any of them is asked for.
package androidx.compose.ui.unit

interface Density : x1.Density, x1.qlNx0DiGYsDzmM5nyJ1I {
    val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = Math.round(toPx())
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    /**
     * Any size is scaled here, whatever its unit; compose throws unless the size is in sp.
     */
    fun TextUnit.toPx(): Float = value * fontScale * density
}

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

private class DensityImpl(override val density: Float, override val fontScale: Float) : Density
