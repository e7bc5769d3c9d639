package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName

/**
 * One question of a FAQ list; opened tells whether its answer is shown.
 */
data class FaqItemDM(
    @SerializedName("question")
    val question: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @Transient
    var isOpened: Boolean = false
)
