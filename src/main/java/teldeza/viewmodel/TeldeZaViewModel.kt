/*
 * Builds the home screen's state as LiveData for the UI to observe. It pages the remote-config
 * widget list into widgetsLiveData in chunks of seven, and fills individual widgets' session_data
 * in place with blogs, offers and the continue-your-booking list before refreshWidgets re-sets the
 * list so it redraws. It also loads the profile initial, sponsored ads, the latest recent search,
 * train details (saved copy first, network second), a station-to-city mapping refreshed at most
 * daily, and the fare summary and server status of stored booking entries. fetchWidgets must have
 * posted widgets before the other updaters run, since each looks its widget up by type in the
 * current list and does nothing if it is absent.
 */
package teldeza.viewmodel

import app.model.OfflineDataManager as FileStore
import app.model.ResultCallback2
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cyb.repo.CYBRepository
import app.support.RemoteConfigStore
import app.support.Result
import app.support.UserProfilePrefs
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.blogs.blogListing.BlogListObject
import `in`.braneren.trainmanandroidapp.blogs.blogListing.BlogListTask
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferDataModel
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import `in`.braneren.trainmanandroidapp.home.model.Widget
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModelGeneric
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBSummaryCustomResponse
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.utility.CYBConverter
import com.google.gson.JsonParser
import cyb.sheet.CybSource
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import app.booking.availability.TrainDetailDataManager
import app.booking.availability.TrainDetailFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import auth.TokenStore
import app.home.repo.TeldeZaApiRepository
import app.booking6.BookingStatusStore
import app.booking6.RecentSearchManager
import app.runningstatus.search.StationSearchTask

/**
 * The repositories are handed to the parent class, and the methods here use them through its
 * members teldeZaApiRepository and cybRepository.
 */
class TeldeZaViewModel @Inject constructor(
    teldeZaApiRepository: TeldeZaApiRepository,
    cybRepository: CYBRepository
) : TeldeZaExtendedNetworkViewModel(teldeZaApiRepository, cybRepository) {
    /**
     * The list the home page shows. fetchWidgets appends pages to it, and the other updaters edit
     * its elements in place rather than posting a new list.
     */
    val widgetsLiveData = MutableLiveData<MutableList<Widget>>()
    val profileName = MutableLiveData<String>()
    val offersLiveData = MutableLiveData<ArrayList<HomePageOfferDataModel>>()
    val cybLiveData = MutableLiveData<List<CYBMainModel>>()
    /**
     * The full widget list from remote config. It is loaded only while empty, so later calls to
     * fetchWidgets reuse it.
     */
    val homeWidgets = mutableListOf<Widget>()
    val recentSearchLiveData = MutableLiveData<TrainRecentSearchIrctcQuery>()
    /**
     * homeWidgets split seven at a time. For example, 16 widgets give pages of 7, 7 and 2.
     */
    var widgetPages: List<List<Widget>> = ArrayList()
    val valtaVioLiveData = MutableLiveData<ValtaVioModelGeneric>()
    /**
     * True while another page may follow. fetchWidgets switches it, and hasMorePages reports it.
     */
    var fetching = true
    val prisaNoLiveData = MutableLiveData<PrisaNoData>()
    val trainDetailLiveData = MutableLiveData<TrainDetailObject>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val loadingLiveData2 = MutableLiveData<Boolean>()
    /**
     * Null until the IO fetch started from init finishes.
     */
    var fcsStaticData: FcsStaticDataBasicModel? = null
    var initialLoad = true

    init {
        getStaticData()
    }

    /**
     * When a token exists, posts the first letter of the trimmed username, so "  traveller " gives
     * "t". A missing profile or username posts nothing, and a logged-out user posts null. A name
     * that is blank after trimming makes first() throw; the inner catch swallows that, and nothing
     * is posted.
     */
    fun getProfileImage() {
        try {
            viewModelScope.launch(ServiceLocator.getService()) {
                try {
                    val token = TokenStore.getToken()
                    if (token != null) {
                        val profile = UserProfilePrefs.getUserProfile()
                        val firstLetter = profile?.data?.user?.username?.trim()?.first()
                        if (firstLetter != null) {
                            profileName.postValue(firstLetter.toString())
                        }
                    } else {
                        profileName.postValue(null)
                    }
                }catch (_: Throwable){}
            }
        }catch (_: Throwable){

        }
    }
    fun getStaticData() {
        viewModelScope.launch(Dispatchers.IO) {
            fcsStaticData = cybRepository.getFcsStaticData()
        }
    }

    /**
     * Posts a train detail whose fullRoute is non-empty. Otherwise it searches the network by
     * train number. A found route is saved through TrainDetailFetcher before posting, and a result
     * without a route, or an error, posts null, so observers always get an answer.
     */
    fun handleTrainDetail(dataTrain: TrainDetailObject?, trainNumber: String?) {
        if (dataTrain?.fullRoute != null && dataTrain.fullRoute!!.size > 0) {
            trainDetailLiveData.postValue(dataTrain)
        } else {
            val task = object : StationSearchTask(trainNumber) {
                override fun didFindStationsWithStationsArray(dataTrain: TrainDetailObject?) {
                    if (dataTrain?.fullRoute != null && dataTrain.fullRoute!!.size > 0) {
                        val detailFetcher = TrainDetailFetcher()
                        detailFetcher.saveNewFetchedTrainDetailWithObject(dataTrain)
                        trainDetailLiveData.postValue(dataTrain)
                        return
                    }
                    trainDetailLiveData.postValue(null)
                }

                override fun didGetErrorWithException(e: Exception?) {
                    trainDetailLiveData.postValue(null)
                }
            }
            // Set before execute, so the search returns intermediate stations and not just the end
            // points.
            task.intermediateStationsRequired = true
            task.execute()
        }
    }

    /**
     * Does nothing for a train number without a value. Otherwise it checks the saved detail first,
     * and both callbacks end in handleTrainDetail. The error path passes null, which sends it to
     * the network search.
     */
    fun fetchTrainDetailObject(trainNumber: String?) {
        if (BranerenUtils.hasValue(trainNumber)) {
            viewModelScope.launch(Dispatchers.IO) {
                TrainDetailDataManager.fetchSavedTrainDetail(
                    trainNumber,
                    object : ResultCallback2 {
                        override fun onSuccess(value: Any?) {
                            handleTrainDetail(value as TrainDetailObject?, trainNumber)
                        }

                        override fun onError(e: java.lang.Exception?, msg: String?) {
                            handleTrainDetail(null, trainNumber)
                        }
                    })
            }
        }
    }


    /**
     * On success, cybRepository.clearAll runs before saveStations, so the store holds only the
     * newest mapping, and the fetch time is stamped afterwards. A failure stores neither, so the
     * stamp stays old and the next check asks again.
     */
    fun getStationAndCityMapping() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = teldeZaApiRepository.getStationAndCityMapping()) {
                is Result.Success -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        val data = result.value
                        cybRepository.clearAll()
                        cybRepository.saveStations(data.city_stations_mapping)
                        val stringDate = BranerenUtils.formatIsoDateTimeSeconds(
                            Calendar.getInstance().time
                        )
                        BookingStatusStore.prefs.edit()
                            .putString("LAST_FETCHED_DATE_STATION_CITY_MAPPING", stringDate).apply()
                    }
                }
                else -> {
                    Log.i("lol", "StationCityMapping:")
                }
            }
        }
    }

    /**
     * A missing stamp always triggers a fetch. Otherwise the stored ISO time is parsed and
     * compared with now.
     */
    fun checkStationCityMappingDate() {
        val lastFetchedDate = BookingStatusStore.prefs
            .getString("LAST_FETCHED_DATE_STATION_CITY_MAPPING", null)
        if (lastFetchedDate == null) {
            getStationAndCityMapping()
        } else {
            val lastDate = BranerenUtils.parseIsoDateTime(lastFetchedDate)
            val todayDate = Calendar.getInstance().time
            val diff = BranerenUtils.millisBetween(todayDate, lastDate)
            // refetch once the stored mapping is older than a day
            if (diff > 86400000) {
                getStationAndCityMapping()
            }
        }
    }

    /**
     * Loads the blog list and, when it is non-empty, hangs it on the first widget of type "blog".
     * An empty list changes nothing and skips the refresh, but an error still refreshes on
     * isRefresh, so a pending redraw is not lost.
     */
    fun fetchBlogs(isRefresh: Boolean, delay: Long){
        try {
            trackEvent("blog_called")
            val appcontext = Braneren.getAppContext()
            val blogListTask: BlogListTask = object :
                BlogListTask(appcontext) {
                override fun didRecieveResponseWithList(blogsArray: ArrayList<BlogListObject>) {
                    if (blogsArray.size > 0) {
                        // If the list has no value yet or no blog widget, the blogs are dropped.
                        val currentList = widgetsLiveData.value
                        currentList?.firstOrNull { it.widget_type.type == "blog" }
                            ?.let { it.session_data = blogsArray }
                        if (isRefresh) {
                            refreshWidgets()
                        }

                    }
                }

                override fun didGetErrorWithException(e: Exception?) {
                    if (isRefresh) {
                        refreshWidgets()
                    }
                }
            }
            blogListTask.execute()
        } catch (_: Throwable) {
            trackEvent("offers_blog_throw")
        }
    }

    /**
     * Waits delay milliseconds, then fetches the offers and stores them on the first "offers"
     * widget. It redraws only for a refresh when the list holds widgets, then hands the offers to
     * callback. A failed fetch tracks "offers_failed" and never calls callback. Exceptions inside
     * the coroutine are swallowed.
     */
    fun updateOffers(
        isRefresh: Boolean,
        delay: Long,
        callback: ((it: HomePageOfferModel) -> Unit)
    ) {
        try {
            viewModelScope.launch(ServiceLocator.getService()) {
                try {
                    trackEvent("offers_called")
                    delay(delay)
                    val ip = "10.1.5.6"
                    val source = "android"
                    val result = fetchHomePageOffers(ip, source)
                    when (result) {
                        is Result.Success -> {
                            val value = result.value
                            val currentList = widgetsLiveData.value
                            currentList?.firstOrNull { it.widget_type.type == "offers" }
                                ?.let { it.session_data = value }
                            if (isRefresh && !widgetsLiveData.value.isNullOrEmpty()) {
                                refreshWidgets()
                            }
                            // The coroutine runs on ServiceLocator's dispatcher, so callback is
                            // moved to the main thread, where the caller can touch views.
                            withContext(Dispatchers.Main) {
                                callback(value)
                            }
                        }

                        else -> {
                            trackEvent("offers_failed")
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * After a 500 ms wait, puts the continue-your-booking list on the "recent_searches" widget and
     * posts it to cybLiveData. The returned Job lets the caller wait for or cancel it.
     */
    fun updateCybWidget(isRefresh: Boolean, list: List<CYBMainModel>): Job =
        viewModelScope.launch(ServiceLocator.getService()) {
            delay(500)
            val currentList = widgetsLiveData.value
            currentList?.firstOrNull { it.widget_type.type == "recent_searches" }
                ?.let { it.session_data = list }
            if (isRefresh) {
                refreshWidgets()
            }
            cybLiveData.postValue(list)
        }

    /**
     * Reads the newest recent-search file that the filter accepts. When none is found, nothing is
     * posted, and the old value stays.
     */
    fun updateDataForSearchWidget() {
        viewModelScope.launch(ServiceLocator.getService()) {
            try {
                val filter: (File) -> Boolean = { file ->
                    RecentSearchManager.isRecentSearchFile(file)
                }
                val fileData =
                    RecentSearchManager
                        .getDataByTime<TrainRecentSearchIrctcQuery>(
                            filter,
                            FileStore.SortOrder.LATEST,
                            TrainRecentSearchIrctcQuery::class.java
                        )
                if (fileData != null) {
                    recentSearchLiveData.postValue(fileData)
                }
            } catch (_: Throwable) {

            }
        }
    }

    /**
     * Loads the widgets once, then posts page index. For 16 widgets, index 0 posts 7, index 1
     * posts 14, index 2 posts 16, and index 3 only clears fetching. An empty config leaves no
     * pages, so even index 0 clears fetching.
     */
    fun fetchWidgets(index: Int) = viewModelScope.launch(Dispatchers.IO) {
        if (homeWidgets.isNullOrEmpty()) {
            homeWidgets.addAll(RemoteConfigStore.getHomePageWidgets())
            widgetPages = homeWidgets.chunked(7)
            fetching = true
        }
        if (index < widgetPages.size) {
            fetching = false
            if (index == 0) {
                // A first page clears the current list in place, so a reload starts over instead
                // of appending to the old widgets.
                widgetsLiveData.value?.clear()
            }
            if (!widgetsLiveData.value.isNullOrEmpty()) {
                // Builds a new list holding the old widgets plus the page, so the posted value is
                // a different object from the one observers hold.
                val list = ArrayList<Widget>()
                widgetsLiveData.value?.let { list.addAll(it) }
                list.addAll(widgetPages[index].toMutableList())
                widgetsLiveData.postValue(list)
            } else {
                widgetsLiveData.postValue(widgetPages[index].toMutableList())
            }
            fetching = true
        } else {
            fetching = false
        }
    }

    /**
     * Launched on viewModelScope's default dispatcher. Only a success with non-null data posts,
     * and every other result is ignored. The outer catch covers only the launch call, not the
     * request.
     */
    fun getAdData() {
        try {
            viewModelScope.launch {
                when (val result: Result<ValtaVioResponse> =
                    teldeZaApiRepository.getAdData()) {
                    is Result.Success -> {
                        result.value?.data?.let { response ->
                            valtaVioLiveData.postValue(response)
                        }
                    }
                    else -> {
                    }
                }
            }
        }catch (_: Exception){
        }
    }
    /**
     * Posts true on every call, so observers see each refresh request, even repeated ones.
     */
    fun notifyRefresh() {
        refreshLiveData.postValue(true)
    }

    // fetchWidgets clears fetching once every page has been posted.
    fun hasMorePages(): Boolean = fetching

    /**
     * Sets the current widgets again, so the list redraws them. It is set on the main thread rather than posted: a
     * post would replace a page that fetchWidgets has posted and the main thread has not yet delivered with the
     * list before it (empty at the start, which the home ignores, so it showed no rows).
     */
    fun refreshWidgets() {
        viewModelScope.launch(Dispatchers.Main) { widgetsLiveData.value = widgetsLiveData.value }
    }

    // Home data that every launch loads: the sponsored ads and the last search.
    fun onLaunchCompleted() {
        getAdData()
        updateDataForSearchWidget()
    }

    // A first launch also loads the station to city mapping.
    fun fetchFirstLaunchData() {
        checkStationCityMappingDate()
    }

    // Runs once an hour while the home page is open.
    fun refreshPeriodicData() {
        getAdData()
        fetchLoggedInUserData()
        // This fetches only when the stamp is missing or over a day old, so most hourly runs just
        // read the preference.
        checkStationCityMappingDate()
    }

    // Offers and ads seen on the home page are logged again when the user comes back to it.
    fun onLeftHomePage() {
        clearOfferImpressions()
    }

    var loaded = false
    var ready = false

    /**
     * A string added more than once is kept once. clearOfferImpressions empties both sets
     * together.
     */
    val offerImpressions = hashSetOf<String>()
    val loggedOfferImpressions = hashSetOf<String>()
    fun clearOfferImpressions(){
        offerImpressions.clear()
        loggedOfferImpressions.clear()
        Log.d("OfferImpressionLogged", "offerImpressionHashset cleared")
    }

    /**
     * The summary of a stored entry ready for payment (status 5): its passengers' fresh fare and
     * availability, and which part of the home screen asked. The home fragment opens payment from
     * it and posts null back once it is handled.
     */
    val cybSummaryLiveData = MutableLiveData<CYBSummaryCustomResponse?>()

    /**
     * Holds only the latest status request. A new fetchBranerenBookingDetails replaces the
     * reference without cancelling the one before.
     */
    private var bookingStatusJob: Job? = null

    /**
     * Asks the fare enquiry with the entry's stored passengers again (for its train, date, route,
     * class and quota) and posts the answer as the summary. A failed request shows its error and
     * posts nothing. Either way the fetch is over and the loader goes.
     */
    fun getBookingSummaryInfo(model: CYBMainModel?, source: CybSource) {
        // Needs the stored request, the journey date and an access token. If any is null, no
        // request is sent, but the flag and loader below are still cleared.
        viewModelScope.launch(ServiceLocator.getService()) {
            val request = model?.irctcBookingWithPassengersObject
            val journeyDate = model?.dateOfJourneyWhenPage
            val token = TokenStore.getToken()?.access_token
            if (request != null && journeyDate != null && token != null) {
                // The converter yields a JSON string, which is parsed into a JsonObject to serve
                // as the request body.
                val body = JsonParser.parseString(CYBConverter().bookingWithPassengersToJson(request)).asJsonObject
                val headers = hashMapOf("Authorization" to "Bearer $token")
                val result = teldeZaApiRepository.getInfoOfBookingService(
                    model.toStnCode, BranerenUtils.formatCompactDate(journeyDate), model.trainNumber ?: "",
                    body, headers, model.classCode ?: "", model.quotaCode ?: "", model.fromStnCode
                )
                if (result is Result.Success) {
                    cybSummaryLiveData.postValue(CYBSummaryCustomResponse(model, result.value, source))
                } else if (result is Result.GenericError) {
                    withContext(Dispatchers.Main) {
                        ToastHelper.showToastOnClick(result.error?.error ?: "Something went wrong", null)
                    }
                }
            }
            // Runs after every path above, so the loader goes whether the request succeeded,
            // failed or was never sent.
            fetchInProgress = false
            loadingLiveData2.postValue(false)
        }
    }

    /**
     * Asks the server for the booking of a stored pending entry (status 8 or 11). Once the
     * booking is no longer pending (booked, expired, cancelled), the entry leaves the sheet
     * (status 12), which stops its polling.
     */
    fun fetchBranerenBookingDetails(model: CYBMainModel) {
        // Returns without a request when the entry has no booking id or the user has no token.
        val tmBookingId = model.tmBookingId ?: return
        val token = TokenStore.getToken()?.access_token ?: return
        bookingStatusJob = viewModelScope.launch(ServiceLocator.getService()) {
            val result = teldeZaApiRepository.getBranerenServerBookingDetails(
                tmBookingId, hashMapOf("Authorization" to "Bearer $token")
            )
            val status = (result as? Result.Success)?.value?.data?.status
            // Compares ignoring case, so "PENDING" keeps the entry, while any other non-null
            // status such as "booked" writes 12. A failed request or a null status changes
            // nothing.
            if (status != null && !status.equals("pending", true)) {
                cybRepository.tmDB.cybDao().updateBookingStatusCode(tmBookingId, 12)
            }
        }
    }

    /**
     * Cancels only the job held in bookingStatusJob. It does nothing if no status request has
     * started.
     */
    fun cancelStatusPolling() {
        bookingStatusJob?.cancel()
    }
}
