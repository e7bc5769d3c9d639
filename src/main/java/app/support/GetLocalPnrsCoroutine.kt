/*
 * Loads saved PNRs through PnrSaveUtils, keeps only entries that have a PNR number, and hands the
 * list to the callback from DispatchQueue.main.
 */
package app.support

import android.util.Log
import app.booking6.DispatchQueue
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject

suspend fun getLocalPnrs(callback: (ArrayList<SavedPNRObject>) -> Unit) {
    val list = ArrayList<SavedPNRObject>()
    try {
        PnrSaveUtils.fetchSavedPNRsOrEmptyStatic {

            // The filtering and the callback both run inside this main-queue launch, not on the
            // fetch's own thread.
            DispatchQueue.main.launch {
                if (it != null)
                    it.forEach {
                        if (it.pnrNumber != null) {
                            list.add(it)
                        }
                    }

                callback(list)
            }
        }
    } catch (e: Exception) {
        // If the fetch throws, the caller still gets its callback, with the list as collected so
        // far.
        callback(list)
        Log.d("TAG1", "ex" + e.localizedMessage)
    }
}
