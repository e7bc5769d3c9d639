// Stands in for androidx.compose.ui.node.LayoutNode: one node of what a composition emitted (a
// layout, a text, an image, a text field...), with the modifier it was given, so that code and
// tests can find a text and the callbacks (clickable, onClick, a field's onValueChange) kept with
// it. Nothing is measured
// or drawn. The tree is built again on every pass of the composition.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

/**
 * The parent is fixed when the node is made, where Compose's LayoutNode gets one only when it is
 * inserted into another node.
 */
class LayoutNode(val parent: LayoutNode?) {
    var modifier: Modifier = Modifier
    var text: String? = null

    /** For a text field: what typing into it does (hands the new text to the field's owner). */
    var onValueChange: ((String) -> Unit)? = null
    val children = ArrayList<LayoutNode>()

    /** This node and every node below it, depth first. */
    fun walk(): Sequence<LayoutNode> = sequence {
        yield(this@LayoutNode)
        children.forEach { yieldAll(it.walk()) }
    }

    override fun toString() = "LayoutNode(text=$text, modifier=$modifier, children=${children.size})"
}
