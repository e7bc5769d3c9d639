/*
 * Request body for posting a review, with Gson keys set by SerializedName.
 */
package `in`.braneren.trainmanandroidapp.userReview

import com.google.gson.annotations.SerializedName

/**
 * Only options starts non-null, as an empty list; every other field is null until set.
 */
data class UserReviewRequest(

    @SerializedName("uId")
    var userId: String? = null,

    @SerializedName("noOfStars")
    var numberOfStars: Int? = null,

    @SerializedName("options")
    var options: ArrayList<String>? = ArrayList(),

    @SerializedName("remarks")
    var remarks: String? = null,

    @SerializedName("created_on")
    var createdOn: String? = null
)
