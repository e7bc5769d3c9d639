package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every field defaults to null, unlike the empty-string defaults in ZenleVioFlightsModel.
 * Amounts and percentages are held as strings, not numbers.
 */
data class ZenleVioRefundModel(
        @upSjVUx8xoBZkN32Z002("ta_factor")
        var taFactor: String? = null,
        @upSjVUx8xoBZkN32Z002("ta_perc")
        var taPerc: String? = null,
        @upSjVUx8xoBZkN32Z002("ta_fee_per_person")
        var taFeePerPerson: String? = null,
        @upSjVUx8xoBZkN32Z002("model_label")
        var modelLabel: String? = null,
        @upSjVUx8xoBZkN32Z002("ta_max_charge_per_person")
        var taMaxChargePerPerson: String? = null,
        @upSjVUx8xoBZkN32Z002("mode")
        var mode: String? = null,
        @upSjVUx8xoBZkN32Z002("trip_assured")
        var tripAssured: Boolean? = null
)
