package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.availability.SearchView
import app.databinding.AbstractWebScreenBinding
import app.screenshot.ScreenshotManager
import app.signin.ui.SignUpSignInBottomSheet
import app.support.SessionManager
import app.support.ToastHelper
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.NCallMode
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TopStationSheet
import app.trainlist.TrainClassSelector
import trainlist.TrainListCallback
import app.trainlist2.TrainItemClickListener
import app.trainlist2.TrainListAdapter
import app.trainlist.ui.TrainViewHolder2
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity

class TrainListIrctcActivityV2 : AppCompatActivity(),
    QuotaSelectionBottomSheet.SelectionListener, SortBySelectionBottomSheet.Result,
    TrainItemClickListener, TopStationSheet.SearchSelectionListener, SearchView,
    TrainListAdapter.TrainListener,
    SignUpSignInBottomSheet.SignInSignUpListener,
    ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult,
    ScreenshotManager.ScreenshotListener,
    TrainListCallback {

    var selectedTrain: TrainListBranerenResponse.Train? = null
    var availabilityValue: TrainListAvailabilityValObject? = null
    var bookingDate: String? = null
    var zenleVioFlights: ZenleVioFlightsModel? = null
    var refundAssurance: ZenleVioRefundModel? = null
    var selectedClass: String? = null
    var pendingCount = 0
    lateinit var binding: AbstractWebScreenBinding
    var dialogController: TrainListAdapter? = null
    var listingFragment: SignUpSignInBottomSheet? = null

    companion object

    override fun onSortBySelected(sortByCode: SortBySelectionBottomSheet.SortByOptions) {
        // The chosen option is stored before the lists are refreshed so the refresh uses it.
        viewModel.stateLiveData.value = sortByCode
        viewModel.trainSelectionHelper.refreshTrainLists(true)
        fireWebEngageEvent(sortByCode.toString(), "train_list_sort")
    }

    override fun onTrainInfoClicked(trainObect: TrainListBranerenResponse.Train) {
        BranerenUtils.logEventWithContext("ARROW_TRAIN_DETAIL", this)
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra(
            "TRAINDETAIL_TAB_SELECTED_INTENT_KEY",
            3
        )
        // The route screen gets "code - name", e.g. tcode 12345 and tname X give "12345 - X"; tab
        // index 3 is preselected.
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
        viewModel.buildDisplayList(train)
    }

    fun animateOverlay(tab: Int) {
        val transparent = Color.parseColor("#00ffffff")
        val dark = Color.parseColor("#99000000")
        var colorFrom = transparent
        var colorTo = dark
        // Tab 3 fades from transparent to 60% black; any other tab fades back.
        if (tab == 3) {
            colorFrom = transparent
            colorTo = dark
        } else {
            colorFrom = dark
            colorTo = transparent
        }
        ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo).apply {
            duration = 250 // milliseconds
            // The content is made visible before the fade starts so the fade-in can be seen; for
            // other tabs it is hidden right after start, not when the 250 ms fade ends.
            if (tab == 3)
                binding.contentLayout.visibility = View.VISIBLE
            addUpdateListener { animator -> onColorAnimationUpdate(this@TrainListIrctcActivityV2, animator) }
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
        pendingCount = index
        availabilityValue = item
        val trainClassCode = item.trainClass
        val quotaCode = item.trainQuotaCode
        if (!isBookingAllowed(train, item)) return
        var position: Int? = null
        dialogController?.differ?.currentList?.let { list ->
            position = list.indexOfFirst { it.tcode == train.tcode }
        }
        // A null position means the adapter has no list yet, so the passed train is used as is; -1
        // means the list exists but has no train with this tcode, and nothing is done.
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
            // Later changes are made on the adapter's own list item, so they show on the next
            // bind; if the index lookup yields null, the passed train is used.
            listTrain = dialogController?.differ?.currentList?.get(it) ?: train
            listTrain.selectedQuotaCode = quotaCode
        }
        // Repeated outside the let so the quota is also set when there is no adapter list.
        listTrain.selectedQuotaCode = quotaCode
        TrainClassSelector.selectClassIndex(listTrain, trainClassCode)
        val status = item.statusString
        // An empty status string takes the cached path: booking goes ahead only if the journey
        // date is bookable for this quota and avlData holds an entry for quota, class and fetched
        // date.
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
                bookTrain(item, listTrain, viewHolder, true, false)
            }
        } else {
            // responseObjectIrctc is keyed by lowercase quota and class codes.
            val responseObject =
                listTrain.responseObjectIrctc[quotaCode.lowercase()]?.get(trainClassCode.lowercase())
            val selectedDate = BranerenUtils.parseDayMonthYearDashed(listTrain.currentSelectedDate)
            var isVisible = false
            // The fetched response is kept only if one of its days matches the train's selected
            // date. return@forEach only ends the current element's lambda, so later days are still
            // visited; the result does not change.
            responseObject?.availabilityDayList?.forEach { av ->
                val availabilityDate =
                    BranerenUtils.parseDayMonthYearDashed(av?.availablityDate)
                if (availabilityDate.equals(selectedDate)) {
                    isVisible = true
                    return@forEach
                }
            }
            listTrain.fetchedResponse = if (isVisible) responseObject else null
            // selectedClass holds the station-difference alert text only when the train's origin
            // code differs, ignoring case, from the searched from-code; otherwise it stays null.
            // handleTrainSelection runs in both cases.
            selectedClass = null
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
        recordRecentTrain(train)
    }

    /**
     * Rebinds the on-screen row, if any, and copies the new availability maps into the adapter's
     * item so recycled rows bind fresh data. Any exception is swallowed.
     */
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
                val viewHolder =
                    binding.suggestionsList.findViewHolderForAdapterPosition(
                        trainIndex ?: -1
                    )
                (viewHolder as? TrainViewHolder2)?.bind(
                    train,
                    viewModel.strikeThroughPriceConfig
                )
                val prvItem = dialogController?.let { obj ->
                    obj.differ?.currentList?.get(trainIndex ?: -1)
                }
                prvItem?.let { it ->
                    it.avlData = train.avlData
                    it.avlDisplayList = train.avlDisplayList
                    it.alternateRouteDataMap = train.alternateRouteDataMap
                }
            }
            viewModel.noTrainsFound.value = true
        } catch (e: Exception) {
        }
    }


    override fun finishSigninSignupBottomSheet(success: Boolean) {
        listingFragment?.dismiss()
        val originalPrice =
            viewModel.trainListResponse.srpStrikeThroughConfig.nonLoggedIn?.offerPrice
        // A pending booking resumes only when both date and train are stored, and login is checked
        // again instead of trusting the success flag.
        if (bookingDate != null && selectedTrain != null) {
            val isLogin = SessionManager.isLoggedIn()
            if (isLogin) {
                dialogController?.setPriceConfig(viewModel.strikeThroughPriceConfig)
                onBookTapped(bookingDate!!, zenleVioFlights, selectedTrain, refundAssurance)
            } else
                ToastHelper.showToastOnClick("Please login to continue", null)
        } else {
            // Without a complete pending booking, the stored date, train and flights are cleared.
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
            val lastChecked = availability.lastCheckedString.toString()
            // An empty or "just ..." last-checked text counts as fresh, so cached data is reused.
            // The N call is made only when fetchedResponse is present, a non-empty display list is
            // reused without it, and otherwise availability is fetched.
            if (lastChecked == "" || lastChecked.contains("just", true)) {
                if (it.fetchedResponse != null) {
                    viewModel.trainSelectionHelper.onTrainSelected(
                        activity = this,
                        train = it,
                        searchDate = viewModel.recentSearch.value?.journeyDate,
                        nCallMode = NCallMode.WITH_N_CALL
                    ) {
                        onTrainAvailabilityUpdated(this, it, availability.trainClass)
                    }

                } else if (!it.avlDisplayList.isNullOrEmpty()) {
                    viewModel.trainSelectionHelper.onTrainSelected(
                        activity = this,
                        train = it,
                        searchDate = viewModel.recentSearch.value?.journeyDate,
                        nCallMode = NCallMode.WITHOUT_N_API_CALL
                    ) {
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
                // Stale availability is always fetched again, with the loader shown first.
                updateAvailabilityLoader(it, availability, viewHolder, true)
                viewModel.fetchTrainAvl(
                    trainNumber = it.tcode,
                    trainListAvl = availability,
                    reCheckOnPinCode = true,
                    isFromTrainList = true
                )
            }
        }
    }
}
