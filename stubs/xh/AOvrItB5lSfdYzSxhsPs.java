// Stands in for balloon-compose's BalloonWindow under the obfuscated name xh.AOvrItB5lSfdYzSxhsPs:
// the real balloon (com.skydoves.balloon.Balloon) built for a Balloon composable, shown over the
// view the composition runs in. VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC is showAlignTop with the
// mask of the offsets left out.
package xh;

import android.view.View;
import android.view.ViewGroup;
import com.skydoves.balloon.Balloon;

public class AOvrItB5lSfdYzSxhsPs {
    private final Balloon balloon;
    private final View anchor;

    public AOvrItB5lSfdYzSxhsPs(Balloon balloon, View anchor) {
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

    public static final class VxRXsyOxXfCDNa9IUTN5 {
        private VxRXsyOxXfCDNa9IUTN5() {
        }

        public static void ZDlzPmLD4e98BCm404bC(AOvrItB5lSfdYzSxhsPs window, int xOff, int yOff, int mask, Object marker) {
            window.showAlignTop((mask & 1) != 0 ? 0 : xOff, (mask & 2) != 0 ? 0 : yOff);
        }
    }
}
