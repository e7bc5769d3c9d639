// Stands in for androidx.compose.ui.layout.LayoutKt under the name z0.k_2 (see
// androidx.compose.ui.layout.LayoutKt, whose members it has).
package z0;

public final class k_2 extends androidx.compose.ui.layout.LayoutKt {
    private k_2() {
    }
}
