/*
 * Shows the home screen: a paged list of widgets in a RecyclerView, fed by LiveData from an
 * activity-scoped TeldeZaViewModel, plus a journey card built from ViewStubs when a logged-in user
 * has saved journey (prisaNo) data. onCreateView gets the view model and subscribes to widgets,
 * recent searches, continue-your-booking data and sponsored ads. onActivityCreated then builds the
 * booking controller, the loader and padding observers, and the list with its paging scroll
 * listener. onResume loads saved journeys, registers a local broadcast receiver and starts two
 * main-looper loops, a periodic refresh and a "min ago" label, which clearCallbacks stops in
 * onDestroy. Search-card callbacks go to whichever SearchViewHolder is currently attached.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ads.HomeAdViewHolder
import app.home.ui.HomeWidgetAdapter
import app.analytics.SearchAnalytics
import app.signin.ui.SignUpSignInBottomSheet
import androidx.activity.result.contract.ActivityResultContracts
import booking.ContinueBookingNavigator
import cyb.sheet.CybSource
import app.databinding.HomePageBindingBase as FragmentHomeV2Binding
import app.databinding.AppBarBinding as JourneyCardBannerAdBinding
import app.databinding.RunningStatusBaseBinding as JourneyCardRunningStatusSummaryBinding
import app.databinding.BaseLayoutBinding as LayoutJourneyCardParentBinding
import app.model.DeepLinkRouter
import app.support.AppRatingDialog
import app.support.EventManager
import app.support.OfflineServiceKeys
import app.support.SearchIntentKeys
import app.support.RemoteConfigStore
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsHomePageStaticData
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import `in`.braneren.trainmanandroidapp.home.model.Widget
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.callback.CYBDbController
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBModelForDisplay
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBSummaryCustomResponse
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.viewHolder.ContinueYourBookingMainVH
import `in`.braneren.trainmanandroidapp.homePage.StationSearchModalActivity
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2
import `in`.braneren.trainmanandroidapp.zalteBexV2.views.LinearLayoutWrapperManager
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import `in`.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm
import dagger.android.support.AndroidSupportInjection
import app.prisano.PrisaNoLoader
import app.prisano.JourneyPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.teldeza.ui.FullScreenLoaderController
import app.dialog.WelcomeOfferPopup
import app.booking6.RecentSearchManager
import review.InAppReviewHelper
import app.covid.views.TrainSearchCard
import valtavio.viewholder.BannerAdParentViewHolder as BannerAdViewHolder
import valtavio.viewholder.BannerAdGenericParentHolder
import valtavio.viewholder.ValtaVioParentViewHolder
import app.timing.FetchTimer
import teldeza.viewmodel.TeldeZaViewModel
import app.home.AdBannerController
import `in`.braneren.trainmanandroidapp.homePage.BookingListener
import app.home.SearchViewHolder
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * V2 home screen. Owns the RecyclerView, adapter and view model.
 */
open class HomeFragmentV2 : Fragment(),
    TrainSearchCard.SearchCardListener,
    SignUpSignInBottomSheet.SignInSignUpListener {

    // --- UI ---
    private var binding: FragmentHomeV2Binding? = null
    /**
     * Assigned from the binding in applyZeroPadding; until then every view holder lookup in
     * findWidgetViewHolder returns null, so forwarded search callbacks do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Built in setUpRecyclerView only while an activity is attached; updateWidgetList submits
     * lists to its widgetDiffer and clearAdWidget reads the differ's current list.
     */
    private var layoutWidgetAdapter: HomeWidgetAdapter? = null
    /**
     * Lazily created on first access, so finishSigninSignupBottomSheet creates an instance just to
     * dismiss it if the sheet was never shown.
     */
    val bottomSheet by lazy { SignUpSignInBottomSheet.newInstance() }
    /**
     * Built on first use, which comes from the cybLoaderLiveData observer registered after the
     * binding is inflated, so the weak reference holds the inflated root.
     */
    private val fullScreenLoaderController by lazy { FullScreenLoaderController(WeakReference(binding?.root)) }

    // --- state ---
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Obtained with requireActivity() as the owner, so it is shared with the host activity and any
     * other fragment of it; it stays null if creation is skipped in onCreateView.
     */
    internal var homeViewModel: TeldeZaViewModel? = null
    /**
     * Created on the first registration and reused on later onResume calls; clearCallbacks drops
     * the reference.
     */
    private var offlineUpdateReceiver: TrainRunningStatusOfflineUpdateBroadcastReceiver? = null
    /**
     * Inflated from its stub in setUpPrisaNoViewHolder and passed weakly to the banner controller;
     * it is kept so a later controller can reuse it after the stub is gone.
     */
    private var fadeLayoutView: View? = null
    /**
     * Non-null once a journey card has been built; setUpPrisaNoViewHolder rebinds it when present
     * and inflates the stubs to create one when absent, and a null journey value destroys it and
     * clears this field.
     */
    var bannerAdController: AdBannerController? = null
    /**
     * Page number passed to fetchWidgets; observeHomeData asks for page 0 and loadNextWidgetPage
     * pre-increments, so the next request is page 1.
     */
    private var widgetPage = 0
    /**
     * Lets the blog fetch in onWidgetsLoaded run once per fragment instance.
     */
    private var isFirstLoad = true

    // --- helpers ---
    private val prisaNoLoader by lazy { PrisaNoLoader(homeViewModel) }
    /**
     * Built on first use, during adapter creation, holding the context present at that moment; the
     * adapter receives it as its set of row callbacks.
     */
    val callbacks by lazy { HomeCallbacks(WeakReference(context)) }
    /**
     * The same manager serves as the list's layout manager and as the source of positions and
     * counts in the scroll listener.
     */
    private val layoutManager by lazy { LinearLayoutWrapperManager(context) }

    // --- periodic refresh ---
    private val refreshHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * A separate main-looper handler, so removing the "min ago" runnable never touches the refresh
     * runnable.
     */
    private val timeAgoHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The refresh runnable reposts itself only while this field is non-null; clearCallbacks nulls
     * it to end the loop.
     */
    private var periodicRefreshRunnable: Runnable? = null
    private var timeAgoRunnable: Runnable? = null
    /**
     * 3 × 60 × 1000 = 180,000 ms, used both as the repost delay and as the staleness threshold.
     */
    private val refreshIntervalMs: Long = 3 * 60 * 1000
    /**
     * 60,000 ms, used both as the repost delay and as the divisor that turns elapsed milliseconds
     * into whole minutes.
     */
    private var timeAgoIntervalMs: Int = 60000
    private val logTag = "HomeFragmentV2"
    /**
     * Together with pagePrefix this builds ad-click event names: screenType "home" and adId 7 give
     * "hm_home_7".
     */
    internal val keySeparator = "_"
    internal val pagePrefix = "hm"

    // --- cyb ---
    internal var cybController: CYBDbController? = null
    /**
     * Looked up and inflated only on the first card build; after inflation the stub is removed
     * from the hierarchy, so later lookups by its id find nothing.
     */
    private var prisaNoParentStub: ViewStub? = null
    /**
     * Root of the inflated journey card; collapseSearch hands it to BottomSheetBehavior.from, and
     * it is reused when a new controller is built.
     */
    private var prisaNoParentView: View? = null
    private var runningStatusSummaryView: View? = null
    /**
     * Keeps at most one saved-journey load running; launchPrisaNoJob cancels an active one before
     * starting the next.
     */
    private var prisaNoJob: Job? = null
    private var bannerAdView: View? = null
    /**
     * The latest list-submission coroutine; onStop cancels it.
     */
    private var widgetUpdateJob: Job? = null
    /**
     * Position of the booking card last clicked, set by cybActionCallback and passed to
     * handleCybClick; it stays -1 until a click.
     */
    private var pageIndex = -1
    // The position of the continue-your-booking card last acted on.
    internal var widgetPositionForUpdate = -1
    /**
     * Null or empty lists are ignored, which includes the empty list seeded in onCreateView, so
     * the first real data triggers the first submission.
     */
    private var onWidgetsLoaded: (List<Widget>?) -> Unit = { widgets ->
        if (!widgets.isNullOrEmpty()) {
            // A failed submission is swallowed, and the blog check below still runs.
            try {
                updateWidgetList(widgets)
            } catch (_: Exception) {
            }
            // The blog row's posts load once, when the list first holds that row; their arrival
            // re-posts the list.
            if (isFirstLoad && widgets.any { it.widget_type.type == "blog" }) {
                isFirstLoad = false
                homeViewModel?.fetchBlogs(true, 0L)
            }
        }
    }
    /**
     * Handles the booking summary result: it navigates first, then on an error message shows a
     * toast and deletes the stored booking. Last, it posts null so the same response is not
     * delivered again to a later observer; the null emission is skipped by the check below.
     */
    private var onCybSummaryLoaded: (CYBSummaryCustomResponse?) -> Unit = { response ->
        if (response != null) {
            // Navigation happens before the error check, so responses carrying an error message
            // are also passed to handleCybClick.
            ContinueBookingNavigator.INSTANCE.handleCybClick(response, WeakReference(activity), pageIndex)
            val errorMessage = response.responseWithPassenger?.errorMessage
            if (!errorMessage.isNullOrEmpty()) {
                lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                }
                val cybId = response.cybMainModel?.id
                // A missing id or the -1 id is never passed to the delete call.
                if (cybId != null && cybId != -1L) {
                    homeViewModel?.deleteFieldBasedOnPrimaryKey(cybId)
                }
            }
            homeViewModel?.cybSummaryLiveData?.postValue(null)
        }
    }
    /**
     * Registered in the property initializer, during construction, before the fragment is created
     * as the Activity Result API requires; onClearRequested launches it.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.getString(HomeFragment.TRAIN_NAME_KEY)
        }
    }

    companion object Factory {
        /**
         * Returns a fresh fragment with no arguments.
         */
        fun newInstance() = HomeFragmentV2()
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, so viewModelFactory is set by the time
        // onCreateView reads it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_v2, container, false)
        if (viewModelFactory != null) {
            homeViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(TeldeZaViewModel::class.java)
            // Seeds the widget LiveData with an empty list before the observer is attached;
            // onWidgetsLoaded ignores it.
            homeViewModel?.widgetsLiveData?.value = ArrayList()
        }
        // Both calls need homeViewModel, so they come after it is obtained; with no view model
        // they register nothing.
        observeHomeData()
        observePrisaNo()
        return binding?.root
    }

    /**
     * The ad row is cleared while the adapter and list are still referenced; the handler loops are
     * removed after super.onDestroy.
     */
    override fun onDestroy() {
        clearAdWidget()
        super.onDestroy()
        clearCallbacks()
    }

    /**
     * Runs after onCreateView, so the binding and view model exist. applyZeroPadding here attaches
     * the adapter, layout manager and scroll listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initBindingViews()
        setUpLiveDataObserverForCYB()
        applyZeroPadding()
    }

    /**
     * Paired with the registration in onResume, so the receiver only listens while the fragment is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        registerOfflineUpdateReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        // Logged-in users load saved journeys, which can lead to a journey card; others get zero
        // bottom padding.
        if (homeViewModel?.isUserLoggedIn() == true) {
            launchPrisaNoJob()
        } else {
            applyDefaultPadding()
        }
        registerOfflineUpdateReceiver(true)
        PrisaNoData.handleJCKeyWhenLogout("")
        // Both restarts remove any pending runnable first, so repeated resumes never run two
        // copies of a loop.
        restartPeriodicRefresh()
        startTimeAgoUpdates()
        homeViewModel?.notifyRefresh()
        // requireActivity would throw without an attached activity, hence the check.
        if (activity != null) {
            InAppReviewHelper.INSTANCE.requestReview(requireActivity())
        }
        // A saved search by train number is replayed before the search form is resumed.
        sendPendingSearchQuery()
        resumeSearchPage()
    }

    override fun onStart() {
        super.onStart()
        // Resetting the flags lets each sponsored-row type report impressions once again after
        // every start.
        seenTypeC = false
        seenTypeB = false
        seenTypeA = false
    }

    override fun onStop() {
        super.onStop()
        // A pending list submission is cancelled while stopped; the next LiveData emission after
        // restart submits again.
        widgetUpdateJob?.cancel()
        homeViewModel?.clearOfferImpressions()
    }

    // ---- Public API ----

    private fun applyDefaultPadding() {
        // Sets all padding, including the bottom, to zero.
        binding?.recyclerViewForHomePage?.setPadding(0, 0, 0, 0)
    }

    /**
     * Gives the list 75 dp of bottom padding; setUpPrisaNoViewHolder calls it before binding or
     * inflating the journey card.
     */
    fun applyDefaultPaddingInstance() {
        binding?.recyclerViewForHomePage?.setPadding(0, 0, 0, BranerenUtils.dpFromFloat(75f))
    }

    private fun clearBottomPadding() {
        // Applies the same 75 dp bottom padding as applyDefaultPaddingInstance; it runs when
        // bottomPaddingLiveData emits true.
        binding?.recyclerViewForHomePage?.setPadding(0, 0, 0, BranerenUtils.dpFromFloat(75f))
    }

    private fun resetPaddingIfCardHidden() {
        // While the ad host root is visible the current padding is kept; otherwise it drops to
        // zero.
        if (bannerAdController?.adHost?.root?.visibility == View.VISIBLE) {
            return
        }
        binding?.recyclerViewForHomePage?.setPadding(0, 0, 0, 0)
    }

    fun applyZeroPadding() {
        // recyclerView must be set first because both following calls read it.
        binding?.let { b -> recyclerView = b.recyclerViewForHomePage }
        setUpRecyclerView()
        attachScrollListener()
    }

    // ---- Widget helpers ----

    // Only the view holders that callers cast to are returned.
    private fun findWidgetViewHolder(type: String, pos: Int): Any? {
        // The widget type wins over the given position: if homeWidgets has no "search" entry,
        // position 0 is used. A holder that is off screen or not yet laid out gives null.
        val resolved = findWidgetIndex(type)
        val index = if (resolved != -1) resolved else pos
        if (recyclerView != null) {
            val vh = recyclerView?.findViewHolderForAdapterPosition(index)
            // Only these three holder types are returned; any other holder at that position yields
            // null.
            if (vh is SearchViewHolder) return vh
            if (vh is BookingListener) return vh
            if (vh is ContinueYourBookingMainVH) return vh
        }
        return null
    }

    // Returns the position of the last widget of the given type, or -1.
    fun findWidgetIndex(type: String): Int {
        // The last match wins: for types search, ad, offers, ad, asking for "ad" gives 3. No view
        // model, an empty list or an exception gives -1.
        var index = -1
        try {
            val widgets = homeViewModel?.homeWidgets
            if (!widgets.isNullOrEmpty()) {
                widgets.forEachIndexed { i, widget ->
                    if (widget.widget_type.type == type) {
                        index = i
                    }
                }
            }
        } catch (_: Exception) {
        }
        return index
    }

    // ---- Trains / stations ----

    open fun onFromStationClicked(pageType: String) {
        // SEARCH_BY_STATION selects mode 0 and refreshes the widgets 500 ms later, SEARCH_BY_TRAIN
        // selects mode 1 with no refresh, and any other value does nothing. The holder lookup
        // happens right after the scroll starts, so only an attached search row is switched.
        if (pageType == "SEARCH_BY_STATION") {
            recyclerView?.smoothScrollToPosition(0)
            (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.searchForm?.switchSearchMode(0)
            Handler(Looper.getMainLooper()).postDelayed({ homeViewModel?.refreshWidgets() }, 500)
        } else if (pageType == "SEARCH_BY_TRAIN") {
            recyclerView?.smoothScrollToPosition(0)
            (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.searchForm?.switchSearchMode(1)
        }
    }

    /**
     * This and the following search-card callbacks are forwarded to the search row's holder, each
     * to the method it names; when that row is not attached they do nothing.
     */
    override fun onTrainListRequested() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.onFormPause()
    }

    override fun onCalendarRequested() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.resetSearchState()
    }

    override fun onBackRequested() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.onFormResume()
    }

    override fun onStationListRequested() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.onFormDestroy()
    }

    fun onTravelClassRequested() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.openClassPicker()
    }

    fun onQuotaRequested() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.openQuotaPicker()
    }

    /**
     * The event gets both the value returned by extractStationCode and the full string, then the
     * train detail screen opens with tab index 3 and the train string as its route key.
     */
    override fun onTrainSelected(trainNo: String) {
        val params = Bundle()
        params.putString("train_number", BranerenUtils.extractStationCode(trainNo))
        params.putString("train_name", trainNo)
        EventManager.logEvent("search_train_number", params)
        val searchIntent = Intent(activity, TrainDetailMainActivity::class.java)
        searchIntent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3)
        searchIntent.putExtra("SOURCE", "FORM_TO_RS")
        searchIntent.putExtra("in.braneren.intent.key.routescreen.train", trainNo)
        startActivity(searchIntent)
    }

    /**
     * Opens the station picker with tag 1 and the current station as the other station; the
     * activity starts it with request code 18, so the result goes to the activity rather than this
     * fragment.
     */
    override fun onFromStationChanged(station: Station?) {
        val modalIntent = Intent(activity, StationSearchModalActivity::class.java)
        modalIntent.putExtra(StationSearchModalActivity.activityTagKey, 1)
        modalIntent.putExtra(StationSearchModalActivity.otherStationKey, station)
        modalIntent.addFlags(65536)
        if (activity != null) {
            requireActivity().startActivityForResult(modalIntent, 18)
        }
    }

    /**
     * Same picker as onFromStationChanged but with tag 0.
     */
    override fun onToStationChanged(station: Station?) {
        val modalIntent = Intent(activity, StationSearchModalActivity::class.java)
        modalIntent.putExtra(StationSearchModalActivity.activityTagKey, 0)
        modalIntent.addFlags(65536)
        modalIntent.putExtra(StationSearchModalActivity.otherStationKey, station)
        if (activity != null) {
            requireActivity().startActivityForResult(modalIntent, 18)
        }
    }

    // The search card's train field opens the running status search.
    override fun onClearRequested() {
        // The result returns through resultLauncher.
        val intent = Intent(activity, RunningStatusForm::class.java)
        intent.putExtra(HomeFragment.fromHomeIntentKey, true)
        resultLauncher.launch(intent)
    }

    // ---- Search callbacks ----

    override fun onSearch(query: TrainRecentSearchIrctcQuery?) {
        // A null query ends here without logging or saving anything.
        query ?: return
        try {
            BranerenUtils.logEventWithContext("BOOKING_SEARCH", context)
            RecentSearchManager.saveRecentSearchWithObject(query, requireActivity())
            // The train list opens only after the insert hands back its generated id, which links
            // the search to its continue-your-booking record.
            homeViewModel?.insertFromRecentSearch(query) { generatedId ->
                val intent = Intent(activity, TrainListIrctcActivityV2::class.java)
                intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query)
                intent.putExtra("IS_BOOKING_FLOW", true)
                intent.putExtra("INTENT_KEY_CYB_LINKING", generatedId)
                SearchAnalytics.logSearchTrains(query, false)
                startActivityFromFragment(intent)
            }
        } catch (_: Exception) {
        }
    }

    override fun finishSigninSignupBottomSheet(isSuccess: Boolean) {
        // Offers are fetched again with forced refresh after a 1000 ms delay whether or not
        // sign-in succeeded. The row is found by type "offers", or position 4 if none; null data
        // hides it.
        fetchOffers(true, 1000L) { offerModel ->
            val offersViewHolder = findWidgetViewHolder("offers", 4) as? BookingListener
            if (offerModel?.data != null) {
                offersViewHolder?.showContent()
                offersViewHolder?.setOffers(offerModel.data!!)
            } else {
                offersViewHolder?.hideWidget()
            }
        }
        bottomSheet?.dismiss()
        if (isSuccess) {
            // The welcome popup is shown only for a successful sign-in.
            WelcomeOfferPopup.shared.show(childFragmentManager)
        }
    }

    // ---- Private helpers ----

    fun buildAnalyticsBundle(): Bundle {
        // Filled from the current journey value; with no view model or no journey the five keys
        // hold null strings.
        val params = Bundle()
        try {
            params.putString("source", "Android")
            params.putString("from_code", homeViewModel?.prisaNoLiveData?.value?.fromStationCode)
            params.putString("to_code", homeViewModel?.prisaNoLiveData?.value?.toStationCode)
            params.putString("from", homeViewModel?.prisaNoLiveData?.value?.fromStation)
            params.putString("to", homeViewModel?.prisaNoLiveData?.value?.toStation)
            params.putString("travel_date", homeViewModel?.prisaNoLiveData?.value?.journeyDateString)
        } catch (_: Exception) {
        }
        return params
    }

    /**
     * Starting through the activity sends the TRAIN_LIST_REQUEST_CODE result to the activity's
     * onActivityResult; only without an activity does the fragment start it. Launch failures are
     * swallowed.
     */
    private fun startActivityFromFragment(intent: Intent) {
        try {
            if (activity != null) {
                activity?.startActivityForResult(intent, HomeFragment.TRAIN_LIST_REQUEST_CODE)
            } else {
                startActivityForResult(intent, HomeFragment.TRAIN_LIST_REQUEST_CODE)
            }
        } catch (_: java.lang.Exception) {
        }
    }

    fun forwardSearchResult(data: Intent) {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.handleStationIntent(data)
    }

    open fun forwardRecentSearch(trainSearchQuery: TrainRecentSearchIrctcQuery) {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.applyRecentSearch(trainSearchQuery)
    }

    /**
     * Offline, nothing is requested and the callback is never invoked, so callers must not wait on
     * it.
     */
    fun fetchOffers(forceRefresh: Boolean, delayMs: Long, callback: (HomePageOfferModel?) -> Unit) {
        try {
            if (BranerenUtils.isNetworkConnected(context)) {
                homeViewModel?.updateOffers(forceRefresh, delayMs, callback)
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * Same request as fetchOffers with an empty callback and no exception handling.
     */
    fun prefetchOffers(forceRefresh: Boolean, delayMs: Long) {
        if (BranerenUtils.isNetworkConnected(context)) {
            homeViewModel?.updateOffers(forceRefresh, delayMs) {}
        }
    }

    private fun loadNextWidgetPage() {
        try {
            // The page counter advances even if the fetch throws, so a failed page is not
            // requested again.
            homeViewModel?.fetchWidgets(++widgetPage)
        } catch (_: Throwable) {
        }
    }

    open fun showRatingDialog() {
        val ratingDialog = AppRatingDialog()
        if (context != null) {
            ratingDialog.showRatingDialog(context, null)
        }
    }

    /**
     * An active load is cancelled before a new one starts, and loading runs on the IO dispatcher.
     */
    fun launchPrisaNoJob() {
        if (prisaNoJob?.isActive == true) {
            prisaNoJob?.cancel()
        }
        prisaNoJob = lifecycleScope.launch(Dispatchers.IO) {
            prisaNoLoader.loadSavedJourneys()
        }
    }

    /**
     * Binds the journey card after a 1500 ms delay. An existing banner controller is rebound
     * directly; otherwise the card's stubs are inflated once and a new controller is built around
     * their bindings. Logged-out users get zero padding instead.
     */
    private suspend fun setUpPrisaNoViewHolder(
        displayActivity: Activity, prisaNoData: PrisaNoData, trainNumber: String?
    ) {
        // When the controller reports a finished load, both handler loops restart, but only those
        // started earlier by onResume and not yet cleared.
        val onLoaderStateChanged: (Boolean) -> Unit = { isLoaded ->
            if (isLoaded) {
                if (periodicRefreshRunnable != null) {
                    refreshHandler.removeCallbacks(periodicRefreshRunnable!!)
                    restartPeriodicRefresh()
                }
                if (timeAgoRunnable != null) {
                    timeAgoHandler.removeCallbacks(timeAgoRunnable!!)
                    startTimeAgoUpdates()
                }
            }
        }
        // Without a view there is nothing to bind, so the delay and all view work are skipped.
        if (view == null) return
        delay(1500L)
        if (homeViewModel != null) {
            if (homeViewModel?.isUserLoggedIn() == true) {
                homeViewModel?.onPrisaNoReady()
                if (bannerAdController != null) {
                    applyDefaultPaddingInstance()
                    bannerAdController?.bindPrisaNo(trainNumber, prisaNoData)
                } else {
                    val webView = WebView(displayActivity)
                    val fadeLayoutStub = binding?.root?.findViewById<ViewStub>(R.id.layout_fade_layout_viewstub)
                    prisaNoParentStub = binding?.root?.findViewById(R.id.layout_journey_card_parent_viewstub)
                    val runningStatusStub =
                        binding?.root?.findViewById<ViewStub>(R.id.journey_card_v3_running_status_summary_layout)
                    val bannerAdStub = binding?.root?.findViewById<ViewStub>(R.id.journey_card_v3_banner_ad)
                    // The three required stubs are inflated together and the banner stub only when
                    // present; after inflation the stubs leave the hierarchy, so later passes skip
                    // this block.
                    if (fadeLayoutStub != null && prisaNoParentStub != null && runningStatusStub != null) {
                        applyDefaultPaddingInstance()
                        fadeLayoutView = fadeLayoutStub.inflate()
                        prisaNoParentView = prisaNoParentStub?.inflate()
                        runningStatusSummaryView = runningStatusStub.inflate()
                        bannerAdView = bannerAdStub?.inflate()
                    }
                    // The controller is built only when all three views exist, including the
                    // optional banner view; if one is missing no controller is created and the
                    // binds below do nothing.
                    if (prisaNoParentView != null && runningStatusSummaryView != null && bannerAdView != null) {
                        homeViewModel?.valtaVioLiveData?.value?.bannerAdData
                        val parentBinding =
                            DataBindingUtil.getBinding<LayoutJourneyCardParentBinding>(prisaNoParentView!!)
                        val statusBinding =
                            DataBindingUtil.getBinding<JourneyCardRunningStatusSummaryBinding>(runningStatusSummaryView!!)
                        val adBinding = DataBindingUtil.getBinding<JourneyCardBannerAdBinding>(bannerAdView!!)
                        // The second lambda lets the controller trigger a new saved-journey load.
                        val controller = AdBannerController(onLoaderStateChanged) { launchPrisaNoJob() }
                        bannerAdController = controller
                        // Views, activity, view model, WebView and fade layout are held weakly;
                        // the view lifecycle owner is passed directly.
                        controller.bindWeakReferences(
                            WeakReference(parentBinding),
                            WeakReference(statusBinding),
                            WeakReference(adBinding),
                            WeakReference(displayActivity),
                            WeakReference(homeViewModel!!),
                            viewLifecycleOwner,
                            WeakReference(webView),
                            WeakReference(fadeLayoutView)
                        )
                        bannerAdController?.bindPrisaNo(trainNumber, prisaNoData)
                    }
                    // Sponsored-ad data is bound on this path too; with no controller the call
                    // does nothing.
                    bannerAdController?.bindValtaVio(homeViewModel?.valtaVioLiveData?.value)
                }
            } else {
                applyDefaultPadding()
            }
        }
    }

    private fun observeHomeData() {
        homeViewModel?.let { vm ->
            vm.widgetsLiveData.observe(viewLifecycleOwner, onWidgetsLoaded)
            // The first request uses page 0; later pages come from the scroll listener.
            homeViewModel?.fetchWidgets(widgetPage)
            vm.recentSearchLiveData.observe(viewLifecycleOwner) { trainSearchQuery ->
                forwardRecentSearch(trainSearchQuery)
            }
            // Observers tied to this view lifecycle are removed before onCybSummaryLoaded is
            // attached again.
            if (vm.cybSummaryLiveData.hasObservers()) {
                vm.cybSummaryLiveData.removeObservers(viewLifecycleOwner)
            }
            vm.cybSummaryLiveData.observe(viewLifecycleOwner, onCybSummaryLoaded)
            // The booking list goes to the row of type "recent_searches", or position 2 if no such
            // row exists.
            vm.cybLiveData.observe(viewLifecycleOwner) {
                (findWidgetViewHolder("recent_searches", 2) as? ContinueYourBookingMainVH)?.setCybList(it)
            }
            // Sponsored-ad data reaches both the journey card controller and the widget adapter.
            vm.valtaVioLiveData.observe(viewLifecycleOwner) { valtaVio ->
                bannerAdController?.bindValtaVio(valtaVio)
                layoutWidgetAdapter?.sponsoredAds = valtaVio
            }
        }
    }

    fun setUpLiveDataObserverForCYB() {
        homeViewModel?.let { vm ->
            vm.hidePrisaNoLiveData.observe(viewLifecycleOwner) { flag ->
                if (flag) {
                    // Clearing the stored PNR lets processObservedPrisaNo rebuild the card even
                    // for the same PNR later.
                    JourneyPrefs.selectedPnrNumber = ""
                    bannerAdController?.destroyAd()
                } else {
                    bannerAdController?.refreshAd()
                }
            }
            // True applies the 75 dp bottom padding; false removes it unless the ad host is
            // showing.
            vm.bottomPaddingLiveData.observe(viewLifecycleOwner) { flag ->
                if (flag) {
                    clearBottomPadding()
                } else {
                    resetPaddingIfCardHidden()
                }
            }
            vm.cybLoaderLiveData.observe(viewLifecycleOwner) { canShowLoader ->
                Log.d(logTag, "setUpLiveDataObserverForCYB: $canShowLoader")
                if (canShowLoader) {
                    fullScreenLoaderController.showLoader()
                } else {
                    fullScreenLoaderController.hideLoader()
                }
            }
        }
    }

    fun observePrisaNo() {
        // Attaches only when nothing observes actively yet (the activity's own observer, added in its
        // onCreate, is not active before it starts). distinctUntilChanged suppresses repeated equal
        // cards.
        if (homeViewModel?.prisaNoLiveData?.hasActiveObservers() == false) {
            homeViewModel?.prisaNoLiveData?.removeObservers(viewLifecycleOwner)
            homeViewModel?.prisaNoLiveData?.distinctUntilChanged()?.observe(viewLifecycleOwner) { card ->
                processObservedPrisaNo(card)
            }
        }
        // Any non-null value resets padding to zero, whatever it holds.
        homeViewModel?.prisaNoClearedLiveData?.observe(viewLifecycleOwner) { cleared ->
            if (cleared != null) {
                applyDefaultPadding()
            }
        }
    }

    /**
     * A non-null journey builds or rebinds the card on the main thread, gated by an attached
     * activity, the remote config flag and a PNR change. A null journey tears the card down and
     * resets padding.
     */
    private fun processObservedPrisaNo(prisaNoData: PrisaNoData?) {
        if (prisaNoData != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    if (RemoteConfigStore.canShowPrisaNo()) {
                        val pnrNumber = prisaNoData?.pnrNumber
                        // The card is rebuilt only when the PNR changes. Hiding the card clears
                        // selectedPnrNumber (see hidePrisaNoLiveData), so the next card is
                        // built again.
                        if (JourneyPrefs.selectedPnrNumber != pnrNumber) {
                            // The booking controller is given code 8 before the card is built; the
                            // null path gives 5.
                            setCybState(8)
                            // Both values are stored before the suspending setup, so a repeat
                            // emission with the same PNR during its 1500 ms delay does not start a
                            // second build.
                            JourneyPrefs.searchQuery = prisaNoData.chartPreparedString
                            JourneyPrefs.selectedPnrNumber = prisaNoData.pnrNumber
                            setUpPrisaNoViewHolder(fragmentActivity, prisaNoData, prisaNoData.trainNum)
                        }
                    }
                }
            }
        } else {
            applyDefaultPadding()
            bannerAdController?.destroyAd()
            // With the controller cleared, the next journey takes the creation path in
            // setUpPrisaNoViewHolder. The stubs are gone by then, so the views kept from the first
            // inflation are reused for the new controller.
            if (bannerAdController != null) {
                bannerAdController = null
            }
            setCybState(5)
        }
    }

    /**
     * The controller is created only with a binding, its root and an attached activity, and starts
     * at position 5.
     */
    fun initBindingViews() {
        val rootView = binding?.root
        if (binding != null && rootView != null && activity != null) {
            cybController = CYBDbController(
                WeakReference(rootView),
                WeakReference(activity),
                homeViewModel,
                viewLifecycleOwner
            ).apply { setPosition(5) }
        }
    }

    fun setUpRecyclerView() {
        if (activity != null) {
            // The adapter receives this fragment twice, the row callbacks, the activity, the ad
            // activity provider, the view lifecycle owner and the FCS flag.
            layoutWidgetAdapter = HomeWidgetAdapter(
                this,
                childFragmentManager,
                this,
                callbacks,
                requireActivity(),
                adActivityProvider,
                viewLifecycleOwner,
                homeViewModel?.fcsStaticData?.fcsEnabled
            )
            // Logs the FCS view events only when the flag is true.
            showFcs(homeViewModel?.fcsStaticData?.fcsEnabled)
        }
        // The adapter is assigned even when it was not created, leaving the list empty.
        recyclerView?.let { rv ->
            rv.itemAnimator = DefaultItemAnimator()
            rv.adapter = layoutWidgetAdapter
            rv.layoutManager = layoutManager
        }
    }

    fun attachScrollListener() {
        // Only downward scrolls (dy > 0) page or track impressions.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    val visibleCount = layoutManager.childCount
                    val totalCount = layoutManager.itemCount
                    val first = layoutManager.findFirstVisibleItemPosition()
                    val last = layoutManager.findLastVisibleItemPosition()
                    // Paging compares visible count plus last position with the total: 4 visible,
                    // last 7, total 10 gives 11 ≥ 10 and loads if more pages exist. Lists of five
                    // items or fewer never page.
                    if (visibleCount + last >= totalCount && last >= 0 && totalCount > 5) {
                        if (homeViewModel?.hasMorePages() == true) {
                            loadNextWidgetPage()
                        }
                    }
                    // Walks every visible position. Each sponsored-row type reports impressions
                    // once until the next onStart, while booking rows restart auto-scroll on every
                    // scroll.
                    if (first <= last) {
                        for (i in first..last) {
                            if (i > -1) {
                                // The fragment's list field is used, not the callback parameter.
                                val vh = this@HomeFragmentV2.recyclerView!!.findViewHolderForAdapterPosition(i)
                                when (vh) {
                                    is BannerAdViewHolder -> {
                                        if (!seenTypeA) {
                                            vh.trackVisibleImpressions()
                                        }
                                        seenTypeA = true
                                    }
                                    is ValtaVioParentViewHolder -> {
                                        if (!seenTypeB) {
                                            vh.trackVisibleImpressions()
                                        }
                                        seenTypeB = true
                                    }
                                    is BannerAdGenericParentHolder -> {
                                        if (!seenTypeC) {
                                            vh.attachImpressionTracker()
                                        }
                                        seenTypeC = true
                                    }
                                    is BookingListener -> vh.startAutoScroll()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Reset in onStart; set when a holder of the matching type is first scrolled into view.
     */
    private var seenTypeA = false
    private var seenTypeB = false
    private var seenTypeC = false

    fun registerOfflineUpdateReceiver(register: Boolean) {
        // The same receiver instance is registered on each resume under the offline running-status
        // action.
        if (register) {
            if (offlineUpdateReceiver == null) {
                offlineUpdateReceiver = TrainRunningStatusOfflineUpdateBroadcastReceiver()
            }
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                offlineUpdateReceiver!!,
                IntentFilter(OfflineServiceKeys.intentOfflineRunningUpdateBroadcast)
            )
        } else {
            try {
                // Exceptions from unregistering, including the one from !! when no receiver was
                // created, are swallowed.
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(offlineUpdateReceiver!!)
            } catch (_: Exception) {
            }
        }
    }

    private fun restartPeriodicRefresh() {
        // The first run in the process seeds the last fetch time with now, so the first tick never
        // counts as stale.
        if (FetchTimer.lastFetchTime == 0L) {
            FetchTimer.lastFetchTime = System.currentTimeMillis()
        }
        periodicRefreshRunnable?.let { refreshHandler.removeCallbacks(it) }
        // The runnable reposts itself before its staleness check. With lastFetchTime t0, a tick at
        // t0 + 200,000 ms finds the status stale and clears the ad, while one at t0 + 120,000 ms
        // does nothing.
        val runnable = Runnable {
            try {
                if (periodicRefreshRunnable != null) {
                    refreshHandler.postDelayed(periodicRefreshRunnable!!, refreshIntervalMs)
                    // The status is refreshed only when more than 180,000 ms have passed since
                    // FetchTimer.lastFetchTime.
                    if (System.currentTimeMillis() - FetchTimer.lastFetchTime > refreshIntervalMs) {
                        bannerAdController?.clearAd()
                    }
                }
            } catch (_: Exception) {
            }
        }
        periodicRefreshRunnable = runnable
        // Running once immediately starts the cycle; it also performs the staleness check right
        // away.
        runnable.run()
    }

    private fun startTimeAgoUpdates() {
        try {
            // An unset value of -1 is seeded one minute in the past, so the first label reads "1
            // min ago".
            if (FetchTimer.timeoutMillis == -1L) {
                FetchTimer.timeoutMillis = System.currentTimeMillis() - 60000L
            }
            // Any real timestamp exceeds 60,000. Elapsed 150,000 ms divides to 2, giving "2 min
            // ago"; under 60,000 ms gives "just now".
            if (FetchTimer.timeoutMillis > timeAgoIntervalMs) {
                val minutes = (System.currentTimeMillis() - FetchTimer.timeoutMillis) / timeAgoIntervalMs
                if (minutes < 1L) {
                    bannerAdController?.updateQuery("just now")
                } else {
                    bannerAdController?.updateQuery("$minutes min ago")
                }
            }
            timeAgoRunnable?.let { timeAgoHandler.removeCallbacks(it) }
            val runnable = Runnable {
                try {
                    if (timeAgoRunnable != null) {
                        // Reposting first keeps the loop alive even if the label update below
                        // fails.
                        timeAgoHandler.postDelayed(timeAgoRunnable!!, timeAgoIntervalMs.toLong())
                    }
                    activity?.runOnUiThread {
                        // Equality needs the same millisecond, so the minute division decides in
                        // practice. An elapsed time of 45,000 ms gives 0, and the label is left
                        // unchanged.
                        if (FetchTimer.timeoutMillis == System.currentTimeMillis()) {
                            bannerAdController?.updateQuery("just now")
                        } else {
                            val elapsedMinutes =
                                (System.currentTimeMillis() - FetchTimer.timeoutMillis) / timeAgoIntervalMs
                            if (elapsedMinutes != 0L) {
                                bannerAdController?.updateQuery("$elapsedMinutes min ago")
                            }
                        }
                    }
                } catch (_: Exception) {
                }
            }
            timeAgoRunnable = runnable
            // The first run happens now; later runs follow every 60,000 ms.
            runnable.run()
        } catch (_: Exception) {
        }
    }

    fun clearCallbacks() {
        // Removing pending posts and nulling the fields stops both loops, since each runnable
        // reposts only while its field is set. The receiver was already unregistered in onPause;
        // only the reference is dropped here.
        timeAgoRunnable?.let { timeAgoHandler.removeCallbacks(it) }
        periodicRefreshRunnable?.let { refreshHandler.removeCallbacks(it) }
        periodicRefreshRunnable = null
        timeAgoRunnable = null
        offlineUpdateReceiver = null
    }

    private fun setCybState(type: Int) {
        // The code is passed to the booking controller unchanged; with no controller nothing
        // happens.
        cybController?.notifyPosition(type)
    }

    // Back and leaving the home page collapse an expanded journey card sheet; the card itself stays.
    fun collapseSearch() {
        // BottomSheetBehavior.from requires the card root to carry a bottom sheet behavior inside
        // a CoordinatorLayout; with no controller, isSearchOpen is null and nothing collapses.
        val cardRoot = prisaNoParentView ?: return
        if (isSearchOpen() == true) {
            BottomSheetBehavior.from(cardRoot).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun clearAdWidget() {
        // Only the first "ad" row is considered, and only if its holder is attached and is a
        // HomeAdViewHolder; then its ads are cleared and every child view is removed from the
        // list.
        layoutWidgetAdapter?.widgetDiffer?.currentList?.let { list ->
            var target = -1
            for (i in list.indices) {
                if (list[i].widget_type.type == "ad") {
                    target = i
                    break
                }
            }
            if (target > -1) {
                recyclerView?.let { rv ->
                    val vh = rv.findViewHolderForAdapterPosition(target)
                    if (vh is HomeAdViewHolder) {
                        vh.clearAds()
                        binding?.recyclerViewForHomePage?.removeAllViews()
                    }
                }
            }
        }
    }

    private fun updateWidgetList(widgets: List<Widget>) {
        // Runs in the view lifecycle scope, so destroying the view cancels it; the job is stored
        // so onStop can cancel it too, and submission failures are ignored.
        widgetUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                layoutWidgetAdapter?.widgetDiffer?.submitList(widgets.map { it.copy() })
            } catch (_: Exception) {
            }
        }
    }

    fun sendPendingSearchQuery() {
        try {
            // Only a non-empty saved source triggers a search on the attached search row; failures
            // are ignored.
            if (SearchViewHolder.savedSearchSource.isNotEmpty()) {
                (findWidgetViewHolder("search", 0) as? SearchViewHolder)
                    ?.searchByTrainNo(SearchViewHolder.savedSearchSource)
            }
        } catch (_: Exception) {
        }
    }

    open fun resumeSearchPage() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.onFormResume()
    }

    fun refreshSearchWidget() {
        (findWidgetViewHolder("search", 0) as? SearchViewHolder)?.refreshRecentSearches()
    }

    fun showFcs(enabled: Boolean?) {
        if (enabled == true) {
            // Two events go out: one through BranerenUtils and one through EventManager with the
            // journey analytics bundle.
            BranerenUtils.logEventWithContext("fcs_opt_view_home", requireContext())
            EventManager.logEvent("fcs_opt_view_home", buildAnalyticsBundle())
        }
    }

    fun getFcsHomePageData(): FcsHomePageStaticData? {
        // Null when the view model or any level of the FCS data is missing.
        return homeViewModel?.fcsStaticData?.fcsPageWiseStaticData?.homePageData
    }

    fun refreshWidgets() {
        // Delegates to the view model.
        homeViewModel?.refreshWidgets()
    }

    /**
     * Null without a controller; collapseSearch treats that as not open.
     */
    fun isSearchOpen(): Boolean? = bannerAdController?.isAdVisible()

    // ---- Activity provider ----

    fun container(): Activity? = activity

    /**
     * Opens a continue-your-booking card: a recent search (status 1) reopens its train list, a
     * booking waiting for payment (status 5) fetches its fare for the payment screen, and a
     * pending booking (8 or 11) opens the pending booking screen.
     */
    fun onCybDisplayAction(
        dataModel: CYBModelForDisplay,
        activity: FragmentActivity?,
        viewModel: TeldeZaViewModel?,
        widgetPosition: Int
    ) {
        // With no activity or view model nothing happens. Every branch except status 5 resets
        // loadingLiveData2 to false; status 5 leaves it untouched here.
        if (activity == null || viewModel == null) return
        when (dataModel.bookingStatus) {
            1 -> {
                viewModel.loadingLiveData2.value = false
                ContinueBookingNavigator.INSTANCE.openTrainListForModel(dataModel, activity, widgetPosition)
            }
            5 -> viewModel.getCybMainModelById(dataModel.uniqueId) { model ->
                viewModel.getBookingSummaryInfo(model, CybSource.RECENT_WIDGET)
            }
            8, 11 -> viewModel.getCybMainModelById(dataModel.uniqueId) { model ->
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.loadingLiveData2.value = false
                    ContinueBookingNavigator.INSTANCE.openPendingBooking(model, activity)
                }
            }
            else -> viewModel.loadingLiveData2.value = false
        }
    }

    // The home page's ad rows reach the activity through this.
    private val adActivityProvider = object : HomeAdViewHolder.ActivityProvider {
        // Evaluated on every access, so it yields the current activity or null once the fragment
        // is detached.
        override val activity: Activity?
            get() = container()
    }

    // ---- Widget adapter callbacks ----

    inner class HomeCallbacks(context: WeakReference<Context?>) {
        /**
         * Held weakly; each callback gets null once the context is collected and then does
         * nothing.
         */
        val contextRef = context

        /**
         * Starts the intent from whatever context the reference still holds.
         */
        val startActivityCallback: (Intent) -> Unit = { intent ->
            contextRef.get()?.startActivity(intent)
        }

        /**
         * Only a deep link that BranerenUtils.hasValue accepts is routed; the resulting intent is
         * started from the fragment's current activity.
         */
        var offerDeepLinkCallback: (contentModel: HomePageOfferContentModel?) -> Unit = { contentModel ->
            if (BranerenUtils.hasValue(contentModel?.deep_link)) {
                val intent = DeepLinkRouter.buildIntentForUrl(contentModel?.deep_link, contextRef.get())
                if (intent != null) {
                    activity?.startActivity(intent)
                }
            }
        }

        /**
         * Forwards the page type to onFromStationClicked.
         */
        var pageTypeCallback: (String) -> Unit = { pageType -> onFromStationClicked(pageType) }

        /**
         * The ad model is ignored; only screen type and ad id go into the event name.
         */
        var adClickCallback: (screenType: String, adId: Int, adModel: ValtaVioModel) -> Unit =
            { screenType, adId, _ ->
                BranerenUtils.logEventWithContext(
                    pagePrefix + keySeparator + screenType + keySeparator + adId,
                    contextRef.get()
                )
            }

        /**
         * The clicked position is stored in pageIndex before any check, so the summary handler
         * later gets it even when the action is skipped for lack of an activity or view model.
         */
        var cybActionCallback: (displayModel: CYBModelForDisplay, clickType: Int, position: Int) -> Unit =
            { displayModel, clickType, position ->
                pageIndex = position
                val hostActivity = activity
                val viewModel = homeViewModel
                if (hostActivity != null && viewModel != null) {
                    BookingActionHandler(this@HomeFragmentV2).invoke(displayModel, clickType, position)
                }
            }

        /**
         * Asks the view model to notify a refresh.
         */
        var refreshCallback: () -> Unit = { homeViewModel?.notifyRefresh() }
    }

    // ---- Offline updates broadcast receiver ----

    inner class TrainRunningStatusOfflineUpdateBroadcastReceiver : BroadcastReceiver() {
        /**
         * Every offline running-status broadcast goes to the banner controller; with no controller
         * it is dropped.
         */
        override fun onReceive(context: Context, intent: Intent) {
            bannerAdController?.deliverIntentDelayed(intent)
        }
    }
}
