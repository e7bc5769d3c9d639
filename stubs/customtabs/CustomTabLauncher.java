// Stand-in for AndroidX browser's CustomTabsIntent under the name customtabs.CustomTabLauncher: the
// obfuscated CustomTabsIntent stand-in, with a Builder under real method names.
package customtabs;

import androidx.browser.customtabs.CustomTabsIntent;

import AOi6als1pNAwcjuPy6b6.AOvrItB5lSfdYzSxhsPs;

public class CustomTabLauncher extends AOvrItB5lSfdYzSxhsPs {

    protected CustomTabLauncher(CustomTabsIntent customTabsIntent) {
        super(customTabsIntent);
    }

    public static class Builder extends AOvrItB5lSfdYzSxhsPs.VxRXsyOxXfCDNa9IUTN5 {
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
