/*
 * Collects saved PNR records from offline storage, keeps only those that have both a PNR number
 * and a response string, sorts them by travel time, and hands the list to the callback on the main
 * dispatcher.
 */
package app.support

import android.util.Log
import app.booking6.DispatchQueue
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun allSavedPnrsFromHistory(callback: (ArrayList<SavedPNRObject>) -> Unit) {
    val list = ArrayList<SavedPNRObject>()
    try {
        PnrSaveUtils.fetchSavedPNRsOrEmptyStatic(PnrSaveUtils.offlineDataManager) { allLocalSavedPNR ->
            DispatchQueue.main.launch {
                // A null fetch result skips the loop, so the callback still receives an empty,
                // sorted list.
                allLocalSavedPNR?.forEach { savedPnr ->
                    if (BranerenUtils.hasValue(savedPnr.getPnrNumber()) &&
                        BranerenUtils.hasValue(savedPnr.getPnrResponseString())) {
                        list.add(savedPnr)
                    }
                }
                SavedPnrStore.sortByTravelTime(list)
                withContext(Dispatchers.Main) { callback(list) }
            }
        }
    } catch (ex: Exception) {
        // On failure, the callback gets the list as gathered so far, which may be empty.
        callback(list)
        Log.d("TAG1", "ex${ex.localizedMessage}")
    }
}
