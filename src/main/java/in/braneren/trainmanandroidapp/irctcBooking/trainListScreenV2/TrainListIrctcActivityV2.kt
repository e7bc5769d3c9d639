/*
 * Shows the trains found for one route, date and quota search, and takes the user from a tapped
 * class cell through to the booking form. onCreate injects the view-model factory, reads the
 * search from the intent and wires views, adapters and TrainListV2ViewModel observers; from then
 * on, LiveData from the view model drives the list rows, loaders, empty state, header and footer.
 * Two AvailabilitySearchManager instances, each bound to its own web view, receive availability
 * requests from the view model and answer through the SearchView callbacks, whose results are
 * written back onto the matching list rows. A booking tap passes through isBookingAllowed, an
 * availability fetch, the confirm-details dialog, a login and session check and an optional
 * booking-history write before BookingDetailFormActivity opens. The steps of that path share state
 * held on the activity: the parked login fields, lastRequestTime, selectedFilters and
 * pendingTrainKeys.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.availability.SearchView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.timessquare.CalendarPickerView
import com.suke.widget.SwitchButton
import app.support.RemoteConfigStore
import app.databinding.AbstractWebScreenBinding
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData
import `in`.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.screenshot.ScreenshotManager
import app.signin.ui.SignUpSignInBottomSheet
import app.trainlist.AlternateRouteAvailablePopup
import app.trainlist.AlternateRoutesDetailBottomSheet
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.RouteOptionListener
import app.trainlist.TopStationSheet as SearchSelectionSheet
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TrainListV2ViewModel
import app.trainlist2.DateSelectAdapter
import app.trainlist2.TrainItemClickListener
import app.trainlist2.TrainListAdapter
import app.mivotro.ZenleVioBottomSheet
import teldeza.viewmodel.CybExtendedViewModel
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import app.availability.SearchRequestData
import app.model.DeepLinkRouter
import com.afollestad.materialdialogs.Theme
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import org.json.JSONObject
import app.trainlist.NCallMode
import app.trainlist.TopStationSheet
import app.trainlist.selectClassIndex
import app.support.EventManager
import app.support.BookingLabels
import app.support.DateTimeUtils
import app.support.ToastHelper
import app.trainlist.SortBySelectionBottomSheet.SortOption as SortByOptions
import app.trainlist.ui.TrainViewHolder2
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.QuotaData
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.SortByData
import java.util.ArrayList
import android.util.Log
import androidx.lifecycle.viewModelScope
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsChargeModel
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity
import com.google.gson.Gson
import app.support.TripKeys
import app.webengage.WebEngageUtils
import android.provider.Settings
import app.availability.ScraperConfig
import app.submit.ApiConstants
import app.submit.SubmitData
import app.submit.SubmitDataSender
import app.support.UserProfilePrefs
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import android.graphics.PorterDuff
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.availability.SearchResponseFormat
import trainlist.TrainListBottomSheet
import app.ui2.setGone
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader
import android.animation.ArgbEvaluator
import android.graphics.Color
import app.support.SessionManager
import trainlist.TrainListCallback
import android.content.ActivityNotFoundException
import androidx.recyclerview.widget.RecyclerView
import common.FeatureFlags
import app.support.SearchIntentKeys
import common.ListingSources
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel
import `in`.braneren.trainmanandroidapp.home.ui.HomeFragment
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailOptionsModel
import search.OfferBannerView
import app.trainlist.RouteOptionListener as AlternateRouteListener
import app.trainlist.AlternateRoutesDetailBottomSheet as AlternateRouteOptionsSheet
import app.trainlist.AlternateRouteAvailablePopup as AlternateRoutePopup
import trainlist.TrainOptionsSheet
import app.mivotro.ZenleVioBottomSheet as ZenleVioSheet
import app.analytics.SearchAnalytics
import android.content.pm.PackageManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.afollestad.materialdialogs.DialogAction
import `in`.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import app.locale.ActivityLocaleHelper
import app.booking6.DispatchQueue
import java.util.HashSet
import app.booking.form.ScreenState
import app.booking6.RecentSearchManager
import dagger.android.AndroidInjection
import kotlinx.coroutines.coroutineScope

/**
 * Implements every listener the screen's sheets, adapters, dialogs and search managers call back
 * through, so all of them report into this one activity instead of into separate handler objects.
 */
class TrainListIrctcActivityV2 : AppCompatActivity(),
    QuotaSelectionBottomSheet.SelectionListener,
    SortBySelectionBottomSheet.Result,
    SearchSelectionSheet.SearchSelectionListener,
    SearchView,
    TrainListAdapter.TrainListener,
    SignUpSignInBottomSheet.SignInSignUpListener,
    ScreenshotManager.ScreenshotListener,
    ConfirmTrainDetailsDialogFragment.Result,
    TrainItemClickListener,
    TrainListCallback,
    OfferBannerView.OfferClickListener,
    TrainOptionsSheet.Listener,
    AlternateRouteListener {

    /**
     * Holds the entry points that layout click handlers and helper action classes call with the
     * activity passed in explicitly, plus private extension functions that reach the activity's
     * members through their receiver.
     */
    companion object {
        /**
         * Goes through onBackPressed rather than finish, so a footer back tap gets the same
         * exit-popup check and RESULT_OK search-query result as the system back key.
         */
        fun onBackClicked(activity: TrainListIrctcActivityV2, view: View) {
            BranerenUtils.logEventWithContext("BACK_TAP_LISTING_PAGE", activity)
            activity.onBackPressed()
        }

        /**
         * The screenshot is started only when the permission check passes, while the tap event is
         * logged either way; a later grant is handled in onRequestPermissionsResult under request
         * code 104.
         */
        fun onShareClicked(activity: TrainListIrctcActivityV2, view: View) {
            if (ScreenshotManager.checkStoragePermission(activity)) {
                activity.shareScreenshot()
            }
            BranerenUtils.logEventWithContext("SHARE_TAP_LISTING_PAGE", activity)
        }

        /**
         * The overlay fades in (animateOverlay with 3) before the popup opens, and every way of
         * dismissing the popup fades it out again through the dismiss listener, so the dark
         * overlay and the popup are always shown and hidden as a pair.
         */
        fun onMoreOptionsClicked(activity: TrainListIrctcActivityV2, view: View) {
            activity.animateOverlay(3)
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.train_list_more_option_layout, null)
            // The width of 700 is in pixels, as PopupWindow takes it, and the last argument makes
            // the window focusable; the popup then drops below the tapped view, shifted 153 pixels
            // to the left.
            val popupWindow = PopupWindow(popupView, 700,
                                          ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // The listener is registered before the popup is shown, so the close button, each of
            // the three links and any other dismissal all end in onTimeoutRetry.
            popupWindow.setOnDismissListener {
                onTimeoutRetry(activity)
            }
            popupWindow.showAsDropDown(view, -153, 0)
            popupView.findViewById<ImageView>(R.id.more_dismiss).setOnClickListener {
                dismissPopup(popupWindow, it)
            }
            popupView.findViewById<View>(R.id.link1).setOnClickListener {
                activity.openYoutubeVideo(popupWindow, it)
            }
            popupView.findViewById<View>(R.id.link2).setOnClickListener {
                activity.openClassesBlog(popupWindow, it)
            }
            popupView.findViewById<View>(R.id.link3).setOnClickListener {
                activity.openQuotaBlog(popupWindow, it)
            }
            BranerenUtils.logEventWithContext("MORE_TAP_LISTING_PAGE", activity)
        }

        /**
         * Closing the more-options popup fades the overlay that opening it laid over the list.
         */
        private fun onTimeoutRetry(activity: TrainListIrctcActivityV2) {
            activity.animateOverlay(0)
        }

        private fun dismissPopup(popupWindow: PopupWindow, view: View) {
            popupWindow.dismiss()
        }

        /**
         * Once a train's availability has been fetched, its class and fare sheet opens for the
         * given class.
         */
        fun onTrainAvailabilityUpdated(activity: TrainListIrctcActivityV2, train: TrainListBranerenResponse.Train, classCode: String?) {
            activity.showTrainAvailabilitySheet(train, classCode)
        }

        /**
         * A tap on a train's availability cell, handled as handleAvailabilityClick does without a
         * row holder.
         */
        fun handleAvailability(activity: TrainListIrctcActivityV2, train: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject, value: String) {
            activity.handleAvailabilityClick(null, train, availability)
        }

        /**
         * Opens the link in a custom tab directly, unlike the two blog links, which go through
         * DeepLinkRouter; the popup is closed and the tap logged as index 0.
         */
        private fun TrainListIrctcActivityV2.openYoutubeVideo(popupWindow: PopupWindow, view: View) {
            BranerenUtils.openCustomTab("https://www.youtube.com/watch?v=JjMT83cUG3c", this)
            popupWindow.dismiss()
            BranerenUtils.logEventWithContext("MORE_OPTION_CLICK_INDEX_0", this)
        }

        private fun TrainListIrctcActivityV2.openClassesBlog(popupWindow: PopupWindow, view: View) {
            // Goes through launchIntentAndDismiss, so when the router builds no intent for the URL
            // the popup still closes and the tap event below is still logged.
            launchIntentAndDismiss(
                "https://blog.railguide.example/blog/travel-classes-of-indian-railways/",
                popupWindow)
            BranerenUtils.logEventWithContext("MORE_OPTION_CLICK_INDEX_1", this)
        }

        private fun TrainListIrctcActivityV2.openQuotaBlog(popupWindow: PopupWindow, view: View) {
            launchIntentAndDismiss(
                "https://blog.railguide.example/blog/quotas-in-indian-railways/",
                popupWindow)
            BranerenUtils.logEventWithContext("MORE_OPTION_CLICK_INDEX_2", this)
        }

        /**
         * Collects the visible trains not requested yet (only while the switch is off) and
         * requests their availability when the journey is less than 3 days away
         */
        private fun TrainListIrctcActivityV2.trackVisibleTrains() {
            val selectedTrains = arrayListOf<TrainListBranerenResponse.Train>()
            val firstVisibleInListview = layoutManager?.findFirstVisibleItemPosition()
            val lastVisibleInListview = layoutManager?.findLastVisibleItemPosition()
            // Both positions are -1 when the list has laid out no item, and then nothing is
            // collected or requested.
            if (firstVisibleInListview != null && lastVisibleInListview != null && firstVisibleInListview != -1 &&
                    lastVisibleInListview != -1) {
                for (i in firstVisibleInListview..lastVisibleInListview) {
                    // The live list is read on each pass, and any position beyond its size is
                    // skipped; for example, visible positions 3 to 6 over a list of five rows
                    // collect only the rows at 3 and 4.
                    val trains = viewModel.trainListLiveData.value
                    if (trains != null && trains.size > i) {
                        selectedTrains.add(trains[i])
                    }
                }
                val fetchTrainsForCY = mutableListOf<TrainListBranerenResponse.Train>()
                // With the availability switch on, no train is collected, so the request further
                // down is made with an empty list whenever the date and offers condition holds.
                if (!binding.headerInclude.switchButton.isChecked) {
                    selectedTrains.forEach {
                        // selectedFilters acts as the set of train codes already sent for
                        // availability, so a train scrolled past several times is requested once;
                        // setSelectedDate clears it when the date changes.
                        if (!selectedFilters.contains(it.tcode)) {
                            fetchTrainsForCY.add(it)
                            selectedFilters.add(it.tcode)
                        }
                    }
                }
                val today = Calendar.getInstance().time
                // The same day-difference test as recordRecentTrain: it uses the search's journey
                // date and today, and requires fewer than 3 days together with the view model's
                // offers-loading flag.
                if (BranerenUtils.daysBetweenDates(
                        BranerenUtils.parseDayMonthYearDashed(viewModel.recentSearch.value?.journeyDate),
                        today) < 3 && viewModel.getOffersLoading()) {
                    viewModel.requestTorvirixAvailability(fetchTrainsForCY);
                }
            }
        }

        /**
         * Both search managers are reset and pointed at the remote-config scraper URL before the
         * view model hears of the toggle, so any result that arrives afterwards comes from a fresh
         * search.
         */
        private fun TrainListIrctcActivityV2.onSwitchToggled(button: SwitchButton, check: Boolean) {
            primaryAvailability?.let {
                it.reset()
                it.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
            }
            secondaryAvailability?.let {
                it.reset()
                it.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
            }
            // The new state is published at once for the observers and published again after the
            // view model has refreshed its data inside the coroutine.
            viewModel.hasResults.value = check
            viewModel.filterVisibilityLiveData.value = true

            lifecycleScope.launch(
                Dispatchers.Main) {
                // The switch stays disabled while the view-model calls run and is enabled again
                // after refreshTaskRunningLiveData, so a second toggle cannot start an overlapping
                // refresh.
                binding.headerInclude.switchButton.isEnabled = false;
                viewModel.onAvailabilitySwitchOn(check);
                viewModel.refreshData()
                viewModel.hasResults.value = check
                viewModel.filterVisibilityLiveData.value = true
                viewModel.refreshTaskRunningLiveData()
                binding.headerInclude.switchButton.isEnabled = true;
            }

        }

        private fun TrainListIrctcActivityV2.onFilterResult(result: ActivityResult) {
            // Any result other than RESULT_OK leaves the filters unchanged; a RESULT_OK result is
            // expected to carry TrainFilterData under filterDataKey, which the double-bang
            // assumes.
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data?.getParcelableExtra<TrainFilterData>(TrainFilterActivity.filterDataKey)!!
                viewModel.filterData.value = data
                fireWebEngageFilterEvent(data)
            }
        }

        /**
         * Runs on each animation frame started by animateOverlay; the ArgbEvaluator produces the
         * in-between color as an Int, which becomes the content layout's background.
         */
        private fun TrainListIrctcActivityV2.onColorAnimationUpdate(animation: ValueAnimator) {
            binding.contentLayout.setBackgroundColor(
                animation.animatedValue as Int)
        }

        /**
         * The intent extra that getCybItemPosition reads; openBookingDetail passes the same
         * position on to the booking form under the equal literal.
         */
        private const val KEY_CYB_ITEM_POSITION = "cybItemPosition"

        fun onFromToContainerClick(activity: TrainListIrctcActivityV2, view: View?) {
            activity.showSearchSummarySheet()
        }

        fun onDialogDismissClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }

        /**
         * The day entry of the train's selected date in an IRCTC availability list, for callers
         * outside the activity.
         */
        fun findDayBasisFor(
            activity: TrainListIrctcActivityV2,
            train: TrainListBranerenResponse.Train?,
            trainAvailability: ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>?
        ): TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? =
            activity.findAvailabilityForDate(train, trainAvailability)

        /**
         * Records the continue-your-booking row written for the last book tap (-1 when none was
         * written); the row is removed again when the list finishes.
         */
        fun setLastUpdateTime(activity: TrainListIrctcActivityV2, rowId: Long) {
            activity.lastRequestTime = rowId
        }

        /**
         * Opens the booking form for the train on the main thread, whichever thread the booking
         * history was written on.
         */
        fun handleChargeUpdate(
            activity: TrainListIrctcActivityV2,
            currentAvlStatus: String?,
            flightsModel: ZenleVioFlightsModel?,
            train: TrainListBranerenResponse.Train,
            fcsPayload: FcsChargeModel?,
            refundModel: ZenleVioRefundModel?
        ) {
            activity.handleChargeUpdate(currentAvlStatus, flightsModel, train, fcsPayload, refundModel)
        }
    }


    /**
     * Filled by AndroidInjection.inject in onCreate; both ViewModelProvider lookups that follow
     * depend on it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * selectedTrain, bookingDate, zenleVioFlights and refundAssurance park a booking that
     * startBooking could not run without a login; finishSigninSignupBottomSheet resumes from them,
     * and onBookTapped clears all of them except refundAssurance.
     */
    var selectedTrain: TrainListBranerenResponse.Train? = null

    /**
     * Set by onAvailabilityRefresh for each tapped cell; getSelectedAvailability returns it so
     * that onSearchResponse accepts a retried search only when it answers for this train, class
     * and quota.
     */
    var availabilityValue: TrainListAvailabilityValObject? = null

    /**
     * Holds the availability status string passed to startBooking as its selection, not a date; it
     * is passed back to onBookTapped as currentAvlStatus.
     */
    var bookingDate: String? = null

    var zenleVioFlights: ZenleVioFlightsModel? = null

    var refundAssurance: ZenleVioRefundModel? = null

    /**
     * Holds the alert text shown when the train boards at a station other than the searched one,
     * not a class code; onAvailabilityRefresh resets it to null, and selectTrain shows it as a
     * toast when set.
     */
    var selectedClass: String? = null

    /**
     * Written by setSelectedDate and, once at start-up, by initAdapter; setSelectedDate compares
     * against it to skip repeated selections of the same day.
     */
    var selectedDate: Date? = null
        private set

    private var searchText: String? = null
    var alternateRouteSheet: AlternateRoutesDetailBottomSheet? = null
    lateinit var presenter: AlternateRouteAvailablePopup
    /**
     * Created in initSearchManagers, each on its own web view: the primary one serves the view
     * model's offerList requests and the secondary one its secondaryItems requests.
     */
    var primaryAvailability: AvailabilitySearchManager? = null
    var secondaryAvailability: AvailabilitySearchManager? = null

    var isLoading = false
        private set

    /**
     * Holds the last index passed to onAvailabilityRefresh.
     */
    var pendingCount = 0

    /**
     * Assigned in setupTrainList; trackVisibleTrains reads the first and last visible positions
     * from it and does nothing while it is null.
     */
    var layoutManager: LinearLayoutManager? = null

    private var adapter: ZenleVioBottomSheet? = null

    lateinit var viewModel: TrainListV2ViewModel

    var listViewModel: CybExtendedViewModel? = null

    /**
     * Assigned in onCreate right after the content view is set and before setupListeners, which,
     * like most of the screen's view access, goes through it.
     */
    lateinit var binding: AbstractWebScreenBinding

    /**
     * The date strip's adapter; its lastCheckedDate is the day openDatePicker preselects and is
     * updated when a day is picked in the calendar.
     */
    var adapter2: DateSelectAdapter? = null

    private var dateDialog: MaterialDialog? = null

    /**
     * Inflated on the first openDatePicker call and reused afterwards, while the dialog around it
     * is built again on each showDatePicker call.
     */
    private var calendarPicker: CalendarPickerView? = null

    /** The search the list shows. */
    val recentQuery: TrainRecentSearchIrctcQuery?
        get() = viewModel.recentSearch.value

    /**
     * Returns the same value as recentQuery.
     */
    val recentSearchQuery: TrainRecentSearchIrctcQuery?
        get() = viewModel.recentSearch.value

    /**
     * The TrainListAdapter of the train list; its differ's currentList is what the row lookups by
     * train code search.
     */
    var dialogController: TrainListAdapter? = null

    var searchedDate: String? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Train codes trackVisibleTrains has already requested availability for.
     */
    val selectedFilters = hashSetOf<String>()

    private val trainNumberPattern = "[012]2\\d{3}"

    private var isDialogShown = false

    var listingFragment: SignUpSignInBottomSheet? = null

    private var availabilityRepository: ConfirmTrainDetailsDialogFragment? = null

    private var lastTimestamp = -1L

    private var lastQuota = ""

    /**
     * Registered when the activity is constructed, before it is started, as the Activity Result
     * API requires; launchTrainFilter launches it and onFilterResult receives its result.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFilterResult(it)
    }

    private var isFirstLoad = true
    private var mode = 0

    /**
     * Sent to the booking form as INTENT_KEY_CYB_LINKING; it is kept apart from cybLinkingId,
     * which is read from the launching intent.
     */
    var cybItemId = 0L

    var topStationSheet: TopStationSheet? = null

    private var trainListSheet: TrainListBottomSheet? = null

    var alternateRoutePopup: AlternateRouteAvailablePopup? = null

    var pendingTrain: TrainListBranerenResponse.Train? = null
    var pendingSelection: String? = null
    var pendingFlightsModel: ZenleVioFlightsModel? = null
    var pendingRefundModel: ZenleVioRefundModel? = null
    var journeyDate: Date? = null
    var openSource: String? = null
    var zenleVioSheet: ZenleVioSheet? = null
    var trainListViewModel: TrainListV2ViewModel? = null
    val dateSelectAdapter: DateSelectAdapter?
        get() = adapter2
    var searchQuery: TrainRecentSearchIrctcQuery? = null
    /** The list's adapter, held in [dialogController]. */
    val trainListAdapter: TrainListAdapter?
        get() = dialogController
    var isBookingFlow = false
    var trainOptionsSheet: TrainOptionsSheet? = null
    val trackedEvents = HashSet<String>()
    /**
     * Read from INTENT_KEY_CYB_LINKING only when that extra is present, with -1 as the fallback
     * for getLongExtra; it stays 0 otherwise.
     */
    var cybLinkingId: Long = 0
    var defaultOpenMenu: String? = null

    /**
     * The id of the booking-history row written for the last book tap, or -1 when none was
     * written. Any other value, including the starting 0, takes the row-delete path in the
     * finishLiveData and refreshEnabledLive observers and the train-code branch in onBookTapped.
     */
    private var lastRequestTime: Long = 0

    /** A run of trackVisibleTrains is queued and has not run yet. */
    private var isPendingRefresh = false

    /**
     * Train codes that recordRecentTrain has handled; the activity only ever adds to this set,
     * whereas the view model's own pendingTrainKeys is cleared on every date change.
     */
    val pendingTrainKeys = HashSet<String>()
    private var screenState: ScreenState? = null

    /**
     * Posts the delayed run that scheduleRefresh queues on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())


    override fun getContext2(): Context = this@TrainListIrctcActivityV2


    /**
     * updateManagerSource takes the new quota before the old one, and here gets the search's
     * current quota first and the selected one second. In effect, a selection that is not a
     * special quota, made while the current quota is special, points the managers at the
     * remote-config scraper URL, as attachAvailabilityManager does for quotas that are not
     * special; nothing changes when the search has no quota code.
     */
    override fun onQuotaSelected(quotaCode: String) {
        BranerenUtils.logEventWithContext("TRAIN_LIST_SELECTED_QUOTA_CODE_" + quotaCode, this);
        viewModel.recentSearch.value?.quotaCode?.let { sourceCode ->
            updateManagerSource(primaryAvailability, sourceCode, quotaCode)
            updateManagerSource(secondaryAvailability, sourceCode, quotaCode)
            // This second event carries the quota the search had before the change, since
            // changeQuota has not run yet.
            BranerenUtils.logEventWithContext("TRAIN_LIST_SELECTED_QUOTA_CODE_$sourceCode",
                                              Braneren.getAppContext())
            fireWebEngageEvent(quotaCode, "train_list_quota")
            viewModel.changeQuota(quotaCode)
        }
    }

    /**
     * A manager for a special quota is not pointed at the remote scraper URL here; every non-null
     * manager is added as a lifecycle observer so that it follows the activity's lifecycle.
     */
    fun attachAvailabilityManager(manager: AvailabilitySearchManager?) {
        if (!BranerenUtils.isSpecialQuota(viewModel.recentSearch.value?.quotaCode)) {
            manager?.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl());
        }
        manager?.let { lifecycle.addObserver(it) }
    }

    /**
     * The screenshot viewer gets the image URI and the share URL built by the view model, so the
     * user can share both together.
     */
    fun viewScreenshot(uri: Uri) {
        val screenShotIntent = Intent(this, ViewScreenShotActivity::class.java)
        screenShotIntent.putExtra("data", uri)
        screenShotIntent.putExtra("text", viewModel.buildShareUrl())
        startActivity(screenShotIntent)
    }

    /**
     * The calendar allows dates from now to 113 days ahead and is built only once; picking a date
     * updates the date strip's last checked day, changes selectedDate, scrolls the date strip to
     * its start and reloads the trains for that date. Any exception anywhere in here leaves the
     * screen unchanged.
     */
    fun openDatePicker() {
        try {
            if (calendarPicker == null) {
                val view = LayoutInflater.from(this).inflate(R.layout.calendar_picker_view_times, null, false)
                calendarPicker = view as CalendarPickerView
                if (calendarPicker == null) {
                    return
                }
                val maxDate = Calendar.getInstance()
                maxDate.add(Calendar.DATE, 113) // maximum day forward
                val today = Date()
                calendarPicker?.init(today, maxDate.time, Locale.US)
                calendarPicker?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                    override fun onDateSelected(date: Date) {
                        val cal = Calendar.getInstance()
                        cal.time = date
                        adapter2?.lastCheckedDate = BranerenUtils.formatDayMonthYearDash(cal.time)
                        // The picked date goes through the same format and parse helpers the rest
                        // of the screen uses for its dates before it reaches setSelectedDate.
                        setSelectedDate(BranerenUtils.parseDayMonthYearDashed((
                            BranerenUtils.formatDayMonthYearDash(cal.time))))
                        binding.itemsList.smoothScrollToPosition(0)
                        // By now selectedDate already holds an equal date, so this second call
                        // returns at once and only the changeDateOfTrains call below runs again.
                        setSelectedDate(BranerenUtils.parseDayMonthYearDashed((BranerenUtils.formatDayMonthYearDash(cal.time))))
                        viewModel.changeDateOfTrains(
                            date, ClearSelectedFiltersAction(this@TrainListIrctcActivityV2))
                        dateDialog?.dismiss()
                    }

                    override fun onDateUnselected(date: Date) {
                        return;
                    }
                })
            }
            calendarPicker?.let { calendarPickerView ->
                if (!adapter2?.lastCheckedDate.isNullOrEmpty()) {
                    val calendar = calendarPickerView.FluentInitializer()
                    try {
                        calendar.withSelectedDate(
                            BranerenUtils.parseDayMonthYearAlt(adapter2?.lastCheckedDate))
                    } catch (exception: IllegalArgumentException) {
                        // An unparsable or out-of-range date opens the picker with nothing selected.
                    }
                    showDatePicker(calendarPickerView)
                }
            }
        } catch (exception: Exception) {

        }
    }

    /**
     * Runs once from onCreate after getDataFromIntent: initSearchManagers needs the binding's web
     * views, setupHeaderViews reads the search query already stored in the view model, and the
     * switch listener is attached last, once the managers it resets exist.
     */
    fun setupListeners() {
        initSearchManagers();
        setupHeaderViews();
        initAdapter();
        setupTrainList()
        bindSortButton();
        bindTabButton();
        observeViewModel();
        binding.headerInclude.switchButton.setOnCheckedChangeListener { button, check ->
            onSwitchToggled(button, check);
        }
    }

    /**
     * With no search query, nothing is shown.
     */
    fun showSearchSummarySheet() {
        val query = viewModel.recentSearch.value
        if (query != null) {
            TopStationSheet.newInstance(query)
        } else {
            null
        }?.show(supportFragmentManager, null)
    }

    /**
     * The confirm dialog is dismissed whatever the arguments are; when both train and class are
     * present, the flow goes on to startBooking, which handles the login and session checks.
     */
    override fun onIrctcFareConfirmed(train: Train?, trainClass: String?, flights: ZenleVioFlightsModel?, refund: ZenleVioRefundModel?) {
        this.availabilityRepository?.dismiss()
        if (trainClass == null || train == null) {
            return
        }
        BranerenUtils.logEventWithContext("view_item", this)
        // A null torvirix flag counts as not selected.
        val torvirixSelected = viewModel.torvirixFlag.value == true
        if (torvirixSelected) {
            BranerenUtils.logEvent("listing_toggle_book_tap")
        }
        startBooking(train, trainClass, flights, refund)
    }

    /**
     * The current filter state goes to the filter screen, and the edited state comes back through
     * filterLauncher to onFilterResult.
     */
    private fun launchTrainFilter() {
        val intent = Intent(this, TrainFilterActivity::class.java)
        intent.putExtra(TrainFilterActivity.getFilterStateKey(), viewModel.filterData.value as Parcelable?)
        filterLauncher.launch(intent)
    }

    override fun onSearchResponse(
        jsonObject: JSONObject?,
        searchRequestData: SearchRequestData?,
        source: String?
    ) {
        if (jsonObject == null || source == null || searchRequestData == null) {
            return
        }
        val isRetry = searchRequestData.isRetryEnabled
        // resolveTrain parses the scraper's JSON into a train and calls back with it; every return
        // below leaves only that callback.
        viewModel.resolveTrain(jsonObject, searchRequestData, source, isRetry) { trainObjectAfterParsing ->
            applyAvailabilityUpdate(trainObjectAfterParsing)
            // A "message" other than "OK" (in any case) ends the flow here, after
            // applyAvailabilityUpdate has already run on the parsed train.
            if (jsonObject.has("message") && !jsonObject.getString("message").equals("OK", true)) {
                return@resolveTrain
            }
            // A response carrying a status but no message also stops after the row update.
            if (!jsonObject.has("message") && jsonObject.has("status")) {
                return@resolveTrain
            }
            // The quota and class for the sheet are set on this copy, not on the parsed object the
            // row update just used.
            val updatedTrainObject = trainObjectAfterParsing.copy()
            // Continue only for a retried fallback search matching the selected train, class and quota
            if (!searchRequestData.isRetryEnabled || !searchRequestData.flagSet ||
                getSelectedAvailability()?.tcode?.lowercase() != searchRequestData.searchedTrainCode?.lowercase()) {
                return@resolveTrain
            }
            val selectedClass = getSelectedAvailability()?.trainClass?.lowercase()
            val searchedClass = searchRequestData.searchedClassCode?.lowercase()
            if (selectedClass != searchedClass) {
                return@resolveTrain
            }
            if (getSelectedAvailability()?.trainQuotaCode?.lowercase() != searchRequestData.searchedQuotaCode?.lowercase()) {
                return@resolveTrain
            }
            // Both values have already passed the class and quota match checks above.
            val quotaCode: String = searchRequestData.searchedQuotaCode
            val classCode: String = searchRequestData.searchedClassCode
            val journeyDate = viewModel.recentSearch.value?.journeyDate
            updatedTrainObject.selectedQuotaCode = quotaCode
            updatedTrainObject.selectClassIndex(classCode)
            // The presenter is told to skip the N API call, and its callback opens the class sheet
            // for the searched class.
            viewModel.presenter.onTrainSelected(
                this@TrainListIrctcActivityV2,
                updatedTrainObject,
                journeyDate,
                NCallMode.WITHOUT_N_API_CALL) {
                showTrainAvailabilitySheet(updatedTrainObject, classCode)
            }
        }
    }

    /**
     * At most one confirm-details dialog exists at a time: a dialog that is still added or visible
     * makes this call return. The class index is set before the dialog is built so it opens on
     * that class, and without a search query nothing is shown; exceptions are swallowed.
     */
    fun showTrainAvailabilitySheet(train: Train?, classCode: String?) {
        if (train == null) {
            return
        }
        try {
            if (availabilityRepository != null && availabilityRepository!!.isVisible) {
                return
            }
            if (availabilityRepository != null && availabilityRepository!!.isAdded) {
                return
            }
            classCode?.let { train.selectClassIndex(it) }
            val recentQuery = viewModel.recentSearch.value
            if (recentQuery != null) {
                val autoTorvirix = viewModel.presenter.isTorvirixEnabled(train, classCode)
                this.availabilityRepository =
                    ConfirmTrainDetailsDialogFragment.Companion().newInstance(train, recentQuery, autoTorvirix, viewModel.priceConfig)
                availabilityRepository?.show(supportFragmentManager, null)
            }
        } catch (e: Exception) {
        }

    }

    fun showStationSheet() {
        val query = viewModel.recentSearch.value
        if (query != null) {
            // Stored in alternateRoutePopup, and the alternateRoutesFound observer checks that
            // field for null, so this popup appears at most once per activity instance.
            alternateRoutePopup = AlternateRouteAvailablePopup.Companion().newInstance(query.fromStation, query.toStation)
            alternateRoutePopup?.show(this@TrainListIrctcActivityV2.supportFragmentManager, null)
        }
    }

    override fun onTrainSelected(trainObect: Train) {
        BranerenUtils.logEventWithContext("alternate_check_now_clicked", this)
        // Alternate routes are keyed by date, so only routes for the train's currently selected
        // date are shown; with none, only the tap event is logged.
        val route = trainObect.alternateRouteDataMap[trainObect.currentSelectedDate]
        route?.let {
            viewModel.setAlternateFlag(true)
            alternateRouteSheet = AlternateRoutesDetailBottomSheet.newInstance(it, trainObect.tcode)
            alternateRouteSheet?.show(this@TrainListIrctcActivityV2.supportFragmentManager, null)
        }

    }

    fun launchIntentAndDismiss(str: String?, dialog: PopupWindow) {
        // When the router builds no intent for the URL, nothing is started, but the popup is still
        // dismissed.
        val urlIntent = DeepLinkRouter.buildIntentForUrl(str, this)
        if (urlIntent != null) {
            startActivity(urlIntent)
        }
        dialog.dismiss()
    }

    fun showDatePicker(datePickerView: CalendarPickerView) {
        // A new dialog is built around the reused picker view each time and kept in dateDialog so
        // that onDateSelected can close it; false keeps the picker from being wrapped in a scroll
        // view.
        dateDialog = MaterialDialog.Builder(this)
            .title("CHOOSE DATE")
            .theme(Theme.LIGHT)
            .customView(datePickerView, false)
            .negativeText("CANCEL")
            .onNegative { materialDialog, dialogAction -> onDialogDismissClick(materialDialog, dialogAction) }
        .show()
    }

    private fun showListingFragment() {
        val args = Bundle()
        args.putInt(
            SignUpSignInBottomSheet.argUserLoginState,
            SignUpSignInBottomSheet.codeSignedInSkippable
        )
        args.putString(
            SignUpSignInBottomSheet.argSource,
            "listing"
        )
        // The arguments are built first, but a sign-in sheet that is still visible stops a second
        // one from opening.
        if (listingFragment != null && listingFragment!!.isVisible) {
            return
        }
        listingFragment = SignUpSignInBottomSheet.newInstance()
        listingFragment?.setArguments(args)
        listingFragment?.show(supportFragmentManager, null)
    }

    override fun onAvailabilityClicked(
        position: Int,
        item: TrainListAvailabilityValObject,
        train: Train
    ) {
        BranerenUtils.logEventWithContext("AVAILABLITY_TAP_LISTING_PAGE", this)
        // Opens the train detail screen on tab index 3 with the train given as "code - name" and
        // the train's origin and destination codes, in booking-flow mode.
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3)
        intent.putExtra("in.braneren.intent.key.routescreen.train", train.tcode + " - " + train.tname)
        intent.putExtra("FROM_STATION_SEARCHED_LISTING", train.ocode)
        intent.putExtra("TO_STATION_SEARCHED_LISTING", train.dcode)
        intent.putExtra("IS_BOOKING_FLOW", true)
        startActivity(intent)
    }

    /**
     * The checks run in a fixed order: the quota list, then the Torvirix day and time window, then
     * the remote-config ranges in which booking is not allowed. The first failing check shows its
     * message and returns false. The two events at the top are logged on every call, including
     * refused ones.
     */
    fun isBookingAllowed(trainData: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject): Boolean {
        BranerenUtils.logEventWithContext("OPEN_BOOK_WINDOW",this)
        Braneren.getInstance()
            .trackEvent(BookingLabels.trainBooking, BookingLabels.trainBookTap, BookingLabels.trainBook6Days)

        // A quota in this fixed list of codes cannot be booked online at all, and the toast names
        // it through quotaCodeToName.
        if (viewModel.selectedQuotaCode.value in listOf("DF", "FT", "YU", "DP", "HP", "PH")) {
            val quotaName = BranerenUtils.quotaCodeToName(viewModel.selectedQuotaCode.value)
            val message = this@TrainListIrctcActivityV2.getString(R.string.online_not_allowed_for_quota, quotaName)
            showToast(message)
            return false
        }

        // Both calendars start at today's midnight, and day9 moves to the journey date when the
        // search has one; requestJourneyDate is then the day count from today to the journey, and
        // 0 when the search has no date.
        val day0Calendar = viewModel.todayMidnight
        val day9Calendar = viewModel.todayMidnight
        val trainSearchQuery = viewModel.recentSearch.value
        if (trainSearchQuery?.journeyDateInDateFormat != null) {
            day9Calendar?.time = trainSearchQuery.journeyDateInDateFormat!!
        }

        val requestJourneyDate = BranerenUtils.dayDifferenceSameYear(day9Calendar?.time, day0Calendar?.time)
        // Day 1 of the train's run maps to 0, so a train that departs on its first day needs no
        // shift.
        val currentTrainJourneyDate = trainData.dayDep - 1

        // Torvirix quota: check the opening day and time window
        if (availability.trainQuotaCode.equals("TQ", true)) {
            // dayDiff works out to requestJourneyDate - dayDep. For example, a journey date 3 days
            // from today on a train with dayDep 2 gives 3 - 1 - 1 = 1, so Torvirix has not opened
            // yet. At 0 it is the opening day and the time window below applies; a negative value
            // passes through to the general checks.
            val dayDiff = requestJourneyDate - 1 - currentTrainJourneyDate
            if (dayDiff == 0L) {
                // These class codes read their window from the AC remote-config value and all
                // others from the SL value; both are "start-end" strings split at "-", so range[1]
                // is the window's end.
                if (availability.trainClass in listOf("1A", "EC", "EA", "2A", "3A", "3E", "CC")) {
                    val ac = RemoteConfigStore.getArpNotAllowedTimeAC()
                    val range = ac.split("-".toRegex()).toTypedArray()
                    // Booking is blocked while BranerenUtils.isTimeBeforeNow reports true for the
                    // end of the window.
                    if (BranerenUtils.isTimeBeforeNow(range[1])) {
                        val maxTime = DateTimeUtils.getRangeEnd(ac, "-")
                        val minTime = DateTimeUtils.parseTimeRange(ac, "-")
                        val range1 = minTime.split("-".toRegex()).toTypedArray()

                        // The message takes the window's end as its first value and the first part
                        // of parseTimeRange's output as its second.
                        val text = Braneren.getAppContext().getString(R.string.torvirix_booking_open_at, maxTime, range1[0])
                        ToastHelper.showToastOnClick(text, null)
                        return false
                    }
                } else {
                    val sl = RemoteConfigStore.getArpNotAllowedTimeSL()
                    val range = sl.split("-".toRegex()).toTypedArray()
                    if (BranerenUtils.isTimeBeforeNow(range[1])) {
                        val maxTime = DateTimeUtils.getRangeEnd(sl, "-")
                        val minTime = DateTimeUtils.parseTimeRange(sl, "-")
                        val range1 = minTime.split("-".toRegex()).toTypedArray()

                        val text = Braneren.getAppContext().getString(R.string.torvirix_booking_open_at, maxTime, range1[0])
                        ToastHelper.showToastOnClick(text, null)
                        return false
                    }
                }
            } else if (dayDiff > 0) {
                val text = Braneren.getAppContext().getString(R.string.torvirix_booking_one_day)
                ToastHelper.showToastOnClick(text, null)

                return false
            }
        }

        val notAllowedRanges = RemoteConfigStore.getBookingNotAllowedTime()

        // The remote value holds several ranges separated by "::", each a "-" range; the first one
        // that contains the current time refuses booking, and a range that throws while being
        // checked is skipped in favor of the next.
        val rangeSlots = notAllowedRanges.split("::".toRegex()).toTypedArray()

        for (timeTitle in rangeSlots) {
            try {
                if (BranerenUtils.isCurrentTimeInRange(timeTitle, "-")) {

                    ToastHelper.showToastOnClick(
                        "Booking on Braneren is not allowed between " + DateTimeUtils.parseTimeRange(timeTitle, "-"), null
                    )


                    val analyticsParams = Bundle().apply {
                        putString("train_code", trainData.tcode)
                        putString("class", trainData.fetchedResponse?.enqClass)
                        putString("from_code", trainData.ocode)
                        putString("to_code", trainData.dcode)
                        putString("from", trainData.ostation)
                        putString("to", trainData.dstation)
                        // The logged travel date is the train's own selected date when it has one,
                        // and otherwise the search's journey date.
                        val formattedDate = if (!trainData.currentSelectedDate.isNullOrEmpty()) {
                            EventManager.formatServerDate(BranerenUtils.parseDayMonthYearDashed(trainData.currentSelectedDate))
                        } else {
                            val recentSearch = viewModel.recentSearch.value
                            EventManager.formatServerDate(BranerenUtils.parseDayMonthYearDashed(recentSearch?.journeyDate))
                        }
                        putString("travel_date_string", formattedDate)
                        putString("quota", availability.trainQuotaCode)
                        putString("train_name", trainData.tname)
                        putString("source", "train_list")
                        putString("searched_date",searchedDate)
                    }

                    EventManager.logAnalyticsEvent("book_tap_off_hrs", analyticsParams)

                    return false
                }
            } catch (e: Exception) {
            }
        }

        return true
    }


    fun showQuotaDialog() {
        val res = viewModel.trainListResponse
        // Without all_quotas in the response nothing opens. Entries are listed in the map's key
        // order, entries with a null name are left out, and only the currently selected quota is
        // marked; the sheet is given 0 whichever entry that is.
        if (res.all_quotas != null) {
            val list: ArrayList<QuotaData> = ArrayList()
            for (quotaCode in res.all_quotas.keys) {
                val name = res.all_quotas[quotaCode]

                val selected = quotaCode == viewModel.selectedQuotaCode.value
                if (name != null) {
                    list.add(QuotaData(name, quotaCode, selected))
                }
            }
            QuotaSelectionBottomSheet.Factory().newInstance(
                list, 0
            ).show(supportFragmentManager, null)
        }
    }

    fun loadAvailability(
        trainData: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject, date: String?
    ) {
        // Responses are keyed by lowercase quota and then lowercase class, and fetchedResponse
        // becomes null when either key is missing.
        val response = trainData.responseObjectIrctc?.get(availability.trainQuotaCode?.lowercase())
            ?.get(availability.trainClass?.lowercase())

        trainData.fetchedResponse = response

        trainData.selectClassIndex(availability.trainClass)

        viewModel.presenter.onTrainSelected(this, trainData, date,
            NCallMode.WITH_N_CALL) {
            // The day entry for the train's selected date supplies its availability status, which
            // goes on as the trainClass argument and from there through startBooking to
            // onBookTapped as currentAvlStatus; without a matching day, nothing is booked.
            findAvailabilityForDate(trainData, trainData.fetchedResponse?.availabilityDayList)?.availablityStatus?.let {
                onIrctcFareConfirmed(trainData, it, null, null)
            }
        }
    }

    fun showSortByDialog() {
        // Nothing opens while the view model has no sort state.
        val sortByOption = viewModel.stateLiveData.value
        if (sortByOption != null) {
            val list: ArrayList<SortByData> = ArrayList()
            list.add(SortByData("Fastest Train", SortByOptions.FASTEST_TRAIN, false))
            list.add(SortByData("Smart Trains", SortByOptions.SMART_TRAIN, false))
            list.add(SortByData("Early Departure", SortByOptions.EARLY_DEPARTURE, false))
            list.add(SortByData("Early Arrival", SortByOptions.EARLY_ARRIVAL, false))
            list.add(SortByData("Late Departure", SortByOptions.LATE_DEPARTURE, false))
            list.add(SortByData("Late Arrival", SortByOptions.LATE_ARRIVAL, false))

            // The sheet opens preselected on the option whose code matches the response's
            // sortCode, and it does not open at all when no option matches.
            val index = list.indexOfFirst { SortBySelectionBottomSheet.toSortByCode(it.sortByCode) == viewModel.trainListResponse.sortCode }
            if(index != -1) SortBySelectionBottomSheet.newInstance(
                sortByOption, list.toTypedArray(), index
            ).show(supportFragmentManager, null)
        }
    }

    override fun onRefresh() {
        // isLoading is set to true here and is not reset anywhere in the activity.
        isLoading = true
        viewModel.removeOffer()
    }

    fun fetchAvailability(
        availability: TrainListAvailabilityValObject,
        trainData: TrainListBranerenResponse.Train,
        holder: TrainViewHolder2?,
        showLoader: Boolean?,
        forceFetch: Boolean? = false
    ) {
        // Fall back to fetching the status from IRCTC when scraping failed
        if (availability.isScrappingFailed && RemoteConfigStore.isTrainListAvlIrctcBackupSource()) {
            viewModel.fetchTrainStatus(trainData, availability) {
                updateAvailabilityLoader(trainData, availability, holder, false)
            }
        } else {
            viewModel.fetchTrainAvl(trainData.tcode, availability, showLoader, forceFetch)
        }
        updateAvailabilityLoader(trainData, availability, holder, true)
    }

    fun onBookTapped(
        currentAvlStatus: String,
        latestTAFlightsModel: ZenleVioFlightsModel?,
        train: Train?,
        refundModel: ZenleVioRefundModel?,
    ) {
        // The parked login fields are cleared first, so a booking resumed after sign-in cannot run
        // a second time from the same values; refundAssurance is not cleared.
        bookingDate = null
        selectedTrain = null
        zenleVioFlights = null
        try {
            // Everything from here runs only when listViewModel and its repository exist, and
            // inside the city-name callback; without them no event is logged and no booking form
            // opens.
            val repo = listViewModel?.cybRepository
            repo?.getCityNameByStationCode(train?.ocode, train?.dcode) { (fromCity, toCity) ->
                val currentProb = availabilityRepository?.getAvailabilityValObject(train)?.probability?.toInt()
                val searchedDate = Calendar.getInstance().time

                val bundle = Bundle().apply {
                    putString("train_number", train?.tcode)
                    putString("class", train?.fetchedResponse?.enqClass)

                    putString("from_code", train?.ocode)
                    putString("to_code", train?.dcode)

                    putString("from", train?.ostation)
                    putString("to", train?.dstation)

                    putString("from_city", fromCity)
                    putString("to_city", toCity)

                    putString("quota", train?.fetchedResponse?.quota)
                    putString("train_name", train?.tname)
                    putString("train_type", train?.ttype)

                    putString("arr_time", train?.arrive)
                    putString("dep_time", train?.depart)
                    putString("duration", train?.duration)

                    putString("fare", train?.fetchedResponse?.totalCollectibleAmount)

                    // The check ignores case, so a status such as "GNWL 5" or "W/L 3" counts as
                    // waiting.
                    val isWaiting = currentAvlStatus.lowercase().contains("wl") ||
                            currentAvlStatus.lowercase().contains("w/l")

                    putBoolean("is_waiting", isWaiting)

                    if (!train?.currentSelectedDate.isNullOrEmpty()) {
                        putString(
                            "travel_date_string", EventManager.formatServerDate(
                                BranerenUtils.parseDayMonthYearDashed(
                                    train?.currentSelectedDate
                                )
                            )
                        )
                    } else {
                        putString(
                            "travel_date_string", EventManager.formatServerDate(
                                BranerenUtils.parseDayMonthYearDashed(
                                    viewModel.recentSearch.value?.journeyDate
                                )
                            )
                        )
                    }

                    putString("source", "train_list")

                    putSerializable(
                        "travel_date",
                        WebEngageUtils.parseIsoDate(
                            WebEngageUtils.formatDob(
                                train?.currentSelectedDate
                            )
                        )
                    )

                    putSerializable("searched_date", searchedDate)

                    currentProb?.let {
                        putInt("confirmation_chances", it)
                    }

                    // The availability number is added only when the helper finds one in the
                    // status text.
                    WebEngageUtils.parseTrailingInt(currentAvlStatus)?.let {
                        putInt("availability", it)
                    }
                }

                EventManager.logEventWithBundle("book_tap", bundle)

                // lastRequestTime is -1 after a tap whose booking history stored no row; the next
                // tap then uses the codes of recentSearchQuery instead of the train's own codes.
                if (lastRequestTime != -1L) {
                    listViewModel?.let { cybViewModel ->
                        val fromCode = train?.ocode
                        val toCode = train?.dcode
                        val trainCode = train?.tcode
                        // The history row gets the date chosen on the strip or picker, not the
                        // search's journey date.
                        val journeyDate = selectedDate
                        val query = recentSearchQuery
                        // With recent-train sync on, the history write comes first and the charge
                        // update follows it inside the same coroutine on the IO dispatcher. With
                        // sync off, the charge update runs directly in the city-pair callback. A
                        // null train skips the charge update; the FCS payload is passed as null.
                        if (RemoteConfigStore.isRecentTrainSyncEnabled()) {
                            cybViewModel.viewModelScope.launch(Dispatchers.IO) {
                                // The row's id (or -1 when none is written) becomes
                                // lastRequestTime before the booking form opens.
                                FillFormCoroutine(
                                    train,
                                    toCode,
                                    trainCode,
                                    journeyDate,
                                    fromCode,
                                    query,
                                    cybViewModel,
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    refundModel,
                                    this@TrainListIrctcActivityV2,
                                    train,
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    refundModel
                                )
                            }
                        } else {
                            // With sync off, no history row is written, so the value becomes -1
                            // and the next tap takes the branch that uses the search's codes.
                            lastRequestTime = -1L
                            if (train != null) {
                                handleChargeUpdate(
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    train,
                                    null,
                                    refundModel
                                )
                            }
                        }
                    }
                } else {
                    listViewModel?.let { cybViewModel ->
                        val fromCode = recentSearchQuery?.fromCode
                        val toCode = recentSearchQuery?.toCode
                        val trainCode = train?.tcode
                        val journeyDate = selectedDate
                        val query = recentSearchQuery
                        if (RemoteConfigStore.isRecentTrainSyncEnabled()) {
                            cybViewModel.viewModelScope.launch(Dispatchers.IO) {
                                // The row's id (or -1 when none is written) becomes
                                // lastRequestTime before the booking form opens.
                                FillFormCoroutineSecond(
                                    train,
                                    toCode,
                                    trainCode,
                                    journeyDate,
                                    fromCode,
                                    query,
                                    cybViewModel,
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    refundModel,
                                    this@TrainListIrctcActivityV2,
                                    train,
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    refundModel
                                )
                            }
                        } else {
                            lastRequestTime = -1L
                            if (train != null) {
                                handleChargeUpdate(
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    train,
                                    null,
                                    refundModel
                                )
                            }
                        }
                    }
                }
            }
        } catch (exp: Exception) {

        }
    }

    /**
     * Finds the train's display cell with the same class and quota, sets its loader flag and
     * redraws the row when a holder is given; with a null holder the flag is updated but the row
     * is not redrawn now.
     */
    fun updateAvailabilityLoader(
        train: Train?,
        availabilityValObject: TrainListAvailabilityValObject,
        holder: TrainViewHolder2?,
        canLoaderShow: Boolean,
    ) {
        train?.let { train ->
            val filteredAvl = train?.avlDisplayList?.find {
                it.trainClass == availabilityValObject.trainClass && it.trainQuotaCode == availabilityValObject.trainQuotaCode
            }
            if (filteredAvl != null) {
                filteredAvl.canShowLoader = canLoaderShow
                holder?.bind(train, viewModel.priceConfig)
            }
        }
    }


    fun openBookingDetail(
        trainAvlData: String?,
        zenleVioFlights: ZenleVioFlightsModel?,
        currentTrain: Train,
        fcsPayload: FcsChargeModel?,
        refundModel: ZenleVioRefundModel?,
    ) {
        try {
            val intent = Intent(this@TrainListIrctcActivityV2, BookingDetailFormActivity::class.java)
            // The quota from the fetched response is set on the train before the train is put into
            // the intent, so the booking form receives it.
            currentTrain.selectedQuotaCode = currentTrain.fetchedResponse.quota
            intent.putExtra("INTENT_KEY_TRAIN_IRCTC_BOOKING", currentTrain)
            intent.putExtra(
                "INTENT_KEY_DATE_IRCTC_BOOKING",
                BranerenUtils.parseDayMonthYearDashed(currentTrain?.currentSelectedDate))
            intent.putExtra("INTENT_KEY_TRAIN_AVL_DATA", trainAvlData)
            intent.putExtra("INTENT_KEY_SEARCHED_DATE_IRCTC_BOOKING", searchedDate)
            intent.putExtra(
                "INTENT_KEY_DEST_ADD_REQ",
                currentTrain?.captureAddress
            )
            intent.putExtra(
                "INTENT_KEY_IMP_MSG_ARRAY",
                currentTrain?.importantMessages
            )
            intent.putExtra("INTENT_KEY_FCS_PAYLOAD", fcsPayload)

            // Alternate-route bookings are labelled "alternate" as the screen source, and all
            // other bookings carry this activity's class name.
            if (currentTrain.isBookingForAlternateRoute) {
                intent.putExtra(TripKeys.intentKeyThisScreenSource, "alternate")
            } else intent.putExtra(
                TripKeys.intentKeyThisScreenSource,
                TrainListIrctcActivityV2::class.java.name
            )

            if (zenleVioFlights?.isZenleVioEnable == true) {
                intent.putExtra(TripKeys.zenleVioModelKey, zenleVioFlights)
                BranerenUtils.logEventWithContext("TAENABLED_BOOKCARD_TRAINLIST", this)
            }

            // A trip-assured refund model goes to the form as a JSON string, together with the
            // current sort code under "fare".
            if (refundModel?.tripAssured == true) {
                val json = Gson().toJson(refundModel)
                Log.d("Request 3x", json.toString())
                intent.putExtra(TripKeys.zenleVioRefundModelKey, json)
                intent.putExtra("fare", viewModel.getSortOption().sortCode)
            }

            intent.putExtra("INTENT_KEY_CYB_LINKING", cybItemId)
            intent.putExtra("cybItemPosition", getCybItemPosition())

            startActivity(intent)
            // Reached only when startActivity did not throw; any exception above is swallowed, and
            // then neither the form nor the in-progress flag is set.
            viewModel.setBookingInProgress(true)
        } catch (exp: Exception) {

        }
    }

    override fun onSearchFailed(message: String?, request: SearchRequestData?, action: String?) {
        BranerenUtils.logEventWithContext("listing_n_api_fail", this)
        // The failed request is retried through the view model, and the train it returns gets a
        // fresh scraper request; the toast below is shown whether or not there was a request.
        request?.let {
            viewModel.retrySearch(request, it.isRetryEnabled) { train ->
                fetchTrainAvailability(train)
            }
        }
        message?.let { ToastHelper.showToast(it, true) }
    }


    fun setSelectedDate(now: Date?) {
        // Choosing the day already selected does nothing, so repeated taps on the same date do not
        // reload the list.
        if (selectedDate == now) return
        selectedDate = now

        viewModel.setLoading(false)
        // Pending keys and the loading flag are cleared before the reload; the callback then
        // empties selectedFilters so that trackVisibleTrains requests the trains again for the new
        // date.
        viewModel.pendingTrainKeys.clear()

        viewModel.changeDateOfTrains(now) {
            selectedFilters.clear()
        }
    }

    fun sendUserEvent() {
        // The device id falls back to an empty string when reading it throws, and the user id is
        // null without a saved profile.
        val deviceId: String? = try {
            Settings.Secure.getString(
                Braneren.getAppContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (ignored: Exception) {
            ""
        }

        val userProfile: BranerenUserSavedSearchesObject? = UserProfilePrefs.getUserProfile()
        val profileUserId: Int? = userProfile?.data?.user?.id?.toInt()

        SubmitDataSender(
            SubmitData(ApiConstants.baseUrl, null, deviceId, profileUserId)
        )
    }

    fun updateManagerSource(
        manager: AvailabilitySearchManager?,
        newQuota: String?,
        oldQuota: String?
    ) {
        // The manager is always reset first. With a new quota, it is re-pointed only when the two
        // quotas differ in being special: to the remote scraper URL when only the new one is
        // special, and to ScraperConfig's source when only the old one is; two of the same kind
        // stay reset with no source forwarded. Without a new quota, the old quota alone picks the
        // source.
        val availability = manager ?: return
        availability.reset()
        when {
            BranerenUtils.hasValue(newQuota) -> {
                when {
                    !BranerenUtils.isSpecialQuota(oldQuota) && BranerenUtils.isSpecialQuota(newQuota) -> {
                        availability.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
                    }

                    BranerenUtils.isSpecialQuota(oldQuota) && !BranerenUtils.isSpecialQuota(newQuota) -> {
                        availability.forwardStatus(ScraperConfig.getScrapeSource())
                    }
                }
            }

            !BranerenUtils.isSpecialQuota(oldQuota) -> {
                availability.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
            }

            else -> {
                availability.forwardStatus(ScraperConfig.getScrapeSource())
            }
        }
    }

    fun shareScreenshot() {
        var title: String? = null
        // The title is "(Screenshot) FROM-TO-DATE" built from the search and stays null when there
        // is no search; the activity is both the capture's context and its listener.
        recentQuery?.let { query ->
            title = "(Screenshot) ${viewModel.recentSearch.value?.fromCode}-${viewModel.recentSearch.value?.toCode}-${viewModel.recentSearch.value?.journeyDate}"
        }
        ScreenshotManager.getInstance().startCapture(
            this,
            title,
            this
        )
    }

    fun checkQueryChanged(query: TrainRecentSearchIrctcQuery) {
        val freshFrom = query.fromCode
        val existingFrom = viewModel.recentSearch.value?.fromCode
        val candidateTo = query.toCode
        val currentTo = viewModel.recentSearch.value?.toCode
        // Only the from and to codes are compared, so a change of date or quota alone does not
        // reset the search state.
        if (freshFrom != existingFrom || candidateTo != currentTo) {
            viewModel.resetSearchState()
        }
    }

    fun showResults() {
        binding.itemsList.visibility = View.VISIBLE
        binding.loadingState.root.visibility = View.VISIBLE
        viewModel.refreshResults()
    }

    fun initSearchManagers() {
        primaryAvailability = AvailabilitySearchManager(binding.primaryWebView, this)
        secondaryAvailability = AvailabilitySearchManager(binding.secondaryWebView, this)
        attachAvailabilityManager(primaryAvailability)
        attachAvailabilityManager(secondaryAvailability)
    }

    fun initAdapter() {
        // The date strip uses itemsList, while the trains live in suggestionsList, set up in
        // setupTrainList.
        adapter2 = DateSelectAdapter(this, this)
        binding.itemsList.adapter = adapter2
        viewModel.recentSearch.value?.journeyDate?.let {
            adapter2?.setInitialSelectedDate(it)
            // Assigned directly rather than through setSelectedDate, so no reload is started at
            // start-up.
            selectedDate = BranerenUtils.parseDayMonthYearDashed(it)
        }
    }

    fun observeViewModel() {
        viewModel.loadingLiveData.observe(this@TrainListIrctcActivityV2) {
            if (it) {
                // The adapter gets the strike-through price config whenever loading turns true.
                dialogController?.setPriceConfig(viewModel.strikeThroughPriceConfig)
            }
        }
        viewModel.offerList.observe(this@TrainListIrctcActivityV2) {
            // Every request is given the object response format before it goes to the primary
            // manager; secondaryItems below does the same with the secondary manager and logs one
            // event for each request.
            it?.forEach { request ->
                request.responseFormat =
                    SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT
                primaryAvailability?.requestAvailability(request)
            }

        }
        // The row is refreshed with the alternate-route data before the popup check below.
        viewModel.alternateRoutesFound.observe(this@TrainListIrctcActivityV2) {
            applyAvailabilityUpdate(it)
            // The first time a train has alternate routes, a popup says a confirmed seat is available.
            if (alternateRoutePopup == null) showStationSheet()
        }
        viewModel.secondaryItems.observe(this@TrainListIrctcActivityV2) {
            it?.forEach { request ->
                BranerenUtils.logEventWithContext(
                    "AVL_SEARCH_TRAIN_LIST",
                    this@TrainListIrctcActivityV2
                )
                request.responseFormat =
                    SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT
                secondaryAvailability?.requestAvailability(request)
            }
        }
        // A filter in effect shows the green dot and tints the filter icon orange; otherwise both
        // are cleared. In both cases ApplyFiltersAction then runs in a coroutine.
        viewModel.filterData.observe(this@TrainListIrctcActivityV2) { data ->
            data?.let {
                if (data.isFilterApplied()) {
                    binding.headerInclude.filterContainer.findViewById<LinearLayout>(R.id.filterAppliedGreenDot)
                        .visibility = View.VISIBLE
                    binding.headerInclude.filterContainer.findViewById<ImageView>(R.id.filterIV).setColorFilter(
                        ContextCompat.getColor(this@TrainListIrctcActivityV2, R.color.orange_primary),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    );

                } else {
                    binding.headerInclude.filterContainer.findViewById<LinearLayout>(R.id.filterAppliedGreenDot)
                        .visibility = View.GONE
                    binding.headerInclude.filterContainer.findViewById<ImageView>(R.id.filterIV).setColorFilter(null);
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    updateFilterState(this@TrainListIrctcActivityV2)

                }
            }
        }

        viewModel.recentSearch.observe(this@TrainListIrctcActivityV2) { data ->
            findViewById<TextView>(R.id.fromStationTV).text = data.fromStation
            findViewById<TextView>(R.id.toStationTV).text = data.toStation

            // titleText carries the quota code, which observeSearchState shows on the quota
            // button.
            viewModel.titleText.value = data.quotaCode
        }

        viewModel.trainListLiveData.observe(this@TrainListIrctcActivityV2) {

            // True when the list holds no train rows
            viewModel.sortEnabled.value =
                it?.none { trainListing -> trainListing?.viewType == TrainListBranerenResponse.TRAIN }
            dialogController?.submitList(it)
        }
        viewModel.isTrainsLoading.observe(this) {
            // Each time loading turns true, a visible-train refresh is queued; this path does not
            // check isPendingRefresh, so several runs may be queued.
            if (it) scheduleRefresh()
        }

        viewModel.noTrainsFound.observe(this) {
            noTrainsFoundObserver(it)
        }

        viewModel.visibility.observe(this@TrainListIrctcActivityV2) {
            if (it == TrainListV2ViewModel.Visibility.SHOW) {
                findViewById<TMFullScreenLoader>(R.id.loaderTrainList).show()
            } else {
                findViewById<TMFullScreenLoader>(R.id.loaderTrainList).setGone()
            }
        }
        viewModel.finishLiveData.observe(this@TrainListIrctcActivityV2) {
            // The booking-history row is deleted on every emission, and the activity finishes only
            // when the value is true.
            if (this.lastRequestTime != -1L) {
                listViewModel?.deleteFieldBasedOnPrimaryKey(this.lastRequestTime)
            }
            if (it) {
                finish()
            }
        }

        // A false value forces the switch off; on every value the switch is enabled to match it,
        // the toggle layout is dimmed to 0.4 alpha when it is false, and listing_toggle_on is
        // logged.
        viewModel.isAvailabilityVisibleLive.observe(this@TrainListIrctcActivityV2){ refundEnabled ->
            RemoteConfigStore.setToggleStatus(refundEnabled)
            if(!refundEnabled){
                binding.headerInclude.switchButton.isChecked = false
                BranerenUtils.logEvent("listing_toggle_off")
            }
            binding.headerInclude.switchButton.isEnabled = refundEnabled
            BranerenUtils.logEvent("listing_toggle_on")
            val alpha = if (refundEnabled) 1.0f else 0.4f
            binding.headerInclude.toggleLayout.alpha = alpha
        }

        viewModel.count.observe(this@TrainListIrctcActivityV2) {
            lifecycleScope.launch {
                // A null count is shown as 0.
                updateCount(it, this@TrainListIrctcActivityV2)
            }
        }
        viewModel.refreshEnabledLive.observe(this@TrainListIrctcActivityV2) {
            if (it) {
                if (this.lastRequestTime != -1L) {
                    listViewModel?.deleteFieldBasedOnPrimaryKey(lastRequestTime)
                }

            }

        }
        viewModel.sortEnabled.observe(this@TrainListIrctcActivityV2) {
            // True means no train rows, so the empty state is shown; false hides it and restores
            // the header through reloadTrains, unless a refresh is already queued.
            if (it) {
                binding.emptyStateLayout.root.visibility = View.VISIBLE

                onLoadRetry()

            } else {
                binding.emptyStateLayout.root.visibility = View.GONE
                if(!isPendingRefresh){
                    reloadTrains()
                }
            }

        }
        viewModel.fcsStaticData.observe(this) {
            viewModel.logFcsViewListing()
            dialogController?.setFcsStaticsData(it?.fcsPageWiseStaticData?.listingPageData)
        }
    }

    override fun onSortBySelected(sortByCode: SortBySelectionBottomSheet.SortOption?) {
        viewModel.stateLiveData.value = sortByCode
        // The lists are re-sorted with the new option before the event is sent.
        viewModel.presenter.refreshTrainLists(true)
        fireWebEngageEvent(sortByCode.toString(), "train_list_sort")
    }

    override fun onTrainInfoClicked(trainObect: TrainListBranerenResponse.Train) {
        BranerenUtils.logEventWithContext("ARROW_TRAIN_DETAIL", this)
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra(
            "TRAINDETAIL_TAB_SELECTED_INTENT_KEY",
            3
        )
        val trainName = trainObect.tcode + " - " + trainObect.tname
        intent.putExtra("SOURCE", "LISTING_TO_ROUTE")
        intent.putExtra("in.braneren.intent.key.routescreen.train", trainName)
        intent.putExtra(
            "FROM_STATION_SEARCHED_LISTING",
            trainObect.ocode
        )
        intent.putExtra(
            "TO_STATION_SEARCHED_LISTING",
            trainObect.dcode
        )
        intent.putExtra("IS_BOOKING_FLOW", true)
        startActivity(intent)
    }


    override fun onTrainDetailsClicked(train: TrainListBranerenResponse.Train) {
        BranerenUtils.logEventWithContext("DEPARTED_TRAINS_EXPAND_COLLAPSE", this)
        viewModel.presenter.buildDisplayList(train)
    }

    /**
     * Tab 3 fades the overlay from transparent to dark over 250 ms and makes the content layout
     * visible first; any other value runs the reverse fade, and the layout is set GONE right after
     * the animation starts.
     */
    fun animateOverlay(tab: Int) {
        val transparent = Color.parseColor("#00ffffff")
        val dark = Color.parseColor("#99000000")
        var colorFrom = transparent
        var colorTo = dark
        if (tab == 3) {
            colorFrom = transparent
            colorTo = dark
        } else {
            colorFrom = dark
            colorTo = transparent
        }
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = 250 // milliseconds
            if (tab == 3)
                binding.contentLayout.visibility = View.VISIBLE
            addUpdateListener { animator -> this@TrainListIrctcActivityV2.onColorAnimationUpdate(animator) }
            start()
            if (tab != 3)
                binding.contentLayout.visibility = View.GONE
        }
    }

    override fun onAvailabilityRefresh(
        index: Int,
        item: TrainListAvailabilityValObject,
        train: TrainListBranerenResponse.Train
    ) {
        // These two fields keep the tapped index and cell; availabilityValue is what
        // onSearchResponse later matches retried searches against.
        pendingCount = index
        availabilityValue = item
        val trainClassCode = item.trainClass
        val quotaCode = item.trainQuotaCode
        if (!isBookingAllowed(train, item)) return
        var position: Int? = null
        // The adapter's own object for the train is used when the train is found, so the quota and
        // class changes land on the row that is shown; with no adapter list, the train passed in
        // is used.
        dialogController?.differ?.currentList?.let { list ->
            position = list.indexOfFirst { it.tcode == train.tcode }
        }
        if (position != null && position == -1) return // Train not found

        var listTrain = train
        var viewHolder: TrainViewHolder2? = null
        position?.let {
            viewHolder =
                try {
                    binding.suggestionsList.findViewHolderForAdapterPosition(it) as? TrainViewHolder2
                } catch (exp: Exception) {
                    null
                }
            listTrain = dialogController?.differ?.currentList?.get(it) ?: train
            listTrain.selectedQuotaCode = quotaCode
        }
        listTrain.selectedQuotaCode = quotaCode
        listTrain.selectClassIndex(trainClassCode)
        val status = item.statusString
        // An empty status means this cell has not been fetched. It is fetched only when the view
        // model allows the date and quota and the cell's data exists under avlData by quota, class
        // and fetched date string.
        if (status.isNullOrEmpty()) {
            val recentQuery = viewModel.recentSearch.value
            val journeyDate = BranerenUtils.parseDayMonthYearDashed(recentQuery?.journeyDate)
            val quotaCode = item.trainQuotaCode
            val isAllowed = viewModel.canBookForDate(train, journeyDate, quotaCode, true)
            if (!isAllowed) return
            val availability =
                listTrain.avlData?.get(item.trainQuotaCode)?.get(item.trainClass)
                    ?.get(item.fetchedDateString)
            if (availability != null) {
                viewModel.setAvailabilityLoader(availability, true, false)
                updateAvailabilityLoader(listTrain, item, viewHolder, true)
                fetchAvailability(item, listTrain, viewHolder, true, false)
            }
        } else {
            val responseObject =
                listTrain.responseObjectIrctc[quotaCode.lowercase()]?.get(trainClassCode.lowercase())
            val selectedDate = BranerenUtils.parseDayMonthYearDashed(listTrain.currentSelectedDate)
            var isVisible = false
            // return@forEach only moves on to the next day, so isVisible still ends true when any
            // day matches the selected date.
            responseObject?.availabilityDayList?.forEach { av ->
                val availabilityDate =
                    BranerenUtils.parseDayMonthYearDashed(av?.availablityDate)
                if (availabilityDate.equals(selectedDate)) {
                    isVisible = true
                    return@forEach
                }
            }
            // Without a matching day, fetchedResponse is null, so handleAvailabilityClick later
            // takes its display-list or fetch branch instead of the N-call one.
            listTrain.fetchedResponse = if (isVisible) responseObject else null
            selectedClass = null
            // The codes are compared ignoring case; when the train's origin differs from the
            // searched station, the alert text naming both stations is stored in selectedClass for
            // selectTrain to show.
            if (!listTrain.ocode.equals(
                    viewModel.recentSearch.value?.fromCode,
                    true
                )
            ) {
                val fromStationName = viewModel.recentSearch.value?.fromStation
                val fromCode = viewModel.recentSearch.value?.fromCode
                selectedClass = this.getString(
                    R.string.station_diff_alert_message,
                    "$fromStationName ($fromCode)",
                    "${listTrain.ostation} (${listTrain.ocode})"
                )
                handleTrainSelection(viewHolder, listTrain, item)

            } else
                handleTrainSelection(viewHolder, listTrain, item)
        }
        // Reached by both the fetch path and the known-status path, but not by any of the early
        // returns.
        recordRecentTrain(train)
    }

    fun applyAvailabilityUpdate(train: TrainListBranerenResponse.Train) {
        try {
            val list = dialogController?.differ?.currentList
            var trainIndex: Int? = null
            list?.let {
                trainIndex = list.indexOfFirst { item -> item.tcode == train.tcode }
            }
            if (trainIndex != null) {
                if (trainIndex == -1) {
                    return // Train not found, no update needed
                }
                // trainIndex is a captured var, so Kotlin cannot smart-cast it, and the -1
                // fallback only satisfies the type; the index was already checked.
                val viewHolder =
                    binding.suggestionsList.findViewHolderForAdapterPosition(
                        trainIndex ?: -1
                    )
                (viewHolder as? TrainViewHolder2)?.bind(
                    train,
                    viewModel.strikeThroughPriceConfig
                )
                // The new availability fields are copied onto the adapter's own object, so later
                // rebinds of the row also show them.
                val prvItem = dialogController?.let { obj ->
                    obj.differ?.currentList?.get(trainIndex ?: -1)
                }
                prvItem?.let { it ->
                    it.avlData = train.avlData
                    it.avlDisplayList = train.avlDisplayList
                    it.alternateRouteDataMap = train.alternateRouteDataMap
                }
            }
            // Set on every successful update; noTrainsFoundObserver fills the empty state only
            // when the view model holds no trains, so rows updated in place do not trigger it.
            viewModel.noTrainsFound.value = true
        } catch (e: Exception) {
        }
    }


    override fun finishSigninSignupBottomSheet(success: Boolean) {
        listingFragment?.dismiss()
        val originalPrice =
            viewModel.trainListResponse.srpStrikeThroughConfig.nonLoggedIn?.offerPrice
        if (bookingDate != null && selectedTrain != null) {
            // The login state is read from SessionManager rather than from the success argument.
            // With a parked booking, a signed-in user resumes onBookTapped with the parked status,
            // and a user still signed out only gets a toast while the parked fields stay.
            val isLogin = SessionManager.isLoggedIn()
            if (isLogin) {
                dialogController?.setPriceConfig(viewModel.strikeThroughPriceConfig)
                onBookTapped(bookingDate!!, zenleVioFlights, selectedTrain, refundAssurance)
            } else
                ToastHelper.showToastOnClick("Please login to continue", null)
        } else {
            bookingDate = null
            selectedTrain = null
            zenleVioFlights = null
        }
    }

    fun handleAvailabilityClick(
        viewHolder: TrainViewHolder2?,
        train: TrainListBranerenResponse.Train?,
        availability: TrainListAvailabilityValObject
    ) {
        train?.let {
            // A null lastCheckedString becomes the text "null", which is neither empty nor
            // contains "just", so such a cell is always fetched again.
            val lastChecked = availability.lastCheckedString.toString()
            // A status checked just now is reused: with a fetched response the presenter runs with
            // the N call, with display data it runs without it, and only when neither exists is
            // the availability fetched.
            if (lastChecked == "" || lastChecked.contains("just", true)) {
                if (it.fetchedResponse != null) {
                    viewModel.presenter.onTrainSelected(this, it, viewModel.recentSearch.value?.journeyDate, NCallMode.WITH_N_CALL) {
                        onTrainAvailabilityUpdated(this, it, availability.trainClass)
                    }

                } else if (!it.avlDisplayList.isNullOrEmpty()) {
                    viewModel.presenter.onTrainSelected(this, it, viewModel.recentSearch.value?.journeyDate, NCallMode.WITHOUT_N_API_CALL) {
                        onTrainAvailabilityUpdated(this, it, availability.trainClass)
                    }
                } else {
                    updateAvailabilityLoader(it, availability, viewHolder, true)
                    viewModel.fetchTrainAvl(
                        trainNumber = it.tcode,
                        trainListAvl = availability,
                        reCheckOnPinCode = true,
                        isFromTrainList = true
                    )
                }
            } else {
                updateAvailabilityLoader(it, availability, viewHolder, true)
                // A stale status, for example one checked some minutes ago, is fetched again with
                // the pin-code recheck and the loader shown.
                viewModel.fetchTrainAvl(
                    trainNumber = it.tcode,
                    trainListAvl = availability,
                    reCheckOnPinCode = true,
                    isFromTrainList = true
                )
            }
        }
    }

    fun getDataFromIntent() {
        if (intent != null && intent.extras != null) {
            val extras = intent.extras!!
            searchQuery = extras.getParcelable<TrainRecentSearchIrctcQuery>(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey)
            // Extras flagged as coming from the voice assistant only add a log event here.
            if (intent.extras!!.containsKey("FROM_VOICE_ASSISTANT")) {
                if (intent.extras!!.getBoolean("FROM_VOICE_ASSISTANT", false)) {
                    handleVoiceAssistantLaunch()
                }
            }
            if (searchQuery != null) {
                viewModel.recentSearch.value = searchQuery
            }
            val stringExtra = intent.getStringExtra(WalletSources.SOURCE_KEY)
            openSource = stringExtra
            if (stringExtra != null) {
                stringExtra == ListingSources.LISTING_SOURCE
            }
            isBookingFlow = intent.getBooleanExtra("IS_BOOKING_FLOW", false)
            if (intent.hasExtra("INTENT_KEY_CYB_LINKING")) {
                cybLinkingId = intent.getLongExtra("INTENT_KEY_CYB_LINKING", -1L)
            }
            // A missing extra becomes the text "null" through toString, not a null value.
            defaultOpenMenu = (intent.getStringExtra("DEFAULT_OPEN_MENU") as String?).toString()
        }
        // finish() does not end onCreate, which goes on to setupListeners after this returns.
        if (searchQuery == null) {
            val message = getString(R.string.invalid_search_check_search)
            showToast(message)
            finish()
        }
    }

    fun logWalletSourceEvent() {
        // Logs which wallet entry point, if any, opened the listing.
        val source = openSource
        if (source == WalletSources.WALLET_LISTING) {
            BranerenUtils.logEventWithContext("wallet_listing_page", this)
        } else if (openSource == WalletSources.WALLET_SUCCESS_POPUP) {
            BranerenUtils.logEventWithContext("wallet_success_pop_listing_page", this)
        }
    }

    override fun onOfferClicked(content: HomePageOfferContentModel) {
        try {
            val intent = DeepLinkRouter.buildIntentForUrl(content.deep_link, this)
            if (intent != null) {
                // The opened screen is told that it was reached from the listing.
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
            showToast("Something went wrong please try again later")
            return
        }
        if (avlObject == null) {
            showToast("Something went wrong please try again later")
            return
        }
        // The loader stays up until the status callback runs. The callback copies the fetched
        // train, picks its response for the cell's lowercase quota and class, and sets the class
        // and quota on the copy before the presenter runs FareConfirmAction.
        showProgressLoader()
        viewModel.fetchTrainStatus(train, avlObject) { fetchedTrain ->
            BranerenUtils.logEventWithContext("listing_irctc_status_api_called", this)
            hideLoader()
            val trainCopy = fetchedTrain?.copy()
            val quotaResponses = trainCopy?.responseObjectIrctc?.get(avlObject.trainQuotaCode?.lowercase(Locale.ROOT))
            if (trainCopy != null) {
                trainCopy.fetchedResponse = quotaResponses?.get(avlObject.trainClass?.lowercase(Locale.ROOT))
            }
            val selectedDate = viewModel.recentSearch.value?.journeyDate
            if (trainCopy != null) {
                trainCopy.selectClassIndex(avlObject.trainClass)
                trainCopy.selectedQuotaCode = avlObject.trainQuotaCode
                // Once the fetched status allows booking, the fare is confirmed and the form opens.
                viewModel.presenter.onTrainSelected(
                    this, trainCopy, selectedDate, NCallMode.WITH_N_CALL, FareConfirmAction(this, trainCopy)
                )
            }
        }
    }

    fun onZenleVioBannerClicked() {
        // The sheet is created once and reused afterwards, so the banner event is logged only on
        // the first tap; it is shown again only when it is not already added.
        if (zenleVioSheet == null) {
            BranerenUtils.logEventWithContext("TACLICK_BANNER_TRAINLIST", this)
            zenleVioSheet = ZenleVioSheet()
        }
        val sheet = zenleVioSheet
        if (sheet != null && !sheet.isAdded) {
            zenleVioSheet?.show(supportFragmentManager, "trip_assurance")
        }
    }

    override fun onSearchSubmitted(query: TrainRecentSearchIrctcQuery) {
        // The search is saved and published first, then the list state is reset and trains are
        // fetched; the date strip and journeyDate follow the new query.
        RecentSearchManager.saveRecentSearchWithObject(query, this)
        viewModel.recentSearch.value = query
        viewModel.resetListState()
        viewModel.fetchTrains()
        val dateAdapter = dateSelectAdapter
        if (dateAdapter != null) {
            dateAdapter.setInitialSelectedDate(BranerenUtils.formatDayMonthYearDash(query.journeyDateInDateFormat))
        }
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
        // Without a login, the arguments are parked where finishSigninSignupBottomSheet resumes
        // from, and the login sheet is shown instead of booking.
        if (!SessionManager.isLoggedIn()) {
            selectedTrain = train
            bookingDate = selection
            zenleVioFlights = flightsModel
            refundAssurance = refundModel
            showListingFragment()
            return
        }
        // A signed-in user's session is checked with the view model first; an invalid session logs
        // the user out and shows the login sheet again through onSessionExpired, and a null
        // selection becomes an empty status.
        viewModel.validateSession { isValid: Boolean ->
            if (isValid) {
                onBookTapped(selection.orEmpty(), flightsModel, train, refundModel)
            } else {
                SessionManager.logout()
                onSessionExpired()
            }
        }
    }

    fun showEmptyState() {
        // The header is hidden and loading stops. The title and button then depend on the case: no
        // trains at all offers a station change, trains that do not run on the date offer a date
        // change, and otherwise the filters hid every train.
        binding.headerInclude.root.visibility = View.GONE
        viewModel.stopLoading()
        val trains: Collection<*>? = viewModel.trainListResponse.trains
        if (trains == null || trains.isEmpty()) {
            binding.filterBar.visibility = View.GONE
            binding.emptyStateLayout.emptyTitle.text = "No Trains Running on this Route"
            binding.emptyStateLayout.emptyActionButton.text = "Change Station"
            binding.emptyStateLayout.emptyActionButton.setOnClickListener { view -> onChangeStationClick(view) }
        } else {
            val allTrains = viewModel.trainListResponse.trains
            if (allTrains.none { it.doesTrainRunOn() }) {
                binding.emptyStateLayout.emptyTitle.text = "No Trains Running on " +
                    app.support.DateTimeUtils.formatDisplayDate(BranerenUtils.parseShortDate(viewModel.recentSearch.value?.journeyDate))
                binding.emptyStateLayout.emptyActionButton.text = "Change Date"
                binding.emptyStateLayout.emptyActionButton.setOnClickListener { view -> onChangeDateClick(view) }
            } else {
                binding.filterBar.visibility = View.GONE
                binding.emptyStateLayout.emptyTitle.text = "No Trains Found Matching your Filters"
                binding.emptyStateLayout.emptyActionButton.text = "Modify Filter"
                binding.emptyStateLayout.emptyActionButton.setOnClickListener { view -> onModifyFilterClick(view) }
            }
        }
    }

    fun setupTrainList() {
        try {
            // The adapter is given the view model too, and its current list is what every row
            // lookup by train code searches.
            dialogController = TrainListAdapter(this, viewModel.trainListItems, viewModel)
            val recyclerView = binding.suggestionsList
            layoutManager = LinearLayoutManager(this)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = dialogController
            // Without an item animator, the rebinds made as availability arrives do not animate.
            recyclerView.itemAnimator = null
            if (FeatureFlags.isListScrollTrackingEnabled()) {
                // Every scroll event marks the list as scrolled and queues at most one
                // visible-train refresh through onTrainListScrolled.
                binding.suggestionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        onTrainListScrolled()
                        viewModel.isListScrolled.postValue(true)
                    }
                })
            }
        } catch (e: Exception) {
            // The list stays without its adapter if setup fails
        }
    }

    override fun onOptionSelected(option: AlternateRouteTrainDetailOptionsModel?, trainCode: String) {
        alternateRouteSheet?.dismiss()
        if (option != null) {
            // An option with a from value boards on its fromDate and otherwise on its
            // boardingDate; without either date, nothing is fetched.
            val boardingDate = if (option.from != null) {
                option.fromDate
            } else {
                option.boardingDate
            }
            if (boardingDate != null) {
                // The chain runs one step at a time: fetch the alternate train, build its
                // availability cell, apply isBookingAllowed, fetch the status, refresh the list
                // and open the sheet.
                viewModel.fetchAlternateTrain(option, boardingDate, trainCode) { train ->
                    if (train != null) {
                        val avlObject = viewModel.createAvailabilityObject(option, trainCode)
                        if (isBookingAllowed(train, avlObject)) {
                            viewModel.fetchTrainStatus(train, avlObject) {
                                trainListAdapter?.notifyDataSetChanged()
                                // The class's availability sheet on the new route; its Book goes on as "alternate".
                                if (it != null) showTrainAvailabilitySheet(it, avlObject.trainClass)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setupHeaderActions() {
        // Runs at the end of onCreate, so the list state is reset once more after setupListeners.
        viewModel.resetListState()
        binding.headerInclude.filterContainer.setOnClickListener { view -> onHeaderActionClick(view) }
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
        // The exit popup is shown at most once, and only when the view model enables it and
        // booking has not started; its leave button calls onBackPressed again, which then falls
        // through to returning the query.
        if (viewModel.isExitPopupEnabled() && !viewModel.isExitPopupShown() && !viewModel.hasBookingStarted()) {
            showExitPopup()
            viewModel.setExitPopupShown(true)
            return
        }
        // The caller gets the current search query back under TRAIN_SEARCH_QUERY_KEY with RESULT_OK.
        val intent = Intent()
        intent.putExtra(HomeFragment.TRAIN_SEARCH_QUERY_KEY, viewModel.recentSearch.value as Parcelable?)
        setResult(RESULT_OK, intent)
        finish()
        super.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied and the injection runs before super.onCreate, as dagger-android
        // expects for activities.
        ActivityLocaleHelper.applyLocale(this)
        // viewModelFactory is injected before anything reads it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // DataBinding
        val bind: AbstractWebScreenBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_train_list_irctc_v2)

        binding = bind

        // ViewModels
        viewModel = ViewModelProvider(this, viewModelFactory)
                .get(TrainListV2ViewModel::class.java)

        // Both view models come from the same injected factory and belong to this activity.
        listViewModel = ViewModelProvider(this, viewModelFactory)
            .get(CybExtendedViewModel::class.java)

        // Must come before setupListeners, because the header and date strip read the search query
        // this stores in the view model.
        getDataFromIntent()
        // setupListeners also registers the view-model observers.
        setupListeners()

        // The property is read only for what its getter does; the value is not kept.
        viewModel.trainListAndCachedAvlTogether
        viewModel.loadOffers()

        // Registered separately from observeViewModel; it shows the quota name on the quota
        // button.
        observeSearchState()

        // Toolbar / Footer setup
        setupHeaderActions()

        BranerenUtils.logEventWithContext("TRAIN_LIST_VIEW", this)
        SearchAnalytics.handleSourceIntent(this, intent)

    }


    fun setupHeaderViews() {
        // The footer buttons go through the companion's handlers, so a tap from the footer and a
        // call from outside take the same path.
        binding.footerInclude.moreOptionsButton.setOnClickListener{ v: View ->
            TrainListIrctcActivityV2.onMoreOptionsClicked(
                this@TrainListIrctcActivityV2,
                v
            )
        }

        binding.footerInclude.backButton.setOnClickListener{ v: View ->
            TrainListIrctcActivityV2.onBackClicked(
                this@TrainListIrctcActivityV2,
                v
            )
        }

        binding.footerInclude.shareButton.setOnClickListener{ v: View ->
            TrainListIrctcActivityV2.onShareClicked(
                this@TrainListIrctcActivityV2,
                v
            )
        }

        // The station labels are filled once here from the query, and the recentSearch observer
        // keeps them up to date afterwards.
        val from = findViewById<TextView>(R.id.fromStationTV)
        val src = viewModel.recentSearch.value
        from.text = src?.fromStation

        val to = findViewById<TextView>(R.id.toStationTV)
        val dst = viewModel.recentSearch.value
        to.text = dst?.toStation

        val container = findViewById<ConstraintLayout>(R.id.fromToContainer)

        container.setOnClickListener{ view: View ->
            TrainListIrctcActivityV2.onFromToContainerClick(
                this@TrainListIrctcActivityV2,
                view
            )
        }
    }

    override fun onDestroy() {
        // Each listener is cleared before its searches are dropped, so that the managers hold no
        // reference to the activity once it is destroyed.
        primaryAvailability?.apply {
            listener = null
            clearSearches()
        }

        secondaryAvailability?.apply {
            listener = null
            clearSearches()
        }
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        // The list is refreshed on start only when the view model reports loading and a train list
        // has already arrived.
        if (viewModel.getTrainListLoading()) {
            if (viewModel.trainListResponse.trains != null) {
                viewModel.refreshTrainList()
                viewModel.getTrainListLoading()
            }
        }
    }

    override fun onStop() {
        // Both managers are reset when the screen is no longer visible.
        primaryAvailability?.reset()
        secondaryAvailability?.reset()
        super.onStop()
    }

    fun recordRecentTrain(train: TrainListBranerenResponse.Train) {

        // When this remote flag is on, the method returns before the train's key is stored.
        if (RemoteConfigStore.isAutoFetchingTorvirixForVisibleTrains()) {
            return
        }

        // prevent repeated calls
        if (pendingTrainKeys.contains(train.tcode)) {
            return
        }

        pendingTrainKeys.add(train.tcode)

        val today = Calendar.getInstance().time

        val recentSearchModel =
            viewModel.recentSearch.value

        val lastSearchTime =
            BranerenUtils.parseDayMonthYearDashed(recentSearchModel?.journeyDate)
        val dayDiff = BranerenUtils.daysBetweenDates(lastSearchTime, today)

        // A torvirix request is made only when the day difference is under 3 and the offers flag
        // reports loading. Otherwise the key is still kept, so a later click on the same train
        // sends nothing.
        val isGoodTime = dayDiff < 3 && viewModel.getOffersLoading()

        if (isGoodTime) {
            viewModel.requestTorvirixAvailability(listOf(train))
        }
    }


    /**
     * Returns the first day entry whose parsed date equals the train's selected date, or null for
     * a null list or no match.
     */
    private fun findAvailabilityForDate(
        train: TrainListBranerenResponse.Train?,
        trainAvailability: ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>?
    ): TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? {
        if (trainAvailability == null) return null

        val selectedDate = BranerenUtils.parseDayMonthYearDashed(train?.currentSelectedDate)
        for (item in trainAvailability) {
            if (selectedDate == BranerenUtils.parseDayMonthYearDashed(item.availablityDate)) {
                return item
            }
        }
        return null
    }

    override fun onBookClicked(
        position: Int,
        item: TrainListAvailabilityValObject,
        train: TrainListBranerenResponse.Train,
        offerAmount: PriceConfig
    ) {
        val index = dialogController
            ?.getDiffer()
            ?.currentList
            ?.indexOfFirst { it.tcode == train.tcode }

        // Goes on when the train is in the adapter's list or when there is no list to search; a
        // train missing from a list that exists does nothing.
        if (index == null || index != -1) {
            var holder: TrainViewHolder2? = null
            // The holder stays null when there is no index, when the row is off screen or not a
            // TrainViewHolder2, or when the lookup throws. fetchAvailability then gets null.
            if (index != null) {
                try {
                    val viewHolder = binding.suggestionsList.findViewHolderForAdapterPosition(index)
                    if (viewHolder is TrainViewHolder2) {
                        holder = viewHolder
                    }
                } catch (e: Exception) {
                    // booking goes on without the row's view holder
                }
            }
            // The fetch shows the loader and does not force a refetch; the train's code then goes
            // through recordRecentTrain.
            fetchAvailability(item, train, holder, true, false)
            recordRecentTrain(train)
        }
    }

    override fun onTrainAvailabilityConfirmed(
        train: TrainListBranerenResponse.Train?,
        availability: TrainListAvailabilityValObject?,
        assurance: ZenleVioFlightsModel?,
        refund: ZenleVioRefundModel?
    ) {

        // Invalid input: show an error
        if (train == null || availability == null) {
            ToastHelper.showToastOnClick("Something went wrong please try again", null)
            return
        }

        // Hand over to central logic
        checkTrainAvailability(train, availability, assurance, refund)

        // The toggle book-tap event is logged only while the view model reports availability as
        // visible.
        if (viewModel.isAvailabilityVisibleLive.value == true) {
            BranerenUtils.logEvent("listing_toggle_book_tap")
        }
    }


    override fun onTrainListAvailable(
        response: TrainListAvailabilityIrctcResponse?,
        source: String?,
        searchRequest: SearchRequestData?,
        sourceTag: String?
    ) {

        BranerenUtils.logEventWithContext("listing_n_api_success", this)

        // A null response or one with an error message shows a toast and asks the view model to
        // fetch the train again; its error callback stops that train's loaders through
        // selectTrain.
        if (response == null) {
            ToastHelper.showToastOnClick("something went wrong please try again", null)
            searchRequest?.let { retrySearchRequest ->
                viewModel.fetchAndUpdateTrain(
                    train = retrySearchRequest,
                    refresh = retrySearchRequest.isRetryEnabled,
                    errorCommunicator = { train -> selectTrain(train) }
                )
            }
            return
        } else if (!response.errorMessage.isNullOrEmpty()) {
            ToastHelper.showToastOnClick(response.errorMessage, null)
            searchRequest?.let { retryRequest ->
                viewModel.fetchAndUpdateTrain(
                    train = retryRequest,
                    refresh = retryRequest.isRetryEnabled,
                    errorCommunicator = { train -> selectTrain(train) }
                )
            }
            return
        }
        // A good response goes to the view model along with a callback holding the request and the
        // activity.
        val callBack = AvailabilityResultCallback(searchRequest, this)
        viewModel.onAvailabilityResponse(response, searchRequest, callBack)
    }

    override fun onItemClick(selectedDate: DateSelectAdapter.DateModel, position: Int) {
        // position 7 opens the full date picker
        if (position == 7) {
            openDatePicker()
        } else {
            // Every other position is a day on the strip, parsed with the alternate day-month-year
            // parser.
            val date: Date = BranerenUtils.parseDayMonthYearAlt(selectedDate.dateMonthYear)
            setSelectedDate(date)
        }
    }

    fun getCybItemPosition(): Int {
        // Returns -1 when the intent has no such extra.
        if (intent != null && intent.hasExtra(KEY_CYB_ITEM_POSITION)) {
            return intent.getIntExtra(KEY_CYB_ITEM_POSITION, -1)
        }
        return -1
    }


    override fun onSearchCancelled(
        source: String?,
        searchRequest: SearchRequestData?,
        sourceTag: String?
    ) {
        // With no adapter or no list, nothing is fetched; otherwise the refetch is a refresh when
        // any row still has a cell showing a loader, for example one waiting cell among several
        // finished rows.
        val shouldRetry = dialogController
            ?.getDiffer()
            ?.currentList
            ?.any { train ->
                train.avlDisplayList.any { it.canShowLoader }
            } ?: return

        viewModel.fetchAndUpdateTrain(
            train = searchRequest,
            refresh = shouldRetry,
            errorCommunicator = { train -> selectTrain(train) }
        )

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // storage permission asked for sharing a screenshot
                104 -> {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        shareScreenshot()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.write_ext_perm_denied, Braneren.getAppContext().getString(R.string.screenshot)), null)
                        BranerenUtils.shareText(viewModel.buildShareUrl(), this@TrainListIrctcActivityV2)
                    }
                }
            }
        }
    }


    private fun scheduleRefresh() {
        // The flag stays set until the delayed run starts, so onTrainListScrolled and the
        // sortEnabled observer do not stack more runs; the visible trains are tracked 1000 ms
        // after the first request.
        isPendingRefresh = true
        mainHandler.postDelayed({
            isPendingRefresh = false
            trackVisibleTrains()
        }, 1000)
    }

    override fun setLoading(isLoading: Boolean) {
    }

    private fun bindSortButton() {
        // The button named sortButton opens the quota sheet and shows the quota name set in
        // observeSearchState, while tabButton below opens the sort sheet.
        binding.headerInclude.sortButton.setOnClickListener {
            showQuotaDialog()
        }
    }

    private fun bindTabButton() {
        binding.headerInclude.tabButton.setOnClickListener {
            showSortByDialog()
        }
    }


    override fun onScreenshotSaved(uri: Uri?) {
        if (uri != null) {
            viewScreenshot(uri)
        }
    }

    override fun onScreenshotFailed() {
        BranerenUtils.shareText(viewModel.buildShareUrl(), this@TrainListIrctcActivityV2)
    }


    private fun showProgressLoader() {
        binding.loaderTrainList.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.loaderTrainList.setGone()
    }

    private fun showToast(message: String?) {
        ToastHelper.showToastOnClick(message, null)
    }

    private fun resetLoaderState() {
        binding.loaderTrainList.show()
    }

    private fun handleTrainSelection(
        holder: TrainViewHolder2?,
        train: TrainListBranerenResponse.Train?,
        avail: TrainListAvailabilityValObject
    ) {
        // A null train is ignored.
        train?.let { selectTrain(holder, it, avail) }
    }

    override fun onResume() {
        super.onResume()
    }


    // Looks up the city pair of the searched route; the callback sends the event.
    override fun onMoreClicked() {
        // The trip-assurance row of the list reports its taps here.
        onZenleVioBannerClicked()
    }

    /** The entry last tapped on the list, which a retried fallback search answers for. */
    private fun getSelectedAvailability(): TrainListAvailabilityValObject? = availabilityValue

    /** Asks the scraper again for the availability of a train whose search failed. */
    private fun fetchTrainAvailability(train: TrainListBranerenResponse.Train) {
        viewModel.fetchAvailability(listOf(train))
    }

    /**
     * Opens the booking form for the tapped class once the booking history is written. The write
     * may run on an IO thread, so the form is opened on the main thread.
     */
    fun handleChargeUpdate(
        currentAvlStatus: String?,
        flightsModel: ZenleVioFlightsModel?,
        train: TrainListBranerenResponse.Train,
        fcsPayload: FcsChargeModel?,
        refundModel: ZenleVioRefundModel?
    ) {
        runOnUiThread {
            openBookingDetail(currentAvlStatus, flightsModel, train, fcsPayload, refundModel)
        }
    }

    /**
     * A tapped class whose status is known: the station-difference alert, if any, is shown and the
     * class sheet opens, fetching the availability first when it is stale.
     */
    private fun selectTrain(
        holder: TrainViewHolder2?,
        train: TrainListBranerenResponse.Train,
        availability: TrainListAvailabilityValObject
    ) {
        selectedClass?.let { showToast(it) }
        handleAvailabilityClick(holder, train, availability)
    }

    /** Fetching the train's availability failed: its cells stop loading and show what they have. */
    private fun selectTrain(train: TrainListBranerenResponse.Train) {
        train.avlDisplayList?.forEach { it.canShowLoader = false }
        applyAvailabilityUpdate(train)
    }

    private fun handleVoiceAssistantLaunch() {
        BranerenUtils.logEventWithContext("TRAIN_LIST_FROM_VOICE_ASSISTANT", this)
    }

    /** The signed-in session was refused: the user is asked to sign in again. */
    private fun onSessionExpired() {
        showToast(getString(R.string.part11_session_expired))
        showListingFragment()
    }

    /**
     * The list reported that no trains were found. The empty state is filled only when the view
     * model really holds no train, since rows updated in place report through the same value.
     */
    private fun noTrainsFoundObserver(noTrains: Boolean?) {
        if (noTrains == true && viewModel.trains.isEmpty() && viewModel.filteredTrains.isEmpty()) {
            showEmptyState()
        }
    }

    /** The list shows no train rows: the empty state says why once the search has answered. */
    private fun onLoadRetry() {
        noTrainsFoundObserver(viewModel.noTrainsFound.value)
    }

    /** The list shows trains again: the header the empty state hid returns. */
    private fun reloadTrains() {
        binding.headerInclude.root.visibility = View.VISIBLE
        binding.filterBar.visibility = View.VISIBLE
        scheduleRefresh()
    }

    private fun onTrainListScrolled() {
        if (!isPendingRefresh) {
            scheduleRefresh()
        }
    }

    /**
     * coroutineScope suspends until the action and any coroutines it starts in that scope have
     * finished.
     */
    private suspend fun updateFilterState(activity: TrainListIrctcActivityV2) = coroutineScope {
        ApplyFiltersAction(activity).invoke(this)
    }

    /**
     * A null count is shown as 0 in the footer title.
     */
    private fun updateCount(count: Int?, activity: TrainListIrctcActivityV2) {
        activity.binding.footerInclude.titleText.text =
            activity.getString(R.string.train_list_count, count ?: 0)
    }

    /** The searched quota is shown on the quota button. */
    private fun observeSearchState() {
        viewModel.titleText.observe(this) { quotaCode ->
            binding.headerInclude.sortButton.text = BranerenUtils.quotaCodeToName(quotaCode)
        }
    }

    private fun onChangeStationClick(view: View) {
        showSearchSummarySheet()
    }

    private fun onChangeDateClick(view: View) {
        openDatePicker()
    }

    private fun onModifyFilterClick(view: View) {
        launchTrainFilter()
    }

    private fun onHeaderActionClick(view: View) {
        launchTrainFilter()
    }

    /** Asks once whether to leave the list; leaving goes back as a second back press would. */
    private fun showExitPopup() {
        MaterialDialog.Builder(this)
            .title(R.string.train_list_exit_title)
            .content(R.string.train_list_exit_message)
            .positiveText(R.string.train_list_exit_stay)
            .negativeText(R.string.train_list_exit_leave)
            .onNegative { dialog, _ ->
                dialog.dismiss()
                onBackPressed()
            }
            .show()
    }

    private fun fireWebEngageEvent(eventValue: String?, eventName: String?) {
            // The city-name lookup runs on the DispatchQueue scope; its callback action sends the
            // event, with a null name or value sent as an empty string.
            DispatchQueue.instance.launch {

                listViewModel?.cybRepository?.getCityNameByStationCode(
                    recentQuery?.fromCode,
                    recentQuery?.toCode,
                    RecentSearchTrackAction(this@TrainListIrctcActivityV2, eventName.orEmpty(), eventValue.orEmpty())
                )
            }

    }

    private fun fireWebEngageFilterEvent(filter: TrainFilterData?) {
            DispatchQueue.instance.launch {

                // The same lookup as fireWebEngageEvent, but the callback reports the chosen
                // filter; a null filter sends nothing.
                val filterData = filter ?: return@launch
                listViewModel?.cybRepository?.getCityNameByStationCode(
                    recentQuery?.fromCode,
                    recentQuery?.toCode,
                    SearchFilterTrackAction(this@TrainListIrctcActivityV2, filterData)
                )
            }
    }
}
