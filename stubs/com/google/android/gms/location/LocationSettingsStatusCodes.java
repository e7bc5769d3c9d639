// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }

    /** Success when a location provider is on; otherwise the resolution opens Android's location settings. */
    static Status check(Context context) {
        if (AndroidLocation.isEnabled(context)) return new Status(SUCCESS);
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The resolution opens the system location settings screen, not the dialog Play services
        // shows for turning location on.
        PendingIntent resolution = PendingIntent.getActivity(context, 0, settings, PendingIntent.FLAG_IMMUTABLE);
        return new Status(RESOLUTION_REQUIRED, "Location is turned off", resolution);
    }
}
