// Stands in for androidx.compose.ui.Alignment: where a layout would place its children. Nothing is
// laid out here, so an alignment is only its name. Every alignment made here is a BiasAlignment,
// which is an Alignment, a Horizontal and a Vertical under the real and the obfuscated names (g0.Alignment,
// g0.qKw7xn25CG61VD12bShC), so it passes wherever any of them is asked for.
package androidx.compose.ui

/**
 * Unlike Compose's Alignment, this declares no align function, so no offset can be worked out from
 * an alignment.
 */
interface Alignment {
    interface Horizontal

    interface Vertical

    companion object {
        val TopStart: Alignment = BiasAlignment("TopStart")
        val TopCenter: Alignment = BiasAlignment("TopCenter")
        val TopEnd: Alignment = BiasAlignment("TopEnd")
        val CenterStart: Alignment = BiasAlignment("CenterStart")
        val Center: Alignment = BiasAlignment("Center")
        val CenterEnd: Alignment = BiasAlignment("CenterEnd")
        val BottomStart: Alignment = BiasAlignment("BottomStart")
        val BottomCenter: Alignment = BiasAlignment("BottomCenter")
        val BottomEnd: Alignment = BiasAlignment("BottomEnd")
        val Top: Vertical = BiasAlignment("Top")
        val CenterVertically: Vertical = BiasAlignment("CenterVertically")
        val Bottom: Vertical = BiasAlignment("Bottom")
        val Start: Horizontal = BiasAlignment("Start")
        val CenterHorizontally: Horizontal = BiasAlignment("CenterHorizontally")
        val End: Horizontal = BiasAlignment("End")

        // alignments under the scrambled getter names some Java code calls them by

        fun GJX8bf3bPROxde7wxeVF(): BiasAlignment = Top as BiasAlignment

        fun m5rlUb3XzK43WfqV5DT5(): BiasAlignment = CenterVertically as BiasAlignment

        fun FA951qTbjCXvEAJ7JpTV(): BiasAlignment = Start as BiasAlignment

        fun y8gHik9grzakt3PHzDLq(): BiasAlignment = Center as BiasAlignment
    }
}

/**
 * Compose's BiasAlignment holds biases from -1 to 1, and its one-axis alignments are separate
 * classes. Here one class keeps only a name, so Top also passes as Horizontal.
 */
class BiasAlignment(private val name: String) : Alignment, Alignment.Horizontal, Alignment.Vertical,
    g0.Alignment, g0.Alignment.Horizontal, g0.Alignment.Vertical, g0.Alignment.upSjVUx8xoBZkN32Z002,
    g0.qKw7xn25CG61VD12bShC, g0.qKw7xn25CG61VD12bShC.qKw7xn25CG61VD12bShC_2, g0.qKw7xn25CG61VD12bShC.upSjVUx8xoBZkN32Z002 {
    override fun toString() = name
}
