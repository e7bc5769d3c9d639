// Stand-in for Play services location (com.google.android.gms.location): hands on to Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The LocationManager side that every location stand-in uses. */
final class AndroidLocation {
    /**
     * Keyed by the caller's callback or listener object, so one key holds at most one Android
     * listener; the map is static and shared by every client and context.
     */
    private static final Map<Object, android.location.LocationListener> listeners = new HashMap<>();

    private AndroidLocation() {
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static boolean isEnabled(Context context) {
        LocationManager manager = manager(context);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The newest last-known fix of any provider, or null. */
    static Location lastLocation(Context context) {
        LocationManager manager = manager(context);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }

    /** GPS for high accuracy, the network otherwise, whichever the device has. */
    static String provider(Context context, LocationRequest request) {
        LocationManager manager = manager(context);
        boolean gps = manager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
        boolean network = manager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER);
        // Only interval, displacement and priority reach Android; fastestInterval is never read,
        // so updates are not throttled the way a fused request would be. A balanced-power request
        // on a device that has GPS but no network provider still gets GPS from the last line.
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY && gps) return LocationManager.GPS_PROVIDER;
        if (network) return LocationManager.NETWORK_PROVIDER;
        return gps ? LocationManager.GPS_PROVIDER : LocationManager.PASSIVE_PROVIDER;
    }

    /** Registers an Android listener for the key, replacing an earlier one for the same key. */
    static void request(Context context, LocationRequest request, Object key, final Receiver receiver, Looper looper) {
        remove(context, key);
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                receiver.onLocation(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        synchronized (listeners) {
            listeners.put(key, listener);
        }
        try {
            // With no looper given, callbacks run on the calling thread's looper, or on the main
            // one when that thread has none; a SecurityException removes the map entry before it
            // is rethrown.
            manager(context).requestLocationUpdates(provider(context, request), request.interval, request.smallestDisplacement, listener,
                    looper != null ? looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()));
        } catch (SecurityException e) {
            synchronized (listeners) {
                listeners.remove(key);
            }
            throw e;
        }
    }

    static void remove(Context context, Object key) {
        android.location.LocationListener listener;
        synchronized (listeners) {
            listener = listeners.remove(key);
        }
        if (listener != null) manager(context).removeUpdates(listener);
    }

    interface Receiver {
        void onLocation(Location location);
    }
}
