// Stands in for androidx.compose.foundation.DarkThemeKt for the Java code:
// isSystemInDarkTheme reads the night mode of the composition's context.
package androidx.compose.foundation;

import android.content.Context;
import android.content.res.Configuration;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class DarkThemeKt {
    private DarkThemeKt() {
    }

    public static boolean isSystemInDarkTheme(runtime.Composer composer, int changed) {
        Context context = ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
