/*
 * Reports the device's speed in km/h to a callback, using Google Play services fused location
 * updates. The flow runs from ensureGpsEnabled to checkLocationPermission, through a GpsEnableTask
 * settings check first if GPS is off, and then to connectGoogleApiClient. After that, onConnected
 * starts updates, and each onLocationChanged pushes a speed and saves the fix. The activity is
 * held weakly, so each entry point does nothing once it has been collected. The two most recent
 * fixes, kept in lastLocation and previousLocation, give a fallback speed when a fix carries none.
 */
package app.location2;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.support.RemoteConfigStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import androidx.core.app.ActivityCompat;

public final class LocationSpeedTracker implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int SAMPLE_COUNT = 8;
    /**
     * Weakly held so the tracker does not keep the activity alive; it is read afresh each time it
     * is needed.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Built once by connectGoogleApiClient and kept after stopLocationUpdates, so a later connect
     * reuses the same client.
     */
    public GoogleApiClient googleApiClient;
    /**
     * The newest fix seen by updateSmoothedSpeed; previousLocation holds the one before it.
     */
    public Location lastLocation;
    /**
     * Receives each speed in whole km/h, truncated toward zero.
     */
    public final Function1<Integer, Unit> speedCallback;
    public Location previousLocation;

    public LocationSpeedTracker(WeakReference<Activity> activityRef, Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activityRef = activityRef;
        this.speedCallback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public void onConnectionFailed(ConnectionResult p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
    }

    @Override
    public void onConnectionSuspended(int p0) {
        // Reconnect as soon as the connection drops; onConnected then registers for location
        // updates again.
        GoogleApiClient googleApiClient2 = this.googleApiClient;
        if (googleApiClient2 != null) {
            googleApiClient2.connect();
        }
    }

    public final void checkLocationPermission(boolean isFirstTime) {
        Activity activity;
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null && (activity = weakReference.get()) != null) {
            // Without the permission, a dialog explains why it is needed and its OK button
            // triggers the system request; with it, the client connects at once.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                new MaterialDialog.Builder(activity).title("Location permission").theme(Theme.LIGHT).content("Need location permission to check your speed").positiveText("OK").onPositive((dialog, dialogAction) -> onPermissionRationaleClick(isFirstTime, activity, dialog, dialogAction)).show();
            } else {
                connectGoogleApiClient();
            }
        }
    }

    @Override
    public void onConnected(Bundle savedInstanceState) {
        startLocationUpdates();
    }

    public final void startLocationUpdates() {
        GoogleApiClient googleApiClient2 = this.googleApiClient;
        if (googleApiClient2 != null && googleApiClient2.isConnected()) {
            try {
                // The cached last fix, if any, gives an immediate reading before the first update
                // arrives; getSpeed is in m/s, so 10 m/s times 3.6 becomes 36 km/h.
                Location location = LocationServices.FusedLocationApi.getLastLocation(this.googleApiClient);
                if (location != null) {
                    this.speedCallback.invoke(Integer.valueOf((int) (location.getSpeed() * 3.6)));
                    RemoteConfigStore.saveLastKnownLocation(location);
                }
                try {
                    // Updates come every 3 s, never faster than every 2 s, and only after the
                    // device has moved at least 20 m; they arrive in onLocationChanged on this
                    // object.
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setInterval(3000);
                    locationRequest.setFastestInterval(2000);
                    locationRequest.setPriority(100);
                    locationRequest.setSmallestDisplacement((float) 20.0);
                    LocationServices.FusedLocationApi.requestLocationUpdates(this.googleApiClient, locationRequest, this);
                } catch (SecurityException e) {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (SecurityException e3) {
                e3.printStackTrace();
            }
        }
    }

    public final void ensureGpsEnabled(boolean isFirstTime) {
        Activity activity;
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null && (activity = weakReference.get()) != null) {
            // A missing LocationManager is treated like GPS being on, so the flow goes straight to
            // the permission check.
            LocationManager locationManager = ContextCompat.getSystemService(activity.getBaseContext(), LocationManager.class);
            if (locationManager != null && !locationManager.isProviderEnabled("gps")) {
                // The flow resumes at checkLocationPermission through
                // GpsEnableTask.onSettingsSatisfied once the user enables location.
                new GpsEnableTask(activity, this, isFirstTime).requestLocationSettings();
            } else {
                checkLocationPermission(isFirstTime);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // This is called before the branch so the fix history advances even when the fix reports
        // its own speed.
        int smoothedSpeed = updateSmoothedSpeed(location);
        // A speed reported by the fix wins, then the smoothed value, then 0; the smoothed value is
        // already 0 for averages of 6 km/h or less.
        if (location.hasSpeed()) {
            this.speedCallback.invoke(Integer.valueOf((int) (location.getSpeed() * 3.6)));
        } else if (smoothedSpeed > 0.0) {
            this.speedCallback.invoke(Integer.valueOf(smoothedSpeed));
        } else {
            this.speedCallback.invoke(0);
        }
        RemoteConfigStore.saveLastKnownLocation(location);
    }

    public final void stopLocationUpdates() {
        try {
            GoogleApiClient googleApiClient2 = this.googleApiClient;
            if (googleApiClient2 != null && (googleApiClient2 == null || googleApiClient2.isConnected())) {
                // Stops updates to this listener and then disconnects; a later
                // connectGoogleApiClient call reconnects the retained client.
                LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
                GoogleApiClient googleApiClient3 = this.googleApiClient;
                if (googleApiClient3 != null) {
                    googleApiClient3.disconnect();
                }
            }
        } catch (SecurityException ignore) {
        }
    }

    public final void connectGoogleApiClient() {
        Activity activity;
        // The client is built only on the first call that finds a live activity; later calls just
        // reconnect it.
        if (this.googleApiClient == null) {
            WeakReference<Activity> weakReference = this.activityRef;
            if (!(weakReference == null || (activity = weakReference.get()) == null)) {
                Context baseContext = activity.getBaseContext();
                if (baseContext != null) {
                    this.googleApiClient = new GoogleApiClient.Builder(baseContext).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
                }
            }
        }
        // If the activity was gone and no client existed yet, nothing connects.
        GoogleApiClient googleApiClient2 = this.googleApiClient;
        if (googleApiClient2 != null) {
            googleApiClient2.connect();
        }
    }

    // Speed in km/h between two fixes; negative values or values above 200 count as 0
    public final double computeSpeedKmh(Location newerPoint, Location olderPoint) {
        if (newerPoint == null || olderPoint == null) {
            return 0.0;
        }
        // Elapsed time in seconds, including the fraction
        double timeInSeconds = (newerPoint.getTime() - olderPoint.getTime()) / 1000.0;
        // Example: 100 m over 10 s is 10 m/s, which times 3.6 gives 36 km/h. A zero gap divides
        // by zero; a non-zero distance then gives infinity, which is above 200 and
        // counts as 0.
        double rawSpeed = (((double) newerPoint.distanceTo(olderPoint)) / timeInSeconds) * 3.6d;
        if (rawSpeed < 0.0d || rawSpeed > 200.0d) {
            return 0.0;
        }
        return rawSpeed;
    }

    // Averages the speeds between the last three fixes; an average of 6 km/h or less counts as 0
    public final int updateSmoothedSpeed(Location currentLocation) {
        int averagedSpeed;
        Location location = this.lastLocation;
        // On the first fix there is nothing to compare against, so it is stored and the speed is
        // 0.
        if (location == null) {
            this.lastLocation = currentLocation;
            return 0;
        }
        double speedCurrent = this.computeSpeedKmh(currentLocation, location);
        Location location2 = this.previousLocation;
        double speedPrevious = location2 != null ? this.computeSpeedKmh(this.lastLocation, location2) : 0.0;
        Location location3 = this.previousLocation;
        // Speed across two steps, from the oldest kept fix straight to the new one.
        double prePreviousSpeed = location3 != null ? this.computeSpeedKmh(currentLocation, location3) : 0.0;
        // Shift the history so the next call sees this fix as lastLocation.
        this.previousLocation = this.lastLocation;
        this.lastLocation = currentLocation;
        // Missing speeds count as 0 but the divisor stays 3: on the second fix, a 15 km/h step
        // averages to 5 and is reported as 0, while a 30 km/h step gives 10.
        averagedSpeed = (int) ((speedCurrent + speedPrevious + prePreviousSpeed) / (double) 3);
        return averagedSpeed > 6 ? averagedSpeed : 0;
    }

    public static final void onPermissionRationaleClick(boolean isFirstTime, Activity activity, MaterialDialog dialog, DialogAction which) {
        Intrinsics.checkNotNullParameter(activity, "$it");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(which, "which");
        dialog.dismiss();
        // Request code 1 on the first attempt, 2 otherwise
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, isFirstTime ? 1 : 2);
    }

    public static final void retryPermissionCheck(LocationSpeedTracker locationSpeedTracker, boolean isFirstTime) {
        // Static entry used by GpsEnableTask to resume the flow.
        locationSpeedTracker.checkLocationPermission(isFirstTime);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
