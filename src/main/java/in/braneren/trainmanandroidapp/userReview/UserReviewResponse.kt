package `in`.braneren.trainmanandroidapp.userReview

import og.upSjVUx8xoBZkN32Z002

/**
 * Both fields default to null, so a reply that lacks either key still produces an instance.
 */
data class UserReviewResponse(
    @field:upSjVUx8xoBZkN32Z002("message")
    var message: String? = null,

    @field:upSjVUx8xoBZkN32Z002("success")
    var success: Boolean? = null,
)
