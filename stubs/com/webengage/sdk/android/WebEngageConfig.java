// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android;

import com.webengage.sdk.android.actions.database.ReportingStrategy;

public final class WebEngageConfig {
    private WebEngageConfig() {
    }

    public static final class Builder {
        /**
         * Each setter ignores its argument and build returns a config holding none of them, unlike
         * WebEngage's builder.
         */
        public Builder setWebEngageKey(String key) {
            return this;
        }

        public Builder setEventReportingStrategy(ReportingStrategy strategy) {
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            return this;
        }

        public Builder setSessionDestroyTime(long seconds) {
            return this;
        }

        public Builder setPushSmallIcon(int resId) {
            return this;
        }

        public Builder setPushAccentColor(int color) {
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig();
        }
    }
}
