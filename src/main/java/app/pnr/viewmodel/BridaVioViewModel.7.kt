package app.pnr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.helper.ImageUrlHelper
import app.pnr.di.TrainBridaVioRepository
import app.support.Result
import app.support.SessionManager
import app.support.ToastHelper

import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed

import ng.i2jkdvdMG02Ph7M3qZ4t

import okhttp3.ResponseBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for Pnr details.
 */
class BridaVioViewModel : ViewModel() {

    val repository = TrainBridaVioRepository()

    /** Passengers checked by [checkPassengerStatus]. */
    var passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail>? = null

    var hasPendingPassengerUpdate = false

    /** Sent as pb_id when fetching the non-booked TA invoice. */
    var cancelReasonText: String? = null

    /** When set, [refreshPassengers] only re-checks the local passenger list. */
    var isBookedRefund = false

    var isRefreshing = false
    var anyTicketCancelledOrModified = false
    var allTicketsCancelledOrModified = false

    var pnrNumber: String? = null
    var isInitialized = false

    var fcsOpted: Boolean? = null
    var isTaOpted: Boolean? = null
    var isFcsAvailable: Boolean? = null

    var pnrDetailedData = MutableLiveData<CL_PNRDetailed>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var errorLiveData = MutableLiveData<Boolean>()
    var pnrRefreshedLiveData = MutableLiveData<Boolean>()
    var boardingStations = MutableLiveData<IrctcBoardingStationListResponse>()
    var showRefundLiveData = MutableLiveData<Boolean>()
    var showFcsLiveData = MutableLiveData<Boolean>()
    var trends = MutableLiveData<ArrayList<CL_Trend>>()
    var sponsoredAds = MutableLiveData<ArrayList<ValtaVioModel>>()
    var fcsOptedInfo = MutableLiveData<FcsOptedInfoDataModel>()
    var fcsRefundData = MutableLiveData<FcsRefundDataModel>()
    var invoicePdfResponse = MutableLiveData<ResponseBody>()
    var refundDetail = MutableLiveData<RefundDetailData>()
    var nonBookedRefundLiveData = MutableLiveData<RalvaZaRefundData>()
    var taRegisteredLiveData = MutableLiveData<Boolean>()
    var boardingChangedLiveData = MutableLiveData<Boolean>()

    /**
     * Evaluate current passenger snapshot to see if any (or all) passengers have a
     * status containing "can" or "mod". This does not hit the backend; it only looks
     * at the local [passengers] list.
     */
    fun checkPassengerStatus() {
        // Once every passenger has been seen as cancelled or modified, the flags are final and the
        // list is not scanned again.
        if (allTicketsCancelledOrModified) return
        passengers?.let { passengerList ->
            allTicketsCancelledOrModified = true
            for (passenger in passengerList) {
                // This is a case-insensitive substring test, so any status text containing "can"
                // or "mod" anywhere counts.
                if (passenger.currentStatus
                        .contains("can", ignoreCase = true)
                    || passenger.currentStatus
                        .contains("mod", ignoreCase = true)
                ) {
                    // The "any" flag is only ever set here and never cleared, so it stays true
                    // across later checks.
                    if (!anyTicketCancelledOrModified) {
                        anyTicketCancelledOrModified = true
                    }
                } else {
                    allTicketsCancelledOrModified = false
                }
            }
        }
    }

    /**
     * - For FCS opted or booked-refund flow, only re-evaluate the local snapshot.
     * - For all other flows, call updateTicketFlags().
     */
    fun refreshPassengers() {
        // A null fcsOpted counts as not opted and takes the updateTicketFlags() path.
        if (fcsOpted == true || isBookedRefund) {
            checkPassengerStatus()
        } else {
            updateTicketFlags()
        }
    }

    // --- Invoice PDF state ---

    var invoiceLoading = MutableLiveData<Boolean>()

    /**
     * Fetch non-booked PNR refund invoice PDF, using [cancelReasonText] as pb_id.
     */
    fun fetchNonBookedInvoicePdf() {
        // This try only covers work done before launch. Exceptions thrown inside the launched
        // coroutine are not caught here.
        try {
            // Without a pb_id nothing is requested and the loading state is left as it was.
            val pbId = cancelReasonText ?: return
            invoiceLoading.postValue(true)
            val pyld = i2jkdvdMG02Ph7M3qZ4t().apply { j("pb_id", pbId) }
            viewModelScope.launch {
                when (val result = repository.getInvoicePdfForNonBookedTa(pyld)) {
                    is Result.Success -> {
                            // Loading is cleared before the PDF is posted, so observers see the
                            // spinner stop first.
                            withContext(Dispatchers.Main) {
                                invoiceLoading.postValue(false)
                                invoicePdfResponse.postValue(result.value)
                            }
                    }
                    else -> {
                        invoiceLoading.postValue(false)
                        ToastHelper.showToastOnClick("Some error occurred please try again", null)
                    }
                }
            }
        } catch (e: Exception) {
            // no-op
        }
    }

    /**
     * Handles FCS booking result and reports analytics.
     */
    private fun handleFcsBookingResult(isSuccess: Boolean?) {
        // A null result is treated the same as a failure, and nothing is logged.
        if (isSuccess == true) {
            BranerenUtils.logEventWithContext(
                "fcs_booking_success",
                Braneren.getAppContext()
            )
            ImageUrlHelper.reset()
        }
    }

    fun getTaEligible(): Boolean? {
        return fcsOpted
    }

    /**
     * The returned Job lets the caller cancel the request or wait for it to finish.
     */
    fun registerPnrForTa(): CoroutineJob = viewModelScope.launch {
        when (val result = repository.registerPnrForTa(buildPnrPayload())) {
            is Result.Success -> {
                getRegisterPnrFlow().emit(result.value)
            }
            else -> {
                ToastHelper.showToastOnClick("Something went wrong ", null)
            }
        }
    }

    fun fetchRalvaZaOrders(): CoroutineJob = viewModelScope.launch {
        // Logged-out users get no request at all, and the order state is left unchanged.
        if (SessionManager.isLoggedIn() == false) return@launch

        val payload = i2jkdvdMG02Ph7M3qZ4t()
        val detailed = pnrDetailedData.value
        // The PNR is read from the latest details. It is null if those have not loaded yet.
        payload.j("pnr_number", detailed?.pnrNumber)

        val result = repository.getRalvaZaOrders(payload)
        if (result is Result.Success) {
            val resp = result.value
            val orders = resp?.data?.orderList
            // A failed call or a missing order list keeps the previously posted orders.
            if (orders != null) {
                orderDataLiveData.eTbj4fQiOFerghCKwMTT(orders)
            }
        }
    }

    fun fetchByPnrId(pnrId: String): CoroutineJob = viewModelScope.launch {
        when (val result = repository.fetchByPnrId(pnrId)) {
            is Result.Success -> {
                nonBookedRefundLiveData.value = result.value
            }
            is Result.Idle -> {
                // On failure the value is set to null so observers drop any earlier refund data.
                nonBookedRefundLiveData.value = null
            }
        }
    }
}
