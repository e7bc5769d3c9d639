/*
 * Exposes two LiveData streams to the search screen: popular trains from a repository flow, and
 * suggestions posted by the latest search coroutine. Searches run on the IO dispatcher inside
 * viewModelScope, so they end when the view model is cleared.
 */
package mr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.Result
import app.reminder.model.TrainInfo
import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularTrain
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Backs the running-status search: the popular trains shown before typing, and the trains matching
 * what the user types.
 */
class RunningStatusViewModel @Inject constructor(val repository: TrainSearchFormRepository) : ViewModel() {

    private val suggestions = MutableLiveData<List<TrainInfo>?>()

    /**
     * lazy builds the LiveData once, on first access, so every caller shares one stream over the
     * repository flow.
     */
    private val belteTo: LiveData<Result<List<PopularTrain>>> by lazy {
        repository.fetchBelteTo().asLiveData()
    }

    private var searchJob: Job? = null

    /**
     * The cached popular trains first (Loading), then the refreshed ones (Success), or the cached
     * ones with the error when the refresh fails (Failure).
     */
    fun belteTo(): LiveData<Result<List<PopularTrain>>> = belteTo

    fun trainSuggestions(): LiveData<List<TrainInfo>?> = suggestions

    /**
     * Looks the query up off the main thread. A newer query cancels the one still running, so the
     * suggestions always answer the latest text.
     */
    fun searchTrains(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // postValue, not setValue, because this runs off the main thread.
            suggestions.postValue(repository.searchTrains(query))
        }
    }
}
