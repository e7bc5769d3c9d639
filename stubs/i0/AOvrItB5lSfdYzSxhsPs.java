// Stands in for androidx.compose.ui.draw.ClipKt under the name i0.AOvrItB5lSfdYzSxhsPs (see androidx.compose.ui.draw.ClipKt, whose members it has).
package i0;

public final class AOvrItB5lSfdYzSxhsPs extends androidx.compose.ui.draw.ClipKt {
    private AOvrItB5lSfdYzSxhsPs() {
    }
}
