/*
 * Gson maps the gateway's failure JSON into this class. The error object, its code and its
 * description are each null when absent.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON error that the payment gateway hands back when a payment fails.
 */
data class RazorpayFailedResponse(
    @SerializedName("error")
    val error: Error?
) {
    data class Error(
        @SerializedName("code")
        val code: String?,
        @SerializedName("description")
        val description: String?
    )
}
