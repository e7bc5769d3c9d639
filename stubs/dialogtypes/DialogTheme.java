// Stand-in for material-dialogs' Theme under the name dialogtypes.DialogTheme: the real theme values.
package dialogtypes;

import com.afollestad.materialdialogs.Theme;

public final class DialogTheme {
    public static final Theme LIGHT = Theme.LIGHT;

    private DialogTheme() {
    }
}
