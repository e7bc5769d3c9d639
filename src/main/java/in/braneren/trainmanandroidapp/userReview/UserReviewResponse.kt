/*
 * Gson-bound reply to a posted user review, carrying a nullable message and success flag.
 */
package `in`.braneren.trainmanandroidapp.userReview

import com.google.gson.annotations.SerializedName

data class UserReviewResponse(
    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("success")
    var success: Boolean? = null,
)
