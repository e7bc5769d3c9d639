// Stands in for androidx.compose.ui.draw.ClipKt under the name i0.ClipKt (see androidx.compose.ui.draw.ClipKt, whose members it has).
package i0;

public final class ClipKt extends androidx.compose.ui.draw.ClipKt {
    private ClipKt() {
    }
}
