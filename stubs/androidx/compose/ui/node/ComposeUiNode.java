// Stands in for androidx.compose.ui.node.ComposeUiNode: the calling convention asks its Companion
// for the node constructor and the setters it hands to Updater.set. Nothing is laid out here, so
// they are functions that do nothing (NodeFunction), under every function name the code uses.
package androidx.compose.ui.node;

/**
 * Every getter gives NodeFunction.INSTANCE, so no node is built and no value is stored, where
 * Compose's Companion gives a LayoutNode factory and setters that apply values to the node.
 */
public interface ComposeUiNode extends b1.ComposeUiNode, b1.ehxz8DtE1h8kfhK6ql40 {
    Companion Companion = new Companion();

    class Companion {
        public NodeFunction getConstructor() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetMeasurePolicy() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetDensity() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetLayoutDirection() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetViewConfiguration() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetModifier() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetCompositeKeyHash() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction getSetResolvedCompositionLocals() {
            return NodeFunction.INSTANCE;
        }

        // the same getters under their scrambled names

        public NodeFunction ZDlzPmLD4e98BCm404bC() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction WexanDBwYVK6yMxDvq50() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction pMdIRV1uyTNWXDM0VTdG() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction LEeq4qrHU5M8V3lU4Nz5() {
            return NodeFunction.INSTANCE;
        }

        public NodeFunction QglxIKBL2OnJG1owdFq0() {
            return NodeFunction.INSTANCE;
        }
    }
}
