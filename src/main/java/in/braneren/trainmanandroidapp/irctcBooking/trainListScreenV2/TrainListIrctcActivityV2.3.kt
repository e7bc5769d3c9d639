package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.screenshot.ScreenshotManager
import app.availability.SearchView
import app.signin.ui.SignUpSignInBottomSheet
import app.support.EventManager
import app.support.BookingLabels
import app.support.DateTimeUtils
import app.support.RemoteConfigStore
import app.support.ToastHelper
import app.trainlist.AlternateRouteAvailablePopup
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.NCallMode
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.RouteOptionListener
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.SortBySelectionBottomSheet.SortByOptions
import app.trainlist.TopStationSheet
import app.trainlist.TrainClassSelector
import app.trainlist2.TrainItemClickListener
import trainadapter.TrainListAdapter
import app.trainlist.ui.TrainViewHolder2
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.QuotaData
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.SortByData
import java.util.ArrayList

// This file holds part of the TrainListIrctcActivityV2 class: the booking-window checks,
// the quota and sort-by dialogs, availability loading and availability fetching.
// Members used here but declared in other parts of the class:
//   fun updateAvailabilityLoader(train: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject, holder: TrainViewHolder2, canShowLoader: Boolean)
//   fun onAssuranceSelected(train: TrainListBranerenResponse.Train, status: String, flights: ZenleVioFlightsModel?, refund: ZenleVioRefundModel?)
//   fun findDayBasisFor(train: TrainListBranerenResponse.Train, days: ArrayList<*>): TrainListAvailabilityIrctcResponse.AvailabilityDayBasis?
//   fun bookTrain(train: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject, holder: TrainViewHolder2, flag: Boolean)
//   fun showMessage(message: String)
//   val viewModel: TrainListV2ViewModel
class TrainListIrctcActivityV2 : AppCompatActivity(), SignUpSignInBottomSheet.SignInSignUpListener,
    QuotaSelectionBottomSheet.SelectionListener, SortBySelectionBottomSheet.Result, TrainItemClickListener,
    TopStationSheet.SearchSelectionListener, SearchView, TrainListAdapter.TrainListener,
    ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult, ScreenshotManager.ScreenshotListener, RouteOptionListener {
    var isLoading = false
    var searchedDate: String? = null

    var zenleVioFlights: ZenleVioFlightsModel? = null

    lateinit var presenter: AlternateRouteAvailablePopup

    companion object

    fun isBookingAllowed(trainData: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject): Boolean {
        // Both events are logged before any check, so taps that end up blocked are counted too.
        BranerenUtils.logEventWithContext("OPEN_BOOK_WINDOW",this)
        Braneren.getInstance()
            .trackEvent(BookingLabels.trainBooking, BookingLabels.trainBookTap, BookingLabels.trainBook6Days)

        // These quotas are refused before any date or time checks run.
        if (viewModel.selectedQuotaCode.value in listOf("DF", "FT", "YU", "DP", "HP", "PH")) {
            val quotaName = BranerenUtils.quotaCodeToName(viewModel.selectedQuotaCode.value)
            val message = this@TrainListIrctcActivityV2.getString(R.string.online_not_allowed_for_quota, quotaName)
            showMessage(message)
            return false
        }

        val day0Calendar = viewModel.todayMidnight
        val day9Calendar = viewModel.todayMidnight
        val trainSearchQuery = viewModel.recentSearch.value
        if (trainSearchQuery?.journeyDateInDateFormat != null) {
            day9Calendar?.time = trainSearchQuery.journeyDateInDateFormat!!
        }

        val requestJourneyDate = BranerenUtils.dayDifferenceSameYear(day9Calendar?.time, day0Calendar?.time)
        val currentTrainJourneyDate = trainData.dayDep - 1

        // Torvirix quota: check the opening day and time window
        if (availability.trainQuotaCode.equals("TQ", true)) {
            // dayDiff works out to requestJourneyDate - dayDep. For example, a journey date 3 days
            // from today on a train with dayDep 2 gives 3 - 1 - 1 = 1, so Torvirix has not opened
            // yet. At 0 it is the opening day and the time window below applies; a negative value
            // passes through to the general checks.
            val dayDiff = requestJourneyDate - 1 - currentTrainJourneyDate
            if (dayDiff == 0L) {
                // These classes use the AC window from remote config; every other class falls to
                // the SL window.
                if (availability.trainClass in listOf("1A", "EC", "EA", "2A", "3A", "3E", "CC")) {
                    val ac = RemoteConfigStore.getArpNotAllowedTimeAC()
                    // The config value must contain "-": range[1] is read outside any try, so a
                    // value without it throws here instead of returning false.
                    val range = ac.split("-".toRegex()).toTypedArray()
                    // Booking is blocked while BranerenUtils.isTimeBeforeNow reports true for the
                    // end of the window.
                    if (BranerenUtils.isTimeBeforeNow(range[1])) {
                        val maxTime = DateTimeUtils.getRangeEnd(ac, "-")
                        val minTime = DateTimeUtils.parseTimeRange(ac, "-")
                        val range1 = minTime.split("-".toRegex()).toTypedArray()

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

        // Slots are separated by "::", each one a "start-end" range split on "-".
        val rangeSlots = notAllowedRanges.split("::".toRegex()).toTypedArray()

        for (timeTitle in rangeSlots) {
            // A slot that fails to parse is swallowed and skipped, so a malformed slot never
            // blocks booking.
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
                        // The train's own selected date takes priority. Otherwise the last
                        // search's journey date is used.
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

                    // The first matching slot ends the check, so only one toast and one analytics
                    // event fire per tap.
                    return false
                }
            } catch (e: Exception) {
            }
        }

        return true
    }


    fun showQuotaDialog() {
        val res = viewModel.trainListResponse
        // No sheet is shown when the response has no quota map. Codes whose name is null are left
        // out of the list.
        if (res.all_quotas != null) {
            val list: ArrayList<QuotaData> = ArrayList()
            for (quotaCode in res.all_quotas.keys) {
                val name = res.all_quotas[quotaCode]

                // Only the entry matching the currently selected quota code is marked selected.
                val selected = quotaCode == viewModel.selectedQuotaCode.value
                if (name != null) {
                    list.add(QuotaData(name, quotaCode, selected))
                }
            }
            QuotaSelectionBottomSheet.newInstance(
                list, 0
            ).show(supportFragmentManager, null)
        }
    }

    fun loadAvailability(
        trainData: TrainListBranerenResponse.Train, availability: TrainListAvailabilityValObject, date: String?
    ) {
        // The lookup is keyed by the lowercased quota and then the class. A missing pair stores
        // null and overwrites any earlier fetchedResponse.
        val response = trainData.responseObjectIrctc?.get(availability.trainQuotaCode?.lowercase())
            ?.get(availability.trainClass?.lowercase())

        trainData.fetchedResponse = response

        TrainClassSelector.selectClassIndex(trainData, availability.trainClass)

        // The callback forwards the status only when a day entry is found and its status is
        // non-null. Flights and refund are always passed as null.
        viewModel.selectedTrain.fetch(this, trainData, date,
            NCallMode.WITH_N_CALL) {
            findDayBasisFor(trainData, trainData.fetchedResponse.availabilityDayList)?.availablityStatus?.let {
                onAssuranceSelected(trainData, it, null, null)
            }
        }
    }

    fun showSortByDialog() {
        val sortByOption = viewModel.stateLiveData.value
        // Nothing is shown until stateLiveData holds a value.
        if (sortByOption != null) {
            val list: ArrayList<SortByData> = ArrayList()
            list.add(SortByData("Fastest Train", SortByOptions.FASTEST_TRAIN, false))
            list.add(SortByData("Smart Trains", SortByOptions.SMART_TRAIN, false))
            list.add(SortByData("Early Departure", SortByOptions.EARLY_DEPARTURE, false))
            list.add(SortByData("Early Arrival", SortByOptions.EARLY_ARRIVAL, false))
            list.add(SortByData("Late Departure", SortByOptions.LATE_DEPARTURE, false))
            list.add(SortByData("Late Arrival", SortByOptions.LATE_ARRIVAL, false))

            // The sheet opens only when the response's sortCode matches one of the six options.
            // Otherwise nothing is shown.
            val index = list.indexOfFirst { SortBySelectionBottomSheet.toSortByCode(it.sortByCode) == viewModel.trainListResponse.sortCode }
            if(index != -1) SortBySelectionBottomSheet.newInstance(
                sortByOption, list.toTypedArray(), index
            ).show(supportFragmentManager, null)
        }
    }

    override fun onRefresh() {
        // isLoading is set before the offer is removed.
        isLoading = true
        viewModel.removeOffer()
    }

    fun fetchAvailability(
        availability: TrainListAvailabilityValObject,
        trainData: TrainListBranerenResponse.Train,
        holder: TrainViewHolder2,
        showLoader: Boolean?,
        forceFetch: Boolean? = false
    ) {
        // Fall back to fetching the status from IRCTC when scraping failed
        if (availability.isScrappingFailed && RemoteConfigStore.isTrainListAvlIrctcBackupSource()) {
            viewModel.getStatusFromIrctc(trainData, availability) {
                bookTrain(trainData, availability, holder, false)
            }
        } else {
            viewModel.fetchTrainAvl(trainData.tcode, availability, showLoader, forceFetch)
        }
        // Runs for both branches, right after the request is issued.
        updateAvailabilityLoader(trainData, availability, holder, true)
    }

}
