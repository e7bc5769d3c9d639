package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, unlike the empty-string defaults in ZenleVioFlightsModel.
 * Amounts and percentages are held as strings, not numbers.
 */
data class ZenleVioRefundModel(
        @SerializedName("ta_factor")
        var taFactor: String? = null,
        @SerializedName("ta_perc")
        var taPerc: String? = null,
        @SerializedName("ta_fee_per_person")
        var taFeePerPerson: String? = null,
        @SerializedName("model_label")
        var modelLabel: String? = null,
        @SerializedName("ta_max_charge_per_person")
        var taMaxChargePerPerson: String? = null,
        @SerializedName("mode")
        var mode: String? = null,
        @SerializedName("trip_assured")
        var tripAssured: Boolean? = null
)
