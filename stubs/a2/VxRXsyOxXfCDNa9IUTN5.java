// Stands in for androidx.compose.ui.window.AndroidDialog_androidKt under the obfuscated name a2.VxRXsyOxXfCDNa9IUTN5
// (see androidx.compose.ui.window.AndroidDialog_androidKt, whose members it has).
package a2;

public final class VxRXsyOxXfCDNa9IUTN5 extends androidx.compose.ui.window.AndroidDialog_androidKt {
    private VxRXsyOxXfCDNa9IUTN5() {
    }
}
