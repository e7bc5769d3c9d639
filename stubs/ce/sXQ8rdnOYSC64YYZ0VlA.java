// Stand-in for an obfuscated library helper that tells whether the app runs in one of its own
// secondary processes (the Application skips its start-up work there).
package ce;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class sXQ8rdnOYSC64YYZ0VlA {
    private sXQ8rdnOYSC64YYZ0VlA() {
    }

    public static boolean h(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName != null && !info.processName.equals(context.getPackageName());
            }
        }
        return false;
    }
}
