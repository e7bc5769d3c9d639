// Stands in for androidx.compose.ui.graphics.ColorFilter under the name l0.r_2 (androidx.compose.ui.graphics.ColorFilter
// implements it): its companion (pMdIRV1uyTNWXDM0VTdG) has tint with its mask as pMdIRV1uyTNWXDM0VTdG (colour as a long).
// Nothing is drawn with it.
package l0;

public interface r_2 {
    VxRXsyOxXfCDNa9IUTN5 pMdIRV1uyTNWXDM0VTdG = new VxRXsyOxXfCDNa9IUTN5();

    final class VxRXsyOxXfCDNa9IUTN5 {
        public static androidx.compose.ui.graphics.ColorFilter pMdIRV1uyTNWXDM0VTdG(VxRXsyOxXfCDNa9IUTN5 companion, long color, int blendMode, int mask, Object marker) {
            return androidx.compose.ui.graphics.GraphicsKt.tintOf(color);
        }
    }
}
