/*
 * Callers get a plain yes or no and must stop their own action on false; the toast is the only
 * feedback given here, and it is shown on every failed check.
 */
package booking

import android.content.Context
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R

/**
 * Whether a saved booking can be continued now: that needs the network. Without it the user is
 * told to check the connection and the action stops.
 */
object BookingAvailability {
    @JvmStatic
    fun isBookingAllowed(context: Context): Boolean {
        if (BranerenUtils.isNetworkConnected(context)) {
            return true
        }
        ToastHelper.showToast(context.getString(R.string.please_check_your_internet_connection), true)
        return false
    }
}

/** [BookingAvailability.isBookingAllowed] with the application's context. */
fun isBookingAllowed(): Boolean = BookingAvailability.isBookingAllowed(Braneren.getAppContext())
