/*
 * Passes each PNR in the list to PnrSaveUtils.removeSavedPNR; a null list does nothing.
 */
package app.support

import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject

class SavePnrListCoroutine(val pnrList: ArrayList<SavedPNRObject>?) {
    suspend fun run() {
        pnrList?.forEach {
            PnrSaveUtils.removeSavedPNR(it)
        }
    }
}
