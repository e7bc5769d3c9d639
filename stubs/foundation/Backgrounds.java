// Stands in for androidx.compose.foundation.BackgroundKt under the name foundation.Backgrounds
// (backgroundDefault is background with its mask; see androidx.compose.foundation.BackgroundKt).
package foundation;

public final class Backgrounds extends androidx.compose.foundation.BackgroundKt {
    private Backgrounds() {
    }

    public static g0.VFGsL1HFGzQl0udxEw7m backgroundDefault(androidx.compose.ui.Modifier modifier, long color, Object shape, int mask, Object marker) {
        return background$default(modifier, color, shape, mask, marker);
    }
}
