/*
 * One coroutine call that posts a UserReviewRequest as the request body and returns the parsed
 * UserReviewResponse.
 */
package `in`.braneren.trainmanandroidapp.userReview

import retrofit2.http.Body
import retrofit2.http.POST

interface UserReviewApiInterface {
    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path.
     */
    @POST("services/user/feedback")
    suspend fun postUserReview(@Body request: UserReviewRequest): UserReviewResponse
}
