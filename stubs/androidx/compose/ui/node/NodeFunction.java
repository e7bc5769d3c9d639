// Stands in for the node constructor and setters of androidx.compose.ui.node.ComposeUiNode: a
// function of no or two arguments that does nothing.
package androidx.compose.ui.node;

import kotlin.Unit;

/**
 * invoke() gives null, where Compose's constructor function gives a new LayoutNode.
 */
@SuppressWarnings("rawtypes")
public final class NodeFunction implements kotlin.jvm.functions.Function0, kotlin.jvm.functions.Function2 {
    public static final NodeFunction INSTANCE = new NodeFunction();

    private NodeFunction() {
    }

    @Override
    public Object invoke() {
        return null;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return Unit.INSTANCE;
    }
}
