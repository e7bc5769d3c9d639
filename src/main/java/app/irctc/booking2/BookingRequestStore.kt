/*
 * Writes one JSON string under a single key. Each save replaces the previous one, and nothing here
 * reads it back.
 */
package app.irctc.booking2

import android.content.Context
import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject

/**
 * Keeps the last booking request the fill form sent, as JSON in the app's shared preferences.
 */
object BookingRequestStore {
    private const val keyLastBookingRequest = "key_last_booking_request"

    /**
     * A null request stores null, which SharedPreferences treats as removing the key. apply
     * returns before the disk write.
     */
    fun saveBookingRequest(request: IrctcBookingWithPassengersObject?) {
        Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
            .edit()
            .putString(keyLastBookingRequest, request?.let { Gson().toJson(it) })
            .apply()
    }
}
