// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    long interval = 60 * 60 * 1000L;
    long fastestInterval = interval / 6;
    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    float smallestDisplacement;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * These setters do no checks: Play services throws IllegalArgumentException for negative
     * intervals or displacement and for unknown priorities, while this stub stores them.
     */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    /** setInterval. */
    public LocationRequest A0(long millis) {
        return setInterval(millis);
    }

    /** setFastestInterval. */
    public LocationRequest f0(long millis) {
        return setFastestInterval(millis);
    }

    /** setPriority. */
    public LocationRequest I0(int priority) {
        return setPriority(priority);
    }

    /** setSmallestDisplacement. */
    public LocationRequest U0(float meters) {
        return setSmallestDisplacement(meters);
    }
}
