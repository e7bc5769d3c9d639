// Stands in for androidx.compose.ui.node.ComposeUiNode under the obfuscated name
// b1.ehxz8DtE1h8kfhK6ql40 (see androidx.compose.ui.node.ComposeUiNode): LEeq4qrHU5M8V3lU4Nz5 is
// its Companion, of type VxRXsyOxXfCDNa9IUTN5.
package b1;

public interface ehxz8DtE1h8kfhK6ql40 {
    VxRXsyOxXfCDNa9IUTN5 LEeq4qrHU5M8V3lU4Nz5 = new VxRXsyOxXfCDNa9IUTN5();

    final class VxRXsyOxXfCDNa9IUTN5 {
        private final androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;

        public androidx.compose.ui.node.NodeFunction ZDlzPmLD4e98BCm404bC() {
            return companion.getConstructor();
        }

        public androidx.compose.ui.node.NodeFunction WexanDBwYVK6yMxDvq50() {
            return companion.getSetMeasurePolicy();
        }

        public androidx.compose.ui.node.NodeFunction pMdIRV1uyTNWXDM0VTdG() {
            return companion.getSetDensity();
        }

        public androidx.compose.ui.node.NodeFunction LEeq4qrHU5M8V3lU4Nz5() {
            return companion.getSetLayoutDirection();
        }

        public androidx.compose.ui.node.NodeFunction QglxIKBL2OnJG1owdFq0() {
            return companion.getSetViewConfiguration();
        }
    }
}
