/*
 * Looks up the app's own version code from PackageManager through the stored Context and keeps it
 * in versionCode. The method is synchronized, so concurrent callers share one lookup.
 */
package app.oblanex;

import android.content.Context;
import android.content.pm.PackageManager;

import lc.TagLogger;

public final class AppVersionProvider {
    public static final TagLogger logger = new TagLogger("PackageStateCache");
    public final Context context;
    /**
     * -1 means the code has not been read yet. After a failed lookup it stays -1, so the next call
     * asks PackageManager again.
     */
    public int versionCode = -1;

    public AppVersionProvider(Context context) {
        this.context = context;
    }

    // Reads the version code once and caches it; stays -1 if the lookup fails.
    public final synchronized int getVersionCode() {
        if (this.versionCode == -1) {
            try {
                PackageManager manager = this.context.getPackageManager();
                String packageName = this.context.getPackageName();
                this.versionCode = manager.getPackageInfo(packageName, 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                logger.log("The current version of the app could not be retrieved");
            }
        }
        return this.versionCode;
    }
}
