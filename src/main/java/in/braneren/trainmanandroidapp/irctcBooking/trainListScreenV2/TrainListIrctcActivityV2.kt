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

class TrainListIrctcActivityV2 : AppCompatActivity(), QuotaSelectionBottomSheet.SelectionListener,
                                 SortBySelectionBottomSheet.Result, TrainItemClickListener,
                                 SearchSelectionSheet.SearchSelectionListener, SearchView,
                                 TrainListAdapter.TrainListener, SignUpSignInBottomSheet.SignInSignUpListener,
                                 ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult,
                                 ScreenshotManager.ScreenshotListener, RouteOptionListener {

    companion object {

        fun onBackClicked(activity: TrainListIrctcActivityV2, view: View) {
            BranerenUtils.logEventWithContext("BACK_TAP_LISTING_PAGE", activity)
            activity.onBackPressed()
        }

        fun onShareClicked(activity: TrainListIrctcActivityV2, view: View) {
            // The screenshot is shared only when storage permission is already held; the tap is
            // logged either way.
            if (ScreenshotManager.checkStoragePermission(activity)) {
                activity.shareScreenshot()
            }
            BranerenUtils.logEventWithContext("SHARE_TAP_LISTING_PAGE", activity)
        }

        fun onMoreOptionsClicked(activity: TrainListIrctcActivityV2, view: View) {
            activity.selectHeaderOption(3)
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.train_list_more_option_layout, null)
            // Width is a fixed 700 px and the window is focusable, so a touch outside dismisses
            // it.
            val popupWindow = PopupWindow(popupView, 700,
                                          ViewGroup.LayoutParams.WRAP_CONTENT, true)
            // Every dismissal, by a link, the dismiss button or an outside touch, runs
            // onTimeoutRetry.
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

        private fun TrainListIrctcActivityV2.openYoutubeVideo(popupWindow: PopupWindow, view: View) {
            BranerenUtils.openCustomTab("https://www.youtube.com/watch?v=JjMT83cUG3c", this)
            popupWindow.dismiss()
            BranerenUtils.logEventWithContext("MORE_OPTION_CLICK_INDEX_0", this)
        }

        private fun TrainListIrctcActivityV2.openClassesBlog(popupWindow: PopupWindow, view: View) {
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
            if (firstVisibleInListview != null && lastVisibleInListview != null && firstVisibleInListview != -1 &&
                    lastVisibleInListview != -1) {
                // Both ends are inclusive, and -1 means no visible row. The bounds check covers a
                // list that shrank since layout; for example, visible rows 4..7 with six trains
                // loaded add only rows 4 and 5.
                for (i in firstVisibleInListview..lastVisibleInListview) {
                    val trains = getViewModel().getTrainListLiveData().value
                    if (trains != null && trains.size > i) {
                        selectedTrains.add(trains[i])
                    }
                }
                val fetchTrainsForCY = mutableListOf<TrainListBranerenResponse.Train>()
                if (!getBinding().headerInclude.switchButton.isChecked) {
                    selectedTrains.forEach {
                        if (!getSelectedFilters().contains(it.tcode)) {
                            fetchTrainsForCY.add(it)
                            getSelectedFilters().add(it.tcode)
                        }
                    }
                }
                val today = Calendar.getInstance().time
                // The request is sent only when the journey date is fewer than 3 days from today
                // by daysBetweenDates and getOffersLoading() is true; otherwise the codes stay
                // recorded without a request.
                if (BranerenUtils.daysBetweenDates(
                        BranerenUtils.parseDayMonthYearDashed(getViewModel().getRecentSearch().value?.journeyDate),
                        today) < 3 && getViewModel().getOffersLoading()) {
                    getViewModel().requestTorvirixAvailability(fetchTrainsForCY);
                }
            }
        }

        private fun TrainListIrctcActivityV2.onSwitchToggled(button: SwitchButton, check: Boolean) {
            // Both managers are reset and restarted before the view model changes, so neither
            // keeps a status from the previous switch state.
            primaryAvailability?.let {
                it.reset()
                it.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
            }
            secondaryAvailability?.let {
                it.reset()
                it.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
            }
            getViewModel().getHasResults().eTbj4fQiOFerghCKwMTT(check);
            getViewModel().getFilterVisibilityLiveData().eTbj4fQiOFerghCKwMTT(true);

            lifecycleScope.launch(
                Dispatchers.pMdIRV1uyTNWXDM0VTdG()) {
                // The switch stays disabled until the refresh and the updates after it finish,
                // which blocks a second toggle from starting an overlapping refresh.
                getBinding().headerInclude.switchButton.isEnabled = false;
                getViewModel().onAvailabilitySwitchOn(check);
                getViewModel().refreshData()
                // The same values are posted again after refreshData so observers see them after
                // the refreshed data, not only before it.
                getViewModel().getHasResults().eTbj4fQiOFerghCKwMTT(check);
                getViewModel().getFilterVisibilityLiveData().eTbj4fQiOFerghCKwMTT(true);
                getViewModel().refreshTaskRunningLiveData()
                getBinding().headerInclude.switchButton.isEnabled = true;
            }

        }

        private fun TrainListIrctcActivityV2.onFilterResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result must carry TrainFilterData under filterDataKey; if it does
                // not, the !! throws NullPointerException.
                val data = result.data?.getParcelableExtra<TrainFilterData>(TrainFilterActivity.filterDataKey)!!
                getViewModel().getFilterData().eTbj4fQiOFerghCKwMTT(data)
                fireWebEngageFilterEvent(data)
            }
        }

        private fun TrainListIrctcActivityV2.onColorAnimationUpdate(animation: ValueAnimator) {
            // animatedValue must be an Int colour, such as from ValueAnimator.ofArgb; any other
            // value type makes the cast throw.
            getBinding().contentLayout.setBackgroundColor(
                animation.animatedValue as Int)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var selectedTrain: TrainListBranerenResponse.Train? = null

    private var availabilityValue: TrainListAvailabilityValObject? = null

    private var bookingDate: String? = null

    private var zenleVioFlights: ZenleVioFlightsModel? = null

    private var refundAssurance: ZenleVioRefundModel? = null

    private var selectedClass: String? = null

    private var selectedDate: Date? = null

    private var searchText: String? = null
    private var alternateRouteSheet: AlternateRoutesDetailBottomSheet? = null;
    private var presenter: AlternateRouteAvailablePopup? = null;
    private var primaryAvailability: AvailabilitySearchManager? = null;
    private var secondaryAvailability: AvailabilitySearchManager? = null;

    private var isLoading = false

    private var pendingCount = 0

    private var layoutManager: LinearLayoutManager? = null

    private var adapter: ZenleVioBottomSheet? = null;

    private var viewModel: TrainListV2ViewModel? = null

    private var listViewModel: CybExtendedViewModel? = null

    private var binding: AbstractWebScreenBinding? = null

    private var adapter2: DateSelectAdapter? = null

    private var dateDialog: MaterialDialog? = null

    private var calendarPicker: CalendarPickerView? = null

    private var recentQuery: TrainRecentSearchIrctcQuery? = null;

    private var dialogController: TrainListAdapter? = null

    private var searchedDate: String? = null

    /**
     * Runnables posted here run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val selectedFilters = hashSetOf<String>()

    /**
     * Matches a five-digit code whose first digit is 0, 1 or 2 and second digit is 2; "12951"
     * matches, "12345" does not.
     */
    private val trainNumberPattern = "[012]2\\d{3}"

    private var isDialogShown = false;

    private var listingFragment: SignUpSignInBottomSheet? = null;

    private var availabilityRepository: ConfirmTrainDetailsDialogFragment? = null

    private var lastTimestamp = -1L

    private var lastQuota = ""

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFilterResult(it)
    }

    private var isFirstLoad = true;

    override fun onQuotaSelected(quotaCode: String) {
        BranerenUtils.logEventWithContext("TRAIN_LIST_SELECTED_QUOTA_CODE_" + quotaCode, this);
        // sourceCode is the quota in effect before the change; both managers move from it to the
        // new code before changeQuota applies it. With no current quota code nothing beyond the
        // log event happens.
        getViewModel().getRecentSearch().value?.quotaCode?.let { sourceCode ->
            updateManagerSource(primaryAvailability, sourceCode, quotaCode)
            updateManagerSource(secondaryAvailability, sourceCode, quotaCode)
            BranerenUtils.logEventWithContext("TRAIN_LIST_SELECTED_QUOTA_CODE_$sourceCode",
                                              Braneren.getAppContext())
            fireWebEngageEvent(quotaCode, "train_list_quota")
            getViewModel().changeQuota(quotaCode)
        }
    }

    fun attachAvailabilityManager(manager: AvailabilitySearchManager?) {
        // Special quotas skip the status request, but the manager is still tied to the lifecycle.
        // A null manager is ignored.
        if (!BranerenUtils.isSpecialQuota(getViewModel().getRecentSearch().value?.quotaCode)) {
            manager?.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl());
        }
        manager?.let { lifecycle.addObserver(it) }
    }

    fun viewScreenshot(uri: Uri) {
        val screenShotIntent = Intent(this, ViewScreenShotActivity::class.java)
        screenShotIntent.putExtra("data", uri)
        screenShotIntent.putExtra("text", getViewModel().buildShareUrl())
        startActivity(screenShotIntent)
    }

    fun openDatePicker() {
        try {
            // The picker and its listener are built once and reused on later opens.
            if (calendarPicker == null) {
                val view = LayoutInflater.from(this).inflate(R.layout.calendar_picker_view_times, null, false)
                calendarPicker = view as CalendarPickerView
                if (calendarPicker == null) {
                    return
                }
                val maxDate = Calendar.getInstance()
                // Selectable range runs from today to 113 days ahead.
                maxDate.add(Calendar.DATE, 113) // maximum day forward
                val today = Date()
                calendarPicker?.init(today, maxDate.time, Locale.US)
                calendarPicker?.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                    // The list scrolls to the top and the dialog closes once the new date is
                    // passed to changeDateOfTrains.
                    override fun onDateSelected(date: Date) {
                        val cal = Calendar.getInstance()
                        cal.time = date
                        adapter2?.setLastCheckedDate(BranerenUtils.formatDayMonthYearDash(cal.time))
                        // Formatting to day-month-year and parsing back drops the time of day, so
                        // the journey date is the selected day with no time part.
                        setJourneyDate(BranerenUtils.parseDayMonthYearDashed((
                            BranerenUtils.formatDayMonthYearDash(cal.time))))
                        getBinding().itemsList.smoothScrollToPosition(0)
                        setJourneyDate(BranerenUtils.parseDayMonthYearDashed((BranerenUtils.formatDayMonthYearDash(cal.time))))
                        getViewModel().changeDateOfTrains(
                            date, DateChangeCallback(this@TrainListIrctcActivityV2))
                        dateDialog?.dismiss()
                    }

                    override fun onDateUnselected(date: Date) {
                        return;
                    }
                })
            }
            // The picker opens only when the adapter has a last checked date, which is used as the
            // pre-selected day; with none set, nothing is shown.
            calendarPicker?.let { calendarPickerView ->
                if (!adapter2?.lastCheckedDate.isNullOrEmpty()) {
                    val calendar = calendarPickerView.FluentInitializer()
                    calendar.withSelectedDate(
                        BranerenUtils.parseDayMonthYearAlt(adapter2?.lastCheckedDate))
                    showDatePicker(calendarPickerView)
                }
            }
        } catch (exception: Exception) {

        }
    }

    fun setupListeners() {
        initSearchManagers();
        bindHeaderViews();
        initAdapter();
        bindSortButton();
        bindTabButton();
        initObservers();
        getBinding().headerInclude.switchButton.setOnCheckedChangeListener { button, check ->
            onSwitchToggled(button, check);
        }
    }
}
