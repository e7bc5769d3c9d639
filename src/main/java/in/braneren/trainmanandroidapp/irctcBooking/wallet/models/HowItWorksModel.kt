package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import og.JsonFieldName

/**
 * The "how it works" page of refer and earn: a title and its steps, in order.
 */
data class HowItWorksModel(
    @JsonFieldName("title")
    val title: String? = null,
    @JsonFieldName("steps")
    val steps: List<String>? = null
)
