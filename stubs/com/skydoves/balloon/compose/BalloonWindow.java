// Stands in for balloon-compose's com.skydoves.balloon.compose.BalloonWindow: the real balloon
// (com.skydoves.balloon.Balloon) built for a Balloon composable, shown over the view the
// composition runs in. DefaultImpls.showAlignTop$default is showAlignTop with the mask of the
// offsets left out.
package com.skydoves.balloon.compose;

import android.view.View;
import android.view.ViewGroup;
import com.skydoves.balloon.Balloon;

public class BalloonWindow {
    private final Balloon balloon;
    private final View anchor;

    public BalloonWindow(Balloon balloon, View anchor) {
        this.balloon = balloon;
        this.anchor = anchor;
    }

    public ViewGroup getContentView() {
        return balloon.getContentView();
    }

    public void showAlignTop(int xOff, int yOff) {
        if (anchor != null) {
            balloon.showAlignTop(anchor, xOff, yOff);
        }
    }

    public void dismiss() {
        balloon.dismiss();
    }

    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showAlignTop$default(BalloonWindow window, int xOff, int yOff, int mask, Object marker) {
            window.showAlignTop((mask & 1) != 0 ? 0 : xOff, (mask & 2) != 0 ? 0 : yOff);
        }
    }
}
