// Stand-in for Google Analytics (com.google.android.gms.analytics): accepts hits and records nothing outside the process.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker();
        tracker.set("&tid", trackingId);
        return tracker;
    }

    /** newTracker(configResId): the tracker configuration xml. */
    public Tracker y8gHik9grzakt3PHzDLq(int configResId) {
        // The configuration resource is ignored, so the tracker starts with no values.
        return new Tracker();
    }
}
