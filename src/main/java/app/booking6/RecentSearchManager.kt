/*
 * Stores recent train searches through the inherited OfflineDataManager file helpers, naming each
 * file from the prefix and the query's from and to codes so a repeated route gets the same name.
 * Every public call does its work inside a DispatchQueue.launch block and returns no result
 * directly; reads report back through the callback.
 */
package app.booking6

import android.content.Context
import app.model.OfflineDataManager
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import java.io.File

object RecentSearchManager : OfflineDataManager(){
    /**
     * After each save, files beyond this count are passed to deleteFileIfCountExceeds, using a
     * newest-first list.
     */
    var maxRecentSearches = 3
    var searchPrefix = "recent_search"

    @JvmStatic
    fun saveRecentSearchWithObject(query: TrainRecentSearchIrctcQuery, context: Context){
        DispatchQueue.launch {
            // For example, codes "NDLS" and "BCT" give "recent_searchNDLSBCT";
            // deleteRecentSearchWithObject builds the same name and must stay in step.
            var fileName = searchPrefix + query.fromCode + query.toCode
            saveData(query, fileName)

            val files = getSavedFilesSortedByLastModifiedDescending(::isRecentSearchFile)
            deleteFileIfCountExceeds(files, maxRecentSearches)
        }
    }

    @JvmStatic
    fun getAllSavedRecentSearches(callback: (ArrayList<TrainRecentSearchIrctcQuery>)->Unit){
        DispatchQueue.launch {
            getAllData(::isRecentSearchFile, TrainRecentSearchIrctcQuery::class.java){
                // If getAllData passes null, the callback is never invoked.
                if (it != null) {
                    try {
                        var list = arrayListOf<TrainRecentSearchIrctcQuery>()
                        it.forEach {
                            it?.let {
                                list.add(it)
                            }
                        }
                        callback(list)
                    }catch (ex: Exception){
                        callback(ArrayList())
                    }
                }

            }
        }
    }

    @JvmStatic
    fun deleteRecentSearchWithObject(query: TrainRecentSearchIrctcQuery){
        DispatchQueue.launch {
            val fileName = searchPrefix + query.fromCode + query.toCode
            deleteFile(fileName)
        }
    }

    @JvmStatic
    fun removeAllSearches(){
        DispatchQueue.launch {
            getSavedFiles(::isRecentSearchFile)?.forEach {
                // Passes the name without extension, matching how save and delete name files.
                deleteFile(it.nameWithoutExtension)
            }
        }
    }

    /**
     * Any stored file whose name starts with the prefix counts.
     */
    fun isRecentSearchFile(file: File): Boolean {
        return file.nameWithoutExtension.startsWith(searchPrefix)
    }
}
