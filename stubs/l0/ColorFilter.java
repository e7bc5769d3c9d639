// Stands in for androidx.compose.ui.graphics.ColorFilter under the name l0.ColorFilter: its companion (Companion)
// has tint with its mask as pMdIRV1uyTNWXDM0VTdG (colour as a long). Nothing is drawn with it.
package l0;

public final class ColorFilter {
    public static final Companion Companion = new Companion();

    private ColorFilter() {
    }

    public static final class Companion {
        public static androidx.compose.ui.graphics.ColorFilter pMdIRV1uyTNWXDM0VTdG(Companion companion, long color, int blendMode, int mask, Object marker) {
            return androidx.compose.ui.graphics.GraphicsKt.tintOf(color);
        }
    }
}
