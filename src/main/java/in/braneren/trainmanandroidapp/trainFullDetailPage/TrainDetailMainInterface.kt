package `in`.braneren.trainmanandroidapp.trainFullDetailPage

import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The train detail page's calls on the app's host: the sponsored banners shown on the page. */
interface TrainDetailMainInterface {
    @GET("/services/ads")
    suspend fun getAdData(@Query("page") page: String = "train_detail"): ValtaVioResponse
}
