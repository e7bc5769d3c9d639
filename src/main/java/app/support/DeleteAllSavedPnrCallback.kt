/*
 * Callback that, given a non-null list of saved PNR objects, posts work to the main dispatch queue
 * that passes the whole list to PnrSaveUtils.deletePNRFileStatic.
 */
package app.support

import app.booking6.DispatchQueue
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject

object DeleteAllSavedPnrCallback : (ArrayList<SavedPNRObject>?) -> Unit {
    override fun invoke(pnrList: ArrayList<SavedPNRObject>?) {
        // A null list is ignored and nothing is posted.
        if (pnrList != null) {
            DispatchQueue.main.post {
                DeleteAllSavedPnrCoroutine(pnrList).run()
            }
        }
    }

    class DeleteAllSavedPnrCoroutine(val pnrList: ArrayList<SavedPNRObject>) {
        suspend fun run() {
            PnrSaveUtils.deletePNRFileStatic(pnrList)
        }
    }
}
