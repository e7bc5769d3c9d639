/*
 * Fetches two sets of static data from remote APIs and keeps each in the local database. Each
 * public method starts its own coroutine on the IO dispatcher and returns immediately, so callers
 * never see the outcome. The free-cancellation method also pushes the auto-select flag to remote
 * config after storing.
 */
package `in`.braneren.trainmanandroidapp.home.utils

import app.support.Result
import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.api.AppLaunchApiInterface
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataResponse
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.zalteBexV2.SearchPnrApiInterface

class AppLaunchManager @Inject constructor(
    private val appLaunchApiInterface: AppLaunchApiInterface,
    private var tmDB: BranerenDatabase,
    private val searchPnrApiInterface: SearchPnrApiInterface
) {

    /**
     * Clears before inserting so the table holds only the latest set; a null data value is still
     * passed on after the clear.
     */
    private suspend fun saveFcsStaticDataInDb(data: FcsStaticDataBasicModel?) {
        tmDB.fcsStaticDataDao().clearStaticData()
        tmDB.fcsStaticDataDao().insertStaticData(data)
    }

    private suspend fun hitRequestForFcsStaticData(version: String, sourceService: String): Result<FcsStaticDataResponse> = safeApiCall {
        appLaunchApiInterface.getStaticDataForFcs(version, sourceService)
    }

    fun getFcsStaticData() {
        // Only a Success result is handled here; any other Result is ignored, so the stored data
        // stays as it was.
        CoroutineScope((Dispatchers.IO)).launch {
            when (val response = hitRequestForFcsStaticData("10.1.5.6", "android")) {
                is Result.Success -> {
                    val responseVal = response.value
                    // A null body or a success flag that is false or null skips both the save and
                    // the flag push.
                    if (responseVal?.success == true) {
                        saveFcsStaticDataInDb(responseVal.data)
                        // A missing module or flag counts as false, so pushFcsOpted(false) is sent
                        // in that case.
                        val isSelectAutoFcsEnable = responseVal.data?.fcsExtraInfoModule?.autoSelectFcs == true
                        RemoteConfigStore().pushFcsOpted(isSelectAutoFcsEnable)
                    }
                }
            }
        }
    }

    /**
     * The trip-assurance texts of the PNR pages (post-booking static data), kept in the database
     * where the PNR page reads them; like the free-cancellation texts, only a successful answer
     * replaces what is kept.
     */
    fun getRalvaZaTaStaticData() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = safeApiCall { searchPnrApiInterface.getRalvaZaTaStaticData("10.1.5.6", "android") }
            // A non-Success result, a success flag that isn't true, or null data each give null
            // here.
            val data = (response as? Result.Success)?.value?.takeIf { it.success == true }?.data
            if (data != null) {
                tmDB.ralvaZaTaStaticDao().deleteAll()
                tmDB.ralvaZaTaStaticDao().insert2(data)
            }
        }
    }
}
