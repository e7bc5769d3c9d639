/*
 * Posts a user review through the injected API interface, wrapped in safeApiCall so the caller
 * gets a Result.
 */
package `in`.braneren.trainmanandroidapp.userReview

import app.support.Result
import app.support.safeApiCall
import javax.inject.Inject

class UserReviewRepository @Inject constructor(var apiInterface: UserReviewApiInterface) {

    suspend fun postUserReview(request: UserReviewRequest): Result<UserReviewResponse> = safeApiCall { apiInterface.postUserReview(request) }
}
