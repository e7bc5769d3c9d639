// Stands in for androidx.compose.ui.draw.ClipKt under the name draw.Clips (see androidx.compose.ui.draw.ClipKt, whose members it has).
package draw;

public final class Clips extends androidx.compose.ui.draw.ClipKt {
    private Clips() {
    }
}
