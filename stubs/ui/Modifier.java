// Stands in for androidx.compose.ui.Modifier under the name ui.Modifier (see
// androidx.compose.ui.Modifier). Companion is its empty companion.
package ui;

public interface Modifier extends g0.Modifier {
    Companion Companion = new Companion();

    final class Companion extends androidx.compose.ui.EmptyModifier {
    }
}
