package app.pnr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pnr.di.TrainBridaVioRepository
import app.support.Result
import app.support.ToastHelper
import fare.ApiJsonResponse
import fare.JsonConverter
import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class BridaVioViewModel : ViewModel() {

    val repository = TrainBridaVioRepository()

    // LiveData
    var pnrDetailLiveData = MutableLiveData<CL_PNRDetailed>()
    var refundDetailLiveData = MutableLiveData<RefundDetailData>()
    var nonBookedRefundLiveData = MutableLiveData<RalvaZaRefundData>()
    var saveResult = MutableLiveData<Boolean>()
    var isSuccessLiveData = MutableLiveData<Boolean>(false)
    var dataLoadedLiveData = MutableLiveData<Boolean>(false)
    var cancelLiveData = MutableLiveData<Boolean>(false)
    var showProgressLiveData = MutableLiveData<Boolean>()
    var refreshLiveData = MutableLiveData<Boolean>()
    var errorLiveData = MutableLiveData<Boolean>()
    var boardingStationsLiveData = MutableLiveData<IrctcBoardingStationListResponse>()
    var fcsRefundLiveData = MutableLiveData<FcsRefundDataModel>()
    var pdfResponseLiveData = MutableLiveData<ResponseBody>()
    var fileResponseLiveData = MutableLiveData<ResponseBody>()

    var isLoading: Boolean = false
    var isDataLoaded: Boolean = false
    var isRefreshed: Boolean = false
    var invoiceLoading = MutableLiveData<Boolean>()


    var fcsOpted : Boolean? = null
    var isBookedRefund : Boolean = false

    var tdrFile : IrctcBookingTDRFileObject? = null

    var trendsLiveData = MutableLiveData<ArrayList<CL_Trend>>()

    var bookingId : String? = null

    var bookingDetails: IrctcBookingDetailsObject? = null


    fun loadTrends() {
        val pnrDetailedData = pnrDetailLiveData.value

        val pnrJourneyDate : String? = pnrDetailedData?.pnrJourneyDate
        val bookingStatus = pnrDetailedData?.getPnrTicketsList()
            ?.firstOrNull()
            ?.bookingStatus
        // This is formatted once from the snapshot taken above. The isNullOrEmpty check inside the
        // coroutine rejects a null or empty result.
        val trainJourneyStartDate = BranerenUtils.formatDayMonthYearDash(BranerenUtils.parseIsoDateTime(pnrJourneyDate))

        viewModelScope.launch {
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
                    // An empty list is posted instead of leaving the old value, so observers still
                    // get a result when any required field is missing.
                    trendsLiveData.value =  arrayListOf()
                    return@launch
                }

                val fromStation = pnrDetailedData.fromShort
                val toStation = pnrDetailedData.getPnrReservationUptoShort()
                val boardingDate = trainJourneyStartDate
                val travelClass = pnrDetailedData.pnrClass
                val cyroRen = bookingStatus
                val trainNumber = pnrDetailedData.pnrTrainNum
                // Index 0 is reachable because the check above rejected an empty ticket list.
                val currentStatus = pnrDetailedData.pnrTicketsList[0].currentStatus

                val result = repository.fetchTrends(fromStation, toStation, boardingDate, travelClass, cyroRen, trainNumber, currentStatus)
                handleFcsRefundResult(result)
            }
        }
    }

    /**
     * With no PNR details loaded, this returns an empty payload object rather than null.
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
            // travel_date and boarding_date are both taken from pnrJourneyDate, so they always
            // carry the same value.
            obj.putString("travel_date",BranerenUtils.formatIsoDate(BranerenUtils.parseIsoDateTime(bridaVio.pnrJourneyDate)))
            obj.putString("boarding_date",BranerenUtils.formatIsoDate(BranerenUtils.parseIsoDateTime(bridaVio.pnrJourneyDate)))
            obj.putString("travel_class",bridaVio.pnrClass)
            // The quota and platform are fixed values and do not depend on the PNR.
            obj.putString("quota","GN")
            obj.putNumber("amount",bridaVio.getFare())
            obj.putString("platform","1")
            obj.putString("boarding",bridaVio.pnrBoardingPointShort)
            obj.putNumber("ta_fee",bridaVio.zenleVioDictData.taFee)
            obj.putNumber("ta_mrp",bridaVio.zenleVioDictData.taMaxChargePerPerson)
            // The passenger count is the number of tickets on the PNR.
            obj.putNumber("number_of_passengers",bridaVio.pnrTicketsList.size)
            obj.putString("trip_distance",bridaVio.getTripDistance ())
            obj.putString("total_distance",bridaVio.getJourneyDistance ())
            obj.putString("ttype",bridaVio.trainType)
            obj.putBoolean("chart_prepared",bridaVio.checkDoesChartPrepared())
            obj.putArray("prob",bridaVio.getProbArray ())
            obj.putArray("initial_passenger",bridaVio.getInitialPassengerArray())
            // resv_code uses the reservation-upto code, while dest uses toShort. The two can
            // differ.
            obj.putString("resv_code",bridaVio.pnrReservationUptoShort)
        }
        return obj
    }

    fun parseZenleVioData(input: String, responseData: RegisterAndValidatePnrData): ZenleVioDictData? {
        val converter = JsonConverter()
        val trip = converter.fromJson(input, ZenleVioDictData::class.java)

        val status = responseData.getStatus()
        // Only a "booked" status, in any letter case, marks the trip as assured. Every other
        // status clears the flag.
        val isTripAssured = status.equals("booked", ignoreCase = true)
        trip?.apply {
            this.setTripAssured(isTripAssured)
            // Each response value replaces the one parsed from the input JSON only when it is
            // present. Otherwise the parsed value is kept.
            this.taMaxChargePerPerson = responseData.amount?.getWithoutDiscountValuePerPerson() ?: this.taMaxChargePerPerson
            this.setTaAvlOnPnr(responseData.isTaAvlOnPnr() ?: this.isTaAvlOnPnr())
            this.taFee = responseData.amount?.getValuePerPerson() ?: this.taFee
            this.message = responseData.message ?: this.message

        }
        // When the input does not yield an object, none of the response fields are applied and
        // null is returned.
        return trip
    }

    var pnrNumber: String? = null

    var savedPnr: SavedPNRObject? = null


    fun fetchErsPdf() {
        try {
            invoiceLoading.value = true

            val errPdfBody = ApiJsonResponse()

            // The request is sent only for booked refunds or when FCS was explicitly opted into. A
            // null fcsOpted counts as not opted, and then no request is made and saveResult is
            // left unchanged.
            if (isBookedRefund || fcsOpted == true) {
                errPdfBody.putString("tm_booking_id",bookingId)
                viewModelScope.launch {
                    val response = repository.getErsPdf(errPdfBody)

                    if (response is Result.Success) {
                        withContext(Dispatchers.Main) {
                            invoiceLoading.value = false
                            isLoading = false
                            saveResult.value = true
                        }
                    } else {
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
        // Bookings with any other gateway, or with no booking details loaded, fall through to
        // "8-10".
        if (bookingDetails != null && bookingDetails!!.gatewayId == 3) {
            return "4-6"
        }
        return "8-10"
    }
}
