/*
 * Stores Gson-serialized objects as JSON files in the app's private files directory, found through
 * the Braneren application context, and reads them back into a given class. Subclasses choose
 * files by passing a predicate over the directory listing. Results can be ordered by last-modified
 * time or trimmed to a maximum count. File access runs on Dispatchers.IO, and the callback-based
 * readers switch to Dispatchers.Main before calling back. saveData and deleteFile append ".json"
 * to the name they are given, while getDataFromFile appends it only when it is missing.
 */
package app.model

import android.content.Context
import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.Braneren
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class OfflineDataManager {

    private val fileExtension = ".json"
    private val tag = "OfflineDataManager"

    protected suspend fun getSavedFiles(filter: (File) -> Boolean): List<File>? {
        return getAllFiles()?.filter(filter)
    }

    /**
     * The list is ordered newest first, so passing it to deleteFileIfCountExceeds removes the
     * oldest files.
     */
    suspend fun getSavedFilesSortedByLastModifiedDescending(filter: (File) -> Boolean): List<File>? {
        return getSavedFiles(filter)?.sortedByDescending { it.lastModified() }
    }

    // Deletes the files at the end of the list that exceed maxCount.
    suspend fun deleteFileIfCountExceeds(files: List<File>? = null, maxCount: Int) {
        // For example, five files with maxCount 3 give takeLast(2), so the two oldest files in a
        // newest-first list are removed.
        if (files == null || files.size <= maxCount) {
            return
        }
        files.takeLast(files.size - maxCount).forEach {
            // The extension is stripped here because deleteFile appends ".json" again.
            deleteFile(it.nameWithoutExtension)
        }
    }

    protected suspend fun deleteFile(fileName: String): Boolean{
        return withContext(Dispatchers.IO){
            // The result is false when no file was deleted.
            val file = File(Braneren.getAppContext().filesDir, addExtension(fileName))
            file.delete()
        }

    }

    private suspend fun getAllFiles(): Array<out File>? {
        return withContext(Dispatchers.IO){
            // listFiles returns null when the directory cannot be listed, and the callers pass
            // that null on.
            File(Braneren.getAppContext().filesDir.path).listFiles()
        }

    }

    fun addExtension(fileName: String): String {
        return "$fileName$fileExtension"
    }

    suspend fun <T> getDataFromFile(name: String, cls: Class<T>): T? {

        return  withContext(Dispatchers.IO){
            try {
                // Both bare names and full file names resolve to the same file.
                val fileName = if (name.endsWith(".json")) name else "$name.json"
                val inputStream = Braneren.getAppContext().openFileInput(fileName)
                val jsonString = inputStream.bufferedReader().use { it.readText() }
                val obj = Gson().fromJson(jsonString, cls)
                obj

            } catch (e: Exception) {
                // Any exception, such as a missing file or malformed JSON, yields null instead of
                // propagating.
                null
            }

        }



    }

    suspend fun <T> getData(s: String, c: Class<T>, resultCallback: ResultCallback2?) = withContext(Dispatchers.IO) {
        try {
            val data = getDataFromFile(s, c)
            // getDataFromFile catches its own exceptions, so a failed read reaches onSuccess with
            // null, and onError sees only exceptions raised outside it.
            withContext(Dispatchers.Main) {
                resultCallback?.onSuccess(data)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                resultCallback?.onError(e, "")
            }
        }
    }


    suspend fun <T> getDataByTime(
        filter: (File) -> Boolean,
        sortOrder: SortOrder,
        c: Class<T>
    ): T? {

        return withContext(Dispatchers.IO){
            val files = getAllFiles()
            val filteredArray = files?.filter(filter)?.toTypedArray()
            // LATEST puts the most recently modified file first and OLDEST the least recent; only
            // that first file is read.
            when (sortOrder) {
                SortOrder.LATEST -> {
                    filteredArray?.sortByDescending { it.lastModified() }
                }

                SortOrder.OLDEST -> {
                    filteredArray?.sortBy { it.lastModified() }
                }
            }
            if (filteredArray.isNullOrEmpty()) {
                null
            } else {
                filteredArray[0]?.nameWithoutExtension?.let { getDataFromFile(it, c) }
            }
        }


    }

    suspend fun <T> getAllData(filter: (File) -> Boolean, c: Class<T>,callback: ((ArrayList<T>?) -> Unit?)) {
        withContext(Dispatchers.IO){
            val list = getSavedFilesSortedByLastModifiedDescending(filter)?.
                map { getDataFromFile(it.name, c) } as ArrayList<T>?
            withContext(Dispatchers.Main){
                // The callback receives null when the directory listing fails.
                callback.invoke(list)
            }
        }

    }

    /**
     * Saves the provided data to a JSON file with the given file name.
     *
     * @param data The data to be saved.
     * @param fileName The name of the file where the data will be saved.
     */


    public suspend fun saveData(data: Any?, fileName: String) {
        return withContext(Dispatchers.IO){
            // Failures in serializing or writing are swallowed, so the caller gets no signal.
            try {
                val jsonData = Gson().toJson(data)
                // MODE_PRIVATE replaces any existing file with the same name.
                Braneren.getAppContext().openFileOutput(addExtension(fileName), Context.MODE_PRIVATE).use {
                    it.write(jsonData.toByteArray())
                }
            } catch (e: Exception) {

            }
        }

    }

    enum class SortOrder {
        LATEST,
        OLDEST
    }

}
