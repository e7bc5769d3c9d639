// Stands in for androidx.compose.ui.draw.AlphaKt under the name i0.VxRXsyOxXfCDNa9IUTN5 (see androidx.compose.ui.draw.AlphaKt, whose members it has).
package i0;

public final class VxRXsyOxXfCDNa9IUTN5 extends androidx.compose.ui.draw.AlphaKt {
    private VxRXsyOxXfCDNa9IUTN5() {
    }
}
