/*
 * Holds a Gson-parsed JSON reply: a count, next and previous strings, and a list of
 * question-and-answer records.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and a missing results
 * key leaves an empty list.
 */
data class FaqResponse(

    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("results")
    var results: ArrayList<Results> = arrayListOf()
) {
    /**
     * Missing keys stay null, and the timestamps are kept as raw strings.
     */
    data class Results(

        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("question")
        var question: String? = null,
        @SerializedName("answer")
        var answer: String? = null,
        @SerializedName("is_active")
        var isActive: Boolean? = null,
        @SerializedName("faq_page")
        var faqPage: String? = null,
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null
    )
}
