/*
 * Reads one saved PNR from the named file and passes it, possibly null, to the callback on the
 * main dispatcher.
 */
package app.support

import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun singlePnrFromFile(fileName: String, callback: (SavedPNRObject?) -> Unit) {
    val pnr = PnrSaveUtils.getDataFromFile(fileName, SavedPNRObject::class.java)
    withContext(Dispatchers.Main) { callback(pnr) }
}
