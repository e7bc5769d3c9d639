// Stand-in for AndroidX browser's CustomTabsIntent under its obfuscated name (the real class is
// final): holds a real CustomTabsIntent and launches through it.
package AOi6als1pNAwcjuPy6b6;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class AOvrItB5lSfdYzSxhsPs {
    public final CustomTabsIntent customTabsIntent;

    protected AOvrItB5lSfdYzSxhsPs(CustomTabsIntent customTabsIntent) {
        this.customTabsIntent = customTabsIntent;
    }

    public void launchUrl(Context context, Uri url) {
        customTabsIntent.launchUrl(context, url);
    }

    /** CustomTabsIntent.Builder */
    public static class VxRXsyOxXfCDNa9IUTN5 {
        protected final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        /** build */
        public AOvrItB5lSfdYzSxhsPs ZDlzPmLD4e98BCm404bC() {
            return new AOvrItB5lSfdYzSxhsPs(builder.build());
        }
    }
}
