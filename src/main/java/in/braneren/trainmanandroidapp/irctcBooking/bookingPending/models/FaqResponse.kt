package `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Every field defaults to null except results, which starts as an empty list when no value is
 * given.
 */
data class FaqResponse(

    @upSjVUx8xoBZkN32Z002("count")
    var count: Int? = null,
    @upSjVUx8xoBZkN32Z002("next")
    var next: String? = null,
    @upSjVUx8xoBZkN32Z002("previous")
    var previous: String? = null,
    @upSjVUx8xoBZkN32Z002("results")
    var results: ArrayList<Results> = arrayListOf()
) {
    /**
     * One entry of results; isActive is a nullable Boolean, so null needs handling apart from
     * false.
     */
    data class Results(

        @upSjVUx8xoBZkN32Z002("id")
        var id: Int? = null,
        @upSjVUx8xoBZkN32Z002("question")
        var question: String? = null,
        @upSjVUx8xoBZkN32Z002("answer")
        var answer: String? = null,
        @upSjVUx8xoBZkN32Z002("is_active")
        var isActive: Boolean? = null,
        @upSjVUx8xoBZkN32Z002("faq_page")
        var faqPage: String? = null,
        @upSjVUx8xoBZkN32Z002("created_at")
        var createdAt: String? = null,
        @upSjVUx8xoBZkN32Z002("updated_at")
        var updatedAt: String? = null
    )
}
