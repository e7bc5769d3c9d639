// Stand-in for material-dialogs' DialogAction under its obfuscated name: carries the real button.
package z5;

import com.afollestad.materialdialogs.DialogAction;

public final class VxRXsyOxXfCDNa9IUTN5 {
    public final DialogAction action;

    public VxRXsyOxXfCDNa9IUTN5(DialogAction action) {
        this.action = action;
    }
}
