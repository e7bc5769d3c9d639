// Stands in for androidx.compose.ui.draw.RotateKt under the name i0.RotateKt (see androidx.compose.ui.draw.RotateKt, whose members it has).
package i0;

public final class RotateKt extends androidx.compose.ui.draw.RotateKt {
    private RotateKt() {
    }
}
