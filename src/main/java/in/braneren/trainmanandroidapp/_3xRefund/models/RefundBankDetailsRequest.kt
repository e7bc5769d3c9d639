/*
 * Holds refund payout details for one booking, with Gson mapping each property to a snake_case
 * JSON key; every field is nullable and defaults to null.
 */
package `in`.braneren.trainmanandroidapp._3xRefund.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so an instance can be built empty and filled in field by field after
 * construction.
 */
data class RefundBankDetailsRequest(
    @SerializedName("tm_booking_id")
    var tmBookingId: String? = null,
    @SerializedName("refund_mode")
    var refundMode: String? = null,
    @SerializedName("ac_number")
    var acNumber: String? = null,
    @SerializedName("ifsc_code")
    var ifscCode: String? = null,
    @SerializedName("ac_holder_name")
    var acHolderName: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("upi_id")
    var upiId: String? = null,
    @SerializedName("pnr_number")
    var pnrNumber: String? = null
)
