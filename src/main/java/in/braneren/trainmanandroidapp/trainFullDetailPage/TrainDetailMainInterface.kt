/*
 * Retrofit endpoint, a suspend GET, that returns the train detail page's ad data as a
 * ValtaVioResponse.
 */
package `in`.braneren.trainmanandroidapp.trainFullDetailPage

import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import retrofit2.http.GET

/**
 * The train detail page's ads.
 */
interface TrainDetailMainInterface {

    @GET("/services/ad-data")
    suspend fun getAdData(): ValtaVioResponse
}
