/*
 * Opens a URL in a custom tab pinned to a browser that supports custom tabs, or passes it to the
 * fallback when there is none. CustomTabsClient.getPackageName, given a null list of preferred
 * packages, returns such a browser's package or null.
 */
package customtab;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * Opens a URL in a custom tab when a browser on the device offers them, and otherwise hands the URL
 * to the caller's fallback.
 */
public final class CustomTabOpener {

    private CustomTabOpener() {
    }

    /** What to do with the URL when no browser can show a custom tab. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    public static void open(Activity activity, CustomTabsIntent customTab, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            // With no fallback, nothing opens and the call just returns.
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
            return;
        }
        // Pinning the package keeps the intent from going to a chooser or to a browser without
        // custom tab support.
        customTab.intent.setPackage(packageName);
        customTab.launchUrl(activity, uri);
    }
}
