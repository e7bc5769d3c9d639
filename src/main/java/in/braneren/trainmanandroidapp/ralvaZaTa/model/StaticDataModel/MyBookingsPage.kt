/*
 * Gson model for settings on the my-bookings page.
 */
package `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel

import com.google.gson.annotations.SerializedName

data class MyBookingsPage (
    @SerializedName("booking_card_bottom_strip")
    var bookingCardBottomStrip : BookingCardBottomStrip? = BookingCardBottomStrip()
)
