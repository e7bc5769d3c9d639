// Stands in for androidx.compose.ui.Modifier under the obfuscated name g0.Modifier (see
// androidx.compose.ui.Modifier). Companion and SF0bjlBVpZQNUUl6OUzm are its empty companion.
package g0;

public interface Modifier extends androidx.compose.ui.Modifier {
    Companion Companion = new Companion();

    VxRXsyOxXfCDNa9IUTN5 SF0bjlBVpZQNUUl6OUzm = new VxRXsyOxXfCDNa9IUTN5();

    final class Companion extends androidx.compose.ui.EmptyModifier {
    }

    final class VxRXsyOxXfCDNa9IUTN5 extends androidx.compose.ui.EmptyModifier {
    }
}
