package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import app.analytics.SearchAnalytics
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.availability.SearchRequestData
import app.availability.SearchView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.timessquare.CalendarPickerView
import app.databinding.AbstractWebScreenBinding
import dialogs.DialogAction
import teldeza.viewmodel.CybExtendedViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager
import locale.ActivityLocaleHelper
import app.screenshot.ScreenshotManager
import app.signin.ui.SignUpSignInBottomSheet
import app.support.RemoteConfigStore
import app.support.ToastHelper
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.RouteOptionListener
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TopStationSheet
import app.trainlist.TrainListV2ViewModel
import app.trainlist2.DateSelectAdapter
import app.trainlist2.TrainItemClickListener
import trainlist2.TrainListAdapter
import app.trainlist.ui.TrainViewHolder2
import java.util.Calendar
import java.util.Date

class TrainListIrctcActivityV2 : AppCompatActivity(), SearchView,
    QuotaSelectionBottomSheet.SelectionListener,
    SortBySelectionBottomSheet.Result,
    TrainItemClickListener,
    TrainListAdapter.Listener,
    SignUpSignInBottomSheet.SignInSignUpListener,
    ConfirmTrainDetailsDialogFragment.Listener,
    TopStationSheet.SearchSelectionListener,
    ScreenshotManager.ScreenshotListener, RouteOptionListener {

    private var lastRequestTime: Long = 0
    private var availabilityValue: TrainListAvailabilityValObject? = null

    private var primaryAvailability: AvailabilitySearchManager? = null
    private var secondaryAvailability: AvailabilitySearchManager? = null

    private var dialogController: TrainListAdapter? = null
    private var calendarPicker: CalendarPickerView? = null
    private var dateDialog: MaterialDialog? = null
    private var isLoading: Boolean = false
    private var selectedDate: Date? = null
    private var adapter2: DateSelectAdapter? = null
    private var binding: AbstractWebScreenBinding? = null

    var listViewModel: CybExtendedViewModel? = null
    private var availabilityRepository: ConfirmTrainDetailsDialogFragment? = null

    /**
     * Train codes already passed to recordRecentTrain.
     */
    private val pendingTrainKeys = HashSet<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        // The locale is applied before super.onCreate and before the layout is inflated, so
        // resources resolve in the chosen language.
        ActivityLocaleHelper.applyLocale(this)
        super.onCreate(savedInstanceState)

        // DataBinding
        val bind: AbstractWebScreenBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_train_list_irctc_v2)

        setBinding(bind)

        // ViewModels
        setViewModel(
            ViewModelProvider(this, getViewModelFactory())
                .get(TrainListV2ViewModel::class.java)
        )

        // Both view models use the activity as owner, so they live through configuration changes.
        listViewModel = ViewModelProvider(this, getViewModelFactory())
            .get(CybExtendedViewModel::class.java)

        getDataFromIntent()
        observeViewModel()
        setupListeners()

        getViewModel().trainListAndCachedAvlTogether
        getViewModel().loadOffers()

        observeSearchState()

        // Toolbar / Footer setup
        setupToolbar()

        BranerenUtils.logEventWithContext("TRAIN_LIST_VIEW", this)
        SearchAnalytics.handleSourceIntent(this, intent)

    }


    fun setupHeaderViews() {
        getBinding().footerInclude.moreOptionsButton.setOnClickListener{ v: View ->
            TrainListIrctcActivityV2.onMoreOptionsClicked(
                this@TrainListIrctcActivityV2,
                v
            )
        }

        getBinding().footerInclude.backButton.setOnClickListener{ v: View ->
            TrainListIrctcActivityV2.onBackClicked(
                this@TrainListIrctcActivityV2,
                v
            )
        }

        getBinding().footerInclude.shareButton.setOnClickListener{ v: View ->
            TrainListIrctcActivityV2.onShareClicked(
                this@TrainListIrctcActivityV2,
                v
            )
        }

        val from = findViewById<TextView>(R.id.fromStationTV)
        val src = getViewModel().recentSearch.value
        // A null recent search leaves both station labels empty.
        from.text = src?.fromStation

        val to = findViewById<TextView>(R.id.toStationTV)
        val dst = getViewModel().recentSearch.value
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
        // The listener is cleared before restart so that search callbacks stop reaching this
        // destroyed activity.
        primaryAvailability?.apply {
            listener = null
            restart()
        }

        secondaryAvailability?.apply {
            listener = null
            restart()
        }
        super.onDestroy()
    }


    override fun onStart() {
        super.onStart()
        // A refresh happens only when the loading flag is set and a train list has already
        // arrived.
        if (getViewModel().getTrainListLoading()) {
            if (getViewModel().getTrainListResponse().trains != null) {
                getViewModel().refreshTrainList()
                getViewModel().getTrainListLoading()
            }
        }
    }

    override fun onStop() {
        // Searches are reset when the screen stops. They are fully released only in onDestroy.
        primaryAvailability?.reset()
        secondaryAvailability?.reset()
        super.onStop()
    }

    fun recordRecentTrain(train: TrainListBranerenResponse.Train) {

        // When this remote flag is on, nothing is recorded and no key is stored.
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
            getViewModel().recentSearch.value

        val lastSearchTime =
            BranerenUtils.parseDayMonthYearDashed(recentSearchModel?.journeyDate)
        val dayDiff = BranerenUtils.daysBetweenDates(lastSearchTime, today)

        // A torvirix request is made only when the day difference is under 3 and the offers flag
        // reports loading. Otherwise the key is still kept, so a later click on the same train
        // sends nothing.
        val isGoodTime = dayDiff < 3 && getViewModel().getOffersLoading()

        if (isGoodTime) {
            getViewModel().requestTorvirixAvailability(listOf(train))
        }
    }


    private fun findAvailabilityForDate(
        train: TrainListBranerenResponse.Train?,
        trainAvailability: ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>?
    ): TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? {
        // Dates are matched after parsing, not as strings. The first matching day wins, and null
        // is returned when none match.
        if (trainAvailability == null) return null

        val selectedDate = BranerenUtils.parseDayMonthYearDashed(train?.currentSelectedDate)
        for (item in trainAvailability) {
            if (selectedDate == BranerenUtils.parseDayMonthYearDashed(item.availablityDate)) {
                return item
            }
        }
        return null
    }

    override fun onAvailabilityItemClicked(
        position: Int,
        item: TrainListAvailabilityValObject,
        train: TrainListBranerenResponse.Train,
        offerAmount: PriceConfig
    ) {
        val index = dialogController
            ?.getDiffer()
            ?.currentList
            ?.indexOfFirst { it.tcode == train.tcode }

        // Booking goes ahead when the adapter or its list is missing (index is null) or when the
        // train is in the current list. It is skipped only when the list exists but holds no row
        // with this tcode.
        if (index == null || index != -1) {
            var holder: TrainViewHolder2? = null
            // The holder stays null when there is no index, when the row is off screen or not a
            // TrainViewHolder2, or when the lookup throws. bookTrain then gets null.
            if (index != null) {
                try {
                    val viewHolder = getBinding().trainListRecycler.findViewHolderForAdapterPosition(index)
                    if (viewHolder is TrainViewHolder2) {
                        holder = viewHolder
                    }
                } catch (e: Exception) {
                    // booking goes on without the row's view holder
                }
            }
            bookTrain(item, train, holder, true, false)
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
            // A missing train or availability stops the flow before confirmation and before the
            // analytics event.
            ToastHelper.showToastOnClick("Something went wrong please try again", null)
            return
        }

        // Hand over to central logic
        confirmAvailability(train, availability, assurance, refund)

        // The tap event is logged only while the availability toggle is visible.
        if (getViewModel().getAvailabilityVisibleLive().value == true) {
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

        // A null response and a response with an error message are handled the same way: show a
        // toast, then refetch. With a null searchRequest only the toast is shown.
        if (response == null) {
            ToastHelper.showToastOnClick("something went wrong please try again", null)
            searchRequest?.let { retrySearchRequest ->
                getViewModel().fetchAndUpdateTrain(
                    train = retrySearchRequest,
                    refresh = retrySearchRequest.isRetryEnabled,
                    errorCommunicator = { train -> selectTrain(train) }
                )
            }
            return
        } else if (!response.errorMessage.isNullOrEmpty()) {
            ToastHelper.showToastOnClick(response.errorMessage, null)
            searchRequest?.let { retryRequest ->
                getViewModel().fetchAndUpdateTrain(
                    train = retryRequest,
                    refresh = retryRequest.isRetryEnabled,
                    errorCommunicator = { train -> selectTrain(train) }
                )
            }
            return
        }
        // Reached only when the response is non-null and has no error message.
        val callBack = AvailabilityResultCallback(searchRequest, this)
        getViewModel().onAvailabilityResponse(response, searchRequest, callBack)
    }

    override fun onDateSelected(selectedDate: DateSelectAdapter.DateItem, position: Int) {
        // position 7 opens the full date picker
        if (position == 7) {
            showDatePicker()
        } else {
            val date: Date = BranerenUtils.parseDayMonthYearAlt(selectedDate.dateMonthYear)
            setSelectedDate(date)
        }
    }

    fun getCybItemPosition(): Int {
        if (intent != null && intent.hasExtra(KEY_CYB_ITEM_POSITION)) {
            // Returns -1 when the extra is absent, the same as the default.
            return intent.getIntExtra(KEY_CYB_ITEM_POSITION, -1)
        }
        return -1
    }


    override fun onSearchCancelled(
        source: String?,
        searchRequest: SearchRequestData?,
        sourceTag: String?
    ) {
        // True when any train row still shows a loader on any availability cell. With no adapter
        // or list the elvis returns early, so no refetch is made.
        val shouldRetry = dialogController
            ?.getDiffer()
            ?.currentList
            ?.any { train ->
                train.avlDisplayList.any { it.canShowLoader }
            } ?: return

        getViewModel().fetchAndUpdateTrain(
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
        // An empty result array, as when the request is interrupted, is ignored.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // storage permission asked for sharing a screenshot
                104 -> {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        shareScreenshot()
                    } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // When the permission is denied, the share URL is sent as text instead of
                        // the screenshot.
                        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.write_ext_perm_denied, Braneren.getAppContext().getString(R.string.screenshot)), null)
                        BranerenUtils.shareText(getViewModel().buildShareUrl(), this@TrainListIrctcActivityV2)
                    }
                }
            }
        }
    }

    companion object {

        private const val KEY_CYB_ITEM_POSITION = "cybItemPosition"

        fun onFromToContainerClick(activity: TrainListIrctcActivityV2, view: View?) {
            activity.showSearchSummarySheet()
        }

        fun onDialogDismissClick(dialog: MaterialDialog, which: DialogAction) {
            dialog.dismiss()
        }
    }
}
