/*
 * Lets the user pick a city and returns it, with that city's stations, to the calling activity as
 * a result. onCreate inflates the layout, registers four LiveData observers on the view model and
 * then requests the city list; the cities fill a two-column grid whose clicks come back through
 * onCityClick. A click records selectedCity and asks for that city's stations, which storeStations
 * keeps in the stations field. When the stations status reports success, handleNavigationState
 * puts both into the result Intent and finishes.
 */
package `in`.braneren.trainmanandroidapp.alroBex.selectCity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cities.CityAdapter
import app.cities.CityClickListener
import app.cities.AlroBexViewModel
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader
import `in`.braneren.trainmanandroidapp.alroBex.models.City
import `in`.braneren.trainmanandroidapp.alroBex.models.StationsModel

class SelectCityActivity : BaseActivityBraneren(), CityClickListener {
    var stations: StationsModel? = null
    /**
     * selectedCity is set before the fetch so it is already in place when the success status
     * builds the result; a city whose city field is null is still stored but starts no fetch, so
     * nothing further happens.
     */
    override fun onCityClick(city: City) {
        selectedCity = city
        // Fetch stations for the selected city
        city.city?.let { getViewModel().fetchStations(it, "YOUR_API_KEY") }

    }

    /**
     * Each observer is bound to this activity's lifecycle, so updates arrive only while it is
     * started and stop once it is destroyed.
     */
    fun observeViewModel() {
        val activity=this
        getViewModel().cities.observe(this){
            populateCities(activity, it)
        }
        getViewModel().citiesStatus.observe(this){
            handleLoaderState(activity, it)
        }
        getViewModel().stationsResult.observe(this){
            storeStations(activity, it)
        }
        getViewModel().stationsStatus.observe(this){
            handleNavigationState(activity, it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mainContent =
            getSystemService(LAYOUT_INFLATER_SERVICE).let { it as LayoutInflater }.inflate(
                R.layout.activity_select_city,
                null,
                false
            )
        baseBranerenActivityMainLayoutContainer.addView(mainContent)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title="Select City"
        observeViewModel()
        getViewModel().fetchCities()
    }

    var selectedCity:City? =null
    /**
     * The view model is created on the first getViewModel call; ViewModelProvider(this) hands back
     * the same instance across configuration changes, so its LiveData values outlive a rotation.
     */
    val viewModelLazy= lazy {
        ViewModelProvider(this).get(AlroBexViewModel::class.java)
    }
    fun getViewModel()=viewModelLazy.value


    private fun populateCities(activity: SelectCityActivity, it: ArrayList<City>?) {
        if (it != null) {
            activity.findViewById<RecyclerView>(R.id.citiesRecyclerView).layoutManager = GridLayoutManager(activity, 2)
            activity.findViewById<RecyclerView>(R.id.citiesRecyclerView).hasFixedSize()
            activity.findViewById<RecyclerView>(R.id.citiesRecyclerView).adapter = CityAdapter(activity, it, activity)
        }
    }
    // Status codes: 1 loading, 2 success, 3 error
    private fun handleLoaderState(activity: SelectCityActivity, it: Int?) {
        when (it) {
            1 -> {
                activity.findViewById<TMFullScreenLoader>(R.id.selectCityFullScreenLoader).show()
            }
            3 -> {
                activity.findViewById<TMFullScreenLoader>(R.id.selectCityFullScreenLoader).hide()
                ToastHelper.showToastOnClick(activity.getString(R.string.general_error), null)
                activity.finish()

            }
            else->{
                activity.findViewById<TMFullScreenLoader>(R.id.selectCityFullScreenLoader).hide()

            }
        }
    }

    private fun handleNavigationState(activity: SelectCityActivity, it: Int?) {
        when(it) {
            1 -> {
                activity.findViewById<TMFullScreenLoader>(R.id.selectCityFullScreenLoader).show()
            }
            2 -> {
                activity.findViewById<TMFullScreenLoader>(R.id.selectCityFullScreenLoader).hide()
                val intent = android.content.Intent()
                intent.putExtra("city", activity.selectedCity)
                intent.putExtra("stations", activity.stations)
                activity.setResult(android.app.Activity.RESULT_OK, intent)
                activity.finish()
            }
            3 -> {
                activity.findViewById<TMFullScreenLoader>(R.id.selectCityFullScreenLoader).hide()
                ToastHelper.showToastOnClick(activity.getString(R.string.please_check_your_internet_connection), null)
            }
        }
    }

    /**
     * A null result is ignored, so stations keeps its earlier value.
     */
    private fun storeStations(activity: SelectCityActivity, it: StationsModel?) {
        if (it != null) {
            activity.stations = it
        }
    }
}
