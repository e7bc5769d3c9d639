/*
 * Fetches ad data for the train detail screen from the injected interface, wrapping the call's
 * outcome in a Result through safeApiCall.
 */
package app.trainDetail.ads

import app.support.Result
import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainInterface
import javax.inject.Inject

class TrainDetailAdRepository @Inject constructor(private val trainDetailMainInterface: TrainDetailMainInterface) {

    suspend fun getAdData(): Result<ValtaVioResponse> {
        return safeApiCall { trainDetailMainInterface.getAdData() }
    }
}
