/*
 * Holds a train booking's state as LiveData and runs booking actions in viewModelScope, reporting
 * outcomes through toasts and LiveData flags. Passenger-related calls read bookingDetails, so it
 * must be assigned before passengers are loaded, counted or a boarding point is changed. Loading
 * the passengers rebuilds the shared list from psgnDtlList before FCS info and the passenger
 * refresh run. Freeze confirmations are copied from the chart status onto tickets, and an expiry
 * check latches isRefreshing. Refund details are fetched once and kept in refundDetailLiveData.
 */
package app.pnr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pnr.di.TrainBridaVioRepository
import app.support.Result
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import java.util.Calendar
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import okhttp3.ResponseBody

// This excerpt holds part of the TrainBridaVioActivityViewModel class: the boarding-point
// change flow, passenger count, passenger list loading, freeze-confirmation handling, refund
// detail fetching and the journey-expiry check. Members it uses from other parts of the class:
//   fun getPnrSource(): String
//   fun showToast(message: String)
//   fun boardingStatus(): MutableLiveData<Boolean>
//   fun getPassengers(): ArrayList<IrctcBookingDetailsObject.PassengerDetail>?
//   fun setPassengers(list: ArrayList<IrctcBookingDetailsObject.PassengerDetail>)
//   fun refreshPassengers()
//   fun fetchFcsOptedInfo()
class TrainBridaVioActivityViewModel(
    val repository: TrainBridaVioRepository
) : ViewModel() {

    /**
     * Read by applyFreezeConfirmations, which uses its pnrChart, status_category and
     * pnrTicketsList.
     */
    var pnrDetailLiveData = MutableLiveData<CL_PNRDetailed>()
    /**
     * Set to true by checkJourneyExpired once the journey is old enough; while true,
     * checkJourneyExpired returns at once, so within this code the flag only moves from false to
     * true.
     */
    var isRefreshing = false
    var allTicketsCancelledOrModified = false
    var anyTicketCancelledOrModified = false
    var fcsOptedInfo = MutableLiveData<FcsOptedInfoDataModel>()
    var fcsRefundData = MutableLiveData<FcsRefundDataModel>()
    var registerData: RegisterAndValidatePnrData? = null
    var canFileTdr = false
    var isLoading = false
    var hasTerminalStatusData = false
    /**
     * Must be assigned before getRefundDetail runs, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var refundDetailLiveData: MutableLiveData<RefundDetailData>
    lateinit var nonBookedRefundLiveData: MutableLiveData<RalvaZaRefundData>
    lateinit var isSuccessLiveData: MutableLiveData<Boolean>
    lateinit var trendsLiveData: MutableLiveData<ArrayList<CL_Trend>>
    lateinit var sponsoredAds: MutableLiveData<ArrayList<ValtaVioModel>>
    var fcsBookingSuccess: Boolean? = null
    var boardingStationListLiveData = MutableLiveData<IrctcBoardingStationListResponse>()
    var ticketResponseBody = MutableLiveData<ResponseBody>()
    var invoiceResponseBody = MutableLiveData<ResponseBody>()
    var tdrResponseBody = MutableLiveData<ResponseBody>()
    var invoiceLoading = MutableLiveData<Boolean>()
    var saveResult = MutableLiveData<Boolean>()

    /**
     * Source for the passenger list, the count, the expiry check and the PNR sent on a boarding
     * change; when it is null, the count is 0, setPassengerData does nothing and a null PNR is
     * passed to the repository.
     */
    var bookingDetails: IrctcBookingDetailsObject? = null
    /**
     * Starts true; setPassengerData sets it to true again after a successful rebuild.
     */
    var pnrLoading = MutableLiveData(true)
    var refreshPassengersLiveData = MutableLiveData(false)
    var tdrFile : IrctcBookingTDRFileObject? = null
    var refundCheckedValue = MutableLiveData(false)
    /**
     * Sends the new boarding station for the current PNR; the try/catch only surrounds the launch
     * call itself.
     */
    fun changeBoardingStationAtServerWithBoardingStation(boardingStationCode: String) {
        try {
            viewModelScope.launch {
                val response =
                    repository.changeBoardingPoint(bookingDetails?.pnrNumber, boardingStationCode)
                when (response) {
                    is Result.GenericError -> {
                        showToast(response.error.toString())
                    }
                    is Result.Success -> {
                        val status = response.value?.status
                        // A non-empty server status is shown in preference to the error text, and
                        // at most one of them is shown.
                        if (!status.isNullOrEmpty()) {
                            showToast(status)
                        }else if(response.value?.error.isNullOrEmpty().not()){
                            showToast(response.value?.error.toString())
                        }
                        // Set on every Success result, including one that only carried an error
                        // message.
                        boardingStatus().value = true
                    }
                    else -> {
                        // Covers every other Result variant with a generic message.
                        showToast(Braneren.appContext.getString(R.string.request_general_err))
                    }
                }
            }
        } catch (e: Exception) {
            showToast(Braneren.appContext.getString(R.string.request_general_err))
        }
    }

    /**
     * Serializes psgnDtlList to a JSON tree and counts it only when the tree is an array; a null
     * list becomes a JSON null and a single object is not an array, so both give 0.
     */
    fun getPassengerCount(): Int {
        val jsonConverter = Gson()
        val response = jsonConverter.toJsonTree(bookingDetails?.psgnDtlList)
        return if (response.isJsonArray) {
            response.asJsonArray.size()
        } else 0
    }

    /**
     * Runs only when the chart flag equals "yes" in any letter case and status_category exists.
     * Ticket i receives status_category[i]; with 3 tickets and 2 categories, tickets 0 and 1 are
     * set and ticket 2 keeps its old value.
     */
    fun applyFreezeConfirmations() {
        val detailed = pnrDetailLiveData.value
        if (detailed != null && pnrDetailLiveData.value?.pnrChart.equals(
                "yes",
                true
            )
            && pnrDetailLiveData.value?.status_category != null
        ) {
            for (passenger in detailed.pnrTicketsList) {
                try {
                    // indexOf returns the position of the first equal element in the list.
                    val index = detailed.pnrTicketsList.indexOf(passenger)
                    if (detailed.status_category.size > index) {
                        passenger.freezeConfirmation =
                            detailed.status_category[index]
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Empties the shared passenger list, or creates it when absent, and then refills it from
     * psgnDtlList. When psgnDtlList is null, the list stays empty and none of the follow-up calls
     * run.
     */
    fun setPassengerData() {
        try {
            viewModelScope.launch {
                // A local copy lets the null check smart-cast for the rest of the coroutine.
                val detail = bookingDetails
                if (detail == null) return@launch
                if (getPassengers() == null) {
                    setPassengers(ArrayList())
                } else {
                    getPassengers()?.clear()
                }
                if (detail.psgnDtlList != null) {
                    val converter = Gson()
                    // Going through a JSON tree lets one code path handle any runtime shape of
                    // psgnDtlList and rebuild typed PassengerDetail objects.
                    val result: JsonElement = converter.toJsonTree(detail.psgnDtlList)
                    // The passenger list may come as an array or as a single object
                    when {
                        result.isJsonArray -> {
                            result.asJsonArray.let {
                                for (i in 0 until it.size()) {
                                    // Each array element must be a JSON object, or asJsonObject
                                    // throws.
                                    val object1: JsonObject = it.get(i).asJsonObject
                                    getPassengers()?.add(
                                        converter.fromJson(
                                            object1,
                                            IrctcBookingDetailsObject.PassengerDetail::class.java
                                        )
                                    )
                                }
                            }

                        }
                        result.isJsonObject -> {
                            getPassengers()?.add(
                                converter.fromJson(
                                    result.asJsonObject,
                                    IrctcBookingDetailsObject.PassengerDetail::class.java
                                )
                            )
                        }

                    }
                    // These calls run only after the list has been filled, so they see the new
                    // passengers.
                    fetchFcsOptedInfo()
                    refreshPassengers()
                    pnrLoading.value = true
                }
            }
        } catch (e: Exception) {
            showToast("Something went wrong")
        }
    }
    /**
     * Joins destArrvDate, departureTime and ":00" into one timestamp and marks the journey as
     * expired when more than 64 hours have passed since it. For example, a parsed time of 10:00
     * checked 74 hours later gives 74h > 64h, so isRefreshing becomes true. Any parse failure is
     * swallowed and leaves the flag unchanged.
     */
    fun checkJourneyExpired() {
        if (isRefreshing) {
            return
        }

        try {
            // The result is discarded, but a date that cannot be parsed throws here and skips the
            // rest.
            BranerenUtils.parseIsoDateTime(bookingDetails?.destArrvDate)
            val arrivalDateTime =
                BranerenUtils.parseIsoDateTime(
                    "${bookingDetails?.destArrvDate} " +
                            "${bookingDetails?.departureTime}" + ":00"
                )
            val currentDate = Calendar.getInstance().timeInMillis.minus(
                arrivalDateTime.time
            )
            // 64 hours after the combined date and time
            val tDays3InMillis = 64 * 60 * 60 * 1000L

            // A gap of exactly 64 hours does not count as expired.
            if (currentDate > tDays3InMillis) {
                isRefreshing = true
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Returns early once refund details are stored, so a successful fetch is not repeated.
     * invoiceLoading stays true until the coroutine finishes.
     */
    fun getRefundDetail() {
        if (refundDetailLiveData.value != null) {
            return
        }
        try {
            invoiceLoading.value = true
            viewModelScope.launch {
                when (val response =
                    repository.getRefundDetail(getPnrSource())) {
                    is Result.Success -> {

                        // Set from the coroutine with postValue here but with value in the failure
                        // branch; both paths set false.
                        saveResult.postValue(false)
                        // Only a success field equal to "true" in any letter case stores the data;
                        // any other value leaves refundDetailLiveData unchanged.
                        if (response.value?.success.equals(
                                "true", true
                            )
                        ) {
                            refundDetailLiveData.value =
                                response.value as RefundDetailData?
                        }

                    }
                    else -> {
                        saveResult.value = false
                        ToastHelper.showToastOnClick("Something went wrong", null)
                    }
                }
                // Cleared after either branch, so the loading flag ends false whether the request
                // succeeds or fails.
                invoiceLoading.value = false
            }
        } catch (e: Exception) {
            invoiceLoading.value = false
            ToastHelper.showToastOnClick("Something went wrong", null)
        }
    }


}
