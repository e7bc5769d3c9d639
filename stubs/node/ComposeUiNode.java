// Stands in for androidx.compose.ui.node.ComposeUiNode under the name node.ComposeUiNode (see
// androidx.compose.ui.node.ComposeUiNode): Companion gives the node functions.
package node;

public interface ComposeUiNode {
    Companion Companion = new Companion();

    class Companion extends androidx.compose.ui.node.ComposeUiNode.Companion {
    }
}
