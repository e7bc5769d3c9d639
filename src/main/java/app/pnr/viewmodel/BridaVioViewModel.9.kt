package app.pnr.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking5.TicketBookedResponse
import app.pnr.di.TrainBridaVioRepository
import app.support.RemoteConfigStore
import app.support.PnrSaveUtils
import app.support.Result
import app.support.ToastHelper
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TdrReason
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterPnrResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.ValidatePnrForTaResponse
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Most LiveData holders here are lateinit. Reading one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class BridaVioViewModel : ViewModel() {
    private var fcsStaticData: FcsStaticDataBasicModel? = null
    private var nonBookedStaticData: RalvaZaTaStaticData? = null
    private var orderData: OrderData? = null

    private var savedPnr: SavedPNRObject? = null

    private var pnrNumber: String? = null
    private var journeyStation: String? = null


    // Lazily created holder of the validate PNR results
    private lateinit var dispatcherIo: Lazy<Any>

    private lateinit var sponsoredAds: MutableLiveData<ArrayList<ValtaVioModel>>

    private lateinit var pnrDetailLiveData: MutableLiveData<CL_PNRDetailed>
    // Lazily created holder of the register PNR results
    private lateinit var dispatcherMain: Lazy<Any>

    private lateinit var cyroRenLiveData: MutableLiveData<TicketBookedResponse>

    private lateinit var fcsOptedInfo: MutableLiveData<FcsOptedInfoDataModel>

    private lateinit var trendsLiveData: MutableLiveData<ArrayList<CL_Trend>?>

    private var dataLoaded: Boolean = false

    private lateinit var cancelableLiveData: MutableLiveData<Boolean>
    private lateinit var cancelLiveData: MutableLiveData<Boolean>
    private lateinit var fareLoading: MutableLiveData<Boolean>
    private var canFileTdr: Boolean = false

    private lateinit var repository: TrainBridaVioRepository

    private lateinit var pnrFileBody: MutableLiveData<ResponseBody>
    private lateinit var cancelResponseLiveData: MutableLiveData<ResponseBody>
    private lateinit var bookingResponseLiveData: MutableLiveData<ResponseBody?>

    private lateinit var refundDetailLiveData: MutableLiveData<RefundDetailData?>
    private lateinit var isBooked: MutableLiveData<Boolean?>
    private var isRefreshing2: Boolean = false

    private lateinit var isRefreshing: MutableLiveData<Boolean?>

    private lateinit var boardingChangeResult: MutableLiveData<Boolean?>

    private var isLoading: Boolean = false
    private lateinit var invoiceLoading: MutableLiveData<Boolean?>
    private var registerData: RegisterAndValidatePnrData? = null
    // Data Objects
    private var bookingDetails: IrctcBookingDetailsObject? = null
    private var tdrFile: IrctcBookingTDRFileObject? = null
    private var tickets: ArrayList<CL_PNRDetailed_Ticket>? = null
    private var passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail?>? = null
    private var tdrReasons: ArrayList<TdrReason?>? = null
    private var pendingMessage: String? = null
    private lateinit var ordersLiveData: MutableLiveData<ArrayList<OrderData>>

    private var bookingId: String? = null
    private var fcsBookingSuccess: Boolean? = null
    private var cancellationCharged: Boolean? = null
    private var hasPendingPassengerUpdate: Boolean = false
    private var journeyDate: String? = null
    private lateinit var fcsStatusLiveData: MutableLiveData<Boolean>

    // Non-booked PNR refund data
    private lateinit var nonBookedRefundLiveData: MutableLiveData<RalvaZaRefundData?>

    private var fcsOpted: Boolean? = null
    private var allTicketsCancelledOrModified: Boolean = false
    private var isFetchingFcs: Boolean = false
    private var pnrRefreshing: Boolean = false
    private var ticketAvailable: Boolean = false
    /**
     * Writes the flag that searching reads.
     */
    fun setLoading(isLoading: Boolean) {
        this.isFetchingFcs = isLoading
    }

    /**
     * This shares cancelLiveData, so a value posted through either name reaches the observers of
     * both.
     */
    val pnrLoading: MutableLiveData<Boolean>
        get() = cancelLiveData

    fun setCancelable(cancelable: Boolean) {
        this.canFileTdr = cancelable
    }

    fun setFcsStaticData(fcsStaticData: FcsStaticDataBasicModel?) {
        this.fcsStaticData = fcsStaticData
    }

    fun getPassengers(): ArrayList<IrctcBookingDetailsObject.PassengerDetail?>? {
        return passengers
    }

    fun getRefreshing(): MutableLiveData<Boolean?> {
        return isRefreshing
    }

    /**
     * Stores into cancellationCharged, not into a field named after the argument.
     */
    fun setPnrCached(pnrCached: Boolean?) {
        this.cancellationCharged = pnrCached
    }

    fun getBoardingChangeResult(): MutableLiveData<Boolean?> {
        return boardingChangeResult
    }

    /**
     * Stores into isLoading.
     */
    fun setRefundable(refundable: Boolean) {
        this.isLoading = refundable
    }

    fun getPnrDetailedData(): MutableLiveData<CL_PNRDetailed> {
        return pnrDetailLiveData
    }


    fun setPaid(paid: Boolean?) {
        this.fcsOpted = paid
    }

    fun getPnrNumber(): String? {
        return pnrNumber
    }


    fun setSaved(saved: Boolean?) {
        this.fcsBookingSuccess = saved
    }

    fun getPnrTickets(): ArrayList<CL_PNRDetailed_Ticket>? {
        return tickets
    }

    fun setNonBookedStaticData(staticData: RalvaZaTaStaticData?) {
        this.nonBookedStaticData = staticData
    }

    fun getTrends(): MutableLiveData<ArrayList<CL_Trend>?> {
        return trendsLiveData
    }

    fun setOrderData(orderData: OrderData?) {
        this.orderData = orderData
    }

    fun getTdrReasons(): ArrayList<TdrReason?>? {
        return tdrReasons
    }

    fun getCancelableLiveData(): MutableLiveData<Boolean> {
        return cancelableLiveData
    }


    fun setPassengers(passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail?>?) {
        this.passengers = passengers
    }


    /**
     * Backed by isBooked.
     */
    val taValidated: MutableLiveData<Boolean?>
        get() = isBooked


    fun setJourneyDate(journeyDate: String?) {
        this.journeyDate = journeyDate
    }

    fun getRefundDetails(): MutableLiveData<RefundDetailData?> {
        return refundDetailLiveData
    }

    fun setTicketAvailable(booked: Boolean) {
        this.ticketAvailable = booked
    }


    fun setPnrNumber(pnrNumber: String?) {
        this.pnrNumber = pnrNumber
    }

    fun getRegisterValidateData(): RegisterAndValidatePnrData? {
        return registerData
    }

    fun setTdrReasons(tdrReasons: ArrayList<TdrReason?>?) {
        this.tdrReasons = tdrReasons
    }

    fun getRegisterPnrFlow(): tu.f_2<RegisterPnrResponse> {
        // Reading value runs the lazy initializer on first access, and dispatcherMain is lateinit,
        // so this throws if it is read before assignment. The cast is unchecked, so a mismatched
        // element type fails only where an element is used.
        return dispatcherMain.value as tu.f_2<RegisterPnrResponse>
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

    /**
     * Backed by invoiceLoading.
     */
    val saveResult: MutableLiveData<Boolean?>
        get() = invoiceLoading

    fun setDataLoaded(dataLoaded: Boolean) {
        this.dataLoaded = dataLoaded
    }

    val isNetworkAvailable: Boolean
        get() = isRefreshing2

    fun setJourneyStation(journeyStation: String?) {
        this.journeyStation = journeyStation
    }

    /**
     * The try covers only the call to launch. An exception thrown inside the coroutine, such as
     * from getAdData, is not caught here and goes to viewModelScope's own handling.
     */
    fun loadAdData() {
        try {
            viewModelScope.launch {
                // Only a Success with a non-null value, data and banner list posts anything. Every
                // other outcome leaves sponsoredAds holding its previous value.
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

    fun updateNetworkAvailable() {
        // Takes a snapshot. isNetworkAvailable returns this stored value until this method is
        // called again.
        this.isRefreshing2 = RemoteConfigStore.isShowPnrStickyReturnTicketLayout()
    }

    fun isPnrRefreshing(): Boolean {
        return pnrRefreshing
    }

    fun getJourneyStation(): String? {
        return journeyStation
    }

    /**
     * offlineMode reads this same flag.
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
     * Kept in bookingId, which getPnrSource returns.
     */
    fun setPnrSource(source: String?) {
        this.bookingId = source
    }

    val boardingStations: MutableLiveData<IrctcBoardingStationListResponse?>
        get() = boardingStationsLiveData

    fun getTdrFile(): IrctcBookingTDRFileObject? {
        return tdrFile
    }

    fun setPendingMessage(message: String?) {
        this.pendingMessage = message
    }

    fun getBookingDetails(): IrctcBookingDetailsObject? {
        return bookingDetails
    }

    /**
     * Backed by boardingStationUpdated.
     */
    fun getDataReady(): MutableLiveData<Boolean?> {
        return boardingStationUpdated
    }

    // Reads the saved PNR from storage off the main thread and publishes whether it was found
    fun loadSavedPnr() {
        // This runs on the IO dispatcher, so results go out with postValue. If several values are
        // posted before the main thread handles them, observers see only the latest.
        viewModelScope.launch(Dispatchers.IO) {
            // When pnrNumber is null the file is not read, so savedPnr keeps whatever setSavedPnr
            // stored, and the found branch can still fire from that.
            if (pnrNumber != null) savedPnr =
                PnrSaveUtils.getDataFromFile<SavedPNRObject?>(
                    pnrNumber!!,
                    SavedPNRObject::class.java
                )
            if (savedPnr != null) {
                // The status is posted before the parsed details, so an observer of the status may
                // run before pnrDetailLiveData holds the saved response.
                getFcsStatus().postValue(true)
                pnrDetailLiveData.postValue(CL_PNRDetailed.getPNRDetailedObjectFromJson(savedPnr?.pnrResponse))
            } else getFcsStatus().postValue(false)
        }
    }

    fun getPaymentStatus(): MutableLiveData<TicketBookedResponse> {
        return cyroRenLiveData
    }

    fun showToast(message: String?) {
        // A null message shows nothing. The application context means no Activity is needed, but a
        // Toast still has to be shown from a thread with a Looper, normally the main thread.
        if (message != null) {
            Toast.makeText(Braneren.getAppContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    val searching: Boolean
        get() = isFetchingFcs

    fun isAllTicketsCancelledOrModified(): Boolean {
        return allTicketsCancelledOrModified
    }

    fun getPnrSource(): String? {
        return bookingId
    }

    val cancelable: Boolean
        get() = canFileTdr

    fun getRepository(): TrainBridaVioRepository {
        return repository
    }


    private lateinit var boardingStationsLiveData: MutableLiveData<IrctcBoardingStationListResponse?>
    private lateinit var boardingStationUpdated: MutableLiveData<Boolean?>

    /**
     * The returned Job lets the caller cancel or join the call. Each completed call pushes exactly
     * one value to getValidatePnrFlow: result.value, possibly null, on Success, and null
     * otherwise.
     */
    fun validatePnr(jsonObject: ApiJsonResponse): Job {
       return viewModelScope.launch {
                when (val result = repository.validatePnrForTa(jsonObject)) {
                    is Result.Success -> {
                        // Only non-null data is stored. A Success with a null value or null data
                        // still forwards result.value below.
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

    fun getPendingMessage(): String? {
        return pendingMessage
    }

    fun getPnrFileBody(): MutableLiveData<ResponseBody> {
        return pnrFileBody
    }

    fun getValidatePnrFlow(): tu.f_2<ValidatePnrForTaResponse> {
        // The same rules as getRegisterPnrFlow apply, here over dispatcherIo.
        return dispatcherIo.value as tu.f_2<ValidatePnrForTaResponse>
    }

    fun getFcsOptedInfo(): MutableLiveData<FcsOptedInfoDataModel> {
        return fcsOptedInfo
    }


}
