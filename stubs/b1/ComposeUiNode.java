// Stands in for androidx.compose.ui.node.ComposeUiNode under the obfuscated name b1.ComposeUiNode
// (see androidx.compose.ui.node.ComposeUiNode): Companion (also LEeq4qrHU5M8V3lU4Nz5, of type
// VxRXsyOxXfCDNa9IUTN5) gives the node functions, which are also its fields.
package b1;

import androidx.compose.ui.node.NodeFunction;

public interface ComposeUiNode {
    Companion Companion = new Companion();

    VxRXsyOxXfCDNa9IUTN5 LEeq4qrHU5M8V3lU4Nz5 = new VxRXsyOxXfCDNa9IUTN5();

    /**
     * All five node functions are the same NodeFunction.INSTANCE here; Compose gives each its own
     * function.
     */
    NodeFunction Constructor = NodeFunction.INSTANCE;

    NodeFunction SetMeasurePolicy = NodeFunction.INSTANCE;

    NodeFunction SetDensity = NodeFunction.INSTANCE;

    NodeFunction SetLayoutDirection = NodeFunction.INSTANCE;

    NodeFunction SetViewConfiguration = NodeFunction.INSTANCE;

    class Companion extends androidx.compose.ui.node.ComposeUiNode.Companion {
    }

    class VxRXsyOxXfCDNa9IUTN5 extends androidx.compose.ui.node.ComposeUiNode.Companion {
    }
}
