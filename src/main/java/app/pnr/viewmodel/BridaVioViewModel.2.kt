package app.pnr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking5.TicketBookedResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.pnr.di.TrainBridaVioRepository
import app.support.Result
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TdrReason
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

// This excerpt shows the start of the BridaVioViewModel class: its state holders and the
// code that loads TDR reasons and cancels a booking. The listed members below are declared
// elsewhere in the class and are used here:
// fun fetchFcsStaticData()
// fun fetchRalvaZaTaStaticData()
// val saveResult: MutableLiveData<Boolean>
// val bookingLoading: MutableLiveData<Boolean>
// val pnrSource: String
// val isBoardingDateEligible: Boolean
// fun showToast(s: String?)
// private fun updateStatusMessage(s: String)
@HiltViewModel
class BridaVioViewModel @Inject constructor(
    val trainBridaVioRepository: TrainBridaVioRepository
) : ViewModel() {
    var pnrNumber: String? = null
    var savedPnr: SavedPNRObject? = null
    private val dataLoadedLiveData = MutableLiveData<Boolean>()
    var dataLoaded = false
    var canFileTdr: Boolean = false
    private val pnrDetailLiveData = MutableLiveData<CL_PNRDetailed>()
    var isBooked: MutableLiveData<Boolean> = MutableLiveData(false)
    private val boardingStationsLiveData = MutableLiveData<IrctcBoardingStationListResponse>()
    val adLoading = MutableLiveData<Boolean>(false)
    private val cancelLiveData = MutableLiveData<Boolean>(false)
    private val cancelableLiveData = MutableLiveData<Boolean>(false)
    private val cancelResponseLoading = MutableLiveData(false)
    private val invoiceLoading = MutableLiveData<Boolean>(false)
    private val trendsLiveData = MutableLiveData<ArrayList<CL_Trend>>()
    private val sponsoredAds = MutableLiveData<ArrayList<ValtaVioModel>>()
    var cancelAllowed: Boolean? = false
    var fcsOpted: Boolean? = false
    private val fcsOptedInfo = MutableLiveData<FcsOptedInfoDataModel>()
    val fcsRefundLiveData = MutableLiveData<FcsRefundDataModel?>()
    val pnrFileBody = MutableLiveData<ResponseBody>()
    private val cancelResponseLiveData = MutableLiveData<ResponseBody>()
    private val bookingResponseLiveData = MutableLiveData<ResponseBody>()
    private val refundDetailLiveData = MutableLiveData<RefundDetailData?>(null)
    private val cyroRenLiveData = MutableLiveData<TicketBookedResponse>()
    private val ordersLiveData = MutableLiveData<ArrayList<OrderData>>()
    private val nonBookedRefundLiveData = MutableLiveData<RalvaZaRefundData>()
    private var tickets: ArrayList<CL_PNRDetailed_Ticket> = arrayListOf()
    private var isSuccessLiveData = MutableLiveData<Boolean>(false)
    var isFetchingFcs: Boolean = false
    var fcsStaticData: FcsStaticDataBasicModel? = null
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    var registerData: RegisterAndValidatePnrData? = null
    var anyTicketCancelledOrModified = false
    var allTicketsCancelledOrModified = false

    var isRefreshing2: Boolean = false
    var orderData: OrderData? = null

    var boardingChangeResult = MutableLiveData<Boolean>(false)
    var hasPendingPassengerUpdate = false
    var pendingMessage: String? = null
    private val boardingStationUpdated = MutableLiveData<Boolean>(false)

    private var bookingDetails: IrctcBookingDetailsObject? = null
    var isBookedRefund = false
    private var tdrFile: IrctcBookingTDRFileObject? = null
    var passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail>? = null
    var tdrReasons: ArrayList<TdrReason>? = null
    var bookingId: String? = null
    var cancelReasonText: String? = null
    var journeyStation: String? = ""
    var fcsBookingSuccess: Boolean? = false
    var cancellationCharged: Boolean? = false
    var nonBookedStaticData: RalvaZaTaStaticData? = null
    private val gson: Gson by lazy { Gson() }
    /**
     * Computed on first access and then fixed for the ViewModel's lifetime, as day-month-year with
     * dashes. It does not change if the day rolls over.
     */
    private val currentDate: String by lazy {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        dateFormat.format(Calendar.getInstance().time)
    }

    /**
     * Static FCS and non-booked PNR data are requested as soon as the ViewModel is created.
     */
    init {
        fetchFcsStaticData()
        fetchRalvaZaTaStaticData()
    }

    // Fetches TDR reasons (only when the boarding date is still eligible for TDR),
    // then posts the reasons downstream or shows an error toast.
    fun fetchTdrReasons() {
        // With no bookingDetails this whole call does nothing: no toast, no request, and
        // passengers is left as it was.
        bookingDetails?.let { details ->
            try {
                if (isBoardingDateEligible) {
                    // A fresh list on every call keeps repeated calls from appending duplicate
                    // passengers.
                    passengers = arrayListOf()
                    details.psgnDtlList?.let { psgnDtlList ->
                        val jsonData =
                            Gson().toJsonTree(psgnDtlList)
                        // The passenger list is round-tripped through a JSON tree so that both an
                        // array and a single object become PassengerDetail entries. Any other
                        // shape leaves passengers empty.
                        if (jsonData.isJsonArray) {
                            jsonData.asJsonArray.forEach { psgDetail ->
                                val passengerJson = psgDetail.asJsonObject
                                passengers?.add(
                                    Gson().fromJson(
                                        passengerJson,
                                        IrctcBookingDetailsObject.PassengerDetail::class.java
                                    )
                                )
                            }
                        } else if (jsonData.isJsonObject) {
                            passengers?.add(
                                Gson().fromJson(
                                    jsonData.asJsonObject,
                                    IrctcBookingDetailsObject.PassengerDetail::class.java
                                )
                            )
                        }
                    }
                    viewModelScope.launch {
                        saveResult.value = true
                        val result = trainBridaVioRepository.getTdrReasons(
                            "YOUR_API_KEY",
                            pnrSource
                        )
                        // The loading flag is cleared before branching, so it is off whichever
                        // result arrives.
                        saveResult.value = false

                        when (result) {
                            is Result.Success -> {
                                // A null or empty reason list keeps the previous tdrReasons and is
                                // reported like a failure.
                                if (!result.value?.reason.isNullOrEmpty()) {
                                    tdrReasons = result.value?.reason
                                    // adLoading turning true is the signal that tdrReasons now
                                    // holds a non-empty list.
                                    adLoading.postValue(true)
                                } else
                                    showToast("Failed to fetch tdr reasons..")
                            }

                            else -> {
                                showToast("Failed to fetch tdr reasons..")
                            }

                        }
                    }
                } else {
                    // Outside the eligible boarding window no request is made and passengers is
                    // not rebuilt.
                    ToastHelper.showToastOnClick(
                        Braneren.getAppContext().getString(R.string.file_tdr_time_err),
                        null
                    )
                }
            } catch (ex: Exception) {
                showToast("Something went wrong")
            }
        }
    }

    fun cancelBooking(passengerYNString: String) {

        try {
            val cancelReq = JsonObject().apply {
                // When bookingDetails is null, Gson stores JsonNull here and the request is still
                // sent.
                addProperty("tm_booking_id", bookingDetails?.requestedClientTransactionId)
                addProperty("passenger_string", passengerYNString)
            }
            viewModelScope.launch {
                // saveResult stays true only while the cancel request is in flight.
                saveResult.value = true
                val result = trainBridaVioRepository.cancelBooking(cancelReq)
                saveResult.value = false
                when (result) {
                    is Result.Success -> {
                        // Only an explicit true counts as success. A null body or a null flag goes
                        // to the failure branch.
                        val isSuccessful = result.value?.success == true
                        if (isSuccessful) {
                            bookingLoading.value = true
                            showToast(result.value?.message)
                            // The same passenger string sent to the server drives the local status
                            // message.
                            updateStatusMessage(passengerYNString)
                            // This can post null when the reply carries no refund data, replacing
                            // any earlier value.
                            fcsRefundLiveData.value = result.value?.data?.fcsRefundDataModel
                            // dataLoaded is set only after a successful cancellation.
                            dataLoaded = true
                        } else {
                            if (result.value?.message != null)
                                showToast(result.value?.message)
                            else
                                showToast(Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
                            // bookingLoading is set on both the success and failure replies, but
                            // not on GenericError or other results.
                            bookingLoading.value = true
                        }
                    }

                    is Result.GenericError -> {
                        showToast(result.error.toString())
                    }

                    else -> {
                        showToast(Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
                    }
                }
            }
        } catch (ex: Exception) {
            // This only catches errors while building the request. Coroutine failures do not reach
            // it.
            showToast(Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
        }
    }

}
