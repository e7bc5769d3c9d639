package `in`.braneren.trainmanandroidapp.userReview

import og.upSjVUx8xoBZkN32Z002

/**
 * Property names differ from the annotation keys, for example userId and "uId". options starts
 * empty rather than null.
 */
data class UserReviewRequest(

    @upSjVUx8xoBZkN32Z002("uId")
    var userId: String? = null,

    @upSjVUx8xoBZkN32Z002("noOfStars")
    var numberOfStars: Int? = null,

    @upSjVUx8xoBZkN32Z002("options")
    var options: ArrayList<String>? = ArrayList(),

    @upSjVUx8xoBZkN32Z002("remarks")
    var remarks: String? = null,

    @upSjVUx8xoBZkN32Z002("created_on")
    var createdOn: String? = null
)
