/*
 * Drives one journey card from a PNR through to live running status. loadPrisaNo stores the card,
 * binds it and asks the view model for the train detail. The LiveData observer then sets
 * trainDetail and startDate, builds the route and chooses an internet or offline refresh. Results
 * come back through the listener callbacks: rake scrapes from RSInternetDataManager, or offline
 * refreshes from RsRefreshManager. All of them end in summaryCallback, which updates the sheet or
 * dismisses the card. Most paths return early or stop the spinner while trainDetail, prisaNo's PNR
 * detail or startDate is null, so loadPrisaNo has to run before any refresh can do work.
 */
package app.prisano

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.setGone as gone
import app.ui2.setVisible as visible
import app.model.DeepLinkRouter
import app.model.PnrUrlHelper
import app.sylania.SylaNiaUtils
import app.databinding.AppBarBinding
import app.databinding.BaseLayoutBinding
import app.databinding.RunningStatusBaseBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.refresh.OfflineRefreshListener
import app.telderio.RakeScrapeCallback
import app.celltower2.LocationTracker
import app.celltower2.RsRefreshManager
import app.celltower2.TrainSessionStore
import app.support.DateTimeUtils
import app.support.RemoteConfigStore
import app.support.StationLookup
import app.support.ToastHelper
import teldeza.viewmodel.TeldeZaViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModelGeneric
import `in`.braneren.trainmanandroidapp.homePage.prisaNo.PrisaNoData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import `in`.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus
import `in`.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService
import app.pnr.search.DividerItemDecoration
import app.pnr.search.PnrScrappingListener
import app.pnr.search.ZalteBexHelper
import app.pnr.search.PnrStationResolver
import app.pnr.search.RunningStatusUtils
import app.screenshot.ScreenshotManager
import app.timing.FetchTimer
import java.util.Date

/**
 * Presenter for the home journey card. It binds a PNR's card, loads the train detail and feeds
 * running-status summaries from either the internet or the offline manager into PrisaNoSheet.
 * Every reference is nullable, and reset() drops most of them.
 */
class PrisaNoPresenter(
    private var activity: Activity?,
    private val topBinding: BaseLayoutBinding?,
    private val bottomBinding: RunningStatusBaseBinding?,
    private var middleBinding: AppBarBinding?,
    private var viewModel: TeldeZaViewModel?,
    private var lifecycleOwner: LifecycleOwner?,
    private var webView: WebView?,
    private var rootView: View?,
    private var callbackForRefresh: (Boolean) -> Unit,
    private var callbackToHideSpacing: () -> Unit
) : RSService.FormValidationUiState,
    ScreenshotManager.ScreenshotListener, PnrScrappingListener,
    RakeScrapeCallback, OfflineRefreshListener, RSInternetDataManager.RakeProgressListener,
    RsRefreshManager.RsRefreshCallback {

    /**
     * Created once, in init, and only when activity, topBinding, viewModel, lifecycleOwner and
     * rootView are all non-null. Otherwise every cardView call in this class is a no-op. reset
     * sets it to null and nothing here creates it again.
     */
    private var cardView: PrisaNoSheet? = null
    /**
     * Set only by loadPrisaNo, and only when the data carries PNR detail; cleared by reset.
     * summaryCallback sets its hasReachedDestination flag.
     */
    private var prisaNo: PrisaNoData? = null
    /**
     * Set by onServiceReady. The internet and offline paths copy or derive their managers from it
     * when its current train number matches.
     */
    private var runningStatusService: RSService? = null
    /**
     * Created lazily by initTrainRoute from the trainDetail and startDate current at that moment.
     * It is not rebuilt for a later train until reset clears it, and checkRunningStatusMode reads
     * its lastVerifiedMode.
     */
    private var runningStatusSession: TrainSessionStore? = null
    /**
     * Computed in onTrainDetailLoaded. It is the date every running-status request and summary is
     * built for.
     */
    private var startDate: Date? = null

    /**
     * Reused while matchesTrainNumber holds for the current train. Otherwise it is cloned from the
     * service's manager or newly created, and in both cases it is added as a lifecycle observer.
     */
    private var internetDataManager: RSInternetDataManager? = null
    /**
     * Taken from the service or created on first offline use, then kept; reset does not clear it.
     */
    private var offlineDb: LocationTracker? = null
    /**
     * Replaced whenever isForTrain does not match the current train number and start date; kept
     * across reset.
     */
    private var offlineManager: RsRefreshManager? = null

    /**
     * A new helper is assigned for each chart search started by fetchChartIfNeeded.
     */
    private var pnrChartFetcher: ZalteBexHelper? = null
    /**
     * Set only by onTrainDetailLoaded; a null value blocks running-status work in the methods that
     * check it.
     */
    private var trainDetail: TrainDetailObject? = null
    /**
     * Built on the first menu id 8 and reused for later presses; nothing here clears it.
     */
    private var moreOptionsPopup: PopupWindow? = null

    /**
     * Built together with the popup. Each item click dismisses the popup first and then feeds the
     * item id back into handleMenuAction.
     */
    private var optionsAdapter: TicketOptionAdapter? = null

    /**
     * The sheet is created before observing, so it exists when the observer fires. prisaNo is
     * still null at this point, so onTrainDetailLoaded ignores any train detail delivered before
     * loadPrisaNo runs.
     */
    init {
        initCardView()
        observeTrainDetail()
    }
    /**
     * Uses data.pnrNumber in the text and PnrUrlHelper's URL form of the PNR detail's number in
     * the link. Without PNR detail the result is an empty string.
     */
    fun buildShareText(data: PrisaNoData?): String {
        return if (data?.clPnrDetailed != null) {
            "Hey, checkout details of my trip with pnr ${data?.pnrNumber} ( www.journeys.example/pnr/${PnrUrlHelper.pnrForUrl(data?.clPnrDetailed ?.pnrNumber)} )"
        } else {
            ""
        }
    }

    /**
     * A missing train number or PNR detail only stops the spinner and leaves the previous prisaNo
     * in place.
     */
    fun loadPrisaNo(trainNumber: String?, prisaNoData: PrisaNoData?) {
        if (trainNumber == null ||
            prisaNoData == null ||
            prisaNoData.clPnrDetailed == null
        ) {
            finishLoading(false)
            return
        }

        this.prisaNo = prisaNoData

        // The sheet shows the PNR at once. Running status waits for the train detail, which
        // arrives asynchronously through observeTrainDetail and onTrainDetailLoaded.
        cardView?.bindPrisaNo(prisaNoData)

        // Nothing is returned here; the result arrives through trainDetailLiveData.
        viewModel?.fetchTrainDetailObject(trainNumber)
    }

    /**
     * Ids come from PrisaNoSheet's menuCallback and from the options popup; unknown ids are
     * ignored. Ids 3 and 7 both open the train route, and 5 and 13 both open ticket details,
     * differing only in the logged event.
     */
    fun handleMenuAction(menuId: Int) {
        when (menuId) {
            1 -> { // Entertainment
                // The event is logged even when no card or PNR detail is loaded, in which case
                // nothing opens.
                BranerenUtils.logEventWithContext("jc_entertainment", activity)
                prisaNo?.let { card ->
                    if (card.clPnrDetailed != null) {
                        PnrNavigator.instance.openRunningStatus(card.clPnrDetailed, activity)
                    }
                }
            }

            2 -> { // Share Ticket
                BranerenUtils.logEventWithContext("jc_share_ticket", activity)
                // The result comes back through onScreenshotSaved or, when capture fails,
                // onScreenshotFailed.
                takeScreenshot()
            }

            3 -> { // Running Status
                BranerenUtils.logEventWithContext("jc_running_status", activity)
                prisaNo?.let { card ->
                    if (card.clPnrDetailed != null) {
                        PnrNavigator.instance.openTrainRoute(card.clPnrDetailed, activity)
                    }
                }
            }
            4 -> {
                BranerenUtils.logEventWithContext("jc_order_food", activity)
                // Does not depend on a loaded card.
                PnrNavigator.instance.openFoodOrder(activity)
            }
            5 -> {
                openTicketDetails()
                BranerenUtils.logEventWithContext("jc_ticket_details", activity)
            }

            6 -> {
                BranerenUtils.logEventWithContext("jc_refresh_icon", activity)
                // refreshStatus may update, reload or hide the card. The callback gets true
                // whichever branch it took.
                refreshStatus()
                callbackForRefresh.invoke(true)
            }
            7->{
                BranerenUtils.logEventWithContext("jc_running_status_holder", activity)
                prisaNo?.let { card ->
                    if (card.clPnrDetailed != null) {
                        PnrNavigator.instance.openTrainRoute(card.clPnrDetailed, activity)
                    }
                }
            }

            8->{
                // Only the first press builds the popup; later presses just show it again.
                if (moreOptionsPopup == null) {
                    val inflater =
                        activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val view = inflater.inflate(R.layout.journey_card_more_option_layout, null)
                    val cancel = view.findViewById<ImageView>(R.id.cancel)
                    cancel.setOnClickListener { moreOptionsPopup?.dismiss() }

                    // The popup is 500 pixels wide, wraps its content's height, and is created
                    // focusable.
                    moreOptionsPopup = PopupWindow(view, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    val optionsRV = view.findViewById<RecyclerView>(R.id.moreOptionRv)

                    // Kept outside the popup build so the same adapter and its click handler
                    // persist.
                    if (optionsAdapter == null) {
                        optionsAdapter = TicketOptionAdapter { id ->
                            getMoreOptionsPopup()?.dismiss()
                            handleMenuAction(id)
                        }
                    }

                    optionsRV?.apply {
                        layoutManager = LinearLayoutManager(context)
                        // The divider is added only if the drawable resolves.
                        ContextCompat.getDrawable(context, R.drawable.pop_up_divider)?.let {
                            addItemDecoration(DividerItemDecoration(it))
                        }
                        adapter = optionsAdapter
                    }

                    moreOptionsPopup?.elevation = 10f
                }
                // Anchored below the header's menu icon and offset by -20 and -80 pixels. The
                // event is logged every time the popup is shown.
                moreOptionsPopup?.showAsDropDown(topBinding?.header?.menuIcon, -20, -80)
                BranerenUtils.logEventWithContext("EXPAND_MENU_JC", activity)
            }

            9->{
                // Nothing starts and nothing is logged unless DeepLinkRouter can build an intent
                // for the fixed help address.
                if(BranerenUtils.hasValue("https://railmadad.indianrailways.gov.in/madad/final/home.jsp")) {
                    val need_help_url = "https://railmadad.indianrailways.gov.in/madad/final/home.jsp"
                    val jcNeedHelpIntent = DeepLinkRouter.buildIntentForUrl(need_help_url, activity)
                    if (jcNeedHelpIntent != null) {
                        activity?.startActivity(jcNeedHelpIntent)
                        BranerenUtils.logEventWithContext(
                            "NEEDHELP_MENU_JC",
                            activity
                        )
                    }
                }
            }
            10 -> {
                // Assumes a card with PNR detail is loaded; the `!!` throws when prisaNo or
                // its PNR detail is null.
                dismissCard(prisaNo?.clPnrDetailed!!)
                // After dismissCard hides the views and records the PNR, the bottom sheet is also
                // collapsed.
                cardView?.bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                BranerenUtils.logEventWithContext("CLOSE_MENU_JC", activity)
            }

            11 -> {
                BranerenUtils.logEventWithContext("COLLAPSE_MENU_JC", activity)
                // Only collapses the sheet; the card stays and no PNR is recorded.
                cardView?.bottomSheet?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
            12 -> {
                openCoachLayout()
                BranerenUtils.logEventWithContext("COACHLAYOUT_CARD_JC", activity)
            }
            13 -> {
                openTicketDetails()
                BranerenUtils.logEventWithContext("TICKETDETAILS_MENU_JC", activity)
            }
        }
    }

    /**
     * The visibility check makes this act only once until showViews shows the top view again.
     * showViews brings back the top and bottom views only.
     */
    fun hideSpacingViews() {
        if (topBinding?.root?.visibility == View.VISIBLE) {
            topBinding?.root?.gone()
            bottomBinding?.root?.gone()
            middleBinding?.root?.gone()
            callbackToHideSpacing.invoke()
        }
    }

    /**
     * Needs both the train detail and the PNR. The route list is initialised, filled from the PNR,
     * then initialised again; later summaries read fullRouteAdvanceObjList.
     */
    private fun initTrainRoute(clPnrDetailed: CL_PNRDetailed?) {
        if (trainDetail == null || clPnrDetailed == null) {
            return
        }

        trainDetail?.initFullRouteAdvanceObjList()
        trainDetail?.initRouteFromPNR(clPnrDetailed)
        trainDetail?.initFullRouteAdvanceObjList()

        updateCards(clPnrDetailed)

        // Built only once, so a later train keeps the first session until reset.
        if (runningStatusSession == null) {
            runningStatusSession = TrainSessionStore(trainDetail, startDate)
        }

        // With a verified in-train session, the service is started or fetched, and onServiceReady
        // later calls refreshStatus. Without one, the refresh runs now.
        if (runningStatusSession?.getValidVerifiedInTrainForTrain() != null) {
            StationLookup.log("has verified session, get service")
            RSService.startOrGetService(activity, this)
        } else {
            refreshStatus()
        }
    }

    /**
     * The match ignores case, so "12951" and "12951" match. A null pnrTrainNum matches only a null
     * trainNumber, and a null PNR number blocks the refresh.
     */
    fun refreshIfTrainMatches(trainNumber: String?) {
        if (prisaNo?.clPnrDetailed?.pnrNumber != null &&
            prisaNo?.clPnrDetailed?.pnrTrainNum.equals(trainNumber, true)
        ) {
            updateRunningStatus()
        }
    }

    private fun openCoachLayout() {
        prisaNo?.let { card ->
            if (card.clPnrDetailed != null) {
                PnrNavigator.instance.openCoachComposition(card.clPnrDetailed, activity)
            }
        }
    }

    private fun openTicketDetails() {
        prisaNo?.let { card ->
            if (card.clPnrDetailed != null) {
                PnrNavigator.instance.openPnrDetail(card.clPnrDetailed, activity)
            }
        }
    }

    /**
     * Needs three things together. The saved search query must contain the chart-not-prepared
     * text, ignoring case. More than 900,000 ms (15 minutes) must have passed since the last
     * update. The lifecycle owner and activity must both exist. Example: a last update 10 minutes
     * ago skips the fetch.
     */
    private fun fetchChartIfNeeded() {

        if (prisaNo?.clPnrDetailed?.pnrNumber == null) {
            return
        }

        val pendingChartStatus = Braneren.getAppContext()
            .getString(R.string.chart_not_prepared)

        val shouldRefresh = JourneyPrefs.getSearchQuery().contains(
            pendingChartStatus, true
        ) && System.currentTimeMillis() - JourneyPrefs.getLastUpdateMillis() > 15 * 60 * 1000
                && lifecycleOwner != null && activity != null

        if (shouldRefresh) {
            // The time is saved before the search starts, so the next attempt waits another 15
            // minutes whatever this search returns.
            JourneyPrefs.setLastUpdateMillis(System.currentTimeMillis())
            pnrChartFetcher = ZalteBexHelper()
            pnrChartFetcher?.search(
                prisaNo?.clPnrDetailed?.pnrNumber!!,
                activity!!,
                lifecycleOwner?.lifecycle!!,
                this
            )
        }
    }



    /**
     * Either reuses, clones or creates an internet manager and then asks it for the rake of
     * startDate. Results arrive through onRakesScraped, onRakeScraped or onScrapeError.
     */
    private fun fetchInternetStatus(startDate: Date?) {

        println("-->1")
        // When the remote fallback flag is on, this returns at once without stopping the spinner.
        if(RemoteConfigStore.isMntesFallbackEnabled()){
            return
        }
        val todoDetail = trainDetail
        if(todoDetail==null)
        {
            finishLoading(false)
        }
        else {

            if (todoDetail.trainNumber != null) {
                // A manager already holding this train is reused. onOfflineRefreshError does not read
                // its argument; it shows whatever summary offlineManager can build, then a fresh
                // rake fetch starts.
                if (internetDataManager?.matchesTrainNumber(todoDetail.trainNumber) == true) {
                    // 30021 is the internet mode, 30022 the offline one
                    onOfflineRefreshError(30021)
                    internetDataManager?.fetchRakeForDate(startDate)
                    return
                }
                // The service's manager is cloned with this screen's WebView and with this
                // presenter as both listeners, then tied to the lifecycle.
                if (runningStatusService?.isCurrentTrainNumber(todoDetail.trainNumber) == true) {
                    StationLookup.log("get rsInternetDataManager from service")
                    internetDataManager = runningStatusService?.internetDataManager?.cloneWithWebView(
                        activity,
                        webView,
                        this,
                        this
                    )
                    if (internetDataManager != null) {
                        lifecycleOwner?.lifecycle?.addObserver(internetDataManager!!)
                    }
                } else {
                    StationLookup.log("create new rsInternetDataManager")
                    // A new manager is also stored in TrainDetailMainActivity's static field.
                    internetDataManager =
                        RSInternetDataManager(activity, webView, trainDetail, this, this)
                    TrainDetailMainActivity.internetDataManager = internetDataManager
                    lifecycleOwner?.lifecycle?.addObserver(internetDataManager!!)
                }
                internetDataManager?.fetchRakeForDate(startDate)
            } else {
                finishLoading(false)
            }
        }
    }

    /**
     * Stops the spinner first, then needs both a train detail and a start date.
     */
    private fun fetchOfflineStatus(
        object2: TrainDetailObject?,
        startDate: Date?,
        pnrDetail: CL_PNRDetailed?
    ) {

        StationLookup.log("refreshRSOffline")

        // The spinner is stopped before any work; offline results arrive later through
        // onOfflineRefreshSuccess and summaryCallback.
        finishLoading(false)
        if (object2 == null || startDate == null) {
            return
        }
        // A null manager counts as a mismatch, because only an explicit true means it is already
        // set for this train and date.
        if (offlineManager?.isForTrain(object2.trainNumber, startDate) != true) {
            if (runningStatusService?.isCurrentTrainNumber(object2.trainNumber) == true) {
                if (offlineDb == null) {
                    offlineDb = runningStatusService?.locationTracker
                }
                StationLookup.log("get rsOfflineDataManager from service")
                // The service's tracker and refresh manager are used so this card follows the same
                // session as the service.
                offlineManager = runningStatusService?.refreshManager?.createRefreshManager(
                    activity,
                    offlineDb,
                    pnrDetail,
                    this
                )
                offlineManager?.setJourneyDate(startDate)
                offlineManager?.setAutoRefresh(true)
            } else {
                if (offlineDb == null) {
                    // A tracker is created here only if none was taken earlier.
                    offlineDb = LocationTracker(activity)
                }
                StationLookup.log("create new rsOfflineDataManager, this should not happen")
                offlineManager = RsRefreshManager(
                    activity,
                    offlineDb,
                    object2,
                    pnrDetail,
                    this
                )
                offlineManager?.setJourneyDate(startDate)
                offlineManager?.setAutoRefresh(true)
            }

            // The outcome arrives through onOfflineRefreshSuccess or onOfflineRefreshError.
            offlineManager?.refresh()
        } else {
            StationLookup.log("already has rsOfflineDataManager")
            // 30022 is the offline mode
            onOfflineRefreshError(30022)
            // The cached summary is shown first, then the existing manager refreshes.
            offlineManager?.refresh()
        }
    }

    /**
     * There are three branches. With a train detail and PNR detail, running status is updated.
     * With no train detail but a card, the card reloads using its own trainNum. Any other case
     * hides the views, including a train detail present while the card has no PNR detail.
     */
    fun refreshStatus() {
        if (trainDetail != null && prisaNo?.clPnrDetailed != null && prisaNo != null) {
            updateRunningStatus()
        } else if (trainDetail == null && prisaNo != null) {
            loadPrisaNo(prisaNo?.trainNum, prisaNo)
        } else {
            hideSpacingViews()
        }
    }

    /**
     * Calls the callback once, synchronously. It passes -1 when the train detail is missing or its
     * number differs from the PNR's train. It passes 2 when the last verified mode is 30022 on the
     * same day as startDate, and 1 otherwise.
     */
    fun checkRunningStatusMode(callback: (Int) -> Unit) {
        StationLookup.log("refreshRunningStatus")

        if (trainDetail != null && prisaNo?.clPnrDetailed != null &&
            trainDetail?.trainNumber == prisaNo?.clPnrDetailed?.pnrTrainNum
        ) {

            val lastMode = runningStatusSession?.lastVerifiedMode

            // Example: a mode recorded as offline yesterday fails the same-day check, so the
            // internet mode 1 is used.
            if (lastMode != null && DateTimeUtils.allOnSameDay(lastMode.date, startDate)) {
                if (lastMode.mode == 30022) {
                    StationLookup.log("has last mode offline")
                    callback.invoke(2)
                    return
                }
                StationLookup.log("has last mode internet")
                callback.invoke(1)

            } else {
                StationLookup.log("no last mode")
                callback.invoke(1)
            }
        } else {
            callback.invoke(-1)
        }
    }

    /**
     * Called by initTrainRoute after the route is built, so the sheet gets the completed train
     * detail.
     */
    private fun updateCards(clPnrDetailed: CL_PNRDetailed?) {
        if (clPnrDetailed != null && trainDetail != null) {
            cardView?.setTrainDetail(trainDetail)
            cardView?.bindJourneyTimes(trainDetail, prisaNo, "")
        }
    }

    /**
     * The summary spans the PNR's boarding station to its upto station. It is built from the
     * offline manager and the route list, and the spinner stops after it is shown.
     */
    override fun onOfflineRefreshSuccess(
        coordinates: Coordinates?,
        st: StationForRunningStatus?
    ) {
        if (offlineManager == null
            || trainDetail == null
            || prisaNo?.clPnrDetailed == null
            || startDate == null
            || prisaNo?.clPnrDetailed == null
        ) {
            finishLoading(false)
            return
        }

        val summary: RSSummaryData? = offlineManager?.buildSummary(
            startDate,
            PnrStationResolver.INSTANCE.getBoardingStationCode(prisaNo?.clPnrDetailed, trainDetail),
            PnrStationResolver.INSTANCE.getUptoStationCode(prisaNo?.clPnrDetailed, trainDetail),
            trainDetail?.fullRouteAdvanceObjList
        )
        summaryCallback(summary)
        finishLoading(false)
    }


    /**
     * Requires all five references. bottomBinding and middleBinding may be null and are passed as
     * they are.
     */
    private fun initCardView() {
        if (activity != null && topBinding != null && viewModel != null
            && lifecycleOwner != null && rootView != null) {
            cardView = PrisaNoSheet(
                activity!!,
                topBinding!!,
                bottomBinding,
                middleBinding,
                lifecycleOwner!!,
                { menuId -> handleMenuAction(menuId) },
                { pnr ->
                    BranerenUtils.copyToClipboard("PNR", pnr, "PNR Copied", activity)
                    BranerenUtils.logEventWithContext("COPYPNR_TOPSHEET_JC", activity)
                },
                rootView!!
            )
        }
    }

    /**
     * Returns early when the train detail, PNR detail or start date is missing. Because
     * checkRunningStatusMode runs its callback synchronously, the mode branch finishes before the
     * chart check. Mode -1 matches no branch, so only the chart check runs.
     */
    fun updateRunningStatus()
    {
        if (trainDetail==null
            || prisaNo?.clPnrDetailed==null
            || startDate==null) {
            return
        }

        checkRunningStatusMode { mode ->
          when (mode) {
              0->{
                 finishLoading(false)
              }
              1->{
                  if (startDate != null) {
                      if (BranerenUtils.isNetworkConnected(activity)) {
                          cardView?.setNoInternet(false)
                          fetchInternetStatus(startDate!!)
                      } else {
                          // With no connection, the fetch timer is reset to 0, the spinner stops
                          // and the sheet shows its no-internet state.
                          FetchTimer.instance.setLastFetchTime(0)
                          finishLoading(false)
                          cardView?.setNoInternet(true)
                          ToastHelper.showToastOnClick("Please check your internet connection",
                              null)
                      }
                  } else {
                      finishLoading(false)
                  }
              }
              2->{
                  fetchOfflineStatus(
                      trainDetail,
                      startDate,
                      prisaNo?.clPnrDetailed
                  )
              }
          }
        }
        // Runs after whichever mode branch was taken.
        fetchChartIfNeeded()
    }
    /**
     * Observes only while lifecycleOwner exists, and each value is cast to TrainDetailObject
     * before being handled.
     */
    private fun observeTrainDetail() {
        lifecycleOwner?.let { owner ->
            viewModel?.trainDetailLiveData?.observe(owner) { train ->
                onTrainDetailLoaded(train as TrainDetailObject?)
            }
        }
    }


    /**
     * Returns without stopping the spinner when any required value is missing. Parsing is
     * asynchronous, and a null summary is dropped, so only a non-null one reaches summaryCallback.
     */
    override fun onRakeScraped(
        requestDate: Date,
        rakeObjects: TrainCompleteRunningStatusOnlineObject.RakeObject
    ) {
        if (internetDataManager == null || trainDetail == null || prisaNo?.clPnrDetailed == null ||
            startDate == null || prisaNo?.clPnrDetailed == null
        ) {
            return
        } else {
            internetDataManager?.parseDisplayListAsync(
                startDate!!,
                PnrStationResolver.INSTANCE.getBoardingStationCode(
                    prisaNo?.clPnrDetailed,
                    trainDetail
                ),
                PnrStationResolver.INSTANCE.getUptoStationCode(prisaNo?.clPnrDetailed, trainDetail),
                trainDetail?.fullRouteAdvanceObjList
            ) { summary ->
                if (summary != null) {
                    summaryCallback(summary)
                }
            }

        }
    }

    /**
     * The one sink for summaries. A null summary or any exception while handling one stops the
     * spinner. A train counts as arrived when it has terminated or its destination station is
     * reached or left.
     */
    private val summaryCallback: (RSSummaryData?) -> Unit = { summary ->
        if (summary != null) {
            try {

                val isTrainReachedDestination =
                    (summary.hasTerminated || (summary.destinationStationObj != null
                            && (summary.destinationStationObj!!.hasReached
                            || summary.destinationStationObj.hasLeft)))

                if (isTrainReachedDestination) {

                    if (prisaNo?.clPnrDetailed != null) {
                        // The flag is set and the view model told before dismissCard hides the
                        // card and records the PNR. The sheet is still updated afterwards.
                        prisaNo?.hasReachedDestination = true
                        viewModel?.notifyRefresh()
                        dismissCard(prisaNo?.clPnrDetailed!!)
                    }

                }

                // A cancelled train shows a toast and then takes the same flag, refresh and
                // dismiss steps as an arrived one.
                if (summary.isCancelled) {

                    if (prisaNo?.clPnrDetailed != null) {
                        ToastHelper.showToastOnClick("Train is cancelled",
                            null)
                        prisaNo?.hasReachedDestination = true
                        viewModel?.notifyRefresh()
                        dismissCard(prisaNo?.clPnrDetailed!!)
                    }

                }
                // Update UI with summary data
                cardView?.updateProgress(trainDetail, summary, prisaNo?.clPnrDetailed)

                cardView?.updateRunningStatus(
                    summary, trainDetail, prisaNo
                )
            } catch (e: Exception) {
                // The exception is swallowed; the spinner stops and the sheet keeps its last
                // state.
                finishLoading(false)
            }
        } else {
            finishLoading(false)
        }
    }

    /**
     * Both branches do the same thing, so top and bottom end up visible whatever their state was.
     */
    fun showViews() {
        if (topBinding?.root?.visibility == View.GONE) {
            topBinding?.root?.visible()
            bottomBinding?.root?.visible()

        } else {
            topBinding?.root?.visible()
            bottomBinding?.root?.visible()
        }
    }

    /**
     * The activity is cast to AppCompatActivity for the permission check. Without permission
     * nothing is captured. The top view is saved under the name "JOURNEY-" followed by the PNR
     * number.
     */
    private fun takeScreenshot() {
        prisaNo?.let { card ->
            if (card.clPnrDetailed != null) {
                StationLookup.log("takeScreenshot")
                if (ScreenshotManager.checkStoragePermission(activity as AppCompatActivity)) {
                    if (prisaNo?.clPnrDetailed != null) {
                        ScreenshotManager.getInstance().captureView(topBinding?.root,
                            "JOURNEY-${prisaNo?.clPnrDetailed?.pnrNumber}", this)
                    }
                }
            }
        }
    }


    /**
     * A null service only stops the spinner. A valid one is stored and refreshStatus runs again,
     * now able to reuse its managers.
     */
    override fun onServiceReady(service: RSService?) {
        if (service != null) {
            runningStatusService = service
            refreshStatus()
        } else {
            finishLoading(false)
        }
    }

    private fun onTrainDetailLoaded(object1: TrainDetailObject?) {

        // prisaNo must already be set by loadPrisaNo; a train detail arriving without a
        // card is ignored.
        if (object1 == null || prisaNo == null) {
            finishLoading(false)
            return
        }

        trainDetail = object1

        // The day-cross flag is derived from the train detail and the PNR, and feeds the
        // start-date calculation.
        val dayCrossFlag = RunningStatusUtils.INSTANCE.getDayCrossFlag(object1, prisaNo?.clPnrDetailed)

        // The date comes from the boarding day, the PNR journey date and the day-cross flag. If
        // that yields null, the PNR's trainStartDate is used.
        startDate = RunningStatusUtils.INSTANCE.getJourneyStartDate(
            prisaNo?.clPnrDetailed?.boarding_day,
            prisaNo?.clPnrDetailed?.pnrJourneyDate,
            dayCrossFlag
        ) ?: prisaNo?.clPnrDetailed?.trainStartDate

        initTrainRoute(prisaNo?.clPnrDetailed)

    }

    /**
     * Clears the card, train, dates, session, service and internet manager. The offline manager,
     * tracker, popup and bindings are kept. With cardView null, later sheet calls do nothing.
     */
    fun reset() {
        trainDetail = null
        prisaNo = null
        internetDataManager = null
        startDate = null
        runningStatusSession = null
        runningStatusService = null
        cardView = null
    }

    /**
     * Shows whatever summary the offline manager can build for the current train and dates. A null
     * build reaches summaryCallback as null and stops the spinner. The failure event is logged
     * even when a guard fails, and also for the 30021 call made from fetchInternetStatus.
     */
    override fun onOfflineRefreshError(mode: Int) {
        if (offlineManager != null && trainDetail != null && prisaNo?.clPnrDetailed != null
            && startDate != null && trainDetail != null
        ) {
            val data =
                offlineManager?.buildSummary(
                    startDate,
                    PnrStationResolver.INSTANCE.getBoardingStationCode(prisaNo?.clPnrDetailed, trainDetail),
                    PnrStationResolver.INSTANCE.getUptoStationCode(prisaNo?.clPnrDetailed, trainDetail),
                    trainDetail?.fullRouteAdvanceObjList
                )

            if (data != null) {
                summaryCallback(data)
            } else {
                summaryCallback(null)
            }
        }

        BranerenUtils.logEventWithContext("FAILED_OFFLINE_JC", activity)
    }


    /**
     * The PNR is recorded through RemoteConfigStore.addPrisaNo after the card is hidden.
     */
    private fun dismissCard(clPnrDetailed: CL_PNRDetailed?) {
        // The spacing callback runs before the sheet hides all its views.
        callbackToHideSpacing.invoke()
        cardView?.hideAll()
        RemoteConfigStore.addPrisaNo(clPnrDetailed)
    }

    /**
     * The saved image is opened with share text built from the same card.
     */
    override fun onScreenshotSaved(capturedFileUri: Uri) {
        prisaNo?.let { card ->
            if (card.clPnrDetailed != null) {
              activity?.let {
                  PnrNavigator.instance.launchViewScreenshot(
                      capturedFileUri,
                      buildShareText(card), it)
              }
            }
        }
    }

    /**
     * Takes the first rake whose trimmed start date equals startDate formatted for the API,
     * ignoring case. If none matches, or startDate is null, nothing happens and the spinner keeps
     * running.
     */
    override fun onRakesScraped(
        requestDate: Date,
        rakeObjects: ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject>
    ) {
        startDate?.let { startDate ->
            val date = SylaNiaUtils.formatDateForApi(startDate, true)
            for (item in rakeObjects) {
                if (date.equals(item.startDate.trim(), true)) {

                    onRakeScraped(requestDate, item)
                    break
                }
            }
        }
    }

    /**
     * Every scrape error stops the spinner and logs the online failure event.
     */
    override fun onScrapeError(
        date: Date?,
        rake: TrainCompleteRunningStatusOnlineObject.RakeObject?,
        code: String?,
        srcStation: String?
    ) {
        finishLoading(false)
        BranerenUtils.logEventWithContext("FAILED_ONLINE_JC", activity)
    }

    override fun onProgressChanged(progress: Int) {

    }

    /**
     * Both branches stop the spinner, so the argument does not change the result.
     */
    private fun finishLoading(isLoadingFull: Boolean) {
        logDebug("mmm")
        if (!isLoadingFull) {
            cardView?.ticketVm?.stopSpinner()
        }else{
            cardView?.ticketVm?.stopSpinner()
        }
    }

    fun logDebug(s: String) {
        println("okk-->$s")
    }

    override fun onScreenshotFailed() {
        prisaNo?.let { card ->
            if (card.clPnrDetailed != null) {
                StationLookup.log("onScreenShotCaptureError")
                // Instead of a screenshot, the saved journey with this PNR is shared as text.
                // Nothing is shared if no saved journey is found.
                val data = PnrEligibilityUtils.findSavedJourneyByPnr(prisaNo?.clPnrDetailed?.pnrNumber)
                if (data != null) {
                    BranerenUtils.shareText( buildShareText(data), activity)
                }
            }
        }

    }

    override fun onReceiveResponsePNRScrapping(clPnrdetailed: CL_PNRDetailed?, isSuccess: Boolean?) {}


    fun getMoreOptionsPopup(): PopupWindow? {
        return moreOptionsPopup
    }

    fun getTrainDetail(): TrainDetailObject? {
        return trainDetail
    }

    fun getTopBinding(): BaseLayoutBinding? {
        return topBinding
    }

    /**
     * Returns null when no sheet exists, for example after reset.
     */
    fun hasActiveCard(): Boolean? {
        return cardView?.isSheetExpanded
    }

    override fun onLoadingStateChanged(isVisible: Boolean) { }
    /**
     * A failure from the form state stops the spinner.
     */
    override fun notifyFailure() {
        finishLoading(false)
    }
    override fun notifyLoading(i: Int) { }

    fun updateMessage(s: String) {
        cardView?.setStatusText(s)
    }
    override fun onProgress(progress: Int) { }

    override fun onDataFetched(
        source: String?,
        destination: String?,
        data: String?
    ) { }
    override fun onRefreshRequested(date: Date?) {
        // A refresh request always goes through the internet path with the current start date,
        // whatever date it names.
        fetchInternetStatus(startDate)
    }


    fun onDateChanged(date: Date?) { }
    override fun onScrapingStarted() {  }
    fun onCleared() {
    }

    /**
     * Forwarded to the sheet; a null generic model is passed through unchanged.
     */
    fun showValtaVio(generic: ValtaVioModelGeneric?) {
        cardView?.bindAds(generic)
    }

    /**
     * Clears the sheet's views without touching the presenter's state.
     */
    fun refreshCard() {
        cardView?.clearViews()
    }

    fun getActivity(): Activity? {
        return activity
    }

    fun getStartDate(): Date? {
        return startDate
    }

    fun getViewModel(): TeldeZaViewModel? {
        return viewModel
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
