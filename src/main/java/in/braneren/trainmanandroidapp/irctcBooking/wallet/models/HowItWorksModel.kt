package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName

/**
 * The "how it works" page of refer and earn: a title and its steps, in order.
 */
data class HowItWorksModel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("steps")
    val steps: List<String>? = null
)
