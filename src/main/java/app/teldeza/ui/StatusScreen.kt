/*
 * Shows a speed popup fed by fused location updates, after making sure GPS is on and fine-location
 * permission is granted. The flow runs checkGpsEnabled, then checkPermission, then startListening,
 * which creates and shows the popup, and then isAvlApiServerScraping, which connects the API
 * client. Once connected, getFullPageAdCount posts the last known fix and requests updates, which
 * arrive in handleLocation. The popup reference and the two stored fixes are shared state: a null
 * popup makes handleLocation ignore fixes, and closing the popup runs getCachedIrctcPasswords to
 * stop updates and disconnect.
 */
package app.teldeza.ui

import ads.SpeedPopup
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.support.LocationSettingsChecker
import app.support.RemoteConfigStore
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.Theme
import androidx.core.app.ActivityCompat

open class StatusScreen(var activity: Activity, var lifecycle: Lifecycle) {
    /**
     * Non-null only between startListening and the popup being dismissed or reset; the null check
     * in startListening keeps a second popup from being created.
     */
    private var listener: SpeedPopup? = null
    private var apiClient: GoogleApiClient? = null
    /**
     * Together with olderLocation, holds the two latest fixes that filteredSpeed averages over;
     * both are cleared whenever a new popup starts.
     */
    var lastLocation: Location? = null
    private var olderLocation: Location? = null
    private var permissionTitle = "Location permission"
    private var permissionMessage = "Need location permission to check your speed"
    private val okLabel = "OK"
    // The one listener requested, so that the same one is removed when the popup closes.
    private val locationListener = LocationListener { location -> handleLocation(location) }

    /**
     * Builds the client once and connects on each call, reusing an existing client, including one
     * left over after the popup closed. A suspended connection reconnects at once, and connection
     * failures are ignored.
     */
    open fun isAvlApiServerScraping() {
        if (apiClient == null) {
            apiClient = GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        getFullPageAdCount()
                    }

                    override fun onConnectionSuspended(i: Int) {
                        apiClient?.connect()
                    }
                })
                .addOnConnectionFailedListener { }
                .addApi(LocationServices.API)
                .build()
        }
        apiClient?.connect()
    }

    /**
     * Dropping apiClient here makes the next isAvlApiServerScraping build a fresh client.
     */
    private fun reset() {
        lastLocation = null
        olderLocation = null
        apiClient = null
        listener = null
    }

    /**
     * Returns km/h between two fixes, or 0 when either is missing. Results outside 0 to 200 count
     * as 0. Two fixes with the same timestamp but some distance between them give an infinite
     * value, which also becomes 0.
     */
    open fun speedBetween(now: Location?, before: Location?): Double {
        if (now == null || before == null) {
            return 0.0
        }
        // Holds elapsed seconds despite the name; 3.6 turns m/s into km/h, e.g. 100 m in 10 s is
        // 10 m/s, or 36 km/h.
        val minutes = (now.time - before.time) / 1000.0
        val kmh = (now.distanceTo(before) / minutes) * 3.6
        return if (kmh < 0 || kmh > 200) 0.0 else kmh
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED, so any other result shows the dialog instead of
     * starting. Its button asks for the permission with request code 1 on a first request and 2
     * otherwise; tracking does not start from here after that request.
     */
    fun checkPermission(firstRequest: Boolean) {
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0
        ) {
            MaterialDialog.Builder(activity)
                .title(permissionTitle)
                .theme(Theme.LIGHT)
                .content(permissionMessage)
                .negativeText(okLabel)
                .onNegative { dialog, dialogAction ->
                    requestPermissionOnClick(
                        firstRequest,
                        this,
                        dialog,
                        dialogAction
                    )
                }
                .show()
            return
        }
        // The popup must exist before connecting, since the last known fix is written to it as
        // soon as the client connects.
        startListening(firstRequest)
        isAvlApiServerScraping()
    }

    open fun checkGpsEnabled(firstRequest: Boolean) {
        // Only the "gps" provider is checked. If it is off, the settings checker asks the user,
        // and only a satisfied result moves on to the permission check.
        val locationManager = activity.getSystemService("location") as LocationManager
        if (!locationManager.isProviderEnabled("gps")) {
            object : LocationSettingsChecker(activity, if (firstRequest) 21 else 24) {
                override fun onSettingsUnavailable() {
                    // With a popup already open, the failure just closes it silently; otherwise
                    // the user is told to enable GPS by hand.
                    if (listener != null) {
                        dismissPopup()
                        return
                    }
                    Toast.makeText(activity, "Error enabling GPS. Please enable GPS manually from settings", Toast.LENGTH_LONG).show()
                }

                override fun onSettingsSatisfied() {
                    checkPermission(firstRequest)
                }

                override fun onSettingsCancelled() {
                    dismissPopup()
                }
            }.requestLocationSettings()
            return
        }
        checkPermission(firstRequest)
    }

    open fun startListening(firstRequest: Boolean) {
        if (listener == null) {
            listener = SpeedTrackerStopper(firstRequest, this, activity)
            // A new popup averages only its own fixes.
            lastLocation = null
            olderLocation = null
        }
        getBookingPendingStatusConfig()
    }

    open fun dismissPopup() {
        listener?.dismissDialog()
        reset()
    }

    /**
     * Stops updates using the same listener instance that was requested, then disconnects; a
     * client that is still connecting is just disconnected. A SecurityException from the removal
     * is ignored.
     */
    open fun getCachedIrctcPasswords() {
        try {
            if (apiClient != null && apiClient?.isConnected == true) {
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener)
                apiClient?.disconnect()
            } else if (apiClient?.isConnecting == true) {
                apiClient?.disconnect()
            }
        } catch (e: SecurityException) {
        }
    }

    open fun handleLocation(location: Location?) {
        // Fixes are dropped while no popup is open.
        if (location != null && listener != null) {
            // Called before choosing what to show, so the stored fix history advances even when
            // the fix carries its own speed.
            val filteredSpeed = filteredSpeed(location)
            if (location.hasSpeed()) {
                // Device speed in m/s times 3.6, truncated: 5 m/s shows "18".
                listener?.setSpeed("" + (location.speed * 3.6).toInt())
            } else if (filteredSpeed > 0) {
                listener?.setSpeed("" + filteredSpeed)
            } else {
                listener?.setSpeed("--")
            }
            RemoteConfigStore.saveLastKnownLocation(location)
        }
    }

    /**
     * Returns a smoothed km/h value and shifts the new fix into the history. The first fix after a
     * reset is only stored and yields 0. On the second fix olderLocation is null, so two of the
     * three terms are 0: a 30 km/h step averages to 10. From the third fix on, all three spans
     * count, and a mean of 6 or less reads as 0, so small drift shows "--".
     */
    open fun filteredSpeed(locationNew: Location): Int {
        if (lastLocation == null) {
            lastLocation = locationNew
            return 0
        }
        val currentBeforeNow = speedBetween(locationNew, lastLocation)
        val previousBeforeLast = speedBetween(lastLocation, olderLocation)
        val meanKmh = (currentBeforeNow + previousBeforeLast + speedBetween(locationNew, olderLocation)) / 3
        olderLocation = lastLocation
        lastLocation = locationNew
        val speed = meanKmh.toInt()
        if (speed > 6) {
            return speed
        }
        return 0
    }

    open fun getFullPageAdCount() {
        if (apiClient != null && apiClient?.isConnected == true) {
            try {
                // This local shadows the field, so the stored fix history is left alone.
                val lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient)
                if (lastLocation != null) {
                    listener!!.setSpeed("" + (lastLocation.speed * 3.6).toInt())
                    RemoteConfigStore.saveLastKnownLocation(lastLocation)
                }
            } catch (e: SecurityException) {
                // Without location access, no updates are requested.
                return
            }

            try {
                val locationRequest = LocationRequest()
                locationRequest.A0(3000L)
                locationRequest.f0(2000L)
                locationRequest.I0(100)
                locationRequest.setSmallestDisplacement(20.0f)

                // Any failure while requesting updates is ignored, leaving the popup on the last
                // value shown.
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClient, locationRequest, locationListener
                )
            } catch (e: Exception) {
            }
        }
    }

    open fun getBookingPendingStatusConfig() {
        listener?.show()
    }

    /**
     * Closing the popup stops location updates and clears the screen's popup reference, so later
     * fixes are ignored and the next startListening builds a new popup.
     */
    class SpeedTrackerStopper(
        isCancelable: Boolean,
        private val screen: StatusScreen,
        activity: Activity
    ) : SpeedPopup(activity, isCancelable) {
        override fun onDismissed() {
            screen.getCachedIrctcPasswords()
            screen.listener = null
        }
    }

    companion object {
        private fun requestPermissionOnClick(
            firstRequest: Boolean,
            screen: StatusScreen,
            dialog: MaterialDialog,
            dialogAction: DialogAction
        ) {
            dialog.dismiss()
            ActivityCompat.requestPermissions(
                screen.activity,
                arrayOf("android.permission.ACCESS_FINE_LOCATION"),
                if (firstRequest) 1 else 2
            )
        }
    }
}
