/*
 * Loads station labels from the local database in the background and publishes them for matching
 * typed text.
 */
package app.quarovex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuaroVexStatusViewModel @Inject constructor(val db: BranerenDatabase): ViewModel() {

    private var stationsListKey: String = "allStationsForQuaroVex"

    val stationNamesLiveData = MutableLiveData<List<String>?>()


    /**
     * Matching trims both sides and ignores case; it returns false until a list has been posted,
     * and a null match throws.
     */
    fun isStationMatch(match: String?): Boolean {
        stationNamesLiveData.value?.forEach { stationName ->
            if(match!!.trim().equals(stationName.trim(),true)) return true
        }
        return false
    }

    fun updateStationsList() {
        viewModelScope.launch(Dispatchers.IO) {
            val allStation = db.stationDao().getAllStations()
                .mapTo(arrayListOf()) { "${it.name.uppercase(Locale.ROOT)}- ${it.code.uppercase(Locale.ROOT)}" }

            // postValue is needed because this runs on an IO thread.
            stationNamesLiveData.postValue(allStation)
        }
    }
}
