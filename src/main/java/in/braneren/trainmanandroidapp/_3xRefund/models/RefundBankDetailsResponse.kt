/*
 * Gson-mapped response for a refund's bank details: the outer object holds the success flag, error
 * text and a nested data record with the refund destination (account number, IFSC, holder name or
 * UPI id), booking and PNR identifiers, notes and timestamps.
 */
package `in`.braneren.trainmanandroidapp._3xRefund.models

import com.google.gson.annotations.SerializedName

data class RefundBankDetailsResponse(
    @SerializedName("data") var refundBankDetailsData: RefundBankDetailsData? = RefundBankDetailsData(),
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("error") var error:String?=null
){
    data class RefundBankDetailsData(
            @SerializedName("user_id") var userId : String? = null,
            @SerializedName("tm_booking_id") var tmBookingId: String?=null,
            @SerializedName("refund_mode") var refundMode: String?=null,
            @SerializedName("ac_number") var acNumber: String?=null,
            @SerializedName("ifsc_code") var ifscCode: String?=null,
            @SerializedName("ac_holder_name") var acHolderName: String?=null,
            @SerializedName("phone")  var phone: String?=null,
            @SerializedName("upi_id") var upiId: String?=null,
            @SerializedName("pnr_number") var pnrNumber : String? = null,
            @SerializedName("retry") var retry: Boolean = false,
            @SerializedName("note") var note: ArrayList<String>?=null,
            @SerializedName("sub_note") var subNote : String? = null,
            @SerializedName("created_at") var createdAt: String?=null,
            @SerializedName("updated_at") var updatedAt: String?=null

    )
}
