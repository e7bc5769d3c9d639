/*
 * Decides from the current process name whether start-up work should be skipped.
 */
package debug;

import android.app.Application;
import android.os.Build;

/**
 * Tells the Application whether this process was started for a debugging tool (a process of the
 * app named "package:tool"), where the app's own start-up work must not run again.
 */
public class DebugChecker {

    public boolean shouldSkipInit() {
        // Application.getProcessName exists only from API 28, so older devices always get false
        // and run the normal start-up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        String processName = Application.getProcessName();
        // Any process name that contains a colon, meaning any named secondary process, returns
        // true; the main process name has no colon.
        return processName != null && processName.contains(":");
    }
}
