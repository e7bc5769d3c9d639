// Stand-in for AndroidX core's ResourcesCompat under its obfuscated name: hands on to the real one.
package t2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

public final class VFGsL1HFGzQl0udxEw7m {
    private VFGsL1HFGzQl0udxEw7m() {
    }

    /** getDrawable */
    public static Drawable QglxIKBL2OnJG1owdFq0(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}
