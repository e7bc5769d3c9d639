// Stand-in for material-dialogs' Theme under the name dialogs.DialogTheme: the real theme values.
package dialogs;

import com.afollestad.materialdialogs.Theme;

public final class DialogTheme {
    public static final Theme LIGHT = Theme.LIGHT;

    private DialogTheme() {
    }
}
