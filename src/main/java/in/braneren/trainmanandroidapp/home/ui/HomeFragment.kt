/*
 * Runs the home screen. It inflates the layout, attaches two activity-scoped view models, and
 * turns search, station, booking and wallet taps into launches of other screens. Two Handler loops
 * run while the screen is resumed. The poll loop reposts itself every pollIntervalMs and clears
 * the ad once the last fetch is stale. The minute loop rewrites a "N min ago" label from
 * FetchTimer. onResume starts both loops and registers a local broadcast receiver, onPause
 * unregisters it, onStop removes pending posts, and onDestroy drops helper references. Journey
 * card data goes through prisaNoCallback, and wallet or booking taps made while logged out are
 * parked in pendingAction behind a sign-in sheet.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.SearchAnalytics
import host.ActivityHost
import app.home.AdBannerController
import app.home.HomeBlogsSection
import app.home.MoreServicesViewHolder
import app.home.NativeAdViewHolder
import app.home.SearchViewHolder
import app.home.PrimaryOptionsSection as TrackingHelper
import dagger.android.support.AndroidSupportInjection
import app.prisano.PrisaNoLoader
import app.prisano.JourneyPrefs
import app.booking6.RecentSearchManager
import review.InAppReviewHelper
import app.covid.views.TrainSearchCard
import app.signin.ui.SignUpSignInBottomSheet
import app.support.OfflineServiceKeys
import app.support.RemoteConfigStore
import app.support.SearchIntentKeys
import app.support.SessionManager
import app.support.ToastHelper
import app.timing.FetchTimer
import teldeza.viewmodel.CybExtendedViewModel
import teldeza.viewmodel.TeldeZaViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader
import `in`.braneren.trainmanandroidapp.home.model.Widget
import `in`.braneren.trainmanandroidapp.homePage.HomeBookingSectionViewHolder
import `in`.braneren.trainmanandroidapp.homePage.StationSearchModalActivity
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.mybookings.MyIrctcBookingsActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import `in`.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : Fragment(), TrainSearchCard.SearchCardListener, ActivityHost.ActivityProvider,
    HomeBookingSectionViewHolder.BookingListener, SignUpSignInBottomSheet.SignInSignUpListener {
    var bannerView: View? = null
    private var optionsLayoutHolder: NativeAdViewHolder? = null
    /**
     * 3 * 60 * 1000 = 180000 ms, which is three minutes. It is both the repost delay of the poll
     * loop and the staleness threshold that refreshJourneyCards compares against
     * FetchTimer.lastFetchTime.
     */
    var pollIntervalMs: Long = 3 * 60 * 1000L
    /**
     * Set by startPrisaNoPolling and nulled in onDestroy. refreshJourneyCards reposts only while
     * this is non-null, so nulling it ends the loop even if a post was already queued.
     */
    private var pollRunnable: Runnable? = null
    /**
     * Same role as pollRunnable, but for the minute label loop. scheduleTimeLabelRefresh reposts
     * only while this is non-null.
     */
    var timeLabelRunnable: Runnable? = null
    /**
     * 60000 ms, which is one minute. It is the label loop's repost delay and also the divisor that
     * turns elapsed milliseconds into whole minutes.
     */
    var minuteIntervalMs = 60000
    /**
     * The latest saved-journey load. startPrisaNoJob cancels it if it is still active before
     * starting a new one, so at most one such load runs from here.
     */
    private var prisaNoJob: Job? = null
    private var widgets: List<Widget> = ArrayList()
    /**
     * onResume sets this to false on every call, so it stays true only until the first resume.
     */
    var firstResume: Boolean = true
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted runnables run on that thread.
     */
    var pollHandler: Handler = Handler()
    var timeHandler: Handler = Handler()
    /**
     * Created on first access with whatever homeViewModel holds at that moment. If onDestroyView
     * later nulls homeViewModel, the loader already built keeps its original reference.
     */
    private val cardModel by lazy { PrisaNoLoader(homeViewModel) }
    private var homePresenter: SearchViewHolder? = null
    /**
     * Set to null when prisaNoCallback receives null and again in onDestroy.
     * setUpPrisaNoViewHolder binds directly to this view when it is present, and otherwise checks
     * the layout for the card containers.
     */
    var homeView: AdBannerController? = null
    private var cardController: MoreServicesViewHolder? = null
    private var sessionHelper: HomeBlogsSection? = null
    private var trackingHelper: TrackingHelper? = null
    private var bookingSectionHolder: HomeBookingSectionViewHolder? = null
    /**
     * Registered in onCreateView, before the fragment starts. Its result is routed to
     * onSearchResult.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    private var signinBottomSheet: SignUpSignInBottomSheet? = null

    /**
     * Created on the first register and reused on every later resume, so register and unregister
     * always work with the same instance.
     */
    private var offlineUpdateReceiver: TrainRunningStatusOfflineUpdateBroadcastReceiver? = null
    /**
     * A null model tears down the ad, hides the primary placeholder and drops homeView. A non-null
     * model is handled in a coroutine that stops if there is no activity, if remote config
     * disallows the card, or if its PNR equals the one already stored. For example, if the same
     * PNR arrives twice, the second delivery is ignored.
     */
    private var prisaNoCallback: (PrisaNoData?) -> Unit = { model ->
        if (model == null) {
            homeView?.destroyAd()
            hidePrimaryPlaceholder(activity)
            if (homeView != null) {
                homeView = null
            }
        } else {
            // A coroutine is needed because setUpPrisaNoViewHolder suspends during its one-second
            // delay.
            lifecycleScope.launch(Dispatchers.Main) {
                val act = this@HomeFragment.activity ?: return@launch

                if (!RemoteConfigStore.canShowPrisaNo()) return@launch
                if (model.pnrNumber == JourneyPrefs.getSelectedPnrNumber())
                    return@launch

                // Both prefs are written before setup suspends. A repeat with the same PNR that
                // arrives during the delay is therefore already caught by the check above.
                JourneyPrefs.setSearchQuery(model.chartPreparedString.toString())
                JourneyPrefs.setSelectedPnrNumber(model.pnrNumber.toString())
                setUpPrisaNoViewHolder(act, model, model.trainNum)
            }
        }
    }


    /**
     * The view is inflated with attachToRoot false against the same LinearLayout, so its layout
     * params resolve for that parent, and is then added explicitly. This relies on requireView(),
     * so it must run after onCreateView has returned.
     */
    private fun inflateOptionsLayout(activity: Activity) {
        val inflater = LayoutInflater.from(activity)
        val container = requireView().findViewById<LinearLayout>(R.id.mainWidgetLayout)

        container.addView(
            inflater.inflate(
                R.layout.primary_options_layout_v2,
                requireView().findViewById<LinearLayout>(R.id.mainWidgetLayout), false
            )
        )


    }

    /**
     * The banner and the native ad container both follow a single remote-config flag. If anything
     * throws, the exception is swallowed and both keep their current visibility.
     */
    private fun updateLayoutVisibility() {
        try {
            val blockAd = RemoteConfigStore.isNeedToBlockAd()
            bannerView?.visibility = if (!blockAd) View.VISIBLE else View.GONE
            optionsLayoutHolder?.getAdContainer()?.visibility = if (!blockAd) View.VISIBLE else View.GONE
        } catch (e: Exception) {
        }
    }

    private var rootView: View? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    var homeViewModel: TeldeZaViewModel? = null
    private var journeyViewModel: CybExtendedViewModel? = null
    private var primaryPlaceholderView: View? = null
    private var secondaryPlaceholderView: View? = null

    /**
     * Injection comes before super.onCreate so that viewModelFactory is set before onCreateView
     * uses it. The stored PNR is then reset to "-1" so that a PNR saved by an earlier instance
     * does not make the first card delivery look like a repeat.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        JourneyPrefs.setSelectedPnrNumber("-1")
    }

    /**
     * -1 marks an unset timer, and it is replaced with one minute ago. Any real epoch timestamp
     * exceeds 60000, so the label is written. Elapsed 150000 ms gives 150000 / 60000 = 2, which
     * shows "2 min ago". Elapsed 30000 ms gives 0, which shows "just now".
     */
    private fun startTimeLabelLoop() {
        try {
            val timer = FetchTimer.instance
            if (timer.timeoutMillis == -1L) timer.timeoutMillis = System.currentTimeMillis() - 60000L
            if (timer.timeoutMillis > minuteIntervalMs) {
                val diff = System.currentTimeMillis() - timer.timeoutMillis
                val minutesAgo = diff / minuteIntervalMs
                if (minutesAgo < 1) homeView?.updateQuery("just now") else homeView?.updateQuery("$minutesAgo min ago")
            }
            // A queued tick is removed before the runnable is replaced, so only one chain of
            // minute ticks is ever pending.
            if (timeLabelRunnable != null) timeHandler.removeCallbacks(timeLabelRunnable!!)
            timeLabelRunnable = Runnable { this.scheduleTimeLabelRefresh(this) }
            // The first tick runs synchronously here. scheduleTimeLabelRefresh then posts each
            // following tick one minute later.
            timeLabelRunnable!!.run()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.home_fragment, container, false)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.onSearchResult(result)
        }

        // requireActivity() scopes both view models to the host activity, so other fragments using
        // the same factory in that activity get the same instances.
        homeViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[TeldeZaViewModel::class.java]
        journeyViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[CybExtendedViewModel::class.java]
        // The observers are bound to viewLifecycleOwner, so LiveData detaches them when the view
        // is destroyed.
        observeViewModels()

        return rootView
    }

    /**
     * Besides dropping helper references, this removes both pending runnables and nulls them. The
     * null check in refreshJourneyCards and scheduleTimeLabelRefresh then stops any further
     * reposting.
     */
    override fun onDestroy() {
        RemoteConfigStore.setRefreshPrisaNo(true)
        homePresenter = null
        homeView = null
        cardController = null
        sessionHelper = null
        trackingHelper = null
        rootView = null
        bookingSectionHolder = null
        if (this.timeLabelRunnable != null) timeHandler.removeCallbacks(this.timeLabelRunnable!!)
        if (this.pollRunnable != null) pollHandler.removeCallbacks(this.pollRunnable!!)
        this.pollRunnable = null
        this.timeLabelRunnable = null
        this.offlineUpdateReceiver = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView();
        // After homeViewModel is nulled here, canShowCard in setUpPrisaNoViewHolder evaluates to
        // false, so a delayed setup that finishes afterwards does nothing.
        homeViewModel?.prisaNoLiveData?.removeObservers(viewLifecycleOwner)
        homeViewModel = null
    }

    override fun onPause() {
        super.onPause()
        // Unregisters the receiver that onResume registered, keeping the registration active only
        // while resumed.
        registerOfflineReceiver(false)
    }

    override fun onResume() {
        super.onResume()
        registerOfflineReceiver(true)
        firstResume = false
        // shouldRefresh is controlled by the saveInProgress observer: false while a save runs,
        // true after it. The saved-journey load is skipped during a save.
        if (journeyViewModel != null && journeyViewModel?.shouldRefresh == true)
            startPrisaNoJob()
        PrisaNoData.handleJCKeyWhenLogout("")
        startPrisaNoPolling()
        // Both loops are restarted on every resume. Each start removes its own pending post first,
        // so the loops never double up.
        startTimeLabelLoop()
        updateLayoutVisibility()
        journeyViewModel?.deleteExpiredRows()
        InAppReviewHelper.INSTANCE.requestReview(requireActivity())
        restoreSearchTrainName()
    }

    override fun onStop() {
        super.onStop()
        try {
            // The runnables stay non-null here, so this only drops queued ticks. The next onResume
            // starts the loops again with fresh runnables.
            if (this.pollRunnable != null) pollHandler.removeCallbacks(pollRunnable!!)
            if (this.timeLabelRunnable != null) timeHandler.removeCallbacks(this.timeLabelRunnable!!)
        } catch (e: Exception) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // This runs after the fragment's view exists, which inflateOptionsLayout needs for
            // requireView().
            inflateOptionsLayout(it)
        }
    }

    /** Observe all view models. */
    private fun observeViewModels() {
        // Observe home landing page view model.
        homeViewModel?.loadingLiveData2?.observe(viewLifecycleOwner) {
            // it == true maps a null value to false, which hides the loader.
            setLoaderVisibility(it==true)
        }
        //Observe journey view model.
        journeyViewModel?.deleteInProgress?.observe(viewLifecycleOwner) {it ->
            setLoaderVisibility(it==true)
        }

        // Observe journey view model.
        observeJourneyData()
    }

    /** Re-runs the saved train search, if there is one. */
    private fun restoreSearchTrainName(){
        // savedSearchSource lives on SearchViewHolder rather than on this fragment. The search
        // therefore reruns on every resume for as long as that value is non-empty.
        if(SearchViewHolder.savedSearchSource.isNotEmpty())
            homePresenter?.searchByTrainNo(SearchViewHolder.savedSearchSource)
    }

    /** Starts the periodic journey card refresh. */
    private fun startPrisaNoPolling() {
        val timer = FetchTimer.instance
        // 0 means nothing has been fetched yet. Stamping the current time stops the first poll
        // tick from treating the data as stale and clearing the ad at once.
        if (timer.lastFetchTime == 0L) timer.lastFetchTime = System.currentTimeMillis()
        if (this.pollRunnable != null) this.pollHandler.removeCallbacks(this.pollRunnable!!)
        this.pollRunnable = Runnable { this.refreshJourneyCards(this) }
        // Running the first tick immediately posts the next one pollIntervalMs later. From then on
        // each tick schedules the one after it.
        this.pollRunnable!!.run()
    }

    /** Show secondary placeholder.  */
    private fun showSecondaryPlaceholder() {
        // The two placeholders are shown exclusively: neither is shown while the other is visible.
        // The hide methods do not check the other placeholder.
        if(primaryPlaceholderView?.visibility == View.VISIBLE)
            return

        secondaryPlaceholderView?.visibility = View.VISIBLE
    }

    /** Show primary placeholder.  */
    private fun showPrimaryPlaceholder() {
        if(secondaryPlaceholderView?.visibility == View.VISIBLE)
            return

        primaryPlaceholderView?.visibility = View.VISIBLE
    }


    /**
     * Opens the train detail screen for the given train.
     * @param [trainName].
     */
    override fun onTrainSelected(trainName: String) {
        val runnable = Intent(this.activity, TrainDetailMainActivity::class.java)
        // Opens the detail screen on tab index 3, passing the tapped train name and the
        // "FORM_TO_RS" source.
        runnable.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3)
        runnable.putExtra("SOURCE", "FORM_TO_RS")
        runnable.putExtra("in.braneren.intent.key.routescreen.train", trainName)
        startActivity(runnable)
        BranerenUtils.logEventWithContext("BOOKING_SEARCH", context)


        val btnClickBundle = Bundle()
        btnClickBundle.putString("train_number", BranerenUtils.extractStationCode(trainName))
        btnClickBundle.putString("train_name", trainName)
    }


    /**
     * hide secondary View.
     */
    private fun hideSecondaryPlaceholder(activity: Activity?){
        // Visibility is changed only while the fragment is attached to an activity.
        if(activity!=null) {
            secondaryPlaceholderView?.visibility = View.GONE
        }
    }

    /**
     * hide primary place holder.
     */
    private fun hidePrimaryPlaceholder(activity: Activity?){
        if(activity!=null) {
            primaryPlaceholderView?.visibility = View.GONE
        }
    }


    /**
     * Registers or unregisters the offline running status receiver.
     */
    private fun registerOfflineReceiver(isRegister: Boolean) {
        // Registration goes through LocalBroadcastManager, so only broadcasts sent inside this app
        // process reach the receiver.
        if (isRegister) {
            if (offlineUpdateReceiver == null)
                offlineUpdateReceiver = TrainRunningStatusOfflineUpdateBroadcastReceiver()

            LocalBroadcastManager.getInstance(requireActivity())
                .registerReceiver(
                    offlineUpdateReceiver!!,
                    IntentFilter(OfflineServiceKeys.intentOfflineRunningUpdateBroadcast)
                )
        } else {
            // If no receiver was ever created, or it is not registered, the call throws and the
            // catch ignores it.
            try {
                LocalBroadcastManager.getInstance(requireContext())
                    .unregisterReceiver(offlineUpdateReceiver!!)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A broadcast receiver for offline train update
     */
    inner class TrainRunningStatusOfflineUpdateBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Does nothing while homeView is null, for example after a null card delivery.
            homeView?.deliverIntentDelayed(intent)
        }
    }

    private fun startPrisaNoJob() {
        if (prisaNoJob?.isActive == true)
            prisaNoJob?.cancel()
        // The load runs on Dispatchers.IO inside lifecycleScope, so it is cancelled with the
        // fragment's lifecycle as well as by the next call here.
        prisaNoJob = lifecycleScope.launch(Dispatchers.IO) {
            cardModel.loadSavedJourneys()
        }
    }

    private suspend fun setUpPrisaNoViewHolder(
        activity: Activity,
        model: PrisaNoData,
        trainNumber: String?,
    ) {
        // Restarts the refresh loops once the card has loaded.
        val onCardLoaded: (Boolean) -> Unit = { loaded ->
            if (loaded) {
                if (pollRunnable != null) {
                    pollHandler.removeCallbacks(pollRunnable!!)
                    startPrisaNoPolling()
                }
                if (timeLabelRunnable != null) {
                    timeHandler.removeCallbacks(timeLabelRunnable!!)
                    startTimeLabelLoop()
                }
            }
        }

        // rootView is read before the delay. The checks that follow the delay decide whether
        // anything is shown.
        val root = rootView ?: return

        delay(1000L)
        // Both conditions are re-read after the delay. The view may have been destroyed, or a save
        // may have set shouldRefresh to false, in the meantime.
        val canShowCard =
            run { homeViewModel != null && journeyViewModel?.shouldRefresh == true }
        if (!canShowCard)
            return

        // If an ad view already exists, the new card data is bound into it and the layout lookup
        // below is skipped.
        if (homeView != null) {
            showPrimaryPlaceholder()
            homeView?.bindPrisaNo(trainNumber, model)
            return
        }

        val primary = WebView(activity)
        val fadeLayout = root.findViewById<View>(R.id.layout_fade_layout)
        val prisaNoParent = root.findViewById<View>(R.id.layout_journey_card_parent)

        // The primary placeholder is shown only when the fragment's layout contains both card
        // containers.
        if (fadeLayout != null && prisaNoParent != null) {
            showPrimaryPlaceholder()
        }
    }

    private fun observeJourneyData() {

        // Show or hide the secondary placeholder.
        journeyViewModel?.cardPlaceholderVisible?.observe(viewLifecycleOwner) { flag ->
            if (flag == true) {
                showSecondaryPlaceholder()
            } else {
                hideSecondaryPlaceholder(activity)
            }
        }

        // While a save runs, refresh is turned off, the stored PNR is set to "" and the ad is
        // destroyed. Clearing the PNR means the next card delivery is not dropped as a repeat.
        journeyViewModel?.saveInProgress?.observe(viewLifecycleOwner) { saveAction ->
            if (saveAction == true) {
                journeyViewModel?.shouldRefresh = false
                JourneyPrefs.setSelectedPnrNumber("")
                homeView?.destroyAd()
            } else {
                journeyViewModel?.shouldRefresh = true
                homeView?.refreshAd()
            }
        }

    }

    /**
     * Opens the running status form to search by train.
     */
    override fun onClearRequested() {
        // The form opens with the search-by-train flag set. Its OK result returns through
        // resultLauncher to onSearchResult.
        val intent = Intent(this.activity, RunningStatusForm::class.java)
        intent.putExtra(SEARCH_BY_TRAIN_FLAG_KEY, true)
        resultLauncher?.launch(intent)
    }

    /**
     * These listener callbacks only forward to homePresenter. They do nothing when it is null.
     */
    override fun onStationListRequested() {
        homePresenter?.onFormDestroy()
    }

    override fun onTrainListRequested() {
        homePresenter?.onFormPause()
    }

    override fun onCalendarRequested() {
        homePresenter?.resetSearchState()
    }

    override fun onBackRequested() {
        homePresenter?.onFormResume()
    }

    /**
     * Reschedules itself and clears the ad when the last fetch is older than the poll interval.
     */
    private fun refreshJourneyCards(fragment: HomeFragment) {
        try {
            if (this.pollRunnable != null) {
                // The next tick is posted before the staleness check. With a last fetch 240000 ms
                // ago, 240000 > 180000, so the ad is cleared and polling continues.
                this.pollHandler.postDelayed(this.pollRunnable!!, this.pollIntervalMs)

                val timer = FetchTimer.instance
                if (System.currentTimeMillis() - timer.lastFetchTime > this.pollIntervalMs) this.homeView?.clearAd()
            }
        } catch (e: Exception) {
        }
    }

    private fun scheduleTimeLabelRefresh(fragment: HomeFragment) {
        try {
            // The next tick is posted before the label update. If the activity is null, the label
            // is skipped but the loop keeps running.
            if (this.timeLabelRunnable != null) timeHandler.postDelayed(
                this.timeLabelRunnable!!,
                minuteIntervalMs.toLong()
            )
            val activity = fragment.activity
            activity?.runOnUiThread { updateTimeLabel(fragment) }
        } catch (e: Exception) {
        }
    }

    private fun updateTimeLabel(fragment: HomeFragment) {
        val timer = FetchTimer.instance
        val lastFetchTime = timer.timeoutMillis
        // This branch is taken only when the stored time equals the current millisecond. A gap of
        // 59000 ms gives 0 minutes and leaves the label as it is, while 125000 ms gives 2 and
        // shows "2 min ago".
        if (lastFetchTime == System.currentTimeMillis()) {
            fragment.homeView?.updateQuery("just now")
        } else {
            val diff = System.currentTimeMillis() - timer.timeoutMillis
            val minutesAgo = diff / fragment.minuteIntervalMs
            if (minutesAgo != 0L) fragment.homeView?.updateQuery("$minutesAgo min ago")
        }
    }

    override fun getActivity2(): Activity? {
        return getActivity()
    }

    private fun onSearchResult(result: ActivityResult) {
        // Only an OK result is used. The train name read from the returned extras is handed to
        // homePresenter's search.
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val outNum = if (intent != null && intent.extras != null) intent.extras!!
                .getString(TRAIN_NAME_KEY) else null

            if (homePresenter != null)
                homePresenter?.searchByTrainNo(result.data?.extras?.getString(TRAIN_NAME_KEY)!!)
        }
    }

    companion object {
        const val TRAIN_SEARCH_QUERY_KEY = "TRAIN_SEARCH_QUERY"
        // Set on intents the home screen sends to the search forms.
        const val fromHomeIntentKey = "FROM_HOME"
        /**
         * launchForResult uses this code for every screen it opens, not only for sign-in.
         */
        const val REQUEST_CODE_SIGN_IN = 17
        const val REQUEST_CODE_STATION_SEARCH = 18
        const val PENDING_MY_BOOKINGS = 1
        const val PENDING_WALLET = 2
        const val PENDING_BOOKING = 3
        /**
         * Lives in the companion object, so it is shared by every instance of the fragment. -1
         * means no action is waiting for login.
         */
        private var pendingAction = -1

        val SEARCH_BY_TRAIN_FLAG_KEY = "searchByTrainFlag"
        val TRAIN_NAME_KEY = "trainName"
        // The train list is opened for a result under this code; the home activity handles it.
        const val TRAIN_LIST_REQUEST_CODE = 17
        // The train list hands its search back under this key when it closes.
        const val RECENT_QUERY_KEY = "RECENT_QUERY"
    }

    object Settings2 {
        @Volatile
        var enabled: Boolean = false
    }

    override fun onFromStationChanged(from: Station?) {

        val intent = Intent(this.activity, StationSearchModalActivity::class.java)
        // Tag 1 marks this as the from-station pick, and the current station is passed as the
        // other station. The activity launches the picker, so the result goes to the activity, not
        // to this fragment.
        intent.putExtra(StationSearchModalActivity.activityTagKey, 1)
        intent.putExtra(StationSearchModalActivity.otherStationKey, from)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        Log.d("TAG2211", "didTapOnSearchToStation: " + from?.name)

        if(activity != null){
            requireActivity().startActivityForResult(intent, REQUEST_CODE_STATION_SEARCH)
        }

    }

    override fun onToStationChanged(to: Station?) {

        val intent = Intent(this.activity, StationSearchModalActivity::class.java)
        // Tag 0 marks the to-station pick. Apart from that it matches onFromStationChanged,
        // including where the result is delivered.
        intent.putExtra(StationSearchModalActivity.activityTagKey, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        intent.putExtra(StationSearchModalActivity.otherStationKey, to)
        Log.d("TAG2211", "didTapOnSearchFromStation: " + to?.name)

        if(activity != null){
            requireActivity().startActivityForResult(intent, REQUEST_CODE_STATION_SEARCH)
        }
    }

    override fun onWalletClick() {
        // A logged-out tap records PENDING_WALLET and shows the sign-in sheet. After a login,
        // onActivityResult calls this method again and it goes on to open the wallet.
        if (!SessionManager.isLoggedIn()) {
            pendingAction = PENDING_WALLET
            showLoginPrompt()
            return
        }
        launchForResult(Intent(this.activity, WalletDetailsActivity::class.java))

    }

    override fun finishSigninSignupBottomSheet(signInStatus: Boolean) {
        signinBottomSheet?.dismiss()
        // Dismisses the sheet and passes the sheet's codeW straight into onActivityResult. That
        // method acts only when the request code is 211.
        onActivityResult(SignUpSignInBottomSheet.codeW, Activity.RESULT_OK, Intent())
    }

    override fun onMyBookingClick() {

        if (!SessionManager.isLoggedIn()) {
            pendingAction = PENDING_MY_BOOKINGS

            showLoginPrompt()
            return
        }

        launchForResult(Intent(this.activity, MyIrctcBookingsActivity::class.java))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resume the action that was waiting for a login.
        if (requestCode == 211) {


            // The action is resumed only when the session reports a login. Otherwise pendingAction
            // is left as it is.
            val isLoggedIn = SessionManager.isLoggedIn()

            if (isLoggedIn) {
                if (pendingAction == PENDING_MY_BOOKINGS) {
                    onMyBookingClick()
                } else if (pendingAction == PENDING_WALLET) {
                    onWalletClick()
                } else if (pendingAction == PENDING_BOOKING) {
                    // A pending booking does not open a screen here. It only reveals the wallet
                    // container in the booking section.
                    bookingSectionHolder?.showWalletContainer()
                }
            }


        }
    }

    override fun onSearch(query: TrainRecentSearchIrctcQuery?) {
        if (query != null) {
            // Save recent search
            RecentSearchManager.saveRecentSearchWithObject(query, requireActivity())
            // The train list opens inside the callback, once insertFromRecentSearch supplies a
            // linking id. Nothing launches until that callback runs.
            journeyViewModel?.insertFromRecentSearch(query){ linkingId ->
                val intent = android.content.Intent(
                    activity,
                    TrainListIrctcActivityV2::class.java
                )
                intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query)
                intent.putExtra("IS_BOOKING_FLOW", true)
                intent.putExtra("INTENT_KEY_CYB_LINKING", linkingId)
                launchForResult(intent)
                SearchAnalytics.logSearchTrains(query, false)
                BranerenUtils.logEventWithContext("BOOKING_SEARCH", context)
            }
        } else {


        // Save recent search
        if (query != null) {
            RecentSearchManager.saveRecentSearchWithObject(query, requireActivity())
        }
        // Reached only when query is null, so the list screen opens with a null query, no linking
        // id and no saved recent search.
        val intent = android.content.Intent(
            activity,
            TrainListIrctcActivityV2::class.java
        )
        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query as TrainRecentSearchIrctcQuery?)
        intent.putExtra("IS_BOOKING_FLOW", true)
        launchForResult(intent)
        SearchAnalytics.logSearchTrains(query, false)
        BranerenUtils.logEventWithContext("BOOKING_SEARCH", context)
        }
    }

    private fun launchForResult(intent: Intent) {
        // While attached, the activity starts the screen and receives the result. Both paths use
        // REQUEST_CODE_SIGN_IN.
        if(activity != null){
            (activity)?.startActivityForResult(intent, REQUEST_CODE_SIGN_IN)

        }else{
            startActivityForResult(intent, REQUEST_CODE_SIGN_IN)
        }
    }

    /**
     * Show login if user not logged in.
     */
    private fun showLoginPrompt() {
        ToastHelper.showToastOnClick("Please login to continue", null)
        val bundle = Bundle()
        // The sheet receives codeS as its login-state argument. Its reference is kept so that
        // finishSigninSignupBottomSheet can dismiss it later.
        bundle.putInt(SignUpSignInBottomSheet.argUserLoginState, SignUpSignInBottomSheet.codeS)
        val bottomSheetInstance = SignUpSignInBottomSheet.newInstance()
        signinBottomSheet = bottomSheetInstance
        bottomSheetInstance?.arguments = bundle
        signinBottomSheet?.show(childFragmentManager, null)
        activity?.overridePendingTransition(R.anim.model_view_activity_transition,
            R.anim.no_change_transition
        )
    }

    private fun setLoaderVisibility(isVisible: Boolean){
        // view is null after onDestroyView, which makes this a no-op. Two observers share it, so
        // whichever one fires last decides the loader's visibility.
        val progressBar = view?.findViewById<TMFullScreenLoader>(R.id.homePageFullScreenLoader)
        progressBar?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
