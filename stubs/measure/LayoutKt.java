// Stands in for androidx.compose.ui.layout.LayoutKt under the name measure.LayoutKt (see
// androidx.compose.ui.layout.LayoutKt, whose members it has).
package measure;

public final class LayoutKt extends androidx.compose.ui.layout.LayoutKt {
    private LayoutKt() {
    }
}
