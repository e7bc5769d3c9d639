/*
 * Maps the night bits of the current configuration's uiMode to a DARK or LIGHT Theme.
 */
package in.braneren.trainmanandroidapp;

import android.content.Context;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeResolver {

    public final static ThemeResolver INSTANCE = new ThemeResolver();

    // Each theme carries the matching night-mode value of Configuration.uiMode
    public enum Theme {
        DARK(32),
        LIGHT(16);

        Theme(int uiModeNight) {
        }
    }

    public final Theme resolveTheme(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Example: uiMode 0x21 & 0x30 = 0x20 (night yes) gives DARK; night no or undefined (0x00)
        // gives LIGHT.
        switch (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                return Theme.DARK;
            case Configuration.UI_MODE_NIGHT_NO:
            default:
                return Theme.LIGHT;
        }
    }
}
