/*
 * Keeps saved train bookings (PNRs) as one file per PNR number, using the file helpers inherited
 * from OfflineDataManager. Only files whose base name is exactly ten digits count as PNR files.
 * Public calls return at once and do their file work in a coroutine on DispatchQueue.background.
 * getAllSavedPNR and findSavedPNR hand results to their callbacks on the main dispatcher, while
 * fetchSavedPNRs calls its callback from the background coroutine. Writes go through
 * savePnrsToFiles, which treats the given list as the complete set of saved PNRs.
 */
package app.support

import android.text.TextUtils
import app.booking6.DispatchQueue
import app.model.OfflineDataManager
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar

object PnrSaveUtils : OfflineDataManager() {
    private suspend fun deletePNRFile(list: ArrayList<SavedPNRObject?>?) {
        if (list == null) return
        try {
            list.forEach { savedPnr ->
                if (savedPnr?.pnrNumber != null) {
                    val pnrNumberForFileName = savedPnr.pnrNumber
                    deleteFile(pnrNumberForFileName)
                }
            }
        } catch (e: Exception) {
            // a failed deletion silently skips the remaining PNRs
        }
    }

    /**
     * The lock is held only while the coroutine is launched, not while files are read.
     */
    @Synchronized
    fun getAllSavedPNR(callback: (ArrayList<SavedPNRObject?>) -> Unit) {
        DispatchQueue.background.launch { readSavedPNRs(callback) }
    }

    /**
     * A null number answers at once on the caller's thread, with no background work.
     */
    fun findSavedPNR(pnrNumber: String?, callback: (SavedPNRObject?) -> Unit) {
        if (pnrNumber != null) {
            DispatchQueue.background.launch { pnrNumber.readPNRFile(callback) }
        } else {
            callback(null)
        }
    }

    /**
     * For example, "1234567890" qualifies, while "12345" and "12345abcde" do not.
     */
    private fun File.isPnrFileName(): Boolean =
            TextUtils.isDigitsOnly(this.nameWithoutExtension)
                    && this.nameWithoutExtension.length == 10

    // Keeps PNRs whose arrival was less than a day ago and that are not fully cancelled;
    // files of PNRs past that point are deleted. PNRs that fail to parse are kept.
    suspend fun removePastPNRSearchesFromList(pnrList: ArrayList<SavedPNRObject?>): ArrayList<SavedPNRObject?> =
            pnrList.filterTo(ArrayList()) { pnrObj ->
                pnrObj?.let {
                    // An entry with no stored response is kept without any check; null entries are
                    // dropped by the outer fallback.
                    it.pnrResponse?.let { pnrResponse ->
                        try {
                            val detailedPnr = CL_PNRDetailed.getPNRDetailedObjectFromJson(pnrResponse)
                            val pnrArriveDate = detailedPnr?.pnrArriveDateObj
                            if (pnrArriveDate != null && detailedPnr != null) {
                                val arrivalDateTime = Calendar.getInstance().apply {
                                    time = pnrArriveDate
                                    // The time must have at least two colon-separated integer
                                    // parts; otherwise the exception is caught below and the PNR
                                    // is kept.
                                    val arriveHourMin = detailedPnr.pnrArriveTime.split(":").map { tm ->
                                        tm.toInt()
                                    }
                                    set(Calendar.HOUR_OF_DAY, arriveHourMin[0])
                                    set(Calendar.MINUTE, arriveHourMin[1])
                                    // Expiry is a full day after arrival: an arrival of 14:30 on
                                    // one day expires at 14:30 the next day.
                                    add(Calendar.HOUR_OF_DAY, 24)
                                }
                                // A difference of zero or more means the expiry moment has passed,
                                // so the file is deleted and the entry dropped.
                                val timeDiff = System.currentTimeMillis() - arrivalDateTime.timeInMillis
                                if (timeDiff >= 0) {
                                    it.pnrNumber?.let { pnrNumber -> deleteFile(pnrNumber) }
                                    return@filterTo false
                                }
                            }

                            detailedPnr?.let { pnrDetailed ->
                                val cancelledTicketCount = pnrDetailed.pnrTicketsList.filter { ticketInfo ->
                                    ticketInfo.currentStatus.lowercase().contains("can/mod")
                                }.size

                                // When every ticket has a status containing "can/mod", the entry
                                // is dropped but its file is not deleted. An empty ticket list
                                // gives 0 == 0, so it is dropped too.
                                cancelledTicketCount != pnrDetailed?.pnrTicketsList?.size
                            } ?: true
                        } catch (e: Exception) {
                            true
                        }
                    } ?: true
                } ?: false
            }

    fun removeSavedPNR(savedPnrObject: SavedPNRObject?) {
        PrisaNoData.handleJCKeyWhenLogout("")
        DispatchQueue.background.launch {
            savedPnrObject?.pnrNumber?.let { pnr ->
                val list = readSavedFiles { file -> file.isPnrFileName() }
                list.find { saved ->
                    return@find pnr == saved?.pnrNumber
                }?.let { saved ->
                    if (list.remove(saved)) {
                        // The shortened list is written back, and the removed PNR's file is
                        // deleted because it is no longer listed.
                        list.savePnrsToFiles()
                    }
                }
            }
        }
    }

    /**
     * Past and fully cancelled PNRs are filtered out before the callback runs, and expired files
     * are deleted along the way.
     */
    fun fetchSavedPNRs(callback: (ArrayList<SavedPNRObject?>) -> Unit) {
        DispatchQueue.background.launch {
            callback(removePastPNRSearchesFromList(readSavedFiles { file -> file.isPnrFileName() }))
        }
    }

    private fun readSavedPNRs(callback: (ArrayList<SavedPNRObject?>) -> Unit) {
        DispatchQueue.background.launch {
            try {
                val savedPnrs = readSavedFiles { file -> file.isPnrFileName() }
                withContext(Dispatchers.Main) { callback(savedPnrs) }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { callback(arrayListOf()) }
            }
        }
    }

    fun deleteAllSavedPNRs() {
        DispatchQueue.background.launch {
            deletePNRFile(readSavedFiles { file -> file.isPnrFileName() })
        }
    }

    fun refreshSavedPNRs() {
        // Runs only for the side effect of deleting expired PNR files; the filtered list is
        // discarded.
        fetchSavedPNRs { }
    }

    fun deleteSavedPNR(pnrNumber: String?) {
        DispatchQueue.background.launch { pnrNumber?.let { deleteFile(it) } }
    }

    fun savePNRList(list: ArrayList<SavedPNRObject?>?) {
        DispatchQueue.background.launch { list?.savePnrsToFiles() }
    }

    // Reads the saved PNRs whose files the filter accepts, newest first. An unreadable file gives
    // a null entry.
    private suspend fun readSavedFiles(filter: (File) -> Boolean): ArrayList<SavedPNRObject?> =
        getSavedFilesSortedByLastModifiedDescending(filter)
            ?.mapTo(ArrayList()) { getDataFromFile(it.name, SavedPNRObject::class.java) } ?: ArrayList()

    private suspend fun String.readPNRFile(callback: (SavedPNRObject?) -> Unit) {
        val saved = getDataFromFile(this, SavedPNRObject::class.java)
        withContext(Dispatchers.Main) { callback(saved) }
    }

    // Makes the saved PNR files match this list: files of PNRs not in it are deleted, and every
    // listed PNR is written again.
    private suspend fun ArrayList<SavedPNRObject?>.savePnrsToFiles() {
        // Files are matched to PNRs by base name, so every number kept here must equal a file's
        // name without its extension.
        val numbers = mapNotNull { it?.pnrNumber }
        getSavedFilesSortedByLastModifiedDescending { it.isPnrFileName() }?.forEach { file ->
            if (file.nameWithoutExtension !in numbers) deleteFile(file.nameWithoutExtension)
        }
        // Null entries and entries without a number are skipped, so they are never written.
        forEach { saved -> saved?.pnrNumber?.let { saveData(saved, it) } }
    }
}
