/*
 * Holds a PNR page's state and runs its actions: each action launches a coroutine in
 * viewModelScope, calls the repository, and writes the answer to live data or a shared flow, or
 * shows a toast. With a booking id (setPnrSource sets it, and with it isBookedRefund),
 * loadBookingDetails fills bookingDetails and pnrNumber, rebuilds passengers and fetches the filed
 * TDR. The TDR, cancellation and boarding calls need that load to have run first. A PNR-only page
 * reads its saved copy into pnrDetailLiveData, which trends, the trip-assurance payload and the
 * departure checks read. Trip-assurance answers are merged back into the saved PNR file on the IO
 * dispatcher.
 */
package app.pnr.viewmodel

import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsPnrPageStaticsData
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TdrReason
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterPnrResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.ValidatePnrForTaResponse
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking5.TicketBookedResponse
import app.booking6.DispatchQueue
import app.helper.ImageUrlHelper
import app.pnr.di.TrainBridaVioRepository
import app.support.PnrSaveUtils
import app.support.RemoteConfigStore
import app.support.Result
import app.support.SessionManager
import app.support.ToastHelper
import app.support.saveSinglePnr
import com.google.gson.Gson
import com.google.gson.JsonObject
import fare.ApiJsonResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * State and actions of the PNR detail screen: the PNR and its booking, passengers and tickets,
 * cancellation, boarding change, TDR, refunds, free cancellation and trip assurance, trends and
 * ads. Every call goes through the repository.
 */
class BridaVioViewModel @Inject constructor(val repository: TrainBridaVioRepository) : BaseViewModel() {

    /**
     * Hands the injected repository to the base class, so repo and repository are the same object
     * everywhere in this class.
     */
    override val repo: TrainBridaVioRepository
        get() = repository

    /** The booking the PNR's booking calls go to. */
    val pnrSource: String
        get() = bookingId ?: ""

    /** Set when a cancellation reply has arrived, whatever its outcome. */
    val bookingLoading = MutableLiveData<Boolean>(false)

    /** Keeps the passenger status line sent with a cancellation as the pending message. */
    private fun updateStatusMessage(message: String) {
        // setTaMode writes the same field, so whichever of the two runs last decides what
        // pendingMessage holds.
        pendingMessage = message
    }

    /**
     * Exposed read-only to the page; getInvoicePdf casts it back to MutableLiveData to publish the
     * downloaded body.
     */
    val ticketResponseLiveData: LiveData<ResponseBody?> = MutableLiveData()

    /**
     * Posts the body only on success; any other result leaves the live data as it was and shows
     * nothing.
     */
    fun getInvoicePdf(pnr: String){
        viewModelScope.launch(Dispatchers.IO) {
            // The request carries only the PNR, under the key pnr.
            val result = repo.getInvoicePdf(ApiJsonResponse().apply { put("pnr", pnr) })
            if (result is Result.Success) {
                // LiveData values are set on the main thread
                withContext(Dispatchers.Main) {
                    (ticketResponseLiveData as MutableLiveData<ResponseBody?>).value = (result as Result.Success).value
                }
            }
        }
    }

    /**
     * Exposed read-only; getInvoicePdfForNonBookedTa casts it back to publish the PDF body.
     */
    val pdfResponseLiveData: LiveData<ResponseBody?> = MutableLiveData()

    /**
     * Sends the id as invoice_id, whereas fetchNonBookedInvoicePdf calls the same repository
     * method with pb_id and publishes to invoicePdfResponse instead of here.
     */
    fun getInvoicePdfForNonBookedTa(invoiceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestBody = ApiJsonResponse().apply {
                put("invoice_id", invoiceId)
            }
            val result = repo.getInvoicePdfForNonBookedTa(requestBody)
            if (result is Result.Success) {
                withContext(Dispatchers.Main) {
                    (pdfResponseLiveData as MutableLiveData<ResponseBody?>).value = (result as Result.Success).value
                }
            }
        }
    }

    /**
     * The invoice id goes out as gateway_order_id; on success the trip-assurance orders are read
     * again through fetchRalvaZaOrders, otherwise only a toast shows.
     */
    fun requestRalvaZaRefund(invoiceId: String) {
        viewModelScope.launch {
            val requestBody = ApiJsonResponse().apply {
                put("gateway_order_id", invoiceId)
            }
            val result = repo.requestRalvaZaRefund(requestBody)
            if (result is Result.Success) {
                fetchRalvaZaOrders()
            } else {
                ToastHelper.showToastOnClick("Something Went Wrong ", null)
            }
        }
    }

    /**
     * Set by setPnrNumber or from a loaded booking; the saved-file reads and writes key on it and
     * return early while it is null.
     */
    private var pnrNumber: String? = null

    /**
     * Filled by loadSavedPnr from storage or handed in through setSavedPnr.
     */
    private var savedPnr: SavedPNRObject? = null

    private val dataLoadedLiveData = MutableLiveData<Boolean>()

    /**
     * Set true after a successful cancellation or through setDataLoaded, and read back through
     * isDataLoaded.
     */
    private var dataLoaded = false

    /**
     * Written by setCancelable and read through cancelable.
     */
    var canFileTdr: Boolean = false

    /**
     * The PNR the page shows; loadSavedPnr fills it, and trends, the trip-assurance payload, the
     * departure checks and the ticket flags all read its current value.
     */
    private val pnrDetailLiveData = MutableLiveData<CL_PNRDetailed>()

    /**
     * Also exposed as taValidated.
     */
    var isBooked: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Filled by showBoardingStations when the station list arrives.
     */
    private val boardingStationsLiveData = MutableLiveData<IrctcBoardingStationListResponse>()

    /**
     * fetchTdrReasons posts true here once a non-empty reason list has been stored in tdrReasons.
     */
    val adLoading = MutableLiveData<Boolean>(false)

    private val cancelLiveData = MutableLiveData<Boolean>(false)

    private val cancelableLiveData = MutableLiveData<Boolean>(false)

    private val cancelResponseLoading = MutableLiveData(false)

    /**
     * Raised while invoice, ERS PDF and refund detail requests are in flight.
     */
    private val invoiceLoading = MutableLiveData<Boolean>(false)

    /**
     * Set to an empty list when the PNR lacks a needed field, the request fails or parsing throws.
     */
    private val trendsLiveData = MutableLiveData<ArrayList<CL_Trend>>()

    /**
     * Banner ads from loadAdData; posted only when the reply carries banner data.
     */
    private val sponsoredAds = MutableLiveData<ArrayList<ValtaVioModel>>()

    var cancelAllowed: Boolean? = false

    /**
     * Can be null, false or true; checks here compare with == true or == false, so null passes
     * neither of them.
     */
    var fcsOpted: Boolean? = false

    /**
     * Once it holds a value, fetchFcsOptedInfo stops asking again for opted pages that are not app
     * bookings.
     */
    private val fcsOptedInfo = MutableLiveData<FcsOptedInfoDataModel>()

    /**
     * Set from a successful cancellation's data, which may be null.
     */
    val fcsRefundLiveData = MutableLiveData<FcsRefundDataModel?>()

    val pnrFileBody = MutableLiveData<ResponseBody>()

    private val cancelResponseLiveData = MutableLiveData<ResponseBody>()

    private val bookingResponseLiveData = MutableLiveData<ResponseBody>()

    /**
     * Starts null; fetchRefundDetail requests only while it is null, so a stored reply is never
     * fetched again.
     */
    private val refundDetailLiveData = MutableLiveData<RefundDetailData?>(null)

    private val cyroRenLiveData = MutableLiveData<TicketBookedResponse>()

    /**
     * Trip-assurance orders from fetchRalvaZaOrders or checkPaymentStatus; a reply without an
     * order list leaves the previous list in place.
     */
    private val ordersLiveData = MutableLiveData<ArrayList<OrderData>>()

    /**
     * Set by fetchByPnrId and fetchRalvaZaRefund, either of which may store null.
     */
    private val nonBookedRefundLiveData = MutableLiveData<RalvaZaRefundData>()

    /**
     * Starts empty; updateTicketFlags reads it only once pnrDetailLiveData has a value.
     */
    private var tickets: ArrayList<CL_PNRDetailed_Ticket> = arrayListOf()

    /**
     * Starts false; downloadInvoicePdf takes the booking-invoice path only while this is exactly
     * false.
     */
    private var isSuccessLiveData = MutableLiveData<Boolean>(false)

    /**
     * Written by setLoading and read back through searching.
     */
    var isFetchingFcs: Boolean = false

    /**
     * Filled by the IO fetch started in init, or replaced through setFcsStaticData; null until
     * either happens.
     */
    private var fcsStaticData: FcsStaticDataBasicModel? = null

    /**
     * Guard that keeps loadBookingDetails from reloading an opted booking twice; fetchErsPdf and
     * setRefundable clear or set it.
     */
    private var isLoading: Boolean = false

    /**
     * Once checkJourneyExpired sets it true nothing here clears it, and later expiry checks return
     * at once.
     */
    var isRefreshing: Boolean = false

    /**
     * Read through getRegisterValidateData and registerPnrData.
     */
    var registerData: RegisterAndValidatePnrData? = null

    /**
     * Only ever turned true by updateTicketFlags or checkPassengerStatus; neither resets it.
     */
    var anyTicketCancelledOrModified = false

    /**
     * Recomputed on each check until it becomes true, after which both checks skip their work.
     */
    var allTicketsCancelledOrModified = false

    /**
     * Holds the remote-config sticky layout switch from updateNetworkAvailable and is read as
     * isNetworkAvailable and isReturnTicketSticky.
     */
    var isRefreshing2: Boolean = false

    private var orderData: OrderData? = null

    /**
     * Set true after any successful boarding-point reply, even one that carries an error text.
     */
    private var boardingChangeResult = MutableLiveData<Boolean>(false)

    /**
     * Written by setOfflineMode and read as offlineMode.
     */
    var hasPendingPassengerUpdate = false

    /**
     * Shared by updateStatusMessage and setTaMode.
     */
    var pendingMessage: String? = null

    private val boardingStationUpdated = MutableLiveData<Boolean>(false)

    /**
     * Set by loadBookingDetails; isBoardingDateEligible dereferences it with !!, so callers must
     * run after a successful load.
     */
    var bookingDetails: IrctcBookingDetailsObject? = null

    /**
     * Kept in step with bookingId by that property's setter; assigning it directly lets the two
     * disagree.
     */
    var isBookedRefund = false

    /**
     * Stored by getTdrSubmittedObject only when the reply's success is true, or set through
     * setTdrFile; hasRefundStatus counts any non-null value.
     */
    private var tdrFile: IrctcBookingTDRFileObject? = null

    /**
     * Rebuilt by setPassengerData and fetchTdrReasons; checkPassengerStatus and passengerDetails
     * read it.
     */
    var passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail>? = null

    /**
     * Filled by fetchTdrReasons or setTdrReasons and returned by getTdrReasons.
     */
    private var tdrReasons: ArrayList<TdrReason>? = null

    /** The app's booking id, when the page shows a booking made in the app (isBookedRefund). */
    var bookingId: String? = null
        set(value) {
            field = value
            // Any non-null id marks the page as an app booking; setting null clears the mark
            // again.
            isBookedRefund = value != null
        }

    /**
     * fetchNonBookedInvoicePdf sends this as pb_id and does nothing while it is null.
     */
    var cancelReasonText: String? = null

    private var journeyStation: String? = ""

    /**
     * Set through setSaved; handleFcsBooking passes it on, and the success event is logged only
     * when it is exactly true.
     */
    var fcsBookingSuccess: Boolean? = false

    /**
     * Written by setPnrCached.
     */
    var cancellationCharged: Boolean? = false

    /**
     * Filled by the fetch started in init or by setNonBookedStaticData; taStaticData and
     * getStaticData both return it.
     */
    private var nonBookedStaticData: RalvaZaTaStaticData? = null

    private val gson: Gson by lazy { Gson() }

    private val currentDate: String by lazy {
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        dateFormat.format(Calendar.getInstance().time)
    }

    /**
     * Both static-data fetches start as the view model is built, so their results may arrive after
     * the page first reads them and can overwrite values set before then.
     */
    init {
        fetchFcsStaticData()
        fetchRalvaZaTaStaticData()
    }

    // Fetches TDR reasons (only when the boarding date is still eligible for TDR),
    // then posts the reasons downstream or shows an error toast.

    fun fetchTdrReasons() {
        // Without loaded booking details the call does nothing, not even a toast.
        bookingDetails?.let { details ->
            try {
                // isBoardingDateEligible dereferences bookingDetails, which the let above has
                // already checked.
                if (isBoardingDateEligible()) {
                    // A fresh list on each call, so repeated calls never duplicate passengers.
                    passengers = arrayListOf()
                    // Going through a JSON tree accepts both a list of passengers and a single
                    // passenger object, the same two shapes setPassengerData and passengerCount
                    // handle.
                    details.psgnDtlList?.let { psgnDtlList ->
                        val jsonData =
                            Gson().toJsonTree(psgnDtlList)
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
                    // saveResult brackets the request as a progress flag: true before it, false
                    // once any result arrives.
                    viewModelScope.launch {
                        saveResult.value = true
                        val result = repository.getTdrReasons(
                            "YOUR_API_KEY",
                            pnrSource
                        )
                        saveResult.value = false

                        when (result) {
                            is Result.Success -> {
                                // An empty or missing reason list counts as a failure, just like
                                // an error result.
                                if (!result.value?.reason.isNullOrEmpty()) {
                                    tdrReasons = result.value?.reason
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
                    // Outside the TDR window only this toast shows and no request is made.
                    ToastHelper.showToastOnClick(
                        Braneren.getAppContext().getString(R.string.file_tdr_time_err),
                        null
                    )
                }
            } catch (ex: Exception) {
                // Catches parsing errors here; a failure inside the launched coroutine does not
                // reach this block.
                showToast("Something went wrong")
            }
        }
    }

    /**
     * The passenger string is sent unchanged as passenger_string, next to tm_booking_id taken from
     * the booking's requested client transaction id.
     */
    fun cancelBooking(passengerYNString: String) {

        try {
            val cancelReq = ApiJsonResponse().apply {
                addProperty("tm_booking_id", bookingDetails?.requestedClientTransactionId)
                addProperty("passenger_string", passengerYNString)
            }
            viewModelScope.launch {
                saveResult.value = true
                val result = repository.cancelBooking(cancelReq)
                saveResult.value = false
                when (result) {
                    is Result.Success -> {
                        // Only an explicit success of true counts; a null reply body is handled
                        // like a refusal.
                        val isSuccessful = result.value?.success == true
                        if (isSuccessful) {
                            bookingLoading.value = true
                            showToast(result.value?.message)
                            // Stores the passenger string as the pending message, the same field
                            // setTaMode writes.
                            updateStatusMessage(passengerYNString)
                            // May store null when the reply carries no free-cancellation refund
                            // data.
                            fcsRefundLiveData.value = result.value?.data?.fcsRefundDataModel
                            // Reported later through isDataLoaded.
                            dataLoaded = true
                        } else {
                            if (result.value?.message != null)
                                showToast(result.value?.message)
                            else
                                showToast(Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
                            bookingLoading.value = true
                        }
                    }

                    is Result.GenericError -> {
                        // Error results show the server's text when it has one, else the generic
                        // cancel error; bookingLoading is not raised on this path or the next.
                        showToast(result.error?.error ?: Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
                    }

                    else -> {
                        showToast(Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
                    }
                }
            }
        } catch (ex: Exception) {
            showToast(Braneren.getAppContext().getString(R.string.cancel_request_genera_err))
        }
    }

    /**
     * Set true once a filed TDR is stored; getTdrSubmittedObject then skips further requests.
     */
    val dataReady = MutableLiveData<Boolean>()

    val showProgressLiveData = MutableLiveData<Boolean>()

    val showErrorLiveData = MutableLiveData<Boolean>()

    val refreshLiveData = MutableLiveData<Boolean>()

    val closeScreenLiveData = MutableLiveData<Boolean>()

    val showRefundLiveData = MutableLiveData<Boolean>()

    /**
     * Receives the ERS PDF body from fetchErsPdf.
     */
    val downloadResponseLiveData = MutableLiveData<ResponseBody>()

    /**
     * Requests the stations the booking's boarding point can move to; the returned live data turns
     * true once they have arrived (the page then shows the list).
     */
    fun showBoardingStations(): MutableLiveData<Boolean> {
        // Returns the same live data at once; its value arrives later from the coroutine, or not
        // at all on failure.
        try {
            // Without booking details it returns without making a request.
            val bookingObj = bookingDetails ?: return boardingStationsShown
            val date = bookingObj.boardingDate
            if (date != null) {
                // Keeps only the part before the T of the ISO timestamp.
                val boardingDate = date.split("T".toRegex()).toTypedArray()[0]

                // The parsed date is then formatted by formatCompactDate for the station request.
                val boardingDateTime = BranerenUtils.parseIsoDate(boardingDate)

                viewModelScope.launch {
                    val result = repository.getBoardingStationsToChoose(
                        trainNumber = bookingDetails?.trainNumber.orEmpty(), boardingDate = BranerenUtils.formatCompactDate(boardingDateTime).orEmpty(),
                        fromStation = bookingDetails?.boardingStn.orEmpty(), journeyStation = bookingDetails?.destStn.orEmpty(), trainQuota = bookingDetails?.journeyQuota.orEmpty()
                    )
                    if (result is Result.Success) {
                        // A success is assumed to carry a body here.
                        boardingStationsLiveData.value = result.value!!
                        boardingStationsShown.value = true
                    } else {
                        showToast(Braneren.getAppContext().getString(R.string.get_boarding_station_err))
                    }
                }
            } else {
                ToastHelper.showToastOnClick("Unexpected error occurred, please try again", null)

            }
        } catch (e: Exception) {
            ToastHelper.showToastOnClick("Unexpected error occurred, please try again", null)

        }
        // Callers observe this object; the request above has not finished when it is returned.
        return boardingStationsShown
    }

    /**
     * Initialized during construction like every property, so it exists before
     * showBoardingStations first runs.
     */
    private val boardingStationsShown = MutableLiveData<Boolean>()

    /**
     * Although marked suspend, it only launches a coroutine and returns at once; callers cannot
     * wait for the TDR to load.
     */
    suspend fun getTdrSubmittedObject() {
        try {
            viewModelScope.launch {
                // Skips the request once a filed TDR is already loaded.
                if(dataReady.value==true){
                    return@launch
                }

                when (val result = repository.getTdrSubmittedObject(pnrSource)) {
                    is Result.Success -> {
                        // A reply without success true is dropped silently, so a later call will
                        // ask again.
                        if (result.value?.success== true) {
                            tdrFile = result.value
                            dataReady.value=true
                        }

                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            showToast("Something went wrong")
        }
    }

    /**
     * Each trend is a JSON array read by position: 0 a string, 1 an int, 2 and 3 strings, 4 an
     * array whose first object may name a festival and a day offset.
     */
    suspend fun formatTrends(response: Result<JsonObject>) {
        val trendNodeArray = arrayListOf<CL_Trend>()
        // A failed request publishes an empty list.
        if (response !is Result.Success) {
            trendsLiveData.value = trendNodeArray
            return
        }
        try {
            val jsonObject = response.value
            val message = jsonObject?.get("message")?.asString
            // A message other than OK (any case) returns without touching trendsLiveData, so
            // earlier trends stay; a null message becomes the text null and fails too.
            if (!"$message".equals("OK", ignoreCase = true)) {
                return
            }

            val trendArray = jsonObject?.getAsJsonArray("trends")
            // An empty or missing array still publishes an empty list below.
            if (trendArray != null && trendArray.size() != 0) {
                for (i in 0 until trendArray.size()) {
                    val trendNode = trendArray.get(i).asJsonArray
                    val item0 = trendNode.get(0).asString
                    val item1 = trendNode.get(1).asInt
                    val item2 = trendNode.get(2).asString
                    val item3 = trendNode.get(3).asString

                    var item4: String? = null
                    // asJsonArray throws when position 4 is not an array, which sends the parse to
                    // the catch below.
                    val item4Array = trendNode.get(4).asJsonArray
                    if (item4Array != null && item4Array.size() > 0) {
                        val item41 = item4Array.get(0)
                        val festivalObject = item41?.asJsonObject
                        val festival = festivalObject?.get("festival")?.asString
                        val days = festivalObject?.get("days")?.asInt

                        // Worked cases: days -3 gives "Journey 3 days before X.", days 2 gives
                        // "Journey 2 days after X.", days 0 gives "Journey was on X."
                        if (days == null) item4 = null
                        else if (days < 0) item4 = "Journey ${days * -1} days before $festival."
                        else if (days > 0) item4 = "Journey $days days after $festival."
                        else item4 = "Journey was on $festival."
                    }
                    // CL_Trend takes the int from position 1 fourth, after the values at positions
                    // 0, 2 and 3.
                    trendNodeArray.add(CL_Trend(item0, item2, item3, item1, item4))
                }
            }
            // Published before the saved PNR is touched, so a missing PNR number or saved file
            // below does not hide the trends.
            trendsLiveData.value = trendNodeArray

            // update pnr json here
            val pnrNumber = this.pnrNumber ?: return
            // Without a saved copy of this PNR the method ends here.
            val savedPnrObj =
                PnrSaveUtils.getDataFromFile(pnrNumber, SavedPNRObject::class.java) ?: return
            val pnrJsonObject = savedPnrObj.pnrResponse
            // showTrends and the raw trend array are put into the saved response JSON, which is
            // then handed back through setPnrResponseString.
            pnrJsonObject?.put("showTrends", true)
            pnrJsonObject?.put("trends", trendArray)
            savedPnrObj.setPnrResponseString(pnrJsonObject.toString())

        } catch (e: Exception) {
            // Publishes the list as built so far, so trends parsed before a malformed entry are
            // kept.
            trendsLiveData.value = trendNodeArray
        }
    }

    var refundLoading=MutableLiveData<Boolean>()

    private val dispatcherMain: CoroutineDispatcher by lazy { Dispatchers.Main }

    private val dispatcherIo: CoroutineDispatcher by lazy { Dispatchers.IO }

    /**
     * Needs bookingId; on a PNR-only page this does nothing.
     */
    fun loadBookingDetails() {
        try {
            if (bookingId != null) {
                viewModelScope.launch {
                    when (val result =
                        repository.getBookingDetails(
                            pnrSource
                        )) {
                        is Result.Success -> {
                            // bookingDetails and pnrNumber are replaced together, so the
                            // saved-file methods then use the booking's PNR.
                            bookingDetails = result.value
                            pnrNumber = result.value?.pnrNumber
                            // For example PNR 1234567890 with reservation id 42 gives
                            // "1234567890-42"; a missing part appears as the text null.
                            updateBookingReference("$pnrNumber-${bookingDetails?.reservationId}")
                            // A booking with free cancellation: handleFcsBooking takes it (fcsOpted,
                            // which taEligible reads, is set there and nowhere else).
                            if (result.value?.isFcsOpted == true) {
                                // isLoading stays true after the reload, so later loads skip this
                                // block until fetchErsPdf or setRefundable clears it.
                                if (isLoading == false) {
                                    isLoading = true
                                    reloadBridaVio()
                                    handleFcsBooking(result.value?.isFcsOpted)
                                }
                            }
                            // These two run on every successful load, whether or not the booking
                            // has free cancellation.
                            setPassengerData()
                            // Returns at once; it only launches its own request.
                            getTdrSubmittedObject()
                            dataLoadedLiveData.value = true
                        }

                        else -> {
                            showToast("Something went wrong")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            showToast("Something went wrong")
        }
    }




    /**
     * Reads the hour before the first colon: "09:30" gives AM, "12:05" gives PM, "24:00" gives an
     * empty string, and null or empty input also gives an empty string.
     */
    fun getAmPmFromTime(time: String?):String {
        var hour: Int
        if (time != null && time.isNotEmpty()) {
            val hr = time.split(":")
            if (hr.isNotEmpty()) {
                // toInt throws on a non-numeric hour and nothing here catches it.
                hour = hr[0].toInt()

                return if (hour >= 0 && hour <= 11) {
                    "AM"
                } else if (hour >= 12 && hour <= 23) {
                    "PM"
                } else {
                    ""
                }
            }
        }
        return ""
    }

    /**
     * Builds multipart form parts from the chosen passengers and texts and files the TDR for the
     * app booking; the reply decides which toast shows.
     */
    fun submitTdr(
        passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail?>,
        tdrReason: String?,
        refundMode: String?,
        ticketNumber: String?,
        mobile: String?,
        email: String?,
        paymentId: String?,
        remarks: String?,
    ) {
        try {
            // Nothing is sent for a page without an app booking id.
            val currentBookingId = bookingId
            if (currentBookingId != null) {
                // The !! on reason, refund mode and remarks throws on null, which the outer catch
                // turns into a generic toast.
                val reasonVal = tdrReason!!.toRequestBody(MultipartBody.FORM)
                val refndMode = refundMode!!.toRequestBody(MultipartBody.FORM)
                // Below, passenger serials are trimmed and nulls skipped: " 1", null and "2" give
                // "1+2".
                val remarksVal = remarks!!.toRequestBody(MultipartBody.FORM)
                // The chosen passengers' serial numbers joined by "+", as the filed TDR lists them.
                val passengerSerials = passengers.mapNotNull { it?.passengerSerialNumber?.trim() }
                    .joinToString("+").toRequestBody(MultipartBody.FORM)


                // In the repository's order: the booking, reason, remarks, passengers, refund
                // mode, then the app's key, platform and version and the device's time zone.
                viewModelScope.launch {
                    when (val result =
                        repository.submitTdrRequest(
                            currentBookingId,
                            reasonVal,
                            remarksVal,
                            passengerSerials,
                            refndMode,
                            "YOUR_TDR_API_KEY".toRequestBody(MultipartBody.FORM),
                            "android".toRequestBody(MultipartBody.FORM),
                            "10.1.5.6".toRequestBody(MultipartBody.FORM),
                            java.util.TimeZone.getDefault().id
                        )) {
                        is Result.Success -> {
                            // Any non-null reply triggers a reload of the filed TDR, which is
                            // skipped if one is already loaded.
                            if (result.value != null) {
                                getTdrSubmittedObject()
                            }
                            val value = result.value
                            // A message in the reply is shown as it stands and takes precedence
                            // over the success flag.
                            if (value != null && value.has("message")) {
                                val message = value.get("message")
                                showToast(message?.asString)
                            } else if (value != null && value.has("success")
                                && value.get("success").asBoolean) {
                                showToast(Braneren.getAppContext()
                                    .getString(R.string.tdr_submit_success))
                            } else {
                                showToast(Braneren.getAppContext()
                                    .getString(R.string.tdr_submit_err))
                            }
                        }
                        is Result.GenericError -> {
                            showToast(result.error?.error ?: Braneren.getAppContext().getString(R.string.tdr_submit_err))
                        }
                        else -> {
                            showToast(Braneren.getAppContext().getString(R.string.tdr_submit_err))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            showToast("Something went wrong")
        }
    }


    /**
     * Throws if bookingDetails is null; fetchTdrReasons checks it before calling.
     */
    fun isBoardingDateEligible(): Boolean {
        val boardingDateTimeCal: Calendar = Calendar.getInstance()
        val boardingDate: String = bookingDetails!!.boardingDate
        val boardingDateSplit =
            boardingDate.split("T".toRegex()).toTypedArray()
        boardingDateTimeCal.time = BranerenUtils.parseIsoDate(boardingDateSplit[0])
        val currentTimeCal: Calendar = Calendar.getInstance()
        // Ten days is 864,000,000 ms: a difference of minus 3 days (259,200,000 ms) passes, minus
        // 12 days fails, and zero or positive passes.
        val diff: Long =
            BranerenUtils.millisBetween(boardingDateTimeCal.time, currentTimeCal.time)
        // a negative difference is accepted only within ten days
        return if (diff < 0) diff * -1 < 10 * 86400000 else true
    }


    /**
     * Only for free-cancellation bookings; the PNR is appended to the stored booked list once,
     * duplicates skipped.
     */
    fun addRecentPnr(pnr: String) {
        if (fcsOpted == true) {
            val booked =
                BranerenUtils.loadBookedPnrs(Braneren.getAppContext())
            if (!booked.contains(pnr)) {
                booked.add(pnr)
                BranerenUtils.saveBookedPnrs(booked, Braneren.getAppContext())
            }
        }
    }


    /**
     * Without booking details every key holds null.
     */
    fun buildJourneyBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("from_code", bookingDetails?.fromStn)
        bundle.putString("to_code", bookingDetails?.resvnUptoStn)
        bundle.putString("from", bookingDetails?.from_name)
        bundle.putString("to", bookingDetails?.reservation_upto_name)
        bundle.putString("class", bookingDetails?.journeyClass)
        bundle.putString("quota", bookingDetails?.journeyQuota)
        bundle.putString("train_number", bookingDetails?.trainName)
        bundle.putString("pnr_number", bookingDetails?.pnrNumber)
        return bundle
    }

    /**
     * A progress flag around TDR and cancellation requests, and a result flag for the PDF
     * downloads.
     */
    var saveResult = MutableLiveData<Boolean>()

    var errorLiveData = MutableLiveData<Boolean>()

    var fileResponseLiveData = MutableLiveData<ResponseBody>()

    val isDataLoaded: Boolean
        get() = dataLoaded

    var isRefreshed: Boolean = false

    /**
     * Reads the PNR before launching and again inside; the field check uses the later read, while
     * the journey date and booking status come from the earlier one.
     */
    fun loadTrends() {
        val pnrDetailedData = pnrDetailLiveData.value

        val pnrJourneyDate : String? = pnrDetailedData?.pnrJourneyDate
        val bookingStatus = pnrDetailedData?.getPnrTicketsList()
            ?.firstOrNull()
            ?.bookingStatus
        val trainJourneyStartDate = BranerenUtils.formatDayMonthYearDash(BranerenUtils.parseIsoDateTime(pnrJourneyDate))

        viewModelScope.launch {
            // Without a PNR nothing happens and the trends stay as they were.
            pnrDetailLiveData.value?.let { pnrDetailedData ->
                // Validate required fields
                if (
                    pnrDetailedData.fromShort.isNullOrEmpty() ||
                    pnrDetailedData.getPnrReservationUptoShort().isNullOrEmpty() ||
                    trainJourneyStartDate.isNullOrEmpty() ||
                    bookingStatus.isNullOrEmpty() ||
                    pnrDetailedData.pnrTrainNum.isNullOrEmpty() ||
                    pnrDetailedData.pnrTicketsList.firstOrNull() == null
                ) {
                    // Any missing field publishes an empty list instead of making a request.
                    trendsLiveData.value =  arrayListOf()
                    return@launch
                }

                val fromStation = pnrDetailedData.fromShort
                val toStation = pnrDetailedData.getPnrReservationUptoShort()
                val boardingDate = trainJourneyStartDate
                val travelClass = pnrDetailedData.pnrClass
                val cyroRen = bookingStatus
                val trainNumber = pnrDetailedData.pnrTrainNum
                // The first ticket's current status goes with the request; the check above ensures
                // a first ticket exists.
                val currentStatus = pnrDetailedData.pnrTicketsList[0].currentStatus

                val result = repository.fetchTrends(fromStation, toStation, boardingDate, travelClass, cyroRen, trainNumber, currentStatus)
                formatTrends(result)
            }
        }
    }


    /**
     * With no PNR loaded it returns an empty object, which registerPnrForTa still sends.
     */
    fun buildPnrPayload(): ApiJsonResponse{
        val obj = ApiJsonResponse()
        val bridaVio = pnrDetailLiveData.value
        if (bridaVio != null) {
            obj.putString("pnr_number",bridaVio.pnrNumber)
            obj.putString("train_number",bridaVio.pnrTrainNum)
            obj.putString("origin",bridaVio.fromShort)
            obj.putString("date",bridaVio.pnrDate)
            obj.putString("dest",bridaVio.toShort)
            // Travel date and boarding date both come from the journey date.
            obj.putString("travel_date",BranerenUtils.formatIsoDate(BranerenUtils.parseIsoDateTime(bridaVio.pnrJourneyDate)))
            obj.putString("boarding_date",BranerenUtils.formatIsoDate(BranerenUtils.parseIsoDateTime(bridaVio.pnrJourneyDate)))
            obj.putString("travel_class",bridaVio.pnrClass)
            // Quota is always sent as GN and platform as 1, whatever the PNR holds.
            obj.putString("quota","GN")
            obj.putNumber("amount",bridaVio.getFare())
            obj.putString("platform","1")
            obj.putString("boarding",bridaVio.pnrBoardingPointShort)
            obj.putNumber("ta_fee",bridaVio.zenleVioDictData.taFee)
            obj.putNumber("ta_mrp",bridaVio.zenleVioDictData.taMaxChargePerPerson)
            // Passenger count is the number of tickets in the PNR.
            obj.putNumber("number_of_passengers",bridaVio.pnrTicketsList.size)
            obj.putString("trip_distance",bridaVio.getTripDistance ())
            obj.putString("total_distance",bridaVio.getJourneyDistance ())
            obj.putString("ttype",bridaVio.trainType)
            obj.putBoolean("chart_prepared",bridaVio.checkDoesChartPrepared())
            obj.put("prob",bridaVio.getProbArray ())
            obj.put("initial_passenger",bridaVio.getInitialPassengerArray())
            obj.putString("resv_code",bridaVio.pnrReservationUptoShort)
        }
        return obj
    }

    /**
     * Parses the saved dict, then lets each server value replace the parsed one only where the
     * server value is non-null.
     */
    fun parseZenleVioData(input: String, responseData: RegisterAndValidatePnrData): ZenleVioDictData? {
        val converter = Gson()
        // Gson gives null for empty input, and the method then returns null.
        val trip = converter.fromJson(input, ZenleVioDictData::class.java)

        val status = responseData.status
        // Trip assured comes from the status alone: true only for booked, in any case.
        val isTripAssured = status.equals("booked", ignoreCase = true)
        trip?.apply {
            this.setTripAssured(isTripAssured)
            this.taMaxChargePerPerson = responseData.amount?.withoutDiscountValuePerPerson ?: this.taMaxChargePerPerson
            this.setTaAvlOnPnr(responseData.isTaAvlOnPnr ?: this.isTaAvlOnPnr())
            this.taFee = responseData.amount?.valuePerPerson ?: this.taFee
            this.message = responseData.message ?: this.message

        }
        return trip
    }

    /**
     * Only for app bookings or opted free cancellation; sends tm_booking_id, and on success the
     * body goes to downloadResponseLiveData.
     */
    fun fetchErsPdf() {
        try {
            invoiceLoading.value = true

            val errPdfBody = ApiJsonResponse()

            if (isBookedRefund || fcsOpted == true) {
                errPdfBody.putString("tm_booking_id",bookingId)
                viewModelScope.launch {
                    val response = repository.getErsPdf(errPdfBody)

                    if (response is Result.Success) {
                        withContext(Dispatchers.Main) {
                            // Clearing isLoading lets loadBookingDetails reload an opted booking
                            // again.
                            invoiceLoading.value = false
                            isLoading = false
                            saveResult.value = true
                            downloadResponseLiveData.value = response.value
                        }
                    } else {
                        // A failure only flips saveResult and shows a toast.
                        saveResult.value = false
                        ToastHelper.showToastOnClick("Some error occurred please try again",null)
                    }
                }
            }


        }
        catch (e:Exception) {}
    }

    // Gateway 3 bookings get the shorter range

    fun getDaysRange(): String {
        // Without booking details the longer range is returned.
        if (bookingDetails != null && bookingDetails!!.gatewayId == 3) {
            return "4-6"
        }
        return "8-10"
    }

    val downloadingInvoice = MutableLiveData<Boolean>()

    val sponsoredAdsLiveData = MutableLiveData<ArrayList<ValtaVioModel>>()

    var optionalFlag: Boolean? = null

    /**
     * Once allTicketsCancelledOrModified is true this returns at once and never clears it; before
     * the PNR has loaded (its tickets not yet in the list) both flags stay unchanged.
     */
    fun updateTicketFlags() {
        if (allTicketsCancelledOrModified) return
        val ticketsList = tickets.takeIf { pnrDetailLiveData.value != null } ?: return

        // Starts true and is cleared by the first ticket that is neither cancelled nor modified,
        // so an empty list leaves it true.
        allTicketsCancelledOrModified = true
        ticketsList.forEach { ticket ->

            val status = ticket.getCurrentStatus()

            var isCancelledOrModified = false
            // Matches by prefix: "CAN" and "Mod" count, while "RLWL/CAN" does not, unlike
            // checkPassengerStatus, which matches anywhere in the status.
            if (status.startsWith("can", ignoreCase = true) || status.startsWith("mod", ignoreCase = true)) {
                isCancelledOrModified = true
            }
            if (!isCancelledOrModified) {
                allTicketsCancelledOrModified = false
            } else if (!anyTicketCancelledOrModified) {
                anyTicketCancelledOrModified = true
            }
        }
    }

    fun fetchFcsOptedInfo(){
        try {


        // Requests only for a refund booking, or when fcsOpted is true and
        // fcsOptedInfo.value returns null.
        if (!isBookedRefund && (fcsOpted != true || fcsOptedInfo.value != null)) return

        val params = ApiJsonResponse()
        params.put("pnr", pnrDetailLiveData.value?.pnrNumber)
        params.put("tm_booking_id", bookingId)

        viewModelScope.launch {
            val response = repository.getFcsOptedInfo(params)
            if (response is Result.Success) {
                val optedInfoData = response.value as FcsOptedInfoResponse?
                optedInfoData?.let {
                    if (it.success == true) {
                        // Only a reply with success true is stored, after which opted pages that
                        // are not app bookings stop asking.
                        fcsOptedInfo.postValue(it.data)
                    }
                }
            }
        }
       } catch (_: Exception){}
    }

    /**
     * Sets the journey date's clock to the HH:mm departure time, e.g. 14:30 on the journey date,
     * and compares that moment with now.
     */
    fun isDepartingWithinOneDay(): Boolean {
        val b = pnrDetailLiveData.value ?: return false
        if (b.pnrDepartTime.isNotEmpty()) {
            try {


                val journeyDate = BranerenUtils.parseIsoDateTime(b.pnrJourneyDate)


                val dt = Calendar.getInstance()
                dt.time = journeyDate
                val time = b.pnrDepartTime
                val timeSeparated = time.split(":".toRegex()).toTypedArray()
                // A time without a colon throws on index 1, and the catch makes the method return
                // false.
                val hour = timeSeparated[0].toInt()
                val min = timeSeparated[1].toInt()
                dt.set(Calendar.HOUR_OF_DAY, hour)
                dt.set(Calendar.MINUTE, min)

                val now = Calendar.getInstance()

                // check whether departure is within one day (in milliseconds)
                val diff = BranerenUtils.millisBetween(dt.time, now.time)
                // A difference of at most 86,400,000 ms (24 hours) counts as within one day; a
                // missing PNR, an empty time or a parse failure gives false.
                if (diff <= 86400000L) {
                    return true
                }
            } catch (e: Exception) {
            }
        }
        return false
    }


    /**
     * No booking gives false, but a booking without a departure time, or one without a colon in
     * it, counts as far enough away.
     */
    fun isDepartureAtLeastOneDayAway(): Boolean {
        val details = bookingDetails ?: return false
        // A null departure time returns true before any date is parsed.
        val departureTime = details.departureTime ?: return true
        if (departureTime.contains(":")) {
            val departureCalendar = Calendar.getInstance()
            val datePart = details.boardingDate.split("T".toRegex()).toTypedArray()[0]
            val parsedDate = BranerenUtils.parseIsoDate(datePart)
            departureCalendar.time = parsedDate
            // Unlike isDepartingWithinOneDay, parse errors here are not caught and reach the
            // caller.
            val split = departureTime.split(":".toRegex()).toTypedArray()
            val hour = split[0]
            val minute = split[1]
            departureCalendar.set(Calendar.HOUR_OF_DAY, hour.toInt())
            departureCalendar.set(Calendar.MINUTE, minute.toInt())
            val now = Calendar.getInstance()
            // one day in milliseconds
            return BranerenUtils.millisBetween(departureCalendar.time, now.time) >= 86400000L
        }
        return true
    }

    fun downloadInvoicePdf() {
        try {


            // Only an exact false for fcsOpted enters this check; null skips it.
            if (!isBookedRefund && fcsOpted==false) {
                if (pnrDetailLiveData.value?.zenleVioDictData?.isTripAssured == false) {
                    ToastHelper.showToastOnClick("Regret! You have not booked this ticket via Braneren.", null)
                    return
                }
            }

            // Only an exact false matches; a null from isSuccessLiveData.value
            // skips to the trip-assured branch.
            if ((isBookedRefund || fcsOpted==true) && isSuccessLiveData.value == false) {
                invoiceLoading.postValue(true)
                val params = ApiJsonResponse()
                params.put("tm_booking_id", bookingId)
                viewModelScope.launch {
                    val response = repository.getInvoicePdf(params)
                    if (response is Result.Success) {
                        // saveInvoicePdf sets the live data directly, so it runs on the main
                        // dispatcher.
                        withContext(Dispatchers.Main) { saveInvoicePdf(response) }
                    } else {
                        saveResult.postValue(false)
                        ToastHelper.showToastOnClick("Some error occurred please try again", null)
                    }
                }
            } else if (pnrDetailLiveData.value?.zenleVioDictData?.isTripAssured == true) {
                // Reached for trip-assured PNRs when the booking-invoice path does not apply; it
                // sends cancelReasonText as pb_id.
                fetchNonBookedInvoicePdf()
            }
        } catch (_: Exception) {}
    }

    var isInitialized = false

    var isTaOpted: Boolean? = null

    var isFcsAvailable: Boolean? = null

    /** The PNR's details: the live data that bridaVio() and pnrDetailedLiveData also give. */
    val pnrDetailedData: MutableLiveData<CL_PNRDetailed>
        get() = pnrDetailLiveData

    var loadingLiveData = MutableLiveData<Boolean>()

    var pnrRefreshedLiveData = MutableLiveData<Boolean>()

    val boardingStations: MutableLiveData<IrctcBoardingStationListResponse>
        get() = boardingStationsLiveData

    var showFcsLiveData = MutableLiveData<Boolean>()

    val trends: MutableLiveData<ArrayList<CL_Trend>>
        get() = trendsLiveData

    val fcsRefundData: MutableLiveData<FcsRefundDataModel?>
        get() = fcsRefundLiveData

    var invoicePdfResponse = MutableLiveData<ResponseBody>()

    val refundDetail: MutableLiveData<RefundDetailData?>
        get() = refundDetailLiveData

    var taRegisteredLiveData = MutableLiveData<Boolean>()

    var boardingChangedLiveData = MutableLiveData<Boolean>()

    /**
     * Evaluate current passenger snapshot to see if any (or all) passengers have a
     * status containing "can" or "mod". This does not hit the backend; it only looks
     * at the local [passengers] list.
     */
    fun checkPassengerStatus() {
        if (allTicketsCancelledOrModified) return
        passengers?.let { passengerList ->
            allTicketsCancelledOrModified = true
            // An empty list leaves allTicketsCancelledOrModified true.
            for (passenger in passengerList) {
                // Matches anywhere in the status, so "RLWL/CAN" counts here though
                // updateTicketFlags would not count it.
                if (passenger.currentStatus
                        .contains("can", ignoreCase = true)
                    || passenger.currentStatus
                        .contains("mod", ignoreCase = true)
                ) {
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
        if (fcsOpted == true || isBookedRefund) {
            checkPassengerStatus()
        } else {
            updateTicketFlags()
        }
    }

    // --- Invoice PDF state ---

    /**
     * Fetch non-booked PNR refund invoice PDF, using [cancelReasonText] as pb_id.
     */
    fun fetchNonBookedInvoicePdf() {
        try {
            val pbId = cancelReasonText ?: return
            invoiceLoading.postValue(true)
            val pyld = ApiJsonResponse().apply { addProperty("pb_id", pbId) }
            viewModelScope.launch {
                when (val result = repository.getInvoicePdfForNonBookedTa(pyld)) {
                    is Result.Success -> {
                            // Both values are posted rather than set, so observers get them on a
                            // later main-loop pass.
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
        // Only an exact true logs the event and resets ImageUrlHelper; null and false do nothing.
        if (isSuccess == true) {
            BranerenUtils.logEventWithContext(
                "fcs_booking_success",
                Braneren.getAppContext()
            )
            ImageUrlHelper.reset()
        }
    }

    /**
     * Same value as fcsOpted; handleFcsBooking and setPaid are the writers.
     */
    val taEligible: Boolean?
        get() = fcsOpted


    /**
     * Returns the job so callers can cancel or join it; the payload is built from the PNR current
     * when the coroutine starts.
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
        // Logged-out users get no request, and the orders stay as they were.
        if (SessionManager.isLoggedIn() == false) return@launch

        val payload = ApiJsonResponse()
        val detailed = pnrDetailedData.value
        payload.addProperty("pnr_number", detailed?.pnrNumber)

        val result = repository.getRalvaZaOrders(payload)
        if (result is Result.Success) {
            val resp = result.value
            val orders = resp?.data?.orderList
            if (orders != null) {
                ordersLiveData.value = orders
            }
        }
    }

    /**
     * Results other than Success and Idle leave the live data unchanged and show nothing.
     */
    fun fetchByPnrId(pnrId: String): CoroutineJob = viewModelScope.launch {
        when (val result = repository.fetchByPnrId(pnrId)) {
            is Result.Success -> {
                nonBookedRefundLiveData.value = result.value
            }
            is Result.Idle -> {
                nonBookedRefundLiveData.value = null
            }
        }
    }

    var statusFlag: Boolean? = null

    val orderListLiveData = MutableLiveData<ArrayList<OrderData>>()

    fun fetchRalvaZaRefund(pnr: String): Job {
        return viewModelScope.launch {
            when (val result = repository.getRalvaZaRefund(pnr)) {
                is Result.Success -> {
                    // A null response body posts null to observers; any other type than
                    // RalvaZaRefundResponse throws.
                    val data = (result.value as RalvaZaRefundResponse?)?.data
                    nonBookedRefundLiveData.value = data
                }

                else -> {
                    ToastHelper.showToastOnClick("Something Went Wrong ", null)
                }
            }
        }
    }

    // Writes the latest trip assurance dict data into the saved PNR

    fun saveLatestTaDictData(validatePnrData: RegisterAndValidatePnrData) {
        // File read and write both happen on the IO dispatcher.
        viewModelScope.launch (Dispatchers.IO){
            try{
                // Without a PNR number nothing is read or written.
                if (pnrNumber == null) return@launch
                val savedPnrObject = PnrSaveUtils.getDataFromFile(pnrNumber!!, SavedPNRObject::class.java)
                val pnrResponse: JSONObject? = savedPnrObject?.pnrResponse
                if(savedPnrObject != null && pnrResponse != null && pnrResponse.has("pnr_data")){
                    val pnrData = pnrResponse.get("pnr_data")
                    if(pnrData is JSONObject){
                        val jsonObject = pnrData
                        var data: ZenleVioDictData? = null
                        // Only an object-valued trip_assurance_dict is merged; otherwise the PNR
                        // is written back unchanged.
                        if(jsonObject.has("trip_assurance_dict") && jsonObject.get("trip_assurance_dict") is JSONObject){
                            data = parseZenleVioData(jsonObject.get("trip_assurance_dict").toString(),validatePnrData)
                            // The merged dict is stored as a JSON string, not as a nested object.
                            jsonObject.put("trip_assurance_dict",Gson().toJson(data))
                        }
                        pnrResponse.put("pnr_data",jsonObject)
                        savedPnrObject.pnrResponse = pnrResponse
                        // Saved again with the edit, so the PNR stays saved on the device.
                        saveSinglePnr(savedPnrObject)

                        data?.let {
                            // Changes the field on the live data's current object from the IO
                            // thread; observers are not notified.
                            pnrDetailedData.value?.zenleVioDictData = it
                        }
                    }
                }
            }catch(e: Exception){}
        }
    }

    /**
     * Marks the saved PNR's trip assurance as assured after a successful purchase.
     */
    fun savePnrDataAfterBookingSuccess(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (pnrNumber == null) return@launch
                val savedPnrObject = PnrSaveUtils.getDataFromFile(pnrNumber!!, SavedPNRObject::class.java)
                val pnrResponse: JSONObject? = savedPnrObject?.pnrResponse
                if(savedPnrObject != null && pnrResponse != null && pnrResponse.has("pnr_data")){
                    val pnrData = pnrResponse.get("pnr_data")
                    if(pnrData is JSONObject){
                        if(pnrData.has("trip_assurance_dict") && pnrData.get("trip_assurance_dict") is JSONObject){
                            val data = pnrData.get("trip_assurance_dict") as JSONObject
                            // Flips is_trip_assured to true only where it already exists as a
                            // boolean; a missing flag is not added.
                            if(data.has("is_trip_assured") && data.get("is_trip_assured") is Boolean){
                                data.put("is_trip_assured",true)
                            }
                            pnrData.put("trip_assurance_dict",data)
                        }
                        pnrResponse.put("pnr_data",pnrData)
                        savedPnrObject.pnrResponse = pnrResponse
                        saveSinglePnr(savedPnrObject)
                    }

                }
            }catch(e: Exception){
                Log.i("lol","savePnrDataAfterBookingSuccessForRalvaZaTa: ")
            }
        }
    }

    fun fetchRalvaZaTaStaticData() {
        // Stores whatever the repository returns, null included, replacing any value set through
        // setNonBookedStaticData.
        viewModelScope.launch(Dispatchers.Main) {
            val fetchStaticData = repository.getRalvaZaStaticData()
            nonBookedStaticData = fetchStaticData
        }
    }

    private val fareLoading = MutableLiveData<Boolean>()

    private var journeyDate: String? = null

    private val fcsStatusLiveData = MutableLiveData<Boolean>()

    /** Whether a saved copy of the PNR was found; the saved details follow in pnrDetailLiveData. */
    fun getFcsStatus(): MutableLiveData<Boolean> = fcsStatusLiveData

    /** The refreshing state as live data, beside the isRefreshing flag. */
    private val refreshingLiveData = MutableLiveData<Boolean?>()

    private var pnrRefreshing: Boolean = false

    private var ticketAvailable: Boolean = false

    /**
     * Writes isFetchingFcs, read back through searching.
     */
    fun setLoading(isLoading: Boolean) {
        this.isFetchingFcs = isLoading
    }


    val pnrLoading: MutableLiveData<Boolean>
        get() = cancelLiveData

    /**
     * Writes canFileTdr, read back through cancelable.
     */
    fun setCancelable(cancelable: Boolean) {
        this.canFileTdr = cancelable
    }

    fun setFcsStaticData(fcsStaticData: FcsStaticDataBasicModel?) {
        this.fcsStaticData = fcsStaticData
    }

    fun getRefreshing(): MutableLiveData<Boolean?> {
        return refreshingLiveData
    }


    /**
     * Writes cancellationCharged.
     */
    fun setPnrCached(pnrCached: Boolean?) {
        this.cancellationCharged = pnrCached
    }

    fun getBoardingChangeResult(): MutableLiveData<Boolean> {
        return boardingChangeResult
    }


    /**
     * Writes isLoading, the guard loadBookingDetails checks before reloading an opted booking.
     */
    fun setRefundable(refundable: Boolean) {
        this.isLoading = refundable
    }

    /**
     * Writes fcsOpted, the flag the free-cancellation branches test.
     */
    fun setPaid(paid: Boolean?) {
        this.fcsOpted = paid
    }

    fun getPnrNumber(): String? {
        return pnrNumber
    }

    /**
     * Writes fcsBookingSuccess, which handleFcsBooking passes to the success logging.
     */
    fun setSaved(saved: Boolean?) {
        this.fcsBookingSuccess = saved
    }

    fun getPnrTickets(): ArrayList<CL_PNRDetailed_Ticket>? {
        return tickets
    }

    fun setNonBookedStaticData(staticData: RalvaZaTaStaticData?) {
        this.nonBookedStaticData = staticData
    }

    fun setOrderData(orderData: OrderData?) {
        this.orderData = orderData
    }

    fun getTdrReasons(): ArrayList<TdrReason>? {
        return tdrReasons
    }

    fun getCancelableLiveData(): MutableLiveData<Boolean> {
        return cancelableLiveData
    }


    val taValidated: MutableLiveData<Boolean>
        get() = isBooked

    fun setJourneyDate(journeyDate: String?) {
        this.journeyDate = journeyDate
    }

    fun getRefundDetails(): MutableLiveData<RefundDetailData?> {
        return refundDetailLiveData
    }

    /**
     * Writes ticketAvailable.
     */
    fun setTicketAvailable(booked: Boolean) {
        this.ticketAvailable = booked
    }

    fun setPnrNumber(pnrNumber: String?) {
        this.pnrNumber = pnrNumber
    }

    fun getRegisterValidateData(): RegisterAndValidatePnrData? {
        return registerData
    }

    fun setTdrReasons(tdrReasons: ArrayList<TdrReason>?) {
        this.tdrReasons = tdrReasons
    }

    /** The PNR's registrations for trip assurance; new collectors get the latest one. */
    private val registerPnrSharedFlow: MutableSharedFlow<RegisterPnrResponse> by lazy(MutableFlowFactory)

    fun getRegisterPnrFlow(): MutableSharedFlow<RegisterPnrResponse> {
        return registerPnrSharedFlow
    }

    fun setRegisterValidateData(registerData: RegisterAndValidatePnrData?) {
      this.registerData=registerData
    }

    fun getSavedPnr(): SavedPNRObject? {
        return savedPnr
    }

    fun setSavedPnr(saved: SavedPNRObject?) {
        this.savedPnr = saved
    }


    fun setDataLoaded(dataLoaded: Boolean) {
        this.dataLoaded = dataLoaded
    }

    val isNetworkAvailable: Boolean
        get() = isRefreshing2

    fun setJourneyStation(journeyStation: String?) {
        this.journeyStation = journeyStation
    }


    fun loadAdData() {
        try {
            viewModelScope.launch {
                when (val result = repository.getAdData()) {
                    is app.support.Result.Success -> {
                        result.value?.let { sponsoredResponse ->
                            sponsoredResponse.data?.bannerAdData?.let { bannerAds ->
                                sponsoredAds.postValue(bannerAds)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        } catch (_: Exception) {

        }
    }

    fun getFareLoading(): MutableLiveData<Boolean> {
        return fareLoading
    }

    /**
     * Refreshes isRefreshing2 from remote config; initPage calls this first.
     */
    fun updateNetworkAvailable() {
        this.isRefreshing2 = RemoteConfigStore.isShowPnrStickyReturnTicketLayout()
    }

    fun isPnrRefreshing(): Boolean {
        return pnrRefreshing
    }

    fun getJourneyStation(): String? {
        return journeyStation
    }


    /**
     * Writes hasPendingPassengerUpdate, read back through offlineMode.
     */
    fun setOfflineMode(messageRequired: Boolean) {
        this.hasPendingPassengerUpdate = messageRequired
    }

    fun setTdrFile(fileInfo: IrctcBookingTDRFileObject?) {
        this.tdrFile = fileInfo
    }

    fun getSponsoredAds(): MutableLiveData<ArrayList<ValtaVioModel>> {
        return sponsoredAds
    }

    val offlineMode: Boolean
        get() = hasPendingPassengerUpdate

    /**
     * Goes through the bookingId setter, so isBookedRefund follows the new value.
     */
    fun setPnrSource(source: String?) {
        this.bookingId = source
    }

    fun getTdrFile(): IrctcBookingTDRFileObject? {
        return tdrFile
    }


    // Reads the saved PNR from storage off the main thread and publishes whether it was found

    fun loadSavedPnr() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a PNR number savedPnr keeps any earlier value, so the result then depends on
            // setSavedPnr or an earlier load.
            if (pnrNumber != null) savedPnr =
                PnrSaveUtils.getDataFromFile(
                    pnrNumber!!,
                    SavedPNRObject::class.java
                )
            if (savedPnr != null) {
                getFcsStatus().postValue(true)
                // Posted because this runs on IO; the status is posted before the details, so its
                // observers run first.
                pnrDetailLiveData.postValue(CL_PNRDetailed.getPNRDetailedObjectFromJson(savedPnr?.pnrResponse))
            } else getFcsStatus().postValue(false)
        }
    }

    /** The is-booked check's answer for the PNR (BookedByPlatformLambda sets it). */
    val paymentStatus: MutableLiveData<TicketBookedResponse>
        get() = cyroRenLiveData

    /**
     * Null messages are ignored; like any Toast it has to be shown from the main thread.
     */
    fun showToast(message: String?) {
        if (message != null) {
            Toast.makeText(Braneren.getAppContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    val searching: Boolean
        get() = isFetchingFcs

    fun isAllTicketsCancelledOrModified(): Boolean {
        return allTicketsCancelledOrModified
    }

    val cancelable: Boolean
        get() = canFileTdr

    fun validatePnr(jsonObject: ApiJsonResponse): Job {
       // On success the reply's data is first merged into the saved PNR on IO, then the reply is
       // emitted; failures show a toast and emit null.
       return viewModelScope.launch {
                when (val result = repository.validatePnrForTa(jsonObject)) {
                    is Result.Success -> {
                        result.value?.data?.let { saveLatestTaDictData(it) }
                        getValidatePnrFlow().emit(result.value)
                    }

                    else -> {
                        ToastHelper.showToastOnClick("Something Went Wrong, Please try again",null)
                        getValidatePnrFlow().emit(null)
                    }
                }
            }
    }

    /** The PNR's validations; null stands for a failed request. */
    private val validatePnrSharedFlow: MutableSharedFlow<ValidatePnrForTaResponse?> by lazy(SharedFlowFactory)

    /**
     * The flow is built on first use by SharedFlowFactory, which keeps the latest value for new
     * collectors.
     */
    fun getValidatePnrFlow(): MutableSharedFlow<ValidatePnrForTaResponse?> {
        return validatePnrSharedFlow
    }

    fun getFcsOptedInfo(): MutableLiveData<FcsOptedInfoDataModel> {
        return fcsOptedInfo
    }

    @JvmField var fcsFlag: Boolean = false

    @JvmField var bookingFlag: Boolean = false

    @JvmField var tdrFlag: Boolean = false

    @JvmField var refundFlag: Boolean = false

    @JvmField var tdrFileObject: IrctcBookingTDRFileObject? = null

    /** The booking's passengers, as the passenger list shows them. */
    fun passengerDetails(): ArrayList<IrctcBookingDetailsObject.PassengerDetail>? = passengers

    /** The PNR's tickets, one per passenger. */
    fun tickets(): ArrayList<CL_PNRDetailed_Ticket> = tickets

    @JvmField var infoText: String? = null

    @JvmField var messageText: String? = null

    val pnrDetailedLiveData: MutableLiveData<CL_PNRDetailed>
        get() = pnrDetailLiveData

    val tdrResponseLiveData = MutableLiveData<ResponseBody>()

    val progressLiveData = MutableLiveData<Boolean>()

    @JvmField var fcsEligible: Boolean? = null

    @JvmField var fcsSelected: Boolean? = null

    @JvmField var fcsApplied: Boolean? = null

    /**
     * Checks on the IO dispatcher whether this PNR was booked through our
     * platform and reports back through the callback.
     */
    fun checkIsPnrBookedByOurPlatform(
        pnr: String,
        callbackForIsPNRBookedByOurPlatform: () -> Unit
    ) {
        // Runs BookedByPlatformLambda on the IO dispatcher, handing it this view model and the
        // callback.
        this.viewModelScope.launch(Dispatchers.IO) {
            BookedByPlatformLambda(pnr, this@BridaVioViewModel, callbackForIsPNRBookedByOurPlatform)
        }
    }

    fun getBookingFlag(): Boolean {
        return bookingFlag
    }

    fun getPnrPageStaticData(): FcsPnrPageStaticsData? {
        // Null until the FCS static data has arrived.
        return this.fcsStaticData?.fcsPageWiseStaticData?.pnrPageData
    }

    fun getFcsSelected(): Boolean? {
        return fcsSelected
    }

    fun getProgressData(): MutableLiveData<Boolean> {
        return progressLiveData
    }

    /**
     * This function fetches the static data for FCS from server
     */

    fun fetchFcsStaticData() {
        this.viewModelScope.launch(Dispatchers.IO) {
            // Delegates the static data fetch to the repository with Dispatchers.IO.
            fcsStaticData = repository.getFcsStaticData()
        }
    }

    fun getFcsFlag(): Boolean {
        return fcsFlag
    }

    fun getFcsStaticData(): FcsStaticDataBasicModel? {
        return fcsStaticData
    }

    fun getRefundFlag(): Boolean {
        return refundFlag
    }

    fun getFcsApplied(): Boolean? {
        return fcsApplied
    }

    fun getCancelResponse(): MutableLiveData<ResponseBody> {
        return cancelResponseLiveData
    }

    fun getRefreshData(): MutableLiveData<Boolean> {
        return refreshLiveData
    }

    fun getTdrResponse(): MutableLiveData<ResponseBody> {
        return tdrResponseLiveData
    }

    fun logBookingCancelEvent(cancelReason: String) {
        // DispatchQueue.execute runs the station lookup; the callback gets this view model and the
        // cancel reason.
        DispatchQueue.execute {
            val stationsCallback = CancelledBookingEventLambda(this@BridaVioViewModel, cancelReason)
            repository.getCityNameByStationCode(
                bookingDetails?.fromStn,
                bookingDetails?.resvnUptoStn,
                stationsCallback
            )
        }
    }

    fun logBookingSuccessEvent() {
        DispatchQueue.execute {
            val stationsCallback = BookingSuccessEventLambda(this@BridaVioViewModel)
            repository.getCityNameByStationCode(
                bookingDetails?.fromStn,
                bookingDetails?.resvnUptoStn,
                stationsCallback
            )
        }
    }

    /**
     * Hands the downloaded invoice on to the page (invoicePdfResponse), which saves and opens it.
     */
    private fun saveInvoicePdf(response: Result.Success<ResponseBody>) {
        invoiceLoading.value = false
        invoicePdfResponse.value = response.value
    }

    // The PNR page (TrainBridaVioFragment, its cards and controllers) reads the state above
    // through these.

    fun bridaVio(): MutableLiveData<CL_PNRDetailed> = pnrDetailLiveData

    fun pnr(): String? = pnrNumber

    fun bookingId(): String? = bookingId

    fun bookingDetails(): IrctcBookingDetailsObject? = bookingDetails

    fun hasBookingDetails(): Boolean = bookingDetails != null

    /**
     * Whether the page shows a booking made in the app: it was opened with the app's booking id
     * (see bookingId), which is what makes the booking's refunds the app's.
     */
    fun isBookedOnBraneren(): Boolean = isBookedRefund

    /** Trip-assurance texts and popups of the PNR page (its bottom sticky reads getStaticData). */
    fun taStaticData(): RalvaZaTaStaticData? = nonBookedStaticData

    fun getStaticData(): RalvaZaTaStaticData? = nonBookedStaticData

    fun fcsStaticData(): FcsStaticDataBasicModel? = fcsStaticData

    fun fcsPnrPageStaticsData(): FcsPnrPageStaticsData? = getPnrPageStaticData()

    fun fcsOptedInfo(): MutableLiveData<FcsOptedInfoDataModel> = fcsOptedInfo

    fun fcsRefundData(): MutableLiveData<FcsRefundDataModel?> = fcsRefundLiveData

    /** Whether the page still has to show the cancellation's free-cancellation refund. */
    fun setShowFcsRefund(show: Boolean) {
        showRefundLiveData.value = show
    }

    /** Turns true each time the booking's details have loaded. */
    fun bookingDetailsLoaded(): MutableLiveData<Boolean> = dataLoadedLiveData

    /** The page's full-screen loader. */
    fun loading(): MutableLiveData<Boolean> = progressLiveData

    fun registerPnrData(): RegisterAndValidatePnrData? = registerData

    fun tdrDetails(): IrctcBookingTDRFileObject? = tdrFile

    /** Turns true once the booking's filed TDR has been loaded (getTdrSubmittedObject). */
    fun tdrFiled(): MutableLiveData<Boolean> = dataReady

    /** Turns true when a cancellation reply arrives, after which the page loads the booking again. */
    fun refreshPage(): MutableLiveData<Boolean> = bookingLoading

    /** Turns true when the PNR itself has to be fetched again (reloadBridaVio). */
    fun refetchPnr(): MutableLiveData<Boolean> = pnrRefreshedLiveData

    fun refundDetail(): MutableLiveData<RefundDetailData?> = refundDetailLiveData

    fun nonBookedRefund(): MutableLiveData<RalvaZaRefundData> = nonBookedRefundLiveData

    fun sponsoredAds(): MutableLiveData<ArrayList<ValtaVioModel>> = sponsoredAds

    fun boardingStations(): MutableLiveData<IrctcBoardingStationListResponse> = boardingStationsLiveData

    /** Turns true once the boarding point has been changed (setBoardingStation). */
    fun boardingStationChanged(): MutableLiveData<Boolean> = boardingChangeResult

    fun boardingStationUpdated(): MutableLiveData<Boolean> = boardingStationUpdated

    /** The trip-assurance orders of the PNR, as its trip-assurance card lists them. */
    fun taCardItems(): MutableLiveData<ArrayList<OrderData>> = ordersLiveData

    fun refreshTaCardData() {
        fetchRalvaZaOrders()
    }

    private val taOptedLiveData = MutableLiveData<Boolean>()

    /** The trip-assurance option the user picked on the page. */
    fun taOpted(): MutableLiveData<Boolean> = taOptedLiveData

    /** The mode of that option, reported with the booking (ta_mode). */
    fun setTaMode(mode: String?) {
        pendingMessage = mode
    }

    /** A booking made in the app: its cancellation, TDR and refunds go through the app. */
    val partialRefund: Boolean
        get() = isBookedRefund

    /** A booking whose tickets are all cancelled or modified has nothing left to cancel. */
    val paymentDone: Boolean
        get() = allTicketsCancelledOrModified

    /**
     * The booking's passengers still on the ticket (not cancelled). The passenger list may come
     * as an array or as a single object; anything else counts as none.
     */
    val passengerCount: Int
        get() {
            // For example three passengers with statuses CNF, CAN and none give 2; no booking or
            // no passenger list gives 0.
            val list = bookingDetails?.psgnDtlList ?: return 0
            val json = Gson().toJsonTree(list)
            val all = when {
                json.isJsonArray -> json.asJsonArray.map { it.asJsonObject }
                json.isJsonObject -> listOf(json.asJsonObject)
                else -> emptyList()
            }
            return all.count {
                val status = it.get("currentStatus")
                status == null || status.isJsonNull || !status.asString.startsWith("can", ignoreCase = true)
            }
        }

    /**
     * Rebuilds passengers from the booking's passenger list (an array or a single object), then
     * refreshes the opted free-cancellation details and the cancelled flags.
     */
    fun setPassengerData() {
        val detail = bookingDetails ?: return
        // Reuses the existing list object, so holders of passengerDetails() see the rebuild; it is
        // cleared before the check below, so a booking without passengers empties it.
        val list = passengers ?: arrayListOf<IrctcBookingDetailsObject.PassengerDetail>().also { passengers = it }
        list.clear()
        // Returns before fetchFcsOptedInfo and the flag refresh when the booking has no passenger
        // list.
        val psgnDtlList = detail.psgnDtlList ?: return
        val json = Gson().toJsonTree(psgnDtlList)
        if (json.isJsonArray) {
            json.asJsonArray.forEach {
                list.add(Gson().fromJson(it, IrctcBookingDetailsObject.PassengerDetail::class.java))
            }
        } else if (json.isJsonObject) {
            list.add(Gson().fromJson(json, IrctcBookingDetailsObject.PassengerDetail::class.java))
        }
        fetchFcsOptedInfo()
        refreshPassengers()
    }

    /**
     * Once the chart is prepared, each ticket takes its confirmed status from the PNR's status
     * categories (by position); then the cancelled flags are worked out again.
     */
    fun updatePassengerStatus() {
        val detailed = pnrDetailLiveData.value
        // Only when the chart is prepared (pnrChart "yes", any case); tickets beyond the status
        // list keep their current status.
        if (detailed != null && detailed.pnrChart.equals("yes", true) && detailed.status_category != null) {
            detailed.pnrTicketsList?.forEachIndexed { index, ticket ->
                if (index < detailed.status_category.size) {
                    // Ticket 0 takes status_category[0], ticket 1 takes status_category[1], and so
                    // on.
                    ticket.setFreezeConfirmation(detailed.status_category[index])
                }
            }
        }
        refreshPassengers()
    }

    fun onTicketsUpdated() {
        refreshPassengers()
    }

    private var bookingReference: String? = null

    /** The booking's reference, "PNR-reservation id", kept once its details have loaded. */
    fun updateBookingReference(reference: String) {
        bookingReference = reference
    }

    /** Asks the page to fetch the PNR again. */
    fun reloadBridaVio() {
        pnrRefreshedLiveData.value = true
    }

    /** Takes the booking's free-cancellation choice; an opted booking's PNR is kept as booked. */
    fun handleFcsBooking(opted: Boolean?) {
        // Null or false only stores the value; only true records the PNR and passes on the success
        // flag.
        fcsOpted = opted
        if (opted == true) {
            // Skipped while pnrNumber is null.
            pnrNumber?.let { addRecentPnr(it) }
            handleFcsBookingResult(fcsBookingSuccess)
        }
    }

    /** Changes the booking's boarding point to the station with this code. */
    fun setBoardingStation(stationCode: String?) {
        val code = stationCode ?: return
        viewModelScope.launch {
            // The change is sent for the booking's PNR; without booking details the PNR sent is
            // null.
            when (val response = repository.changeBoardingPoint(bookingDetails?.pnrNumber, code)) {
                is Result.GenericError -> showToast(response.error.toString())
                is Result.Success -> {
                    // A non-empty status takes precedence over the error text.
                    val status = response.value?.status
                    if (!status.isNullOrEmpty()) {
                        showToast(status)
                    } else if (!response.value?.error.isNullOrEmpty()) {
                        showToast(response.value?.error)
                    }
                    boardingChangeResult.value = true
                }
                else -> showToast(Braneren.getAppContext().getString(R.string.request_general_err))
            }
        }
    }

    /** The booking's refunds, fetched once; only a reply whose success is "true" is kept. */
    fun fetchRefundDetail() {
        if (refundDetailLiveData.value != null) return
        invoiceLoading.value = true
        viewModelScope.launch {
            when (val response = repository.getRefundDetail(pnrSource)) {
                is Result.Success -> {
                    invoiceLoading.value = false
                    // success is compared as text ignoring case, so "TRUE" is kept too; a missing
                    // flag or a failure keeps nothing, and the next call asks again.
                    if (response.value?.success.equals("true", true)) {
                        refundDetailLiveData.value = response.value
                    }
                }
                else -> {
                    invoiceLoading.value = false
                    ToastHelper.showToastOnClick("Something went wrong", null)
                }
            }
        }
    }

    /** A booking with a cancelled or modified ticket, or a filed TDR, has refunds to show. */
    fun hasRefundStatus(): Boolean = anyTicketCancelledOrModified || tdrFile != null

    private var backPressPopupShown = false

    fun isBackPressPopupShown(): Boolean = backPressPopupShown

    fun setBackPressPopupShown(shown: Boolean) {
        backPressPopupShown = shown
    }

    fun isReturnTicketSticky(): Boolean = isNetworkAvailable

    fun checkJourneyExpired() {
        // Once expired, it stays expired for the life of the view model.
        if (isRefreshing) {
            return
        }

        try {
            // Parsed on its own first, so an unparsable arrival date throws into the catch before
            // the combined string is built.
            BranerenUtils.parseIsoDateTime(bookingDetails?.destArrvDate)
            // Joins the arrival date, the departure time and ":00" seconds, e.g. a departure of
            // 06:15 becomes 06:15:00 on the arrival date.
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

            // 64 hours is 230,400,000 ms: 70 hours past (252,000,000 ms) marks the journey
            // expired, 60 hours past does not.
            if (currentDate > tDays3InMillis) {
                isRefreshing = true
            }
        } catch (_: Exception) {
        }
    }

    /**
     * A booking made here: expired 64 hours after its arrival (checkJourneyExpired sets isRefreshing). A PNR
     * alone: past its arrival at the destination.
     */
    fun isJourneyCompleted(): Boolean {
        // For a booking only the 64-hour rule decides, so reaching the arrival time alone is not
        // enough.
        if (bookingDetails != null) {
            checkJourneyExpired()
            return isRefreshing
        }
        // Without a PNR or its arrival time the journey counts as not completed.
        val arrival = pnrDetailLiveData.value?.getPnrArriveDateObj() ?: return false
        return arrival.before(Calendar.getInstance().time)
    }

    /** The full-screen loader is shown while there is no PNR to show yet. */
    fun showFullScreenLoader(): Boolean = pnrDetailLiveData.value == null

    /** A page opened with only a PNR fetches it at once; a booking's page waits for its details. */
    fun refreshOnOpen(): Boolean = bookingId == null && pnrNumber != null

    /** Where the page was opened from, and whether it was opened to refresh a saved PNR. */
    var openedFrom: String? = null

    var openedForRefresh: Boolean? = null

    fun source(): String? = openedFrom

    fun autoRefresh(): Boolean? = openedForRefresh

    /** Before the views are filled: the sticky-layout setting and the PNR saved on the device. */
    fun initPage() {
        updateNetworkAvailable()
        // A PNR already in memory is not overwritten by the saved copy.
        if (pnrDetailLiveData.value == null) {
            loadSavedPnr()
        }
    }

    /** The page's network data: the booking (when there is one) and the sponsored ads. */
    fun fetchPageData() {
        // loadBookingDetails does nothing without a booking id, so a PNR-only page only loads ads
        // here.
        loadBookingDetails()
        loadAdData()
    }

    /** Registers the PNR for trip assurance; the answer arrives on getRegisterPnrFlow. */
    fun registerAndValidatePnr() {
        registerPnrForTa()
    }

    /** The registration is written into the saved PNR's trip-assurance data. */
    fun onPnrRegistered(data: RegisterAndValidatePnrData) {
        saveLatestTaDictData(data)
    }

    /** Once paid, the saved PNR is marked assured and the orders are read again. */
    fun onTripAssured() {
        savePnrDataAfterBookingSuccess()
        fetchRalvaZaOrders()
    }

    /**
     * The orders are read again and the page is asked to fetch the PNR once more.
     */
    fun onOrderSucceeded(orderId: String) {
        fetchRalvaZaOrders()
        reloadBridaVio()
    }

    fun onOrderFailed(orderId: String) {
        fetchRalvaZaOrders()
    }

    /**
     * Asks for the payment's details (its pb_id and gateway_id) and shows the orders they list.
     */
    fun checkPaymentStatus(request: JsonObject) {
        val payload = ApiJsonResponse()
        // Only primitive values are copied, each as a string; nested objects and arrays are
        // dropped, e.g. pb_id 5 is sent as "5".
        request.entrySet().forEach { (key, value) ->
            if (value.isJsonPrimitive) payload.put(key, value.asString)
        }
        viewModelScope.launch {
            val result = repository.getRalvaZaOrders(payload)
            if (result is Result.Success) {
                // A reply without an order list leaves the current orders in place.
                result.value?.data?.orderList?.let { ordersLiveData.value = it }
            } else {
                ToastHelper.showToastOnClick("Something went wrong ", null)
            }
        }
    }
}
