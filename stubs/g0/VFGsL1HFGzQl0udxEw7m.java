// Stands in for androidx.compose.ui.Modifier under the obfuscated name g0.VFGsL1HFGzQl0udxEw7m, the
// bottom of the modifier names (see androidx.compose.ui.Modifier): every modifier made here is
// one. SF0bjlBVpZQNUUl6OUzm is its empty companion.
package g0;

public interface VFGsL1HFGzQl0udxEw7m extends g0.Modifier {
    VxRXsyOxXfCDNa9IUTN5 SF0bjlBVpZQNUUl6OUzm = new VxRXsyOxXfCDNa9IUTN5();

    final class VxRXsyOxXfCDNa9IUTN5 extends androidx.compose.ui.EmptyModifier {
    }
}
