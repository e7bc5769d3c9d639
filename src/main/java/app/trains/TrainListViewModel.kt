/*
 * Fetches a city's local trains between two stations through Retrofit and exposes the outcome as
 * LiveData. fetchTrainList sets loadState to loading and enqueues the call. A 2xx response sets
 * success and then posts the body. Any other response, or a network failure, sets failure and
 * leaves trainListResult as it was. The pending call is kept so that onCleared can cancel it.
 */
package app.trains

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClients
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The local trains from one station to another of a city, beside the city's station list
 * (/services/local-trains/stations).
 */
interface LocalTrainsApiInterface {
    /**
     * Both station codes are marked encoded, so Retrofit puts them into the path without
     * percent-encoding them. The city and the key go into the query string.
     */
    @GET("/services/local-trains/{from_station_code}/{to_station_code}")
    fun getTrainList(
        @Path(value = "from_station_code", encoded = true) fromStationCode: String,
        @Path(value = "to_station_code", encoded = true) toStationCode: String,
        @Query("city") city: String,
        @Query("key") apiKey: String
    ): Call<TrainListBranerenResponse>
}

/**
 * The local trains between two stations of a city.
 */
class TrainListViewModel : ViewModel() {

    /**
     * Built on first use, so a ViewModel that never fetches never creates the service.
     */
    private val api: LocalTrainsApiInterface by lazy {
        ApiClients.getBranerenRetrofit().create(LocalTrainsApiInterface::class.java)
    }

    val trainListResult = MutableLiveData<TrainListBranerenResponse?>()

    // Status values: 1 = loading, 2 = success, 3 = failure
    val loadState = MutableLiveData<Int>()

    /**
     * Holds only the latest call. A second fetch replaces it, and onCleared then cancels just that
     * one.
     */
    private var trainCall: Call<TrainListBranerenResponse>? = null

    override fun onCleared() {
        trainCall?.cancel()
    }

    fun fetchTrainList(fromCode: String, toCode: String, apiKey: String, city: String) {
        loadState.value = 1
        trainCall = api.getTrainList(fromCode, toCode, city, apiKey)
        trainCall?.enqueue(object : Callback<TrainListBranerenResponse> {
            override fun onResponse(
                call: Call<TrainListBranerenResponse>,
                response: Response<TrainListBranerenResponse>
            ) {
                // Retrofit delivers these callbacks on Android's main thread, which the plain
                // value setters need.
                if (response.isSuccessful) {
                    loadState.value = 2
                    // The body can be null even on success, so the result is nullable. loadState
                    // is set first, so its observers see success before the list arrives.
                    trainListResult.value = response.body()
                } else {
                    loadState.value = 3
                }
            }

            override fun onFailure(call: Call<TrainListBranerenResponse>, t: Throwable) {
                loadState.value = 3
            }
        })
    }
}
