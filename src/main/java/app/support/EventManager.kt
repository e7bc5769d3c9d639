/*
 * Routes app analytics events to WebEngageUtils, and also to SearchAnalytics or BranerenUtils.
 * logEvent is the main path: it stamps the caller's bundle with a timestamp, then sends the event
 * to WebEngageUtils, logcat and SearchAnalytics in that order. The simpler entry points either
 * skip the payload or reach fewer targets. The login and logout hooks and the booking-summary back
 * tap all go through logEvent, the last after building its bundle from database lookups on a
 * background coroutine.
 */
package app.support

import android.content.Context
import android.os.Bundle
import android.util.Log
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import app.analytics.SearchAnalytics
import app.irctc.storage.PaymentAnalytics
import app.webengage.WebEngageUtils
import `in`.braneren.trainmanandroidapp.BranerenUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Simple wrapper for common analytics events used throughout the app.
 */
object EventManager {

    /**
     * A null bundle drops the event. Otherwise the timestamp is written into the caller's own
     * Bundle, so a reused bundle carries the latest time. Only WebEngageUtils receives
     * detailedLogging.
     */
    fun logEvent(eventName: String, bundle: Bundle?, detailedLogging: Boolean? = false) {
        if (bundle == null) return
        eventName.let { eventName ->
            bundle.putSerializable("timestamp", Calendar.getInstance().time)
            WebEngageUtils.trackEventWithPayload(eventName, bundle, detailedLogging)
            Log.d("EventManager", eventName)

            SearchAnalytics.logEvent(eventName, bundle, Braneren.getAppContext())
        }
    }

    /**
     * Sends no bundle and no timestamp, only the bare name, to WebEngageUtils and to BranerenUtils
     * with the application context.
     */
    fun logSimpleEvent(eventName: String, detailedLogging: Boolean? = false) {
        eventName.let { eventName ->
            WebEngageUtils.trackEvent(eventName, detailedLogging)

            BranerenUtils.logEventWithContext(eventName, Braneren.getAppContext())
        }
    }

    fun trackEvent(eventName: String, context: Context? = null) {
        // Intentionally does nothing.
    }

    /**
     * Same null check and timestamp as logEvent, but WebEngageUtils is the only receiver: nothing
     * goes to logcat or SearchAnalytics.
     */
    fun logAnalyticsEvent(eventName: String, bundle: Bundle?, detailedLogging: Boolean? = false) {
        if (bundle == null) return
        eventName.let { eventName ->
            bundle.putSerializable("timestamp", Calendar.getInstance().time)
            WebEngageUtils.trackEventWithPayload(eventName, bundle, detailedLogging)
        }
    }

    fun logEventWithBundle(eventName: String, bundle: Bundle?) {
        // detailedLogging falls back to its default of false here.
        logEvent(eventName, bundle)
    }

    fun logEventWithContext(eventName: String, paramsBundle: Bundle?, context: Context? = null) {
        // Intentionally does nothing.
    }

    fun onLogout() {
        // The event is sent before WebEngageUtils.logoutUser runs.
        logEvent("log_out", Bundle())
        WebEngageUtils.logoutUser()
    }

    fun onLogin() {
        logEvent("log_in", Bundle())
        // The event is sent first, then the profile is synced.
        WebEngageUtils.syncUserProfile()
    }

    fun triggerBookingSummaryBackTap(
        bookingInfo: TrainListAvailabilityIrctcResponseWithPassenger,
        selectedPaymentOption: Int,
        passengerCount: Int
    ) {
        // Launched in a new coroutine on the IO dispatcher so the database reads stay off the
        // caller's thread. The method returns at once and the event is sent later from a
        // background thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = BranerenDatabase.instance(Braneren.getAppContext())
                // City names are looked up by station code, and whatever the DAO returns is stored
                // in the bundle as-is.
                val fromCityName = db.stationCityDao().getCityName(bookingInfo.from)
                val toCityName = db.stationCityDao().getCityName(bookingInfo.to)

                val eventParams = Bundle().apply {
                    putString("from", PaymentAnalytics.getStationName(bookingInfo.from))
                    putString("to", PaymentAnalytics.getStationName(bookingInfo.to))
                    putString("from_code", bookingInfo.from)
                    putString("to_code", bookingInfo.to)
                    putString("from_city", fromCityName)
                    putString("to_city", toCityName)
                    putString("date", bookingInfo.availabilityDayBasis.availablityDate)
                    putString("quota", bookingInfo.quota)
                    putString("class", bookingInfo.enqClass)
                    putString("train_code", bookingInfo.trainNo)
                    putString("booking_id", bookingInfo.tm_booking_id)
                    // selectedPaymentOption indexes tm_payments directly. For example, option 2
                    // with only two payments throws, the catch below absorbs it, and no event is
                    // sent.
                    putDouble(
                        "total_amount",
                        bookingInfo.tm_payments[selectedPaymentOption].total_amount
                    )
                    putInt("passenger_count", passengerCount)
                }

                logEvent("booking_summary_back_tap", eventParams)
            } catch (exception:Exception){
                Log.i("triggerBookingSummaryBackTap", "triggerBookingSummaryBackTap: ")
            }

        }
    }

    fun formatServerDate(date: Date): String {
       return  BranerenUtils.formatIsoDateTimeSeconds(date)
    }
}
