// Stand-in for Google Analytics (com.google.android.gms.analytics): accepts hits and records nothing outside the process.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Holds the values set on it; a sent hit goes nowhere. */
public class Tracker {
    private final Map<String, String> values = new HashMap<>();

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    /** setScreenName. */
    public void b(String screenName) {
        setScreenName(screenName);
    }

    /**
     * The hit is dropped here, while the SDK dispatches it.
     */
    public void send(Map<String, String> hit) {
    }

    /** send. */
    public void yluVGtbtEmdg5UfKe5jx(Map<String, String> hit) {
        send(hit);
    }
}
