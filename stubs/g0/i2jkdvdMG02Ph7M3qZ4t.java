// Stands in for androidx.compose.ui.ZIndexModifierKt under the name g0.i2jkdvdMG02Ph7M3qZ4t (see androidx.compose.ui.ZIndexModifierKt, whose members it has).
package g0;

public final class i2jkdvdMG02Ph7M3qZ4t extends androidx.compose.ui.ZIndexModifierKt {
    private i2jkdvdMG02Ph7M3qZ4t() {
    }
}
