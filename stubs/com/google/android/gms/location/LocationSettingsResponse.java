// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

/**
 * Offers no settings states.
 */
public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
