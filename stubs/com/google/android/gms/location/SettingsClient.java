// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) {
        this.context = context;
    }

    /** Succeeds when a provider is on; fails with a resolvable error that opens the location settings otherwise. */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        // The request is ignored; only whether GPS or network is on decides the outcome.
        Status status = LocationSettingsStatusCodes.check(context);
        if (status.isSuccess()) return Tasks.forResult(new LocationSettingsResponse());
        return Tasks.forException(new ResolvableApiException(status));
    }
}
