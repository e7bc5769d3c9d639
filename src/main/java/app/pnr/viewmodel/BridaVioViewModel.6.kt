package app.pnr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import androidx.lifecycle.viewModelScope
import app.support.Result
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoResponse
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import ng.ApiJsonResponse
import okhttp3.ResponseBody
import app.pnr.di.TrainBridaVioRepository

class BridaVioViewModel(val repository: TrainBridaVioRepository) : ViewModel() {

    lateinit var pnrDetailLiveData: u_2<CL_PNRDetailed>

    lateinit var cancelResponseLiveData: u_2<ResponseBody>
    lateinit var nonBookedRefundLiveData: u_2<RalvaZaRefundData>
    lateinit var isSuccessLiveData: u_2<Boolean>
    lateinit var cancelLiveData: u_2<Boolean>
    lateinit var downloadingInvoice: u_2<Boolean>
    lateinit var invoiceLoading: u_2<Boolean>
    lateinit var isBooked: u_2<Boolean>
    var isBookedRefund: Boolean = false
    var tdrFile: IrctcBookingTDRFileObject? = null
    lateinit var refundDetailLiveData: u_2<RefundDetailData>
    lateinit var boardingChangeResult: u_2<Boolean>
    lateinit var boardingStationsLiveData: u_2<IrctcBoardingStationListResponse>
    lateinit var boardingStationUpdated: u_2<Boolean>
    lateinit var sponsoredAdsLiveData: u_2<ArrayList<ValtaVioModel>>
    lateinit var fcsOptedInfo: u_2<FcsOptedInfoDataModel>

    var allTicketsCancelledOrModified = false
    var anyTicketCancelledOrModified = false

    var pnrNumber: String? = null
    var bookingId: String? = null
    var isLoading: Boolean = false

    var bookingDetails: IrctcBookingDetailsObject? = null
    var tickets: ArrayList<CL_PNRDetailed_Ticket>? = null
    var journeyStation: String? = null
    var hasPendingPassengerUpdate = false
    var trendsLiveData: u_2<ArrayList<CL_Trend>>? = null
    var optionalFlag: Boolean? = null
    var fcsOpted: Boolean? = null

    /**
     * Once allTicketsCancelledOrModified is true this returns at once and never clears it; a null
     * tickets list leaves both flags unchanged.
     */
    fun updateTicketFlags() {
        if (allTicketsCancelledOrModified) return
        val ticketsList = tickets ?: return

        // Assume all until a ticket proves otherwise, so an empty list counts as all cancelled or
        // modified.
        allTicketsCancelledOrModified = true
        ticketsList.forEach { ticket ->

            val status = ticket.getCurrentStatus()

            var isCancelledOrModified = false
            // Case-insensitive prefix match, so "CAN" and "Modified" both count.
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
        // Exceptions thrown before launch, including an uninitialized lateinit property, are
        // swallowed; failures inside the coroutine are not caught here.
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
                    // A null or unsuccessful response leaves fcsOptedInfo untouched.
                    if (it.success == true) {
                        fcsOptedInfo.postValue(it.data)
                    }
                }
            }
        }
       } catch (_: Exception){}
    }

    fun isDepartingWithinOneDay(): Boolean {
        val b = pnrDetailLiveData.value ?: return false
        if (b.pnrDepartTime.isNotEmpty()) {
            try {


                // Any parse failure below, including a time without a ":" part, lands in the empty
                // catch and the method returns false.
                val journeyDate = BranerenUtils.parseIsoDateTime(b.pnrJourneyDate)


                val dt = Calendar.getInstance()
                dt.time = journeyDate
                val time = b.pnrDepartTime
                val timeSeparated = time.split(":".toRegex()).toTypedArray()
                // "07:45" gives hour 7 and minute 45; seconds and milliseconds keep what
                // journeyDate carried.
                val hour = timeSeparated[0].toInt()
                val min = timeSeparated[1].toInt()
                dt.set(Calendar.HOUR_OF_DAY, hour)
                dt.set(Calendar.MINUTE, min)

                val now = Calendar.getInstance()

                // check whether departure is within one day (in milliseconds)
                val diff = BranerenUtils.millisBetween(dt.time, now.time)
                if (diff <= 86400000L) {
                    return true
                }
            } catch (e: Exception) {
            }
        }
        return false
    }

    /**
     * False with no booking details, true when departureTime is null or has no ":". Parse errors
     * here are not caught and reach the caller.
     */
    fun isDepartureAtLeastOneDayAway(): Boolean {
        val details = bookingDetails ?: return false
        val departureTime = details.departureTime ?: return true
        if (departureTime.contains(":")) {
            val departureCalendar = Calendar.getInstance()
            // Keeps only the text before the first "T"; the time of day comes from departureTime
            // instead.
            val datePart = details.boardingDate.split("T".toRegex()).toTypedArray()[0]
            val parsedDate = BranerenUtils.parseIsoDate(datePart)
            departureCalendar.time = parsedDate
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


            // A null isTripAssured does not stop here and falls through to the checks below.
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
                        // saveInvoicePdf is always run on the main thread.
                        withContext(Dispatchers.Main) { saveInvoicePdf(response) }
                    } else {
                        getSaveResult().y8gHik9grzakt3PHzDLq(false)
                        ToastHelper.showToastOnClick("Some error occurred please try again", null)
                    }
                }
            } else if (pnrDetailLiveData.value?.zenleVioDictData?.isTripAssured == true) {
                fetchNonBookedInvoicePdf()
            }
        } catch (_: Exception) {}
    }

}
