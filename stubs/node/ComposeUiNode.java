// Stands in for androidx.compose.ui.node.ComposeUiNode under the name node.ComposeUiNode (see
// androidx.compose.ui.node.ComposeUiNode).
package node;

public interface ComposeUiNode {
    androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
