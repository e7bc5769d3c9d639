// Stand-in for the WebEngage SDK (com.webengage.sdk.android): accepts calls and records nothing outside the process.
package com.webengage.sdk.android;

import java.util.Map;

public final class Analytics {
    Analytics() {
    }

    /**
     * Drops the event and its attributes, which WebEngage would queue for its servers.
     */
    public void track(String eventName, Options options) {
    }

    public void track(String eventName, Map<String, ?> attributes, Options options) {
    }

    public static final class Options {
        private boolean highReportingPriority;

        public Options setHighReportingPriority(boolean highReportingPriority) {
            this.highReportingPriority = highReportingPriority;
            return this;
        }
    }
}
