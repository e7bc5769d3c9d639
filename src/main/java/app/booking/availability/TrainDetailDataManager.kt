/*
 * Keeps saved train details per train number. saveTrainDetail writes a SavedTrainDetailObject
 * through the OfflineDataManager base under its train number, then passes the newest-first list of
 * train files to deleteFileIfCountExceeds with a limit of eight. The fetch methods load a record
 * on the IO queue and report through a ResultCallback2. When the record's searchedDate is over
 * three days old, they still return the cached data but start a station search whose result is
 * saved back. Shared preferences also hold a save time per train, source and destination, and a
 * ct_downloaded flag per train, and init moves records out of eight older preference slots.
 */
package app.booking.availability

import android.content.Context
import android.text.TextUtils
import app.booking6.DispatchQueue
import app.model.OfflineDataManager
import app.model.ResultCallback2
import app.runningstatus.search.StationSearchTask
import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.SavedTrainDetailObject
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

object TrainDetailDataManager : OfflineDataManager() {

    /**
     * Limit handed to deleteFileIfCountExceeds after each save, counting only five-digit
     * train-number files.
     */
    private const val MAX_SAVED_TRAINS = 8

    @JvmStatic
    fun isTrainDetailSaveExpired(trainNumber: String?, source: String?, destination: String?): Boolean {
        val sharedPrefs = Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // The key concatenates all three values, so a null part becomes the text "null". A missing
        // key yields -1, which puts the difference past fifteen days, so a route never marked
        // counts as expired. Saved ten days ago: 864000000 ms is below 1296000000 ms, giving
        // false.
        val savedAt = sharedPrefs.getLong(trainNumber + source + destination, -1L)
        val expiry = TimeUnit.DAYS.toMillis(15L)
        return System.currentTimeMillis() - savedAt >= expiry
    }

    @JvmStatic
    fun markTrainDetailSaved(trainNumber: String?, source: String?, destination: String?) {
        val sharedPrefs = Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // Same key that isTrainDetailSaveExpired reads, so the fifteen-day window restarts from
        // now.
        sharedPrefs.edit().putLong(trainNumber + source + destination, System.currentTimeMillis()).apply()
        // A null train number still stores a timestamp, but it sets no downloaded flag.
        if (trainNumber != null) {
            markCtDownloaded(trainNumber)
        }
    }

    @JvmStatic
    fun fetchSavedTrainFullDetail(
        savedTrainNumber: String?,
        callbackInterface: ResultCallback2
    ) {
        // Both failure paths report onError(null, ""), so the caller never sees the original
        // exception or message.
        val loadCallback = object : ResultCallback2 {
            override fun onSuccess(result: Any?) {
                val savedTrainDetailObjectDesired = result as SavedTrainDetailObject?
                if (savedTrainDetailObjectDesired != null) {
                    callbackInterface.onSuccess(
                        getFullDetailForDesiredTrain(savedTrainDetailObjectDesired, savedTrainNumber)
                    )
                } else {
                    callbackInterface.onError(null, "")
                }
            }

            override fun onError(e: Exception?, message: String?) {
                callbackInterface.onError(null, "")
            }
        }

        // With a null train number, loadSavedTrainObject does nothing, so neither callback method
        // runs.
        loadSavedTrainObject(savedTrainNumber, SavedTrainDetailObject::class.java, loadCallback)
    }

    private fun getFullDetailForDesiredTrain(savedTrainDetailObjectDesired: SavedTrainDetailObject?, savedTrainNumber: String?): TrainFullDetailObject? {
        var trainFullDetailObject: TrainFullDetailObject? = null
        // With a null or empty response this returns null, and the caller passes that null to
        // onSuccess rather than onError.
        if (savedTrainDetailObjectDesired?.trainDetailResponse != null && savedTrainDetailObjectDesired.trainDetailResponse.isNotEmpty()) {
            trainFullDetailObject =
                savedTrainDetailObjectDesired.trainDetailFullObject
            // Here the refresh runs only when a response exists, unlike fetchSavedTrainDetail,
            // which checks staleness first.
            if (isStale(savedTrainDetailObjectDesired)) {
                fetchStations(savedTrainNumber)
            }
        }
        return trainFullDetailObject
    }

    private fun isStale(savedTrainDetailObjectDesired: SavedTrainDetailObject?): Boolean {
        val calendar = Calendar.getInstance()
        // A record without a searchedDate is treated as stale and triggers a refresh.
        val searchedDate = savedTrainDetailObjectDesired?.searchedDate ?: return true
        calendar.time = searchedDate
        // Integer division truncates to whole days: 3 days 23 hours gives 3 and is fresh, while 4
        // days gives 4 and is stale.
        val timeDiffDays = (Calendar.getInstance()
            .timeInMillis - calendar.timeInMillis) / (1000 * 60 * 60 * 24)
        return timeDiffDays > 3
    }

    private fun markCtDownloaded(trainNumber: String) {
        val sharedPrefs = Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        sharedPrefs.edit().putBoolean("ct_downloaded_$trainNumber", true).apply()
    }

    private fun fetchStations(savedTrainNumber: String?) {
        // The found train is saved through SavedTrainSaveCallback, replacing the stale record with
        // a new searchedDate.
        val searchTask = SavedTrainSaveCallback(savedTrainNumber)
        searchTask.intermediateStationsRequired = true
        searchTask.execute()
    }

    @JvmStatic
    fun deleteAllTrainsData() {
        // All removals share one editor and are applied once at the end, and each step swallows
        // its own exception.
        DispatchQueue.IO.launch {
            val sharedPreferences =
                Braneren.getAppContext().getSharedPreferences(
                    "com.braneren.sharedprefs",
                    Context.MODE_PRIVATE
                )
            val editor = sharedPreferences.edit()
            try {
                val key = "key_savedTrainDetailsInHistoryKeys"
                editor.remove(key)
            } catch (e: Exception) {

            }
            // These are the eight legacy slot keys, the same ones init migrates from.
            val keys = getSavedTrainKeys()
            for (key in keys) {
                try {
                    editor.remove(key)
                } catch (e: Exception) {

                }
            }

            try {
                editor.apply()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Preference slots from the older storage scheme; init reads them and deleteAllTrainsData
     * clears them along with the index key.
     */
    private val SAVED_TRAIN_KEYS =
        arrayOf<String?>(
            "key_savedTrainDetailsInHistory1",
            "key_savedTrainDetailsInHistory2",
            "key_savedTrainDetailsInHistory3",
            "key_savedTrainDetailsInHistory4",
            "key_savedTrainDetailsInHistory5",
            "key_savedTrainDetailsInHistory6",
            "key_savedTrainDetailsInHistory7",
            "key_savedTrainDetailsInHistory8"
        )

    @JvmStatic
    fun isCtDownloaded(trainNumber: String?): Boolean {
        val sharedPrefs = Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // A null train number reads the key "ct_downloaded_null" and so defaults to false.
        return sharedPrefs.getBoolean("ct_downloaded_$trainNumber", false)
    }

    @JvmStatic
    fun saveTrainDetail(savedTrainDetailObject: SavedTrainDetailObject?) {
        DispatchQueue.IO.launch {
            // Records without a train number or a response value are dropped with no callback.
            if (savedTrainDetailObject?.trainNumber != null && BranerenUtils.hasValue(
                    savedTrainDetailObject.trainDetailResponse
                )
            ) {
                val trainNumber = savedTrainDetailObject.trainNumber
                saveData(savedTrainDetailObject, trainNumber)
                // The five-digit filter keeps other files in the same storage out of the count
                // being trimmed.
                val files =
                    getSavedFilesSortedByLastModifiedDescending { file ->
                        isTrainNumberFile(file)
                    }
                deleteFileIfCountExceeds(files, MAX_SAVED_TRAINS)
            }
        }
    }

    @JvmStatic
    fun <T> loadSavedTrainObject(
        filename: String?,
        type: Class<T>,
        callbackInterface: ResultCallback2
    ) {
        DispatchQueue.IO.launch {
            // A null filename skips the load, so the callback is never invoked.
            filename.takeIf { it != null }?.let {
                getData(it, type, callbackInterface)
            }
        }
    }

    @JvmStatic
    fun fetchSavedTrainDetail(savedTrainNumber: String?, callbackInterface: ResultCallback2) {
        val loadCallback = object : ResultCallback2 {
            override fun onSuccess(result: Any?) {
                val savedTrainDetailObjectDesired = result as SavedTrainDetailObject?
                val trainDetailObject = savedTrainDetailObjectDesired?.trainDetailObject
                // Staleness is checked before the result is reported, so a refresh can start even
                // when the call then ends in onError.
                if (savedTrainDetailObjectDesired != null && isStale(
                        savedTrainDetailObjectDesired
                    )
                ) {
                    fetchStations(savedTrainNumber)
                }
                if (trainDetailObject != null) {
                    callbackInterface.onSuccess(trainDetailObject)
                } else {
                    callbackInterface.onError(null, "")
                }
            }

            override fun onError(e: Exception?, message: String?) {
                callbackInterface.onError(null, "")
            }
        }

        loadSavedTrainObject(savedTrainNumber, SavedTrainDetailObject::class.java, loadCallback)
    }

    /**
     * Run at app start: saved trains still held in the older preference slots move to files, and
     * the slots are cleared.
     */
    @JvmStatic
    fun init() {
        val sharedPreferences = Braneren.getAppContext()
            .getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // mapNotNull drops empty slots, and with none filled the method returns without touching
        // preferences.
        val slots = getSavedTrainKeys().mapNotNull { key -> sharedPreferences.getString(key, null) }
        if (slots.isEmpty()) {
            return
        }
        for (json in slots) {
            try {
                // Each record is already parsed from JSON read here, so clearing the slots
                // afterwards cannot affect the queued saves. A slot that fails to parse is skipped
                // and lost once the slots are cleared.
                saveTrainDetail(Gson().fromJson(json, SavedTrainDetailObject::class.java))
            } catch (e: Exception) {
            }
        }
        // The slots are cleared after migration so that the next launch returns early at the empty
        // check.
        deleteAllTrainsData()
    }

    fun getSavedTrainKeys(): Array<String?> {
        return SAVED_TRAIN_KEYS
    }

    fun fetchAllSavedTrainDetails(
        callback: (arrayList: ArrayList<SavedTrainDetailObject?>) -> Unit
    ) {
        // If getAllData yields null, the callback is never called. If copying the result throws,
        // the callback receives an empty list instead.
        DispatchQueue.IO.launch {
            getAllData(
                { file ->
                    isTrainNumberFile(file)
                },
                SavedTrainDetailObject::class.java
            ) { result ->
                result?.let {
                    try {
                        callback(ArrayList<SavedTrainDetailObject?>(it))
                    } catch (e: Exception) {
                        callback(ArrayList())
                    }
                }
            }
        }
    }

    // Saved train files are named by a five-digit train number.
    private fun isTrainNumberFile(file: File): Boolean {
        // For example, "12345.json" matches, while "1234.json" or "12a45.json" do not.
        return TextUtils.isDigitsOnly(file.nameWithoutExtension) && file.nameWithoutExtension.length == 5
    }

    /**
     * Errors are ignored, so a failed refresh leaves the old searchedDate in place and the next
     * fetch tries again.
     */
    private class SavedTrainSaveCallback(savedTrainNumber: String?) : StationSearchTask(savedTrainNumber) {
        override fun didFindStationsWithStationsArray(trainObject: TrainDetailObject) {
            saveTrainDetail(
                SavedTrainDetailObject.getSavedTrainObjectFromTrainDetail(
                    trainObject
                )
            )
        }

        override fun didGetErrorWithException(ex: Exception?) {

        }
    }
}
