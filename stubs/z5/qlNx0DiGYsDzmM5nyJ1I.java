// Stand-in for material-dialogs' Theme under the name z5.qlNx0DiGYsDzmM5nyJ1I: the real theme values.
package z5;

import com.afollestad.materialdialogs.Theme;

public final class qlNx0DiGYsDzmM5nyJ1I {
    public static final Theme LIGHT = Theme.LIGHT;

    private qlNx0DiGYsDzmM5nyJ1I() {
    }
}
