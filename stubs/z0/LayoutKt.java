// Stands in for androidx.compose.ui.layout.LayoutKt under the name z0.LayoutKt (see
// androidx.compose.ui.layout.LayoutKt, whose members it has).
package z0;

public final class LayoutKt extends androidx.compose.ui.layout.LayoutKt {
    private LayoutKt() {
    }
}
