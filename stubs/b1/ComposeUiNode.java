// Stands in for androidx.compose.ui.node.ComposeUiNode under the obfuscated name b1.ComposeUiNode
// (see androidx.compose.ui.node.ComposeUiNode). Companion, also LEeq4qrHU5M8V3lU4Nz5 and
// VxRXsyOxXfCDNa9IUTN5, gives the node functions.
package b1;

import androidx.compose.ui.node.NodeFunction;

public interface ComposeUiNode {
    androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;

    androidx.compose.ui.node.ComposeUiNode.Companion LEeq4qrHU5M8V3lU4Nz5 = Companion;

    androidx.compose.ui.node.ComposeUiNode.Companion VxRXsyOxXfCDNa9IUTN5 = Companion;

    NodeFunction Constructor = NodeFunction.INSTANCE;

    NodeFunction SetMeasurePolicy = NodeFunction.INSTANCE;

    NodeFunction SetDensity = NodeFunction.INSTANCE;

    NodeFunction SetLayoutDirection = NodeFunction.INSTANCE;

    NodeFunction SetViewConfiguration = NodeFunction.INSTANCE;
}
