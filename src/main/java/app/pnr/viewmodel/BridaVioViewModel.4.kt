package app.pnr.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pnr.di.TrainBridaVioRepository
import app.booking5.TicketBookedResponse
import app.support.Result
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed_Ticket
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class BridaVioViewModel : ViewModel() {
     var pnrNumber: String? = null
    var canFileTdr=false
     var isLoading=false
     var hasPendingPassengerUpdate=false


    var bookingDetails: IrctcBookingDetailsObject? = null
     var tdrFile: IrctcBookingTDRFileObject? = null
     var bookingId: String? = null
    val repository = TrainBridaVioRepository()
     var pnrDetailLiveData=MutableLiveData<CL_PNRDetailed>()
    var boardingChangeResult = MutableLiveData<Boolean>()

    private var isBooked=MutableLiveData<Boolean>()
    var boardingStationUpdated=MutableLiveData<Boolean>()
    var boardingStationsLiveData=MutableLiveData<IrctcBoardingStationListResponse>()

     var adLoading=MutableLiveData<Boolean>()
    var cancelLiveData=MutableLiveData<Boolean>()
    var refundLoading=MutableLiveData<Boolean>()
    var cancelResponseLiveData=MutableLiveData<ResponseBody>()
     var bookingResponseLiveData=MutableLiveData<ResponseBody>()
    var refundDetailLiveData=MutableLiveData<RefundDetailData>()
    var cyroRenLiveData=MutableLiveData<TicketBookedResponse>()

    var ordersLiveData=MutableLiveData<ArrayList<OrderData>>()
    var nonBookedRefundLiveData=MutableLiveData<RalvaZaRefundData>()

    private val dispatcherMain: CoroutineDispatcher by lazy { Dispatchers.Main }
    private val dispatcherIo: CoroutineDispatcher by lazy { Dispatchers.IO }
    var isSuccessLiveData=MutableLiveData<Boolean>()
    var tickets: ArrayList<CL_PNRDetailed_Ticket>? = null
    var cancellationCharged: Boolean? = null
    var fcsOpted: Boolean? = null



    /**
     * Does nothing while bookingId is null.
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
                            bookingDetails = result.value
                            pnrNumber = result.value?.pnrNumber
                            // Runs after pnrNumber is assigned above, so the reference uses the
                            // value just loaded.
                            updateBookingReference("$pnrNumber-${bookingDetails?.reservationId}")
                            if (taEligible == true) {
                                // While isLoading is true, later successful loads skip the PNR
                                // reload and the FCS handling.
                                if (isLoading == false) {
                                    isLoading = true
                                    reloadBridaVio()
                                    handleFcsBooking(result.value?.isFcsOpted)
                                }
                            }
                            // These two run on every successful load, whether or not the booking
                            // is TA eligible.
                            setPassengerData()
                            getTdrSubmittedObject()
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
     * Reads the hour before the first colon: "14:05" gives "PM", "09:30" gives "AM", and an hour
     * outside 0..23, a null or an empty string gives "". A non-numeric hour makes toInt throw.
     */
    fun getAmPmFromTime(time: String?):String {
        var hour: Int
        if (time != null && time.isNotEmpty()) {
            val hr = time.split(":")
            if (hr.isNotEmpty()) {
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

    fun submitTdr(
        passengers: ArrayList<IrctcBookingDetailsObject.PassengerDetail>,
        tdrReason: String,
        refundMode: String?,
        ticketNumber: String?,
        mobile: String?,
        email: String?,
        paymentId: String?,
        remarks: String?,
    ) {
        try {
            // Copied to a local so the null check below holds for the whole block even though
            // bookingId is a var.
            val currentBookingId = bookingId
            if (currentBookingId != null) {
                val tdrBookingId =
                    currentBookingId.toRequestBody(MultipartBody.FORM)
                // Any null argument throws here, before anything is launched; the outer catch
                // turns that into the generic toast and no request is sent.
                val refndMode = refundMode!!.toRequestBody(MultipartBody.FORM)
                val remarksVal = remarks!!.toRequestBody(MultipartBody.FORM)
                val paymentIdVal = paymentId!!.toRequestBody(MultipartBody.FORM)
                val ticketNo = ticketNumber!!.toRequestBody(MultipartBody.FORM)
                val mobileVal = mobile!!.toRequestBody(MultipartBody.FORM)
                val emailVal = email!!.toRequestBody(MultipartBody.FORM)


                viewModelScope.launch {
                    when (val result =
                        repository.submitTdrRequest(
                            "YOUR_TDR_API_KEY",
                            tdrBookingId,
                            remarksVal,
                            refndMode,
                            paymentIdVal,
                            ticketNo,
                            mobileVal,
                            emailVal,
                            "new"
                        )) {
                        is Result.Success -> {
                            // The TDR status is refreshed for any non-null body, before the toast
                            // text is chosen.
                            if (result.value != null) {
                                getTdrSubmittedObject()
                            }
                            val value = result.value
                            // A "message" field takes precedence over "success"; a body with
                            // neither, or with a success that is not true, gets the generic error
                            // text.
                            if (value != null && value.p("message")) {
                                val message = value.l("message")
                                showToast(message?.GJX8bf3bPROxde7wxeVF())
                            } else if (value != null && value.p("success")
                                && value.l("success").pMdIRV1uyTNWXDM0VTdG()) {
                                showToast(Braneren.getAppContext()
                                    .getString(R.string.tdr_submit_success))
                            } else {
                                showToast(Braneren.getAppContext()
                                    .getString(R.string.tdr_submit_err))
                            }
                        }
                        is Result.GenericError -> {
                            showToast("${result.error}")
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
     * Compares the boarding date with the current time; a date ten or more days away on the
     * negative side gives false, and any non-negative difference gives true. Throws if
     * bookingDetails is null.
     */
    fun isBoardingDateEligible(): Boolean {
        val boardingDateTimeCal: Calendar = Calendar.getInstance()
        val boardingDate: String = bookingDetails!!.boardingDate
        // Only the text before the first "T" is parsed, so the time of day is dropped and the
        // comparison starts from that day's parsed date.
        val boardingDateSplit =
            boardingDate.split("T".toRegex()).toTypedArray()
        boardingDateTimeCal.time = BranerenUtils.parseIsoDate(boardingDateSplit[0])
        val currentTimeCal: Calendar = Calendar.getInstance()
        // The limit 10 * 86400000 is 864,000,000 ms (ten days), which still fits in Int before it
        // is compared with this Long.
        val diff: Long =
            BranerenUtils.millisBetween(boardingDateTimeCal.time, currentTimeCal.time)
        // a negative difference is accepted only within ten days
        return if (diff < 0) diff * -1 < 10 * 86400000 else true
    }

    /**
     * Only stores the PNR when FCS was opted; an already stored PNR is not added again, and
     * nothing is saved in that case.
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
     * Every value is null when bookingDetails is null; the keys are still written.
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
}
