/*
 * Gson model for a reply saying whether an option was taken for a trip, with cancellation state,
 * support contact and refund status text nested under data.
 */
package `in`.braneren.trainmanandroidapp.trip_assurance.model

import com.google.gson.annotations.SerializedName

/**
 * These SerializedName keys match the property names, so renaming a property leaves the JSON
 * mapping unchanged.
 */
data class TaOptedResponse(@SerializedName("data")
                           var data: Data? = null,
                           @SerializedName("error")
                           var error: String? = "",
                           @SerializedName("success")
                           var success: Boolean? = false) {
    data class Data(
        @SerializedName("ta_opted")
        var taOpted: Boolean? = false,
        @SerializedName("trip_cancelled")
        var isTripCancelled:Boolean = false,
        @SerializedName("cs_contact")
        var csSupportNum:String? = null,
        @SerializedName("pb_id")
        var pbId: String? = null,
        @SerializedName("mode")
        var mode: String? = null,
        @SerializedName("refund_details_text_status")
        var refundDetailsTextStatus: String? = null
    )
}
