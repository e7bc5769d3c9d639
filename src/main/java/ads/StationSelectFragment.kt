/*
 * Shows a station picker's default sections (nearby stations, recently searched routes, recently
 * used stations and popular stations) plus a list of search results, and reports the chosen
 * station back to its host StationSearchModalActivity as an activity result. Setup runs in
 * onActivityCreated, after onCreateView has filled rootView: the view model is fetched, each
 * RecyclerView gets its adapter, and LiveData observers toggle section titles and feed the
 * adapters. Recent searches are reloaded on every onResume and whenever the search query is
 * cleared. Single station picks all go through selectStation, while picking a whole recent route
 * finishes the activity with both stations at once. Nearby stations need location permission and a
 * location settings check before the view model starts locating.
 */
package ads

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SearchAnalytics
import app.booking6.RecentSearchManager
import app.celltower2.LocationTracker
import app.model.Result.Failure
import app.support.SearchIntentKeys
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setListGone
import app.ui2.setListVisible
import app.ui2.setVisible
import com.google.android.gms.common.api.ResolvableApiException
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.homePage.StationSearchModalActivity
import `in`.braneren.trainmanandroidapp.homePage.model.NearestStation
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2
import `in`.braneren.trainmanandroidapp.sqlite.entities.PopularStation
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station
import app.helper.ImageUrlHelper
import dagger.android.support.AndroidSupportInjection
import androidx.core.app.ActivityCompat
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements the three listener interfaces so its adapters can call back into it with a picked
 * nearest station, popular station or recent route.
 */
class StationSelectFragment : Fragment(), PopularStationListener, RecentSearchListener, NearestStationListener {

    /**
     * Set by AndroidSupportInjection in onCreate and used in onActivityCreated to build the
     * StationsViewModel, so it must not be read before onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Stays null until onActivityCreated, so every use goes through a safe call and does nothing
     * before then.
     */
    private var viewModel: StationsViewModel? = null
    private var popularStationsAdapter: PopularStationAdapter? = null
    private var recentSearchAdapter: RecentSearchAdapter? = null
    private var nearestStationAdapter: NearestStationAdapter? = null
    private var recentStationsAdapter: StationSelectAdapter? = null
    private var searchedQueryAdapter: StationSelectAdapter? = null
    private var searchedRecyclerView: RecyclerView? = null
    /**
     * Built up by loadRecentStations and handed to recentStationsAdapter as the same list
     * instance. It is only appended to and never cleared in this class.
     */
    private val recentStations = ArrayList<Station>()
    private var recentlySearchedRouteTitleLayout: View? = null
    private var recentlySearchedCityStationTitleLayout: View? = null
    /**
     * Stays null unless setupTitleViews found both recent title layouts; onSearchQueryChanged then
     * skips hiding or showing the default sections.
     */
    private var titleViews: List<View>? = null
    private var activityTagKey = "INTENT_KEY_ACTIVITY_TAG"
    private var selectedStationKey = "INTENT_KEY_SELECTED_STATION"
    private var otherStationKey = "INTENT_KEY_OTHER_STATION"
    /**
     * Set in onCreateView; all findViewById lookups here depend on it, so setup must come after
     * the view is inflated.
     */
    private var rootView: View? = null

    companion object {
        fun newInstance(): StationSelectFragment {
            return StationSelectFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location tracker that setupNearestStationTitle attached to the view model, so
        // location updates do not outlive the fragment.
        viewModel?.locationProvider?.stopLocationUpdates()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so viewModelFactory is already set when later
        // lifecycle steps need it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so routes saved elsewhere (for example by
        // onSearchSelected) show up. The first call comes after onActivityCreated, so the adapters
        // already exist.
        loadRecentSearches()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData survive configuration
        // changes of the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(StationsViewModel::class.java)
        initViews()
        setupNearestStationTitle()
        // Observers are added last, so any data they deliver finds the adapters and title layouts
        // already in place.
        observeViewModel()
    }

    private fun initViews() {
        searchedRecyclerView = rootView?.findViewById(R.id.searchedQueryStationsRV)
        recentlySearchedRouteTitleLayout = rootView?.findViewById(R.id.recentlySearchedRouteTitleLayout)
        recentlySearchedCityStationTitleLayout = rootView?.findViewById(R.id.recentlySearchedCityStationTitleLayout)

        // Recent stations have their own list, separate from the searchedQueryStationsRV that
        // setupSearchedQueryList sets up.
        setupRecentStationsRecycler()
        // Fills recentStations after its adapter is created; loadRecentSearches later passes the
        // list to the adapter and sets the title's visibility.
        loadRecentStations()
        setupNearestStationsList()
        setupPopularStationsList()
        setupRecentlySearchedRouteList()
        setupSearchedQueryList()
        // Must run after the title layouts are looked up above, because it only builds the list
        // when both were found.
        setupTitleViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_select_station, container, false)
        return rootView
    }

    private fun setupNearestStationTitle() {
        // A new LocationTracker is created each time the view is set up and stored on the view
        // model; onDestroy stops whichever one is current.
        viewModel?.locationProvider = LocationTracker(context)
        rootView?.findViewById<View>(R.id.nearestStationTitleLayout)?.let { title ->
            title.setOnClickListener { view ->
                onNearestTitleClick(view)
            }
        }
    }

    private fun setupPopularStationsList() {
        rootView?.findViewById<RecyclerView>(R.id.popularStationsRecyclerView)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // Nested scrolling is turned off for the popular list, so it scrolls with the outer
            // layout rather than on its own.
            BranerenUtils.setNestedScrolling(false, recyclerView)
            popularStationsAdapter = PopularStationAdapter(this)
            recyclerView.adapter = popularStationsAdapter
        }
    }

    private fun setupNearestStationsList() {
        rootView?.findViewById<RecyclerView>(R.id.nearestStationsRecyclerView)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(activity)
            nearestStationAdapter = NearestStationAdapter(this)
            recyclerView.adapter = nearestStationAdapter
        }
    }

    private fun setupRecentlySearchedRouteList() {
        rootView?.findViewById<RecyclerView>(R.id.recentlySearchedRouteRecyclerView)?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recentSearchAdapter = RecentSearchAdapter(this)
            recyclerView.adapter = recentSearchAdapter
        }
    }

    private fun setupSearchedQueryList() {
        rootView?.findViewById<RecyclerView>(R.id.searchedQueryStationsRV)?.layoutManager = LinearLayoutManager(activity)
        // Starts with an empty list; onSearchQueryChanged replaces its contents as the query
        // changes.
        searchedQueryAdapter = object : StationSelectAdapter(activity, ArrayList()) {
            override fun onStationClick(station: Station) {
                selectStation(station)
            }
        }
        rootView?.findViewById<RecyclerView>(R.id.searchedQueryStationsRV)?.adapter = searchedQueryAdapter
    }

    private fun setupRecentStationsRecycler() {
        val recentRecyclerView = rootView?.findViewById<RecyclerView>(R.id.recentlySearchedCityStationRecyclerView)
        val layoutManager = LinearLayoutManager(activity)
        recentRecyclerView?.layoutManager = layoutManager
        recentRecyclerView?.itemAnimator = DefaultItemAnimator()
        // Shares the recentStations list, so stations added later land in the list this adapter
        // was built with.
        recentStationsAdapter = object : StationSelectAdapter(activity, recentStations) {
            override fun onStationClick(station: Station) {
                selectStation(station)
            }
        }
        recentRecyclerView?.adapter = recentStationsAdapter
    }

    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.popularStations.observe(viewLifecycleOwner, Observer { result ->
                result.data?.let { stations ->
                    rootView?.findViewById<View>(R.id.popularStationsTitleLayout)?.let {
                        // When the delivered data is a Failure, the title and list are made
                        // invisible, so they still take up their space, rather than gone;
                        // otherwise both are shown.
                        if (stations is Failure<*>) {
                            it.setInvisible()
                            rootView?.findViewById<View>(R.id.popularStationsRecyclerView)?.let { rv -> rv.setInvisible() }
                        } else {
                            it.setVisible()
                            rootView?.findViewById<View>(R.id.popularStationsRecyclerView)?.let { rv -> rv.setVisible() }
                        }
                    }
                    // The adapter is updated in both branches, including the Failure case.
                    popularStationsAdapter?.updateStations(stations)
                }
            })
            // The title is shown only when the list is non-null, non-empty and the adapter exists.
            // If the adapter is null, the title is set visible and then hidden again by the
            // fallback below.
            vm.nearestStations.observe(viewLifecycleOwner, Observer { stations ->
                if (stations != null) {
                    if (stations.isEmpty()) {
                        rootView?.findViewById<View>(R.id.nearbyStationsTitleLayout)?.let { it.setGone() }
                    } else {
                        rootView?.findViewById<View>(R.id.nearbyStationsTitleLayout)?.let { it.setVisible() }
                    }
                    val adapter = nearestStationAdapter
                    if (adapter != null) {
                        adapter.updateStations(stations)
                        // Returning here skips the fallback that would hide the title again.
                        return@Observer
                    }
                }
                // No stations or no adapter yet: keep the section title hidden
                rootView?.findViewById<View>(R.id.nearbyStationsTitleLayout)?.let { it.setGone() }
            })
            vm.status.observe(viewLifecycleOwner, Observer { status ->
                if (status != null && status == 1) {
                    rootView?.findViewById<ProgressBar>(R.id.nearestStationProgress)?.visibility = View.VISIBLE
                } else {
                    rootView?.findViewById<ProgressBar>(R.id.nearestStationProgress)?.visibility = View.GONE
                }
            })
        }
    }

    override fun onNearestStationSelected(station: NearestStation) {
        // A nearest station without a code is ignored, because the Elvis return leaves the method
        // before any Station is built.
        selectStation(Station(station.code ?: return, station.name, 0))
    }

    override fun onPopularStationSelected(station: PopularStation) {
        selectStation(Station(station.code, station.name, 0))
    }

    /**
     * Saves the route, opens the train list for it, and then finishes this picker with the route's
     * two stations as the result.
     */
    override fun onSearchSelected(query: TrainRecentSearchIrctcQuery) {
        RecentSearchManager.saveRecentSearchWithObject(query, requireActivity())
        val intent = Intent(activity, TrainListIrctcActivityV2::class.java)
        // CLEAR_TOP reuses an existing train list screen in the task instead of stacking a second
        // one on top of it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query)
        intent.putExtra("IS_BOOKING_FLOW", true)
        activity?.startActivity(intent)
        resetSearchState()
        // The train list is started before returnSelectedStations finishes the host, so the new
        // screen is launched while this activity is still running.
        returnSelectedStations(Station(query.fromCode, query.fromStation, 0), Station(query.toCode, query.toStation, 0))

        SearchAnalytics.logSearchTrains(query, true)
        BranerenUtils.logEventWithContext("SELECT_STATION_TRAIN_ROUTE_SEARCH", context)
    }

    /**
     * Sets each recent title to gone when its list is empty and visible otherwise, then pushes the
     * data to both adapters. It does nothing while the fragment has no activity.
     */
    private fun loadRecentSearches() {
        activity?.let {
            RecentSearchManager.getAllSavedRecentSearches { recentSearches: ArrayList<TrainRecentSearchIrctcQuery> ->
                if (recentSearches.isEmpty()) {
                    recentlySearchedRouteTitleLayout?.let { it.setGone() }
                } else {
                    recentlySearchedRouteTitleLayout?.let { it.setVisible() }
                }
                recentSearchAdapter?.updateItems(recentSearches)
                // recentStations is only filled by loadRecentStations, so this section reflects
                // the stations collected so far.
                if (recentStations.isEmpty()) {
                    recentlySearchedCityStationTitleLayout?.let { it.setGone() }
                } else {
                    recentlySearchedCityStationTitleLayout?.let { it.setVisible() }
                }
                recentStationsAdapter?.updateStations(recentStations)
            }
        }
    }

    private fun resetSearchState() {
        ImageUrlHelper.reset()
    }

    /**
     * A non-empty query hides every default section and shows the results list. An empty query, or
     * a null list, brings the default sections back and reloads the recent searches.
     */
    fun onSearchQueryChanged(searchedStationList: ArrayList<Station>?, queryText: String) {
        searchedStationList?.let { list ->
            if (queryText.isNotEmpty()) {
                titleViews?.setListGone()
                rootView?.findViewById<RecyclerView>(R.id.searchedQueryStationsRV)?.let { it.setVisible() }
                searchedQueryAdapter?.updateStations(list)
            } else {
                titleViews?.setListVisible()
                rootView?.findViewById<RecyclerView>(R.id.searchedQueryStationsRV)?.let { it.setGone() }
                loadRecentSearches()
            }
        } ?: run {
            // No results list, or no adapter to show them in: fall back to the default sections
            titleViews?.setListVisible()
            rootView?.findViewById<RecyclerView>(R.id.searchedQueryStationsRV)?.let { it.setGone() }
            loadRecentSearches()
        }
    }

    /**
     * Flattens saved routes into single stations. For example, the routes NDLS→BCT and BCT→NDLS
     * give just NDLS and BCT, because addRecentSearch skips codes it has already added.
     */
    private fun loadRecentStations() {
        RecentSearchManager.getAllSavedRecentSearches { allQueries: ArrayList<TrainRecentSearchIrctcQuery> ->
            allQueries.forEach { query ->
                addRecentSearch(query.fromStation, query.fromCode)
                addRecentSearch(query.toStation, query.toCode)
            }
        }
    }

    /**
     * Codes are compared ignoring case, so "ndls" counts as a duplicate of "NDLS". A null code is
     * never added.
     */
    private fun addRecentSearch(name: String?, code: String?) {
        for (station in recentStations) {
            if (station.code.equals(code, ignoreCase = true)) return
        }
        recentStations.add(Station(code ?: return, name, 0))
    }

    /**
     * Collects the default section titles and lists so onSearchQueryChanged can hide or show them
     * together. It uses !! on rootView, which is safe to rely on only because it runs after
     * onCreateView.
     */
    private fun setupTitleViews() {
        if (recentlySearchedRouteTitleLayout != null && recentlySearchedCityStationTitleLayout != null) {
            titleViews = listOf<View>(
                rootView!!.findViewById(R.id.nearestStationTitleLayout),
                rootView!!.findViewById(R.id.nearestStationsRecyclerView),
                recentlySearchedRouteTitleLayout!!,
                rootView!!.findViewById(R.id.recentlySearchedRouteRecyclerView),
                recentlySearchedCityStationTitleLayout!!,
                rootView!!.findViewById(R.id.recentlySearchedCityStationRecyclerView),
                rootView!!.findViewById(R.id.popularStationsTitleLayout),
                rootView!!.findViewById(R.id.popularStationsRecyclerView)
            )
        }
    }

    /**
     * The host must be a StationSearchModalActivity. The cast throws if the fragment is detached
     * or hosted by some other activity.
     */
    private fun selectStation(selectedStation: Station) {
        val activity = activity as StationSearchModalActivity
        // On the first pick nothing is stored yet, so the activity handles the station itself. On
        // the second pick both stations are sent back and the activity closes.
        if (activity.selectedStation == null) {
            activity.onStationSelected(selectedStation)
        } else {
            val intent = Intent()
            // The result keys keep the first field's station under selectedStationKey. For
            // example, if initialMode is the "from" field and the user is editing "from" again,
            // the new pick becomes the selected station and the stored one becomes the other
            // station; otherwise the stored one stays selected.
            if (activity.currentField == activity.initialMode) {
                intent.putExtra(StationSearchModalActivity.selectedStationKey, selectedStation)
                intent.putExtra(StationSearchModalActivity.otherStationKey, activity.selectedStation)
            } else {
                intent.putExtra(StationSearchModalActivity.selectedStationKey, activity.selectedStation)
                intent.putExtra(StationSearchModalActivity.otherStationKey, selectedStation)
            }
            intent.putExtra(StationSearchModalActivity.activityTagKey, activity.initialMode)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            // Passing 0, 0 closes the activity without an exit animation.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns a route's from and to stations as the selected and other station, tagged with the
     * host's initialMode, then closes the host without animation.
     */
    private fun returnSelectedStations(fromStation: Station, toStation: Station) {
        val intent = Intent()
        intent.putExtra(StationSearchModalActivity.selectedStationKey, fromStation)
        intent.putExtra(StationSearchModalActivity.otherStationKey, toStation)
        intent.putExtra(StationSearchModalActivity.activityTagKey, (activity as StationSearchModalActivity).initialMode)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        activity?.overridePendingTransition(0, 0)
    }

    private fun onNearestTitleClick(view: View) {
        if (LocationTracker.hasLocationPermission(context)) {
            checkLocationSettings()
        } else {
            // The request goes through the activity with code 1001, so the permission result
            // reaches the activity's callback, not this fragment.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1001
            )
        }
    }

    /**
     * Does nothing unless apiCall is true and the fragment is attached. restart is passed to the
     * view model's startLocating unchanged.
     */
    fun fetchNearestStations(apiCall: Boolean, restart: Boolean = false) {
        if (context != null && apiCall) {
            viewModel?.startLocating(requireContext(), restart)
        }
    }

    /**
     * Both listeners are registered with the activity as their scope, so the Play Services task
     * drops them when that activity stops.
     */
    fun checkLocationSettings() {
        if (context != null) {
            val task = viewModel?.locationProvider?.checkLocationSettings(context)
            if (task != null && activity != null) {
                // A failed settings check goes to onLocationSettingsFailure; a successful one
                // starts locating through fetchNearestStations(true).
                task.addOnFailureListener(requireActivity()) { exception ->
                    onLocationSettingsFailure(exception)
                }

                task.addOnSuccessListener(requireActivity()) {
                    fetchNearestStations(true)
                }
            }
        }
    }

    /**
     * Only a ResolvableApiException can show the system dialog to change location settings. Its
     * result comes back to the activity with request code 1000, and other exceptions are ignored.
     */
    private fun onLocationSettingsFailure(exception: Exception) {
        if (activity != null && exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(requireActivity(), 1000)
            } catch (sendEx: IntentSender.SendIntentException) {
                // Resolution dialog could not be started; nothing else to do
            }
        }
    }
}
