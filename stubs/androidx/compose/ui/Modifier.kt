// Stands in for androidx.compose.ui.Modifier: an ordered chain of elements that nothing draws. The
// elements that matter here are the ones that keep a callback (clickable), so that code can find
// and invoke it through foldIn. The obfuscated names (g0.Modifier and, at the bottom,
// g0.VFGsL1HFGzQl0udxEw7m) extend this one; every modifier made here is the bottom one, so it
// passes wherever any of the names is asked for.
package androidx.compose.ui

/**
 * Only foldIn and then are declared. Compose's Modifier also has foldOut, any and all.
 */
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial

    infix fun then(other: Modifier): Modifier =
        if (other is EmptyModifier) this else if (this is EmptyModifier) other else CombinedModifier(this, other)

    /** One link of a chain. */
    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
    }

    /** The empty modifier every chain starts from. */
    companion object : EmptyModifier()
}

/** What the empty modifiers (Modifier and the companions of its obfuscated names) are. */
abstract class EmptyModifier : g0.VFGsL1HFGzQl0udxEw7m {
    override fun toString() = "Modifier"
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : g0.VFGsL1HFGzQl0udxEw7m {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
}
