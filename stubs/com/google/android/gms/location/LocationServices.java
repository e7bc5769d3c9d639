// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            return AndroidLocation.lastLocation(client.getContext());
        }

        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            // Needs only the client's context, not a finished connect(), unlike Play services,
            // which requires a connected client.
            AndroidLocation.request(client.getContext(), request, listener, listener::onLocationChanged, null);
        }

        @Override
        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            AndroidLocation.remove(client.getContext(), listener);
        }
    };

    /**
     * Ignores the request and its priorities; only whether GPS or network is on decides the
     * status.
     */
    public static final SettingsApi SettingsApi = (client, request) ->
            new PendingResult<>(new LocationSettingsResult(LocationSettingsStatusCodes.check(client.getContext())));

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
