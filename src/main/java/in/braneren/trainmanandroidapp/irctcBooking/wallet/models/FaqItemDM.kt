package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import og.JsonFieldName

/**
 * One question of a FAQ list; opened tells whether its answer is shown.
 */
data class FaqItemDM(
    @JsonFieldName("question")
    val question: String? = null,
    @JsonFieldName("answer")
    val answer: String? = null,
    @Transient
    var isOpened: Boolean = false
)
