// Stand-in for AndroidX browser's CustomTabsIntent under the name browser.CustomTabLauncher: the
// obfuscated CustomTabsIntent stand-in, with a Builder under real method names.
package browser;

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

        public CustomTabLauncher build() {
            return new CustomTabLauncher(builder.build());
        }
    }
}
