// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class LocationSettingsResult implements Result {
    private final Status status;

    LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /**
     * A fresh states object with no readings, unlike Play services' per-provider flags.
     */
    public LocationSettingsStates getLocationSettingsStates() {
        return new LocationSettingsStates();
    }
}
