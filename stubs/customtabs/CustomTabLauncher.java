// Stand-in for AndroidX browser's CustomTabsIntent under the name customtabs.CustomTabLauncher (the
// real class is final): holds a real CustomTabsIntent and launches through it, with a Builder under
// real method names.
package customtabs;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabLauncher {
    public final CustomTabsIntent customTabsIntent;

    protected CustomTabLauncher(CustomTabsIntent customTabsIntent) {
        this.customTabsIntent = customTabsIntent;
    }

    public void launchUrl(Context context, Uri url) {
        customTabsIntent.launchUrl(context, url);
    }

    public static class Builder {
        protected final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        public Builder setToolbarColor(int color) {
            builder.setToolbarColor(color);
            return this;
        }

        /** Custom tabs pick the title colour from the toolbar colour, so the text colour is not passed on. */
        public Builder setToolbarTextColor(int color) {
            return this;
        }

        public CustomTabLauncher build() {
            return new CustomTabLauncher(builder.build());
        }
    }
}
