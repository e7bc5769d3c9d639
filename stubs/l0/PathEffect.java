// Stands in for androidx.compose.ui.graphics.PathEffect under the obfuscated name l0.PathEffect:
// Companion.dashPathEffect makes a dash effect (see androidx.compose.ui.graphics.PathEffect).
package l0;

public final class PathEffect {
    public static final Companion Companion = new Companion();

    private PathEffect() {
    }

    public static final class Companion {
        public androidx.compose.ui.graphics.PathEffect dashPathEffect(float[] intervals, float phase) {
            return androidx.compose.ui.graphics.PathEffect.Companion.dashPathEffect(intervals, phase);
        }
    }
}
