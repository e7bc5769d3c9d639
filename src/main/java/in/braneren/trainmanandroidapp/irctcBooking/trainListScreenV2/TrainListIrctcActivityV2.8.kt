package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.availability.SearchView
import common.FeatureFlags
import common.IntentKeys
import common.ListingSources
import common.SessionHelper
import common.SourceKeys
import common.ToastUtils
import datestrip.DateStripController
import app.model.DeepLinkRouter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragment
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel
import search.OfferBannerView
import app.trainlist.RouteOptionListener as AlternateRouteListener
import app.trainlist.AlternateRoutesDetailBottomSheet as AlternateRouteOptionsSheet
import app.trainlist.AlternateRouteAvailablePopup as AlternateRoutePopup
import app.trainlist.NCallMode
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TopStationSheet
import app.trainlist.TrainClassSelector
import app.trainlist.TrainListV2ViewModel
import trainlist.TrainOptionsSheet
import app.trainlist2.DateSelectAdapter
import app.trainlist2.TrainItemClickListener
import app.trainlist2.TrainListAdapter
import zenlevio.ZenleVioBanner
import app.mivotro.ZenleVioBottomSheet as ZenleVioSheet

class TrainListIrctcActivityV2 : AppCompatActivity(), QuotaSelectionBottomSheet.SelectionListener,
    SortBySelectionBottomSheet.Result, TrainItemClickListener, TopStationSheet.SearchSelectionListener, SearchView,
    TrainListAdapter.TrainListener, OfferBannerView.OfferClickListener,
    TrainOptionsSheet.Listener, ZenleVioBanner.Listener,
    AlternateRouteListener {

    var pendingTrain: TrainListBranerenResponse.Train? = null
    var pendingSelection: String? = null
    var pendingFlightsModel: ZenleVioFlightsModel? = null
    var pendingRefundModel: ZenleVioRefundModel? = null
    var journeyDate: Date? = null
    var openSource: String? = null
    var alternateRouteSheet: AlternateRouteOptionsSheet? = null
    var alternateRoutePopup: AlternateRoutePopup? = null
    var layoutManager: LinearLayoutManager? = null
    var zenleVioSheet: ZenleVioSheet? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var trainListViewModel: TrainListV2ViewModel? = null
    var dateStripController: DateStripController? = null
    var dateSelectAdapter: DateSelectAdapter? = null
    var searchQuery: TrainRecentSearchIrctcQuery? = null
    var trainListAdapter: TrainListAdapter? = null
    var isBookingFlow = false
    var trainOptionsSheet: TrainOptionsSheet? = null
    val trackedEvents = HashSet<String>()
    var cybLinkingId: Long = 0
    var defaultOpenMenu: String? = null

    companion object

    fun getDataFromIntent() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras!!
            searchQuery = extras.getParcelable<TrainRecentSearchIrctcQuery>(IntentKeys.SEARCH_QUERY)
            if (intent.extras!!.containsKey("FROM_VOICE_ASSISTANT")) {
                if (intent.extras!!.getBoolean("FROM_VOICE_ASSISTANT", false)) {
                    handleVoiceAssistantLaunch()
                }
            }
            if (searchQuery != null) {
                viewModel.searchQuery.value = searchQuery
            }
            val stringExtra = intent.getStringExtra(SourceKeys.OPEN_SOURCE)
            openSource = stringExtra
            if (stringExtra != null) {
                stringExtra == ListingSources.LISTING_SOURCE
            }
            isBookingFlow = intent.getBooleanExtra("IS_BOOKING_FLOW", false)
            // cybLinkingId stays 0 when the extra is absent; -1 appears only if the key is present
            // without a long value.
            if (intent.hasExtra("INTENT_KEY_CYB_LINKING")) {
                cybLinkingId = intent.getLongExtra("INTENT_KEY_CYB_LINKING", -1L)
            }
            defaultOpenMenu = intent.getStringExtra("DEFAULT_OPEN_MENU").toString()
        }
        // Without a search query the screen cannot load, so it shows a toast and closes.
        if (searchQuery == null) {
            val message = getString(R.string.invalid_search_check_search)
            showToast(message)
            finish()
        }
    }

    fun logWalletSourceEvent() {
        val source = openSource
        if (source == WalletSources.WALLET_LISTING) {
            BranerenUtils.logEventWithContext("wallet_listing_page", this)
        } else if (openSource == WalletSources.WALLET_SUCCESS_POPUP) {
            BranerenUtils.logEventWithContext("wallet_success_pop_listing_page", this)
        }
    }

    override fun onOfferClicked(content: HomePageOfferContentModel) {
        try {
            val intent = DeepLinkRouter.getIntent(content.deep_link, this)
            if (intent != null) {
                // The deep-linked screen is tagged as reached from the listing.
                intent.putExtra(WalletSources.SOURCE_KEY, "listing_to_wallet")
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the deep link; ignore the click
        }
    }

    fun checkTrainAvailability(
        train: TrainListBranerenResponse.Train?, avlObject: TrainListAvailabilityValObject?,
        flightsModel: ZenleVioFlightsModel?, refundModel: ZenleVioRefundModel?
    ) {
        if (train == null) {
            ToastUtils.showMessage("Something went wrong please try again later")
            return
        }
        if (avlObject == null) {
            ToastUtils.showMessage("Something went wrong please try again later")
            return
        }
        // Both null checks return before this point, so the loader is only shown when the status
        // callback will hide it.
        showProgressLoader()
        viewModel.fetchTrainStatus(train, avlObject) { fetchedTrain ->
            BranerenUtils.logEventWithContext("listing_irctc_status_api_called", this)
            hideProgressLoader()
            // Class and quota are applied to this copy, not to the train the status call returned;
            // with a null result nothing below runs except the date lookup.
            val trainCopy = fetchedTrain?.copy()
            // The IRCTC responses are keyed first by lower-case quota code, then by lower-case
            // class, e.g. quota "GN" and class "SL" look up "gn" then "sl". Locale.ROOT keeps the
            // case mapping the same on every device locale. A missing key at either level leaves
            // fetchedResponse null.
            val quotaResponses = trainCopy?.responseObjectIrctc?.get(avlObject.trainQuotaCode?.lowercase(Locale.ROOT))
            if (trainCopy != null) {
                trainCopy.fetchedResponse = quotaResponses?.get(avlObject.trainClass?.lowercase(Locale.ROOT))
            }
            val selectedDate = viewModel.searchQuery.value?.journeyDate
            if (trainCopy != null) {
                TrainClassSelector.selectClass(trainCopy, avlObject.trainClass)
                trainCopy.selectedQuotaCode = avlObject.trainQuotaCode
                // The whole list is redrawn once availability for the copied train arrives.
                viewModel.availabilityHelper.fetchAvailability(
                    this, trainCopy, selectedDate, NCallMode.WITH_N_CALL
                ) {
                    trainListAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onZenleVioBannerClicked() {
        // The sheet is created once and reused; the banner event is logged only on that first
        // creation.
        if (zenleVioSheet == null) {
            BranerenUtils.logEventWithContext("TACLICK_BANNER_TRAINLIST", this)
            zenleVioSheet = ZenleVioSheet()
        }
        val sheet = zenleVioSheet
        // Showing a sheet that is already added makes the FragmentManager throw, so repeat taps
        // while it is open do nothing.
        if (sheet != null && !sheet.isAdded) {
            zenleVioSheet?.show(supportFragmentManager, "trip_assurance")
        }
    }

    override fun onSearchQueryChanged(query: TrainRecentSearchIrctcQuery) {
        saveRecentSearch(query)
        viewModel.searchQuery.value = query
        // List state is reset before the new fetch so rows from the old query are not mixed into
        // the new result.
        viewModel.resetListState()
        viewModel.fetchTrains()
        val dateAdapter = dateSelectAdapter
        if (dateAdapter != null) {
            dateAdapter.setSelectedDate(BranerenUtils.formatDayMonthYearDash(query.journeyDateInDateFormat))
        }
        val dateStrip = dateStripController
        if (dateStrip != null) {
            dateStrip.loadDates(query) { date -> onDateSelected(date) }
        }
        // If the new date cannot be parsed, journeyDate keeps its previous value while the list
        // and date strip already use the new query.
        try {
            journeyDate = BranerenUtils.parseShortDate(query.journeyDate)
        } catch (e: Exception) {
            // Keep the previous journey date if the new one cannot be parsed
        }
    }

    fun startBooking(
        train: TrainListBranerenResponse.Train?, selection: String?,
        flightsModel: ZenleVioFlightsModel?, refundModel: ZenleVioRefundModel?
    ) {
        // Without a login, the arguments are parked in the pending fields and the login sheet is
        // shown instead of booking.
        if (!SessionHelper.isLoggedIn()) {
            pendingTrain = train
            pendingSelection = selection
            pendingFlightsModel = flightsModel
            pendingRefundModel = refundModel
            showLoginSheet()
            return
        }
        // An invalid session is cleared locally before the expiry handling runs.
        viewModel.validateSession { isValid: Boolean ->
            if (isValid) {
                proceedWithBooking(selection, flightsModel, train, refundModel)
            } else {
                SessionHelper.clearSession()
                onSessionExpired()
            }
        }
    }

    fun showEmptyState() {
        binding.headerLayout.root.visibility = View.GONE
        viewModel.stopLoading()
        val trains: Collection<*>? = viewModel.trainsResponse.trains
        // This is the case with no trains at all, so the route itself is the problem and the user
        // is offered a station change.
        if (trains == null || trains.isEmpty()) {
            binding.filterBar.visibility = View.GONE
            binding.emptyStateLayout.emptyTitle.text = "No Trains Running on this Route"
            binding.emptyStateLayout.emptyActionButton.text = "Change Station"
            binding.emptyStateLayout.emptyActionButton.setOnClickListener { view -> onChangeStationClick(view) }
        } else {
            val allTrains = viewModel.trainsResponse.trains
            // Trains exist but none run on the chosen date. Only this branch leaves the filter bar
            // visible.
            if (allTrains.none { it.doesTrainRunOn() }) {
                binding.emptyStateLayout.emptyTitle.text = "No Trains Running on " +
                    app.support.DateTimeUtils.formatDisplayDate(BranerenUtils.parseShortDate(viewModel.searchQuery.value?.journeyDate))
                binding.emptyStateLayout.emptyActionButton.text = "Change Date"
                binding.emptyStateLayout.emptyActionButton.setOnClickListener { view -> onChangeDateClick(view) }
            } else {
                // Trains run on the date, so the active filters must have removed them all.
                binding.filterBar.visibility = View.GONE
                binding.emptyStateLayout.emptyTitle.text = "No Trains Found Matching your Filters"
                binding.emptyStateLayout.emptyActionButton.text = "Modify Filter"
                binding.emptyStateLayout.emptyActionButton.setOnClickListener { view -> onModifyFilterClick(view) }
            }
        }
    }

    fun setupTrainList() {
        try {
            trainListAdapter = TrainListAdapter(this, viewModel.trainListItems, viewModel)
            val recyclerView = binding.trainRecyclerView
            layoutManager = LinearLayoutManager(this)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = trainListAdapter
            // With animations off, the full-list refreshes after availability calls redraw rows
            // without flicker.
            recyclerView.itemAnimator = null
            // The scroll listener is attached only when the feature flag is on at setup time.
            if (FeatureFlags.isListScrollTrackingEnabled()) {
                binding.trainRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        onTrainListScrolled()
                        // isListScrolled is set true on every scroll event and is never reset
                        // here.
                        viewModel.isListScrolled.postValue(true)
                    }
                })
            }
        } catch (e: Exception) {
            // The list stays without its adapter if setup fails
        }
    }

    override fun onOptionSelected(option: AlternateRouteTrainDetailOptionsModel?, trainCode: String) {
        // The sheet is dismissed before the option is checked, so a null option or date only
        // closes it.
        alternateRouteSheet?.dismiss()
        if (option != null) {
            // A non-null option.from means the journey starts at a different station, so its
            // fromDate is used; otherwise boardingDate is used.
            val boardingDate = if (option.from != null) {
                option.fromDate
            } else {
                option.boardingDate
            }
            if (boardingDate != null) {
                viewModel.fetchAlternateTrain(option, boardingDate, trainCode) { train ->
                    if (train != null) {
                        val avlObject = viewModel.createAvailabilityObject(option, trainCode)
                        if (isTrainBookable(train, avlObject)) {
                            viewModel.fetchTrainStatus(train, avlObject) {
                                trainListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    fun setupHeaderActions() {
        viewModel.resetListState()
        binding.headerLayout.headerAction.setOnClickListener { view -> onHeaderActionClick(view) }
    }

    override fun onBackPressed() {
        val sheet = alternateRouteSheet
        if (sheet != null && sheet.isAdded && sheet.isVisible) {
            BranerenUtils.logEventWithContext("alternate_closed_back", this)
        }
        val popup = alternateRoutePopup
        if (popup != null && popup.isAdded && popup.isVisible) {
            BranerenUtils.logEventWithContext("alternate_pop_closed_back", this)
        }
        // The exit popup consumes one back press, and only if no booking has started. Once the
        // shown flag is set, the next back press leaves the screen.
        if (viewModel.isExitPopupEnabled() && !viewModel.isExitPopupShown() && !viewModel.hasBookingStarted()) {
            showExitPopup()
            viewModel.setExitPopupShown(true)
            return
        }
        // The caller gets the current search query back under RECENT_QUERY_KEY with RESULT_OK.
        val intent = Intent()
        intent.putExtra(HomeFragment.RECENT_QUERY_KEY, viewModel.searchQuery.value as Parcelable?)
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }
}
