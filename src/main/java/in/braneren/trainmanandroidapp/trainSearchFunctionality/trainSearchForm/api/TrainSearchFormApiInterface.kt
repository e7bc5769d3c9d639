/*
 * Declares one GET for popular trains that takes no parameters. The leading slash resolves the
 * path from the host root, and a non-2xx reply throws HttpException in the coroutine.
 */
package `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.api

import `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.model.BelteToResponse
import retrofit2.http.GET

interface TrainSearchFormApiInterface {
    /**
     * A suspend Retrofit call: a Kotlin coroutine awaits the popular-trains response.
     */
    @GET("/services/get-popular-trains")
    suspend fun fetchBelteTo(): BelteToResponse
}
