/*
 * Gson maps this request's two optional booking identifiers to the snake_case JSON keys pnr_number
 * and tm_booking_id.
 */
package `in`.braneren.trainmanandroidapp._3xRefund.models

import com.google.gson.annotations.SerializedName

data class GetRefundDetailsRequest(
    @SerializedName("pnr_number")
    var pnrNumber: String? = null,
    @SerializedName("tm_booking_id")
    var tmBookingId: String? = null
)
