package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * The JSON error that the payment gateway hands back when a payment fails.
 */
data class RazorpayFailedResponse(
    @JsonFieldName("error")
    val error: Error?
) {
    data class Error(
        @JsonFieldName("code")
        val code: String?,
        @JsonFieldName("description")
        val description: String?
    )
}
