/*
 * Loads a city list and a station list from a Retrofit API and publishes each result, plus a
 * status code, through LiveData. The API is built only on the first fetch. Each fetch sets its
 * status to 1, stores its Call so onCleared can cancel it, and enqueues it. The callback then
 * writes the data and 2 on a successful response, or 3 on an error response or network failure.
 * Screens observe each status alongside its data.
 */
package app.cities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import `in`.braneren.trainmanandroidapp.alroBex.AlroBexApiInterface
import `in`.braneren.trainmanandroidapp.alroBex.models.City
import `in`.braneren.trainmanandroidapp.alroBex.models.StationsModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AlroBexViewModel : ViewModel() {

    /**
     * ApiServiceFactory is itself a function object, so lazy calls it once, when api is first
     * read.
     */
    private val apiLazy: Lazy<AlroBexApiInterface> = lazy(ApiServiceFactory)

    private val api: AlroBexApiInterface
        get() = apiLazy.value

    val cities = MutableLiveData<ArrayList<City>>()
    val citiesStatus = MutableLiveData<Int>()
    val stationsResult = MutableLiveData<StationsModel>()
    val stationsStatus = MutableLiveData<Int>()

    private var citiesCall: Call<List<City>>? = null
    private var stationCall: Call<StationsModel>? = null

    /**
     * Cancelling stops pending callbacks from writing LiveData after clearing; only the latest
     * call of each kind is held, since each fetch overwrites its field.
     */
    public override fun onCleared() {
        citiesCall?.cancel()
        stationCall?.cancel()
    }

    // Status values: 1 = loading, 2 = success, 3 = failure
    fun fetchStations(city: String, apiKey: String) {
        stationsStatus.value = 1
        stationCall = api.getStationList(city, apiKey)
        stationCall?.enqueue(object : Callback<StationsModel> {
            override fun onResponse(
                call: Call<StationsModel>,
                response: Response<StationsModel>
            ) {
                // isSuccessful means a 200–299 code; on other codes stationsResult keeps its
                // previous value.
                if (response.isSuccessful) {
                    stationsResult.value = response.body()
                    stationsStatus.value = 2
                } else {
                    stationsStatus.value = 3
                }
            }

            override fun onFailure(call: Call<StationsModel>, t: Throwable) {
                stationsStatus.value = 3
            }
        })
    }

    fun fetchCities() {
        citiesStatus.value = 1
        citiesCall = api.citiesList
        citiesCall?.enqueue(object : Callback<List<City>> {
            override fun onResponse(
                call: Call<List<City>>,
                response: Response<List<City>>
            ) {
                if (response.isSuccessful) {
                    // The list is set before status becomes 2, so status observers see the new list.
                    cities.value =
                        response.body() as ArrayList<City>
                    citiesStatus.value = 2
                } else {
                    citiesStatus.value = 3
                }
            }

            override fun onFailure(call: Call<List<City>>, t: Throwable) {
                citiesStatus.value = 3
            }
        })
    }
}
