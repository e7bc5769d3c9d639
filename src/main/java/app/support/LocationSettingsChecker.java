/*
 * Checks whether the device's location settings can serve a high-accuracy location request through
 * the Google Play services settings API, and passes the outcome to one of three callback methods.
 * requestLocationSettings builds and connects a GoogleApiClient only when none exists, then sends
 * the check. The asynchronous result callback calls onSettingsSatisfied, onSettingsUnavailable or
 * onSettingsCancelled, or shows the system resolution dialog when the context is an Activity. The
 * callback then disconnects the client and clears it, so the next check starts with a fresh one.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

public class LocationSettingsChecker
        implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Shared between requestLocationSettings and its result callback. It is null before the first
     * check and again after each result, which makes the next call build a new client.
     */
    public GoogleApiClient apiClient;
    public Context context;
    /**
     * Passed to startResolutionForResult, so the hosting Activity's onActivityResult receives the
     * dialog's outcome under this code.
     */
    public int requestCode;

    public LocationSettingsChecker(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    /**
     * Calls onSettingsSatisfied if the location settings are satisfied.
     * Otherwise opens a dialog box to turn on the settings.
     */
    public void requestLocationSettings() {

        // A second call made before the first result arrives reuses the existing client instead of
        // building another.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();

            apiClient.connect();
        }

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.I0(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.A0(30 * 1000);
        locationRequest.f0(5 * 1000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.LEeq4qrHU5M8V3lU4Nz5(true);

        LocationServices.SettingsApi.checkLocationSettings(apiClient, builder.build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult locationSettingsResult) {
                        Status status = locationSettingsResult.getStatus();
                        locationSettingsResult.getLocationSettingsStates();
                        // Status codes other than the four handled here trigger no callback, but
                        // the client is still disconnected below.
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                onSettingsSatisfied();

                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {


                                    // A context that is not an Activity, such as an application
                                    // context, cannot host the resolution dialog, so that case is
                                    // reported through onSettingsUnavailable instead.
                                    Activity activity = context instanceof Activity ? (Activity) context : null;

                                    if (activity != null) {
                                        status.startResolutionForResult((Activity) context, requestCode);
                                    } else {

                                        LocationSettingsChecker.this.onSettingsUnavailable();

                                    }
                                } catch (IntentSender.SendIntentException e) {
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                                onSettingsUnavailable();

                                break;
                            case LocationSettingsStatusCodes.CANCELED:

                                onSettingsCancelled();
                                break;
                        }

                        // Runs after the chosen callback returns. A check started synchronously
                        // from inside that callback would reuse this same client, which is then
                        // disconnected and cleared here.
                        apiClient.disconnect();
                        apiClient = null;
                    }
                });
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    public void onSettingsSatisfied() {
        throw null;
    }

    public void onSettingsCancelled() {
        throw null;
    }

    public void onSettingsUnavailable() {
        throw null;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }
}
