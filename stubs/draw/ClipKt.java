// Stands in for androidx.compose.ui.draw.ClipKt under the name draw.ClipKt (see androidx.compose.ui.draw.ClipKt, whose members it has).
package draw;

public final class ClipKt extends androidx.compose.ui.draw.ClipKt {
    private ClipKt() {
    }
}
