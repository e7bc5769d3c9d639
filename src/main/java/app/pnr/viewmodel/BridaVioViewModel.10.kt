package app.pnr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.booking6.DispatchQueue
import app.pnr.di.TrainBridaVioRepository
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsPnrPageStaticsData
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TdrReason
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class BridaVioViewModel internal constructor(
    @JvmField val repository: TrainBridaVioRepository
) : ViewModel() {

    @JvmField var fcsStaticData: FcsStaticDataBasicModel? = null
    @JvmField var fcsFlag: Boolean = false
    @JvmField var bookingFlag: Boolean = false
    @JvmField var tdrFlag: Boolean = false
    @JvmField var refundFlag: Boolean = false
    @JvmField var tdrFileObject: IrctcBookingTDRFileObject? = null
    /**
     * Reading any lateinit property below before it is assigned throws
     * UninitializedPropertyAccessException; the getters returning them inherit that.
     */
    lateinit var passengerDetails: ArrayList<IrctcBookingDetailsObject.PassengerDetail>
    lateinit var tdrReasons: ArrayList<TdrReason>
    @JvmField var infoText: String? = null
    @JvmField var messageText: String? = null
    lateinit var pnrDetailedLiveData: u_2<CL_PNRDetailed>
    lateinit var loadingLiveData: u_2<Boolean>
    lateinit var boardingStationsLiveData: u_2<IrctcBoardingStationListResponse>
    lateinit var errorLiveData: u_2<Boolean>
    lateinit var fcsRefundLiveData: u_2<FcsRefundDataModel>
    lateinit var cancelResponseLiveData: u_2<ResponseBody>
    lateinit var tdrResponseLiveData: u_2<ResponseBody>
    lateinit var refundDetailLiveData: u_2<RefundDetailData>
    lateinit var nonBookedRefundLiveData: u_2<RalvaZaRefundData>
    lateinit var progressLiveData: u_2<Boolean>
    /**
     * Nullable, so null is kept apart from an explicit false.
     */
    @JvmField var fcsEligible: Boolean? = null
    @JvmField var fcsSelected: Boolean? = null
    @JvmField var fcsApplied: Boolean? = null
    lateinit var refreshLiveData: u_2<Boolean>

    /**
     * Checks on the IO dispatcher whether this PNR was booked through our
     * platform and reports back through the callback.
     */
    fun checkIsPnrBookedByOurPlatform(
        pnr: String,
        callbackForIsPNRBookedByOurPlatform: () -> Unit
    ) {
        // Launched in viewModelScope, so the check is cancelled along with the callback when this
        // ViewModel is cleared.
        this.viewModelScope.launch(
            Dispatchers.IO,
            block = BookedByPlatformLambda(pnr, this@BridaVioViewModel, callbackForIsPNRBookedByOurPlatform)
        )
    }

    fun getBookingFlag(): Boolean {
        return bookingFlag
    }

    fun getPnrPageStaticData(): FcsPnrPageStaticsData? {
        // Yields null when static data has not been fetched yet or any nested level is missing.
        return this.fcsStaticData?.fcsPageWiseStaticData?.pnrPageData
    }

    fun getFcsSelected(): Boolean? {
        return fcsSelected
    }

    fun getFcsRefundData(): u_2<FcsRefundDataModel> {
        return fcsRefundLiveData
    }

    fun getProgressData(): u_2<Boolean> {
        return progressLiveData
    }

    /**
     * This function fetches the static data for FCS from server
     */
    fun fetchFcsStaticData() {
        // The result is stored from the IO dispatcher, so readers of fcsStaticData may see null
        // until this finishes.
        this.viewModelScope.launch(Dispatchers.IO) {
            // Delegates the static data fetch to the repository with Dispatchers.IO.
            setFcsStaticData(getRepository().getFcsStaticData())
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

    fun getCancelResponse(): u_2<ResponseBody> {
        return cancelResponseLiveData
    }

    fun getRefreshData(): u_2<Boolean> {
        return refreshLiveData
    }

    fun getTdrResponse(): u_2<ResponseBody> {
        return tdrResponseLiveData
    }

    fun logBookingCancelEvent(cancelReason: String) {
        // Booking details are read when the queued task runs, not when this is called; if they are
        // null, both station codes are passed as null.
        DispatchQueue.execute {
            val stationsCallback = CancelledBookingEventLambda(this@BridaVioViewModel, cancelReason)
            // Logging continues in stationsCallback once city names are resolved for the origin
            // and destination codes.
            getRepository().getCityNameByStationCode(
                getBookingDetails()?.fromStn,
                getBookingDetails()?.resvnUptoStn,
                stationsCallback
            )
        }
    }

    fun logBookingSuccessEvent() {
        // Same flow as the cancel event, minus a reason.
        DispatchQueue.execute {
            val stationsCallback = BookingSuccessEventLambda(this@BridaVioViewModel)
            getRepository().getCityNameByStationCode(
                getBookingDetails()?.fromStn,
                getBookingDetails()?.resvnUptoStn,
                stationsCallback
            )
        }
    }

}
