/*
 * Holds the train list screen's state and the steps that fill it. fetchTrains starts the list
 * load, and handleTrainListResponse keeps the response, copies its trains and builds the filters.
 * applyCachedAvailability and applyIrctcResponse write availability into each train's avlData by
 * quota, class and date. postRows is the single place that turns trains, the departed label,
 * filteredTrains and an offer into the posted row list. When a fetched status shows no seat in the
 * row's class, fetchAlternateRoutes asks for other routes and announces them through
 * alternateRoutesFound.
 */
package app.trainlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.availability.SearchRequestData
import app.home.repo.TeldeZaApiRepository
import app.support.RemoteConfigStore
import app.support.Result
import app.support.SessionManager
import app.support.ToastHelper
import auth.TokenStore
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.OriginDestinationStationFilterData
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainClassData
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * State of the train list screen: the search, the trains the server lists for it, their cached
 * and fetched availability per quota, class and date, the filters, the sort and the rows shown.
 * The list building (availability order, filters, sort) is done by [presenter].
 */
class TrainListV2ViewModel @Inject constructor(
    val repository: TrainListV2Repository,
    private val teldeZaRepository: TeldeZaApiRepository,
    val presenter: BookingFormItem
) : ViewModel() {

    /**
     * SHOW after showSection while a load runs; HIDE once the load ends, fails or is stopped.
     */
    enum class Visibility { SHOW, HIDE }

    /** The search the list is for. */
    val recentSearch = MutableLiveData<TrainRecentSearchIrctcQuery>()

    /** The quota whose availability the rows show (the quota key of each train's avlData). */
    val titleText = MutableLiveData<String>()
    /**
     * Set together with titleText from the search's quota, both in handleTrainListResponse and in
     * changeQuota.
     */
    val selectedQuotaCode = MutableLiveData<String>()

    /**
     * Replaced by each handled response and by resetSearchState. Its all_quotas gives quota names,
     * and its srpStrikeThroughConfig gives the fare offer.
     */
    var trainListResponse = TrainListBranerenResponse()
        private set

    /** Trains still to depart on the journey date, and those already departed. */
    var trains: MutableList<Train> = ArrayList()
    /**
     * Emptied on every handled response and on resetSearchState.
     */
    var filteredTrains: MutableList<Train> = ArrayList()

    /** The rows the list shows. */
    val selectedTrain = TrainRows()
    /**
     * Set with postValue, so postRows may run off the main thread; after several quick posts,
     * observers may see only the last one.
     */
    val trainListLiveData = MutableLiveData<List<Train>>()

    /**
     * These flags are set with value, which LiveData allows only on the main thread.
     */
    val loadingLiveData = MutableLiveData(false)
    val isTrainsLoading = MutableLiveData(false)
    val visibility = MutableLiveData(Visibility.HIDE)
    val noTrainsFound = MutableLiveData<Boolean>()
    val finishLiveData = MutableLiveData<Boolean>()
    val count = MutableLiveData<Int>()
    val refreshEnabledLive = MutableLiveData<Boolean>()
    val sortEnabled = MutableLiveData<Boolean>()
    val isListScrolled = MutableLiveData<Boolean>()

    val filterData = MutableLiveData<TrainFilterData>()
    val filterVisibilityLiveData = MutableLiveData<Boolean>()
    val stateLiveData = MutableLiveData(SortBySelectionBottomSheet.SortOption.SMART_TRAIN)

    /** The "only available" switch: available, RAC and trip-assured classes first. */
    val hasResults = MutableLiveData(false)
    val isAvailabilityVisibleLive = MutableLiveData<Boolean>()
    val torvirixFlag = MutableLiveData<Boolean>()

    /** Availability searches for the primary and the secondary (Tatkal) scraper of the screen. */
    val offerList = MutableLiveData<List<SearchRequestData>>()
    val secondaryItems = MutableLiveData<List<SearchRequestData>>()

    val fcsStaticData = MutableLiveData<FcsStaticDataBasicModel?>()

    /** Lower-case class codes whose Tatkal entries are not shown. */
    val quotaCodes = HashSet<String>()

    /** Train codes whose Tatkal availability was already asked for on this date. */
    val pendingTrainKeys = HashSet<String>()

    /**
     * postRows shows it as a row until removeOffer clears it.
     */
    var pendingHomePageOffer: HomePageOfferModel? = null

    /**
     * True from handleTrainListResponse until onTrainListLoaded or onTrainListError.
     */
    private var trainListLoading = false
    private var bookingInProgress = false
    private var exitPopupShown = false
    private var alternateFlag = false

    /**
     * The presenter is bound first, so initDataFilter runs with this view model already attached.
     */
    init {
        presenter.bindViewModel(this)
        presenter.initDataFilter()
    }

    /** Starts loading the trains and their cached availability; accessing it again does nothing. */
    val trainListAndCachedAvlTogether: Job by lazy { fetchTrains() }

    fun fetchTrains(): Job {
        // Runs in its own coroutine, so the returned Job covers only the list load.
        loadFcsStaticData()
        return viewModelScope.launch { loadTrainList(this) }
    }

    fun getPageState(): TeldeZaApiRepository = teldeZaRepository

    /** The page the offers are asked for. */
    fun getTitle(): String = "listing"

    fun loadOffers() {
        // GetOffersCoroutine gets this view model and runs in viewModelScope, so it stops when the
        // view model is cleared.
        viewModelScope.launch { GetOffersCoroutine(this@TrainListV2ViewModel).run(viewModelScope) }
    }

    fun removeOffer() {
        // Cleared first, so the rows posted next have no offer row.
        pendingHomePageOffer = null
        hideOfferBanner()
    }

    fun hideOfferBanner() {
        postRows()
    }

    fun getTrainListLoading(): Boolean = trainListLoading

    /** Whether Tatkal availability is shown with the other quotas (the listing toggle). */
    fun getOffersLoading(): Boolean = torvirixFlag.value == true

    val priceConfig: PriceConfig
        get() = strikeThroughPriceConfig

    /** The struck-through fare offer for this user: signed in or not. */
    val strikeThroughPriceConfig: PriceConfig
        get() {
            val config = trainListResponse.srpStrikeThroughConfig ?: return PriceConfig()
            // Signed in: oldUser, or newUser when oldUser is missing. Signed out: nonLoggedIn. No
            // config, or no offer for the case, gives a default PriceConfig.
            val offer = if (SessionManager.isLoggedIn()) config.oldUser ?: config.newUser else config.nonLoggedIn
            return offer ?: PriceConfig()
        }

    /** The listing-page part of the free cancellation texts, for the list's FCS row. */
    val trainListItems get() = fcsStaticData.value?.fcsPageWiseStaticData?.listingPageData

    /**
     * Built on each access in the device time zone; it is never null, though typed nullable.
     */
    val todayMidnight: Calendar?
        get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    // ---- loading the list ----

    fun onTrainListError() {
        // Ends every loading state and turns on the empty state.
        trainListLoading = false
        loadingLiveData.value = false
        isTrainsLoading.value = false
        visibility.value = Visibility.HIDE
        noTrainsFound.value = true
    }

    /** Keeps the response, stamps the search on its trains, builds the filters and shows the rows. */
    suspend fun handleTrainListResponse(response: TrainListBranerenResponse, isNewSearch: Boolean) {
        trainListResponse = response
        trainListLoading = true
        // A copy, so changes to trains leave response.trains as it arrived; the Train objects
        // themselves are shared.
        trains = ArrayList(response.trains ?: ArrayList())
        filteredTrains = ArrayList()
        val query = recentSearch.value
        if (query != null) {
            // Only when a search is set; without one, the quota and title stay as they were.
            presenter.applyQuerySettings(query, trainListResponse.trains)
            titleText.value = query.quotaCode
            selectedQuotaCode.value = query.quotaCode
        }
        // A reload of the same search keeps the user's filter choices; a new search, or filters
        // cleared by resetSearchState, rebuilds them.
        if (isNewSearch || filterData.value == null) {
            filterData.value = buildFilterData(trainListResponse.trains ?: ArrayList())
        }
        showTrainsCoroutine(isNewSearch, true)
    }

    fun onTrainListLoaded(query: TrainRecentSearchIrctcQuery) {
        trainListLoading = false
        loadingLiveData.value = false
        isTrainsLoading.value = false
        visibility.value = Visibility.HIDE
        // Departed trains count too, and the empty state needs both lists to be empty.
        count.value = trains.size + filteredTrains.size
        noTrainsFound.value = trains.isEmpty() && filteredTrains.isEmpty()
        // For quota GN the event is TRAIN_LIST_LOADED_GN.
        BranerenUtils.logEventWithContext("TRAIN_LIST_LOADED_" + query.quotaCode, Braneren.getAppContext())
    }

    /**
     * Keeps one origin and one destination per station code, in the order first met, all
     * unselected; a missing name shows the code instead. Trains from A, B and A give two entries,
     * A and B, and A carries the name from the last A seen.
     */
    private fun buildFilterData(list: List<Train>): TrainFilterData {
        val origins = LinkedHashMap<String, String>()
        val destinations = LinkedHashMap<String, String>()
        for (train in list) {
            if (train.ocode != null) origins[train.ocode] = train.ostation ?: train.ocode
            if (train.dcode != null) destinations[train.dcode] = train.dstation ?: train.dcode
        }
        return TrainFilterData(
            TrainClassData(),
            DepartureTimeFilters.filters.buildFilters(),
            DepartureTimeFilters.filters.buildFilters(),
            origins.map { OriginDestinationStationFilterData(it.key, it.value, false) }.toMutableList(),
            destinations.map { OriginDestinationStationFilterData(it.key, it.value, false) }.toMutableList()
        )
    }

    /**
     * Reads the cached availability of all trains ("cached_avl": train code, class, date, then
     * [status, -, [[-, chance from 0 to 1]], checked text]; the rows keep the chance in percent; "fare_dict": train code, class, fare; trip
     * assurance flags in "extra_info") into the trains' availability for the searched quota.
     */
    fun applyCachedAvailability(cached: ApiJsonResponse, isSilentRefresh: Boolean) {
        // Text that does not parse as JSON ends the call without a refresh.
        val json = try {
            JSONObject(cached.toString())
        } catch (e: Exception) {
            return
        }
        // GN when no search is set.
        val quota = recentSearch.value?.quotaCode ?: "GN"
        // Without a "cached_avl" object, nothing is stored and nothing is refreshed.
        val cachedAvl = json.optJSONObject("cached_avl") ?: return
        val fares = json.optJSONObject("fare_dict")?.let { AvailabilityParser.parseFareMap(it) } ?: HashMap()
        // The same JSON is parsed again with Gson to get the trip assurance map. A train, class
        // and date missing from that map read as not assured.
        val assured = AvailabilityParser.parseZenleVioMap(
            com.google.gson.JsonParser.parseString(json.toString()).asJsonObject
        )
        // Also walks the response's own trains, so every listed train is covered whichever list
        // holds it now. A train met twice simply has its entries written again with the same
        // values.
        for (train in trains + filteredTrains + (trainListResponse.trains ?: emptyList())) {
            // Trains with no code, or no cached entry, are skipped.
            val byClass = cachedAvl.optJSONObject(train.tcode ?: continue) ?: continue
            // getOrPut keeps what other classes and dates already hold; only the cached dates
            // replace their entries.
            val quotaMap = train.avlData.getOrPut(quota) { HashMap() }
            for (classCode in byClass.keys()) {
                val byDate = byClass.optJSONObject(classCode) ?: continue
                val dateMap = quotaMap.getOrPut(classCode) { HashMap() }
                for (date in byDate.keys()) {
                    // An empty array gives no entry.
                    val avl = toAvailability(byDate.optJSONArray(date) ?: continue) ?: continue
                    avl.tcode = train.tcode
                    avl.trainClass = classCode
                    avl.trainQuotaCode = quota
                    // Falls back to the code itself, such as "GN", when the response names no such
                    // quota.
                    avl.trainQuotaText = trainListResponse.all_quotas?.get(quota) ?: quota
                    avl.fetchedDateString = date
                    avl.price = fares[train.tcode]?.get(classCode) ?: ""
                    avl.tAEnabledForParticularClass = assured[train.tcode]?.get(classCode)?.get(date) == true
                    dateMap[date] = avl
                }
            }
        }
        // The presenter's lists are refreshed before each train's display list is rebuilt.
        presenter.refreshTrainLists(isSilentRefresh)
        for (train in trains + filteredTrains) {
            presenter.populateAvlDisplayList(train)
        }
        postRows()
    }

    private fun toAvailability(array: JSONArray): TrainListAvailabilityValObject? {
        if (array.length() == 0) return null
        val avl = TrainListAvailabilityValObject()
        avl.statusString = array.optString(0, "")
        // A second element of 0.85 in the first inner array becomes 85.0; a missing array or value
        // gives 0.
        avl.probability = (array.optJSONArray(2)?.optJSONArray(0)?.optDouble(1, 0.0) ?: 0.0) * 100
        // The checked text is the fourth element, so arrays of three or fewer leave it empty.
        avl.lastCheckedString = if (array.length() > 3) array.optString(3, "") else ""
        return avl
    }

    // ---- rows ----

    /** Rows of the list: trains still to depart, then the departed ones under their label. */
    inner class TrainRows {
        /**
         * Filled through addTrain and addFilteredTrain, both of which skip a train whose code is
         * already among the train rows.
         */
        val rows = ArrayList<Train>()
        /**
         * Changed only by setLoading.
         */
        val loadingFlow = MutableStateFlow(false)

        fun clear() {
            rows.clear()
        }

        fun setLoading(loading: Boolean) {
            loadingFlow.value = loading
        }

        fun addTrain(train: Train) {
            if (rows.none { it.viewType == TrainListBranerenResponse.TRAIN && it.tcode == train.tcode }) rows.add(train)
        }

        /** Adds a departed train, after the label that introduces them. */
        fun addFilteredTrain(train: Train) {
            // At most one label, added before the first departed train.
            if (rows.none { it.viewType == TrainListBranerenResponse.LABEL }) {
                rows.add(Train().apply { viewType = TrainListBranerenResponse.LABEL })
            }
            if (rows.none { it.viewType == TrainListBranerenResponse.TRAIN && it.tcode == train.tcode }) rows.add(train)
        }
    }

    private fun postRows() {
        // Built anew each time: trains first, then the label and filteredTrains when any train has
        // departed.
        val list = ArrayList<Train>()
        list.addAll(trains)
        if (filteredTrains.isNotEmpty()) {
            list.add(Train().apply { viewType = TrainListBranerenResponse.LABEL })
            list.addAll(filteredTrains)
        }
        pendingHomePageOffer?.let { offer ->
            val offerRow = Train().apply { viewType = -1; offerData = offer }
            // With five rows the offer goes after the second; with one row it goes last. A
            // viewType of -1 marks the offer row.
            list.add(minOf(2, list.size), offerRow)
        }
        selectedTrain.rows.clear()
        selectedTrain.rows.addAll(list)
        trainListLiveData.postValue(list)
    }

    fun showSection() {
        visibility.value = Visibility.SHOW
        loadingLiveData.value = true
    }

    fun resetBookingService() {
        bookingInProgress = false
    }

    suspend fun filterTrains() {
        presenter.dataFilter.applySelectedFilters(false)
    }

    fun postTrainsUpdate(isAvailabilityVisible: Boolean) {
        if (isAvailabilityVisible) {
            // Display lists are rebuilt only while availability is shown; the rows are posted
            // either way.
            for (train in trains + filteredTrains) presenter.buildDisplayList(train)
        }
        postRows()
    }

    fun resetSelection() {
        postRows()
    }

    /** Shows the lists again after the cache or a sort changed them. */
    @JvmOverloads
    fun onCacheUpdated(isSilentRefresh: Boolean = false) {
        // Loading is ended with postValue unless the refresh is silent.
        if (!isSilentRefresh) loadingLiveData.postValue(false)
        postRows()
    }

    fun refreshTrainList() {
        viewModelScope.launch {
            presenter.dataFilter.applySelectedFilters(true)
            postRows()
        }
    }

    fun refreshResults() {
        postRows()
    }

    suspend fun refreshData() {
        // Filters first, then every train's display list, then the rows, so the posted rows
        // reflect both.
        presenter.dataFilter.applySelectedFilters(true)
        for (train in trains + filteredTrains) presenter.populateAvlDisplayList(train)
        postRows()
    }

    fun refreshTaskRunningLiveData() {
        isTrainsLoading.value = false
    }

    fun onAvailabilitySwitchOn(isOn: Boolean) {
        hasResults.value = isOn
        torvirixFlag.value = isOn
    }

    fun updateFlags(hasResults: Boolean, filterVisible: Boolean) {
        this.hasResults.postValue(hasResults)
        filterVisibilityLiveData.postValue(filterVisible)
    }

    fun startFilterUpdate() {
        loadingLiveData.value = true
    }

    fun reloadTrainList() {
        postRows()
    }

    fun finishFilterUpdate() {
        loadingLiveData.value = false
    }

    fun resetListState() {
        pendingTrainKeys.clear()
        selectedTrain.clear()
    }

    /** A new pair of stations: the old response, trains and filters no longer apply. */
    fun resetSearchState() {
        trainListResponse = TrainListBranerenResponse()
        trains = ArrayList()
        filteredTrains = ArrayList()
        // Null filters make the next handled response rebuild them, even when it is not marked as
        // a new search.
        filterData.value = null
        postRows()
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    fun stopLoading() {
        loadingLiveData.value = false
        visibility.value = Visibility.HIDE
    }

    // ---- search changes ----

    fun changeQuota(quotaCode: String) {
        // Without a search, nothing changes and nothing is loaded.
        val query = recentSearch.value ?: return
        query.quotaCode = quotaCode
        selectedQuotaCode.value = quotaCode
        titleText.value = quotaCode
        // The same query object is changed and then set again, so observers hear of the change.
        recentSearch.value = query
        fetchTrains()
    }

    /** Searches the same stations for another date; [onChanged] runs once the search started. */
    fun changeDateOfTrains(date: Date?, onChanged: () -> Unit) {
        val query = recentSearch.value ?: return
        if (date == null) return
        query.changeDate(date)
        recentSearch.value = query
        // Tatkal requests made for the old date no longer count.
        pendingTrainKeys.clear()
        fetchTrains()
        // onChanged goes to changeDateOfTrainsCoroutine after the new load has started.
        changeDateOfTrainsCoroutine(onChanged)
    }

    /** Whether the journey date can be booked now in the quota: from today up to 120 days ahead, Tatkal from a day before. */
    fun canBookForDate(train: Train?, journeyDate: Date?, quotaCode: String?, showMessage: Boolean): Boolean {
        // A missing train or date is never bookable.
        if (train == null || journeyDate == null) return false
        val today = todayMidnight!!.time
        val days = BranerenUtils.daysBetweenDates(journeyDate, today)
        // Days are counted as BranerenUtils.daysBetweenDates counts them. For "TQ", in any letter
        // case, 1 passes and 2 fails. For other quotas, including null, 120 passes and 121 fails.
        // A date before today's midnight always fails.
        val allowed = when {
            journeyDate.before(today) -> false
            "TQ".equals(quotaCode, true) -> days <= 1
            else -> days <= 120
        }
        if (!allowed && showMessage) {
            // The toast appears only when showMessage is true.
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.booking_not_allowed_for_selection), null)
        }
        return allowed
    }

    fun setAvailabilityLoader(availability: TrainListAvailabilityValObject, showLoader: Boolean, refreshList: Boolean) {
        availability.canShowLoader = showLoader
        // Rows are posted again only when refreshList asks for it.
        if (refreshList) postRows()
    }

    fun setBookingInProgress(inProgress: Boolean) {
        bookingInProgress = inProgress
    }

    fun hasBookingStarted(): Boolean = bookingInProgress

    fun isExitPopupEnabled(): Boolean = RemoteConfigStore.getBooleanFlag("listing_exit_popup")

    fun isExitPopupShown(): Boolean = exitPopupShown

    fun setExitPopupShown(shown: Boolean) {
        exitPopupShown = shown
    }

    fun setAlternateFlag(flag: Boolean) {
        alternateFlag = flag
    }

    fun logFcsViewListing() {
        BranerenUtils.logEventWithContext("fcs_view_listing", Braneren.getAppContext())
    }

    private fun loadFcsStaticData() {
        viewModelScope.launch {
            // Any exception leaves fcsStaticData null, so trainListItems is null too.
            fcsStaticData.value = try {
                repository.fetchFcsStaticData()
            } catch (e: Exception) {
                null
            }
        }
    }

    /** A link to this search, to share with the screenshot. */
    fun buildShareUrl(): String {
        // Without a search, only the base URL is returned.
        val query = recentSearch.value ?: return "https://" + BranerenUtils.baseUrl
        // For stations A and B, the link ends in /trains/A/B?date= followed by the journey date as
        // stored, with no encoding.
        return "Trains from ${query.fromStation} to ${query.toStation} on ${query.journeyDate}: https://" +
            BranerenUtils.baseUrl + "/trains/" + query.fromCode + "/" + query.toCode + "?date=" + query.journeyDate
    }

    /** Checks with the server that the signed-in user's session is still valid. */
    fun validateSession(callback: (Boolean) -> Unit) {
        val token = TokenStore.getToken()
        // Without a token the answer is false at once, and no request is made.
        if (token?.access_token == null) {
            callback(false)
            return
        }
        viewModelScope.launch {
            val headers = HashMap<String, String>()
            headers["Authorization"] = "Bearer " + token.access_token
            val result = repository.checkUserSessionValidity("YOUR_API_KEY", headers)
            // Only a Success result counts as valid; any other result gives false, whatever caused
            // it.
            callback(result is Result.Success<*>)
        }
    }

    // ---- availability of one train ----

    private fun findTrain(trainCode: String?): Train? =
        (trains + filteredTrains).firstOrNull { it.tcode == trainCode }

    /** Asks the primary scraper for the availability of the trains that have none for their date. */
    fun fetchAvailability(list: List<Train>) {
        val requests = ArrayList<SearchRequestData>()
        for (train in list) {
            // A train with any entry for a date that is not a future one is skipped, so only
            // trains whose entries are all future ones, or absent, are requested.
            if (train.avlDisplayList.any { !it.isFutureAvlObj }) continue
            // Trains without a selected class are skipped.
            val classCode = train.getSelectedClassCode() ?: continue
            // The quota is the train's own, then the search's, then GN.
            requests.add(searchRequest(train, classCode, train.selectedQuotaCode ?: recentSearch.value?.quotaCode ?: "GN"))
        }
        // Nothing is posted for an empty batch.
        if (requests.isNotEmpty()) offerList.postValue(requests)
    }

    /** Asks the secondary scraper for the Tatkal availability of the given trains' classes. */
    fun requestTorvirixAvailability(list: List<Train>) {
        val requests = ArrayList<SearchRequestData>()
        for (train in list) {
            // A class list such as "SL:3A, 2A" yields SL, 3A and 2A, each sent as a Tatkal
            // request; trains without classes are skipped.
            val classes = train.tclass?.split(":", ",", " ")?.filter { it.isNotBlank() } ?: continue
            for (classCode in classes) requests.add(searchRequest(train, classCode, "TQ"))
        }
        if (requests.isNotEmpty()) secondaryItems.postValue(requests)
    }

    private fun searchRequest(train: Train, classCode: String, quotaCode: String) = SearchRequestData().apply {
        // The train's selected date, or else the search's date.
        searchedDate = BranerenUtils.parseDayMonthYearDashed(train.currentSelectedDate ?: recentSearch.value?.journeyDate)
        searchedTrainCode = train.tcode
        matchedTrainName = train.tname
        searchedClassCode = classCode
        searchedQuotaCode = quotaCode
        searchedSourceStationCode = train.ocode
        searchedDestinationStationCode = train.dcode
        matchedSourceStation = train.ostation
        matchedDestinationStation = train.dstation
    }

    /**
     * Fetches the fare and availability of the train for the entry's class and quota (the N call)
     * and stores it on the train; [callback] gets the train, or null when the fetch failed.
     */
    fun fetchTrainStatus(train: Train, availability: TrainListAvailabilityValObject, callback: (Train?) -> Unit) {
        viewModelScope.launch {
            callback(fetchStatus(train, availability.trainClass, availability.trainQuotaCode))
        }
    }

    private suspend fun fetchStatus(train: Train, classCode: String?, quotaCode: String?): Train? {
        val date = BranerenUtils.parseDayMonthYearDashed(train.currentSelectedDate ?: recentSearch.value?.journeyDate)
        // When the class, quota or date is missing, nothing is requested and the caller gets null.
        if (classCode.isNullOrEmpty() || quotaCode.isNullOrEmpty() || date == null) return null
        val body = ApiJsonResponse()
        body.addProperty("reservationMode", "MOBILE_ANDROID")
        val result = repository.fetchFareAvlForTrainFromIrctc(
            train.tcode, BranerenUtils.formatCompactDate(date), train.ocode, train.dcode, classCode, quotaCode, body
        )
        // Any result other than a Success holding this response type ends in null, with no
        // message.
        val response = (result as? Result.Success<*>)?.value as? TrainListAvailabilityIrctcResponse ?: return null
        if (!response.errorMessage.isNullOrEmpty()) {
            // The server's message is shown, and nothing is stored.
            ToastHelper.showToastOnClick(response.errorMessage, null)
            return null
        }
        // Called before applyIrctcResponse reads availabilityDayList.
        response.parseSetAvailabilityList()
        applyIrctcResponse(train, classCode, quotaCode, response)
        return train
    }

    /** Stores an IRCTC availability response on the train: per quota and class, and per day in avlData. */
    private fun applyIrctcResponse(train: Train, classCode: String, quotaCode: String, response: TrainListAvailabilityIrctcResponse) {
        // Keys are lower case here, while avlData keeps the codes as given. Quota TQ with class 3A
        // is stored under "tq" and "3a" here, and under "TQ" and "3A" in avlData.
        train.responseObjectIrctc
            .getOrPut(quotaCode.lowercase(Locale.ROOT)) { HashMap() }[classCode.lowercase(Locale.ROOT)] = response
        train.fetchedResponse = response
        val dates = train.avlData.getOrPut(quotaCode) { HashMap() }.getOrPut(classCode) { HashMap() }
        for (day in response.availabilityDayList ?: emptyList()) {
            // Parsing and then formatting gives cached and fetched days the same date key form;
            // days without a date are skipped.
            val date = BranerenUtils.formatDayMonthYearDash(BranerenUtils.parseDayMonthYearDashed(day?.availablityDate ?: continue))
            // An existing entry is updated in place, so fields set elsewhere, such as price and
            // the trip assurance flag, stay as they were.
            val avl = dates[date] ?: TrainListAvailabilityValObject()
            avl.statusString = day.availablityStatus ?: ""
            // 0.42 becomes 42.0.
            avl.probability = day.tm_probabilty.toDouble() * 100
            avl.lastCheckedString = "just now"
            avl.lastCheckedTime = Date()
            avl.fetchedDateString = date
            avl.trainClass = classCode
            avl.trainQuotaCode = quotaCode
            avl.trainQuotaText = trainListResponse.all_quotas?.get(quotaCode) ?: quotaCode
            avl.tcode = train.tcode
            avl.canShowLoader = false
            dates[date] = avl
        }
        // The row is rebuilt and posted before the alternate-route check, so the new status shows
        // at once.
        presenter.populateAvlDisplayList(train)
        postRows()
        // A listed train's class and quota shown on its row with no confirmed seat on its date: look for other routes.
        val shownDate = train.currentSelectedDate ?: return
        // Skipped when the shown date has no entry.
        val shown = dates[BranerenUtils.formatDayMonthYearDash(BranerenUtils.parseDayMonthYearDashed(shownDate))] ?: return
        // All of these must hold: the train is not already an alternate-route booking, the class
        // is the row's selected class, the quota matches the title's quota (any quota passes when
        // no title is set), and AvailabilityParser reports no seat.
        if (!train.isBookingForAlternateRoute && classCode.equals(train.getSelectedClassCode(), true) &&
            quotaCode.equals(titleText.value ?: quotaCode, true) && !AvailabilityParser.isAvailable(shown)
        ) {
            fetchAlternateRoutes(train, shownDate, classCode, quotaCode)
        }
    }

    /** Fetches the availability of a list entry again (a tap on a stale or missing status). */
    fun fetchTrainAvl(
        trainNumber: String?,
        trainListAvl: TrainListAvailabilityValObject,
        reCheckOnPinCode: Boolean?,
        isFromTrainList: Boolean? = false
    ) {
        val train = findTrain(trainNumber) ?: return
        // The loader shows only when reCheckOnPinCode is true; null counts as false.
        trainListAvl.canShowLoader = reCheckOnPinCode == true
        viewModelScope.launch {
            if (fetchStatus(train, trainListAvl.trainClass, trainListAvl.trainQuotaCode) == null) {
                // On failure the loader is cleared, and the rows are posted again only for calls
                // from the list.
                trainListAvl.canShowLoader = false
                if (isFromTrainList == true) postRows()
            }
        }
    }

    /** A scraper's IRCTC response for a search: stored on the searched train, which [callBack] then gets. */
    fun onAvailabilityResponse(
        response: TrainListAvailabilityIrctcResponse,
        searchRequest: SearchRequestData?,
        callBack: (Train?) -> Unit
    ) {
        val train = findTrain(searchRequest?.searchedTrainCode)
        // The callback gets null when the train is not listed or the request lacks a class or
        // quota.
        if (train == null || searchRequest?.searchedClassCode == null || searchRequest.searchedQuotaCode == null) {
            callBack(null)
            return
        }
        applyIrctcResponse(train, searchRequest.searchedClassCode, searchRequest.searchedQuotaCode, response)
        callBack(train)
    }

    /** A scraper's JSON answer for a search: its message is shown, and [callback] gets the searched train. */
    fun resolveTrain(
        jsonObject: JSONObject,
        searchRequestData: SearchRequestData,
        source: String,
        isRetry: Boolean,
        callback: (Train) -> Unit
    ) {
        val train = findTrain(searchRequestData.searchedTrainCode) ?: return
        viewModelScope.launch {
            // Passes the opposite of isRetry; the callback runs once this call returns.
            setAvailabilityInTrainCoroutine(jsonObject, !isRetry, train, searchRequestData, source, this@TrainListV2ViewModel)
            callback(train)
        }
    }

    /** A failed search: when it may be retried, [callback] gets the searched train to fetch again. */
    fun retrySearch(request: SearchRequestData, isRetryEnabled: Boolean, callback: (Train) -> Unit) {
        // Nothing happens when retries are off, and the callback is skipped when the train is not
        // listed.
        if (!isRetryEnabled) return
        findTrain(request.searchedTrainCode)?.let(callback)
    }

    /** Fetches the searched train's availability again; when that fails, [errorCommunicator] gets the train. */
    fun fetchAndUpdateTrain(train: SearchRequestData?, refresh: Boolean, errorCommunicator: (Train) -> Unit) {
        val listTrain = findTrain(train?.searchedTrainCode) ?: return
        // Without refresh, nothing is fetched.
        if (!refresh) return
        viewModelScope.launch {
            if (fetchStatus(listTrain, train?.searchedClassCode, train?.searchedQuotaCode) == null) {
                // Called only on failure; on success, the train has already been updated and the
                // rows posted.
                errorCommunicator(listTrain)
            }
        }
    }

    // ---- alternate routes ----

    /** A listed train whose alternate routes just arrived (its alternateRouteDataMap holds them for its date). */
    val alternateRoutesFound = MutableLiveData<Train>()

    /** Asks for other stretches of the train's run with a confirmed seat in the class; stores them when there are any. */
    private fun fetchAlternateRoutes(train: Train, date: String, classCode: String, quotaCode: String) {
        val body = ApiJsonResponse()
        // The train's listed stations, plus the shown date, class and quota.
        body.addProperty("train_number", train.tcode)
        body.addProperty("from", train.ocode)
        body.addProperty("to", train.dcode)
        body.addProperty("date", date)
        body.addProperty("class", classCode)
        body.addProperty("quota", quotaCode)
        viewModelScope.launch {
            val result = repository.fetchAlternateRoutesForTrain(body)
            // A failed call or an empty option list stores nothing and sends no event.
            val routes = (result as? Result.Success<*>)?.value as? AlternateRouteTrainDetailResultModel ?: return@launch
            if (routes.options.isNullOrEmpty()) return@launch
            // Keyed by the date string as the row held it, without normalizing it.
            train.alternateRouteDataMap[date] = routes
            // The list's own train too (the adapter shows copies of it, made when rows are posted), in the class they are for.
            findTrain(train.tcode)?.apply { alternateRouteDataMap[date] = routes; selectClassIndex(classCode) }
            postRows()
            alternateRoutesFound.value = train
        }
    }

    /** Looks up [trainCode] on the option's stations and date; [callback] gets it, or null. */
    fun fetchAlternateTrain(
        option: AlternateRouteTrainDetailOptionsModel,
        journeyDate: String,
        trainCode: String,
        callback: (Train?) -> Unit
    ) {
        // alternateRouteTrain runs in viewModelScope and is given the callback.
        viewModelScope.launch { alternateRouteTrain(option, callback, journeyDate, trainCode) }
    }

    /** Marks a train found on an alternate route as such a booking and hands it on. */
    fun isNoTrainFound(
        train: Train,
        journeyDate: String,
        option: AlternateRouteTrainDetailOptionsModel,
        callback: (Train?) -> Unit
    ) {
        val listed = findTrain(train.tcode)
        // The passed train itself is changed; the listed train is only read.
        train.isBookingForAlternateRoute = true
        train.currentSelectedDate = journeyDate
        // The quota comes from the listed train, or else from the search. The class also comes
        // from the listed train, which is the class the routes were fetched for.
        train.selectedQuotaCode = listed?.selectedQuotaCode ?: recentSearch.value?.quotaCode
        train.preSelectedClass = listed?.getSelectedClassCode()
        // Takes the option's boarding station, which may be null.
        train.boardingCode = option.boarding
        callback(train)
    }

    /** The availability entry to book on an alternate route: the listed train's class (its routes' class) and quota. */
    fun createAvailabilityObject(option: AlternateRouteTrainDetailOptionsModel, trainCode: String): TrainListAvailabilityValObject {
        val listed = findTrain(trainCode)
        return TrainListAvailabilityValObject().apply {
            tcode = trainCode
            // A train that is not listed gives an empty class.
            trainClass = listed?.getSelectedClassCode() ?: ""
            trainQuotaCode = listed?.selectedQuotaCode ?: recentSearch.value?.quotaCode ?: "GN"
            // fromDate, then boardingDate, then "".
            fetchedDateString = option.fromDate ?: option.boardingDate ?: ""
        }
    }

    /** The sort the list is in; smart sort until the user picks another. */
    fun getSortOption(): SortBySelectionBottomSheet.SortOption =
        stateLiveData.value ?: SortBySelectionBottomSheet.SortOption.SMART_TRAIN
}
