// Stands in for androidx.compose.ui.graphics.Brush under the obfuscated name l0.h_2 (androidx.compose.ui.graphics.Brush
// implements it): its companion (pMdIRV1uyTNWXDM0VTdG) makes gradients (pMdIRV1uyTNWXDM0VTdG and m5rlUb3XzK43WfqV5DT5,
// horizontal and vertical, with their masks). A gradient keeps its colours; nothing is drawn with it.
package l0;

import androidx.compose.ui.graphics.GradientBrush;

public interface h_2 {
    VxRXsyOxXfCDNa9IUTN5 pMdIRV1uyTNWXDM0VTdG = new VxRXsyOxXfCDNa9IUTN5();

    final class VxRXsyOxXfCDNa9IUTN5 {
        public static h_2 pMdIRV1uyTNWXDM0VTdG(VxRXsyOxXfCDNa9IUTN5 companion, java.util.List<?> colors, float start, float end, int tileMode, int mask, Object marker) {
            return new GradientBrush(androidx.compose.ui.graphics.GraphicsKt.colorsOf(colors));
        }

        public static h_2 m5rlUb3XzK43WfqV5DT5(VxRXsyOxXfCDNa9IUTN5 companion, java.util.List<?> colors, float start, float end, int tileMode, int mask, Object marker) {
            return new GradientBrush(androidx.compose.ui.graphics.GraphicsKt.colorsOf(colors));
        }
    }
}
