package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.availability.SearchRequestData
import app.availability.SearchView
import teldeza.viewmodel.CybExtendedViewModel
import cyb.backgroundContext
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsChargeModel
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailFormActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import java.util.Calendar
import java.util.Date
import json.JsonConverter
import kotlinx.coroutines.launch
import app.trainlist.TopStationSheet
import app.trainlist2.TrainItemClickListener
import app.screenshot.ScreenshotManager
import app.signin.ui.SignUpSignInBottomSheet
import app.support.EventManager
import app.support.RemoteConfigStore
import app.support.ToastHelper
import app.support.TripKeys
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.RouteOptionListener
import app.trainlist.SortBySelectionBottomSheet
import trainlist.TrainListAdapter
import app.trainlist.ui.TrainViewHolder2
import app.webengage.WebEngageUtils

class TrainListIrctcActivityV2 :
    AppCompatActivity(),
    QuotaSelectionBottomSheet.SelectionListener,
    SortBySelectionBottomSheet.Result,
    TrainItemClickListener,
    ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult,
    SearchView,
    TopStationSheet.SearchSelectionListener,
    SignUpSignInBottomSheet.SignInSignUpListener,
    TrainListAdapter.TrainListener,
    ScreenshotManager.ScreenshotListener,
    RouteOptionListener {

    var cybItemId = 0L

    var searchedDate: String? = null

    var selectedTrain: Train? = null

    private var dialogController: TrainListAdapter? = null
    private var selectedDate: Date? = null

    var topStationSheet: TopStationSheet? = null

    var listViewModel: CybExtendedViewModel? = null

    private var isFirstLoad = false

    val selectedFilters = HashSet<String>()

    private var bookingDate: String? = null

    var zenleVioFlights: ZenleVioFlightsModel? = null

    fun onBookTapped(
        currentAvlStatus: String,
        latestTAFlightsModel: ZenleVioFlightsModel?,
        train: Train?,
        refundModel: ZenleVioRefundModel?,
    ) {
        // These are reset on every tap so that values from an earlier tap cannot carry into this
        // one.
        bookingDate = null
        selectedTrain = null
        zenleVioFlights = null
        // Any exception thrown before the callback is registered is dropped here without a log,
        // and nothing else in the tap runs.
        try {
            val repo = listViewModel?.getCybRepository()
            // The event, the history entry and the charge update all wait for this callback to
            // supply the city pair.
            repo?.getCityPairByStationCodes(train?.ocode, train?.dcode) { (fromCity, toCity) ->
                val currentProb = dialogController?.getAvailabilityValObject(train)?.probability?.toInt()
                // This local shadows the searchedDate property. The bundle records the moment of
                // the tap, while openBookingDetail passes the property's value.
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

                    // The check is a case-insensitive substring match. For example, "GNWL12"
                    // matches "wl" and "W/L 5" matches "w/l".
                    val isWaiting = currentAvlStatus.lowercase().contains("wl") ||
                            currentAvlStatus.lowercase().contains("w/l")

                    putBoolean("is_waiting", isWaiting)

                    // The travel date falls back to the journey date of the recent search when the
                    // train has no selected date.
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
                                    viewModel.getRecentSearchLiveData().value?.journeyDate
                                )
                            )
                        )
                    }

                    putString("source", "train_list")

                    // Unlike travel_date_string, this value always comes from the train's
                    // currentSelectedDate and has no fallback to the recent search.
                    putSerializable(
                        "travel_date",
                        WebEngageUtils.parseIsoDate(
                            WebEngageUtils.formatDob(
                                train?.currentSelectedDate
                            )
                        )
                    )

                    putSerializable("searched_date", searchedDate)

                    // The key is left out of the bundle when no availability probability exists
                    // for this train.
                    currentProb?.let {
                        putInt("confirmation_chances", it)
                    }

                    // The key is present only when a trailing number can be parsed from the
                    // status.
                    WebEngageUtils.parseTrailingInt(currentAvlStatus)?.let {
                        putInt("availability", it.toInt())
                    }
                }

                EventManager.logEventWithBundle("book_tap", bundle)

                // Both branches below reset lastRequestTime to -1, so only a tap made while it
                // holds another value takes this branch. Later taps use the codes from
                // recentSearchQuery instead of the train's own codes.
                if (lastRequestTime != -1L) {
                    // When listViewModel is null, only the book_tap event is logged. No history
                    // entry is added and handleChargeUpdate is not called.
                    listViewModel?.let { cybViewModel ->
                        val fromCode = train?.ocode
                        val toCode = train?.dcode
                        val trainCode = train?.tcode
                        val journeyDate = selectedDate
                        val query = recentSearchQuery
                        // With recent-train sync on, the history write comes first and the charge
                        // update follows it inside the same coroutine on backgroundContext. With
                        // sync off, the charge update runs directly in the city-pair callback.
                        if (RemoteConfigStore.isRecentTrainSyncEnabled()) {
                            cybViewModel.viewModelScope.launch(backgroundContext()) {
                                cybViewModel.addRecentTrainToHistory(
                                    train,
                                    fromCode,
                                    toCode,
                                    trainCode,
                                    journeyDate,
                                    query,
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    refundModel
                                )
                                lastRequestTime = -1L
                                // A null train skips the charge update. The FCS payload is always
                                // passed as null from here.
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
                } else {
                    listViewModel?.let { cybViewModel ->
                        val fromCode = recentSearchQuery?.fromCode
                        val toCode = recentSearchQuery?.toCode
                        val trainCode = train?.tcode
                        val journeyDate = selectedDate
                        val query = recentSearchQuery
                        if (RemoteConfigStore.isRecentTrainSyncEnabled()) {
                            cybViewModel.viewModelScope.launch(backgroundContext()) {
                                cybViewModel.addRecentTrainToHistory(
                                    train,
                                    fromCode,
                                    toCode,
                                    trainCode,
                                    journeyDate,
                                    query,
                                    currentAvlStatus,
                                    latestTAFlightsModel,
                                    refundModel
                                )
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

    fun updateAvailabilityLoader(
        train: Train?,
        availabilityValObject: TrainListAvailabilityValObject,
        holder: TrainViewHolder2?,
        canLoaderShow: Boolean,
    ) {
        train?.let { train ->
            val filteredAvl = train?.avlDisplayList?.find {
                // The first entry matching both class and quota is updated. If nothing matches,
                // the flag is not changed and no rebind happens.
                it.trainClass == availabilityValObject.trainClass && it.trainQuotaCode == availabilityValObject.trainQuotaCode
            }
            if (filteredAvl != null) {
                filteredAvl.canShowLoader = canLoaderShow
                // When holder is null, the flag is still stored on the model and shows up on the
                // next bind.
                holder?.bind(train, viewModel.getPriceConfig())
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
            // The quota that was actually fetched is copied onto the train before the train is
            // attached to the intent.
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

            // Alternate-route bookings report "alternate" as their source. All other bookings
            // report this class's name.
            if (currentTrain.isBookingForAlternateRoute) {
                intent.putExtra(TripKeys.intentKeyThisScreenSource, "alternate")
            } else intent.putExtra(
                TripKeys.intentKeyThisScreenSource,
                TrainListIrctcActivityV2::class.java.name
            )

            // The trip assurance model is attached only when it is enabled.
            if (zenleVioFlights?.isZenleVioEnable == true) {
                intent.putExtra(TripKeys.zenleVioModelKey, zenleVioFlights)
                BranerenUtils.logEventWithContext("TAENABLED_BOOKCARD_TRAINLIST", this)
            }

            if (refundModel?.tripAssured == true) {
                // The refund model is passed as a JSON string, and only when the trip is assured.
                val json = JsonConverter().toJson(refundModel)
                Log.d("Request 3x", json.toString())
                intent.putExtra(TripKeys.zenleVioRefundModelKey, json)
                intent.putExtra("fare", viewModel.getSortOption().sortCode)
            }

            intent.putExtra("INTENT_KEY_CYB_LINKING", cybItemId)
            intent.putExtra("cybItemPosition", getCybItemPosition())

            startActivity(intent)
            // The booking flag is set only after startActivity returns. An exception thrown
            // earlier in this method leaves it unset.
            viewModel.setBookingInProgress(true)
        } catch (exp: Exception) {

        }
    }

    override fun onSearchFailed(message: String?, request: SearchRequestData?, action: String?) {
        BranerenUtils.logEventWithContext("listing_n_api_fail", this)
        request?.let {
            // The request's own isRetryEnabled decides whether a retry happens. Each train handed
            // back is fetched again.
            viewModel.retrySearch(request, it.isRetryEnabled) { train ->
                fetchTrainAvailability(train)
            }
        }
        // The toast is shown whether or not a retry was started.
        message?.let { ToastHelper.showToast(it, null) }
    }


    fun setSelectedDate(now: Date?) {
        // Date equality compares instants, so selecting the same moment again reloads nothing.
        if (selectedDate == now) return
        selectedDate = now

        viewModel.setLoading(false)
        // Keys still pending from the previous date are dropped before the new load starts.
        viewModel.getPendingTrainKeys().clear()

        viewModel.loadForDate(now) {
            // Filters are cleared in the callback given to loadForDate, not before the load is
            // requested.
            selectedFilters.clear()
        }
    }

    companion object
}
