/*
 * Shows the device's current speed in a popup. It connects a Google Play services location client
 * and takes a fix every few seconds, showing either the speed the fix reports or a speed smoothed
 * over the last three fixes. The calls run in order: connectClient, then onConnected once the
 * client connects, which starts updates with this object as listener. startTracking creates and
 * shows the popup. Each fix goes through onLocationChanged, which shares lastLocation and
 * previousLocation with smoothSpeed and saves the fix through RemoteConfigStore. stopTracking
 * removes updates and disconnects, and dismissing the popup triggers it.
 */
package app.pnr3;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import ads.SpeedPopup;

import app.support.RemoteConfigStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class SpeedTracker implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    public FragmentActivity activity;
    public GoogleApiClient googleApiClient;
    /**
     * Newest fix seen by smoothSpeed; together with previousLocation it forms the two-fix history
     * that each new fix is averaged against.
     */
    public Location lastLocation;
    public final int intervalMs = 3000;
    public final int fastestIntervalMs = 2000;
    public final int minDistanceMeters = 20;
    public final int accuracyMode = 1;
    public final int priorityMode = 2;
    public Location previousLocation;
    public SpeedPopup speedDisplay;

    public SpeedTracker(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    /**
     * Static entry used by StopCallback to stop tracking when its popup is dismissed.
     */
    public static final void accessSpeedTracker(SpeedTracker speedTracker) {
        speedTracker.stopTracking();
    }

    // Averages the speeds over the last three fixes; results up to 6 km/h count as 0.
    public final int smoothSpeed(Location locationNew) {
        Intrinsics.checkNotNullParameter(locationNew, "locationNew");
        // The first fix only seeds the history, so it always yields 0.
        if (this.lastLocation == null) {
            this.lastLocation = locationNew;
            return 0;
        }
        double speedKmh = speedKmh(locationNew, this.lastLocation);
        double speedKmh2 = 0.0d;
        // While previousLocation is still null only one term is non-zero, but the sum is still
        // divided by 3, so on the second fix a 15 km/h speed gives 5 and is reported as 0.
        double speedKmh3 = this.previousLocation != null ? speedKmh(this.lastLocation, this.previousLocation) : 0.0d;
        if (this.previousLocation != null) {
            Location location = this.previousLocation;
            speedKmh2 = speedKmh(locationNew, location);
        }
        // The history shifts only after all three speeds have been computed from the old fixes.
        this.previousLocation = this.lastLocation;
        this.lastLocation = locationNew;
        // The cast truncates: speeds of 30, 24 and 28 km/h sum to 82 and give 27.
        int i = (int) ((speedKmh + speedKmh3 + speedKmh2) / 3);
        if (i > 6) {
            return i;
        }
        return 0;
    }

    // Speed in km/h between two fixes; values outside 0..200 count as 0.
    public final double speedKmh(Location location, Location location2) {
        if (location == null || location2 == null) {
            return 0.0d;
        }
        // The difference is kept in fractional seconds, so 4.9 s counts as 4.9 s. Fixes with equal
        // times divide by zero, and the resulting infinite speed is then rejected as over 200.
        double time = (location.getTime() - location2.getTime()) / 1000.0d;
        double distanceTo = location.distanceTo(location2) / time;
        double d = 3.6d * distanceTo;
        // The newer fix must come first: 100 m over 5 s is 20 m/s, times 3.6 is 72 km/h, while a
        // reversed order makes the time negative and the speed 0.
        if (d < 0.0d || d > 200.0d) {
            return 0.0d;
        }
        return d;
    }

    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Intrinsics.checkNotNullParameter(connectionResult, "p0");
    }

    @Override
    public void onConnectionSuspended(int i) {
        GoogleApiClient googleApiClient = this.googleApiClient;
        if (googleApiClient != null) {
            // Reconnecting leads back to onConnected, which requests updates again.
            googleApiClient.connect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Fixes that arrive with no popup are ignored entirely, including the history and the
        // saved location.
        if (this.speedDisplay != null) {
            // Called before a branch is chosen, so the smoothing history advances even when the
            // fix carries its own speed.
            int smoothSpeed = smoothSpeed(location);
            if (location.hasSpeed()) {
                // The device speed is in m/s, so 10 m/s shows as 36.00.
                double speed = location.getSpeed() * 3.6d;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                SpeedPopup popup = this.speedDisplay;
                if (popup != null) {
                    popup.setSpeed(format);
                }
            } else if (smoothSpeed > 0) {
                SpeedPopup popup2 = this.speedDisplay;
                if (popup2 != null) {
                    popup2.setSpeed("" + smoothSpeed);
                }
            } else {
                // Reached when there is neither a device speed nor a smoothed speed above 6 km/h.
                SpeedPopup popup3 = this.speedDisplay;
                if (popup3 != null) {
                    popup3.setSpeed("--");
                }
            }
            RemoteConfigStore.saveLastKnownLocation(location);
        }
    }

    public final void startLocationUpdates() {
        GoogleApiClient googleApiClient = this.googleApiClient;
        // Updates are requested only on a connected client; otherwise the call does nothing.
        if (googleApiClient != null && googleApiClient != null && googleApiClient.isConnected()) {
            FusedLocationProviderApi fusedLocationProviderApi;
            try {
                fusedLocationProviderApi = LocationServices.FusedLocationApi;
                // A SecurityException here, as when location permission is missing, returns before
                // any update request, so the later try relies on fusedLocationProviderApi already
                // being set.
                Location lastLocation = fusedLocationProviderApi.getLastLocation(this.googleApiClient);
                if (lastLocation != null) {
                    SpeedPopup popup = this.speedDisplay;
                    if (popup != null) {
                        double speed = lastLocation.getSpeed();
                        // Unlike in onLocationChanged, this value is not rounded, so 10 m/s shows
                        // as 36.0.
                        popup.setSpeed(String.valueOf(3.6d * speed));
                    }
                    RemoteConfigStore.saveLastKnownLocation(lastLocation);
                }
            } catch (SecurityException e) {
                return;
            }
            try {
                LocationRequest locationRequest = new LocationRequest();
                // The request is built from the interval and distance fields, and this object is
                // registered as listener so fixes reach onLocationChanged.
                locationRequest.A0(this.intervalMs);
                locationRequest.f0(this.fastestIntervalMs);
                locationRequest.I0(100);
                locationRequest.U0(this.minDistanceMeters);
                fusedLocationProviderApi.requestLocationUpdates(this.googleApiClient, locationRequest, this);
            } catch (SecurityException e) {
            } catch (Exception e2) {
            }
        }
    }

    public final void connectClient() {
        // The client is built once and reused; each call still asks it to connect, and onConnected
        // then starts updates.
        if (this.googleApiClient == null) {
            Activity activity = this.activity;
            if (activity != null) {
                Context context = activity.getBaseContext();
                if (context != null) {
                    GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
                    builder.addConnectionCallbacks(this);
                    builder.addOnConnectionFailedListener(this);
                    builder.addApi(LocationServices.API);
                    this.googleApiClient = builder.build();
                }
            }
        }
        GoogleApiClient googleApiClient = this.googleApiClient;
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    public final void setSpeedDisplay(SpeedPopup speedPopup) {
        this.speedDisplay = speedPopup;
    }

    public final void startTracking(boolean z) {
        // A popup set through setSpeedDisplay is kept; otherwise a StopCallback is made that stops
        // tracking when dismissed.
        if (this.speedDisplay == null) {
            this.speedDisplay = new StopCallback(z, this, this.activity);
        }
        SpeedPopup popup = this.speedDisplay;
        if (popup != null) {
            popup.show();
        }
    }

    public final void stopTracking() {
        try {
            if (this.googleApiClient != null) {
                GoogleApiClient googleApiClient = this.googleApiClient;
                if (googleApiClient != null) {
                    // Updates are removed and the client disconnected only when it is connected;
                    // the client object is kept so connectClient can reconnect it.
                    if (googleApiClient != null && googleApiClient.isConnected()) {
                        LocationServices.FusedLocationApi.removeLocationUpdates(this.googleApiClient, this);
                        GoogleApiClient googleApiClient2 = this.googleApiClient;
                        if (googleApiClient2 != null) {
                            googleApiClient2.disconnect();
                        }
                    }
                }
            }
        } catch (SecurityException e) {
        }
    }
}
