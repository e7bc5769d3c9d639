// Stands in for androidx.compose.ui.graphics.Brush under the obfuscated name l0.Brush: its companion
// (Companion) makes gradients (pMdIRV1uyTNWXDM0VTdG and m5rlUb3XzK43WfqV5DT5, horizontal and vertical,
// with their masks). A gradient keeps its colours; nothing is drawn with it.
package l0;

import androidx.compose.ui.graphics.GradientBrush;

public class Brush extends GradientBrush {
    public static final Companion Companion = new Companion();

    public static final Companion pMdIRV1uyTNWXDM0VTdG = Companion;

    protected Brush(java.util.List<?> colors) {
        super(androidx.compose.ui.graphics.GraphicsKt.colorsOf(colors));
    }

    public static final class Companion {
        public static Brush pMdIRV1uyTNWXDM0VTdG(Companion companion, java.util.List<?> colors, float start, float end, int tileMode, int mask, Object marker) {
            return new Brush(colors);
        }

        public static Brush m5rlUb3XzK43WfqV5DT5(Companion companion, java.util.List<?> colors, float start, float end, int tileMode, int mask, Object marker) {
            return new Brush(colors);
        }
    }
}
