/*
 * Loads the saved PNRs through PnrSaveUtils.offlineDataManager, filtered by PnrFileFilter, and
 * then processes the result on the main dispatch queue. The list goes from getAllData to
 * GetAllSavedPnrCallback, which posts GetAllSavedPnrInnerCoroutine. That step drops past searches
 * and passes the rest to the caller's callback on the Main dispatcher.
 */
package app.support

import app.booking6.DispatchQueue
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllSavedPnrCoroutine constructor(val callback: (ArrayList<SavedPNRObject>?) -> Unit) {
    suspend fun run() {
        PnrSaveUtils.offlineDataManager.getAllData(PnrFileFilter,
                SavedPNRObject::class.java,
                GetAllSavedPnrCallback(callback))
    }
    class GetAllSavedPnrCallback constructor(val callback: (ArrayList<SavedPNRObject>?) -> Unit) : (ArrayList<SavedPNRObject>?) -> Unit {
        override fun invoke(remoteList: ArrayList<SavedPNRObject>?) {
            DispatchQueue.main.post {
                GetAllSavedPnrInnerCoroutine(remoteList, callback).run()
            }
        }
        class GetAllSavedPnrInnerCoroutine constructor(val remoteList: ArrayList<SavedPNRObject>?, val callback: (ArrayList<SavedPNRObject>?) -> Unit) {
            suspend fun run() {
                // A null list from storage stops here, and the callback is not called.
                if (remoteList == null) {
                    return
                }
                try {
                    val savedPNRList = PnrSaveUtils.removePastPNRSearchesFromList(remoteList)
                    // Results are handed back on the main thread
                    withContext(Dispatchers.Main) {
                        callback(savedPNRList)
                    }
                } catch (e: Exception) {
                    // Any failure while filtering still calls back, with an empty list.
                    withContext(Dispatchers.Main) {
                        callback(ArrayList())
                    }
                }
            }
        }
    }
}
