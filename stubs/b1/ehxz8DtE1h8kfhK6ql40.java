// Stands in for androidx.compose.ui.node.ComposeUiNode under the obfuscated name
// b1.ehxz8DtE1h8kfhK6ql40 (see androidx.compose.ui.node.ComposeUiNode): LEeq4qrHU5M8V3lU4Nz5 is
// its Companion, of type VxRXsyOxXfCDNa9IUTN5.
package b1;

public interface ehxz8DtE1h8kfhK6ql40 {
    VxRXsyOxXfCDNa9IUTN5 LEeq4qrHU5M8V3lU4Nz5 = new VxRXsyOxXfCDNa9IUTN5();

    class VxRXsyOxXfCDNa9IUTN5 extends androidx.compose.ui.node.ComposeUiNode.Companion {
    }
}
