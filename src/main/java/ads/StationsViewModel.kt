/*
 * Looks up the nearest stations from a device location fix and publishes the results and progress
 * as LiveData. startLocating marks the model as locating and posts status 1. After an optional
 * 3-second delay, it asks the location provider for a last location and arms a 10-second timeout
 * on the main-thread handler. Whichever of the fix or the timeout comes first while still locating
 * goes through handleLocation. That clears the flag and the timeout, then either launches an IO
 * coroutine to fetch nearby stations or posts status 3.
 */
package ads

import android.content.Context
import android.location.Address
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.celltower2.LocationTracker
import app.support.Result
import `in`.braneren.trainmanandroidapp.homePage.model.LocationRequest
import `in`.braneren.trainmanandroidapp.homePage.model.NearestStation
import `in`.braneren.trainmanandroidapp.homePage.model.NearestStationResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StationsViewModel @Inject constructor(val repository: StationsRepository) :
    ViewModel() {
    val nearestStations = MutableLiveData<List<NearestStation>?>()

    // 1 while locating, 2 once nearest stations arrived, 3 when none could be found
    val status = MutableLiveData<Int>()

    private val address = MutableLiveData<Address?>()

    private val locating = MutableLiveData<Boolean>()

    private val handler: Handler = Handler(Looper.getMainLooper())

    val popularStations = repository.fetchPopularStations().asLiveData()

    var locationProvider: LocationTracker? = null

    /**
     * Kept as one stored instance so that removeCallbacks in handleLocation cancels exactly the
     * timeout that was posted.
     */
    private val timeoutRunnable = Runnable { this.onLocationTimeout() }

    fun fetchStations(locationRequest: LocationRequest): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val response =
                repository.fetchNearestStation(locationRequest)
            when (response) {
                is Result.Success -> {
                    status.postValue(2)
                    // Success is expected to carry a NearestStationResponse; its data list is
                    // posted as is, even when null.
                    val nearestStationResponse = response.value as NearestStationResponse
                    nearestStations.postValue(nearestStationResponse.data)
                }
                is Result.GenericError -> {
                    status.postValue(3)
                }
                is Result.Idle -> {
                    status.postValue(3)
                }
            }
        }
    }

    private fun onLocationReceived(location: Location?) {
        // Once the fix or the timeout has been handled, locating is false, so the later of the two
        // callbacks does nothing.
        if (isLocating()) {
            handleLocation(location)
        }
    }

    private fun onLocationTimeout() {
        if (isLocating()) {
            handleLocation(null)
        }
    }

    private fun requestLocationFix(context: Context) {
        handler.postDelayed(timeoutRunnable, 10000)
        // With no provider set, only the timeout fires, so status becomes 3 after 10 seconds.
        if (locationProvider != null) {
            locationProvider?.requestLastLocation(context) {
                onLocationReceived(
                    it
                )
            }
        }
    }

    fun isLocating(): Boolean {
        return locating.value != null && (locating.value as Boolean)
    }

    fun handleLocation(
        location: Location?
    ) {
        // Assigning value directly, rather than posting, requires the main thread.
        locating.value = false
        handler.removeCallbacks(timeoutRunnable)

        if (location != null) {
            val locationRequest = LocationRequest(location.latitude, location.longitude)
            fetchStations(locationRequest) ?: status.postValue(3)
        } else {
            status.postValue(3)
        }
    }


    fun startLocating(context: Context, needToDelay: Boolean) {
        // Set synchronously, before the delayed request, so isLocating reports true at once.
        locating.value = true
        status.postValue(1)
        handler.postDelayed({ requestLocationFix(context) }, if (needToDelay) 3000 else 0)
    }


}
