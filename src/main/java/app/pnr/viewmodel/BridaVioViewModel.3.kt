package app.pnr.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.booking5.TicketBookedResponse
import app.pnr.di.TrainBridaVioRepository
import app.support.PnrSaveUtils
import app.support.Result
import app.support.ToastHelper

import `in`.braneren.trainmanandroidapp.CL_Trend
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed

import ng.i2jkdvdMG02Ph7M3qZ4t

import okhttp3.ResponseBody

import kotlinx.coroutines.launch

import java.util.ArrayList

class BridaVioViewModel : ViewModel() {

    // ==================== Dependencies ====================
    private lateinit var repository: TrainBridaVioRepository

    // ==================== State ====================
    private var pnrNumber: String? = null
    private var isLoading: Boolean = false
    private var bookingDetails: IrctcBookingDetailsObject? = null
    private var tdrFile: IrctcBookingTDRFileObject? = null
    private var hasPendingPassengerUpdate = false

    // ==================== LiveData - UI Observers ====================
    val pnrDetailLiveData = MutableLiveData<CL_PNRDetailed>()
    val isSuccessLiveData = MutableLiveData<Boolean>()
    val dataReady = MutableLiveData<Boolean>()
    val showProgressLiveData = MutableLiveData<Boolean>()
    val showErrorLiveData = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val closeScreenLiveData = MutableLiveData<Boolean>()
    val showRefundLiveData = MutableLiveData<Boolean>()
    val trendsLiveData = MutableLiveData<ArrayList<CL_Trend>>()
    val fcsRefundLiveData = MutableLiveData<FcsRefundDataModel>()
    val bookingResponseLiveData= MutableLiveData<ResponseBody>()
    val downloadResponseLiveData = MutableLiveData<ResponseBody>()
    val refundDetailLiveData= MutableLiveData<RefundDetailData>()
    val cyroRenLiveData= MutableLiveData<TicketBookedResponse>()
    val ordersLiveData= MutableLiveData<ArrayList<OrderData>>()
    val nonBookedRefundLiveData= MutableLiveData<RalvaZaRefundData>()
    val boardingStationsLiveData= MutableLiveData<IrctcBoardingStationListResponse>()


    fun showBoardingStations() {
        try {
            // Without loaded booking details this returns silently, with no toast.
            val bookingObj = bookingDetails ?: return
            val date = bookingObj.boardingDate
            if (date != null) {
                // Keeps only the part before the first "T", so a date-time string is reduced to
                // its date before parsing.
                val boardingDate = date.split("T".toRegex()).toTypedArray()[0]

                val boardingDateTime = BranerenUtils.parseIsoDate(boardingDate)

                viewModelScope.launch {
                    val result = repository.getBoardingStationsToChoose(
                        bookingDetails?.trainNumber, BranerenUtils.formatCompactDate(boardingDateTime),
                        bookingDetails?.boardingStn, bookingDetails?.destStn, bookingDetails?.journeyClass
                    )
                    if (result is Result.Success) {
                        boardingStationsLiveData.value = result.value!!
                    } else {
                        showToast(Braneren.getAppContext().getString(R.string.get_boarding_station_err))
                    }
                }
            } else {
                ToastHelper.showToastOnClick("Unexpected error occurred, please try again", null)

            }
        } catch (e: Exception) {
            // Catches errors thrown before the request is launched, such as a boarding date that
            // fails to parse.
            ToastHelper.showToastOnClick("Unexpected error occurred, please try again", null)

        }
    }

    suspend fun getTdrSubmittedObject() {
        try {
            viewModelScope.launch {
                // Once a TDR object has been stored, later calls skip the request.
                if(dataReady.value==true){
                    return@launch
                }

                when (val result = repository.getTdrSubmittedObject(pnrSource)) {
                    is Result.Success -> {
                        // Only a response flagged success is kept. Any other result leaves tdrFile
                        // and dataReady unchanged.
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


    suspend fun formatTrends(response: Result<i2jkdvdMG02Ph7M3qZ4t>) {
        val trendNodeArray = arrayListOf<CL_Trend>()
        // A failed result still posts an empty list, so observers always receive a value.
        if (response !is Result.Success) {
            trendsLiveData.value = trendNodeArray
            return
        }
        try {
            val jsonObject = response.value
            val message = jsonObject?.l("message")?.GJX8bf3bPROxde7wxeVF()
            // The string template turns a null message into "null", so a missing message counts as
            // not OK. In that case trendsLiveData keeps its previous value.
            if (!"$message".equals("OK", ignoreCase = true)) {
                return
            }

            val trendArray = jsonObject?.m("trends")
            // An absent or empty trends array yields an empty list.
            if (trendArray != null && trendArray.size() != 0) {
                for (i in 0 until trendArray.size()) {
                    val trendNode = trendArray.i(i).QglxIKBL2OnJG1owdFq0()
                    val item0 = trendNode.i(0).GJX8bf3bPROxde7wxeVF()
                    val item1 = trendNode.i(1).xvepTbJpDDbNQL6JMFCE()
                    val item2 = trendNode.i(2).GJX8bf3bPROxde7wxeVF()
                    val item3 = trendNode.i(3).GJX8bf3bPROxde7wxeVF()

                    var item4: String? = null
                    val item4Array = trendNode.i(4).QglxIKBL2OnJG1owdFq0()
                    // Festival text is built only from the first entry of the fifth field.
                    if (item4Array != null && item4Array.size() > 0) {
                        val item41 = item4Array.i(0)
                        val festivalObject = item41?.lYLMVnxNO9ZXK165x0aC()
                        val festival = festivalObject?.l("festival")?.GJX8bf3bPROxde7wxeVF()
                        val days = festivalObject?.l("days")?.xvepTbJpDDbNQL6JMFCE()

                        // The sign of days gives the direction. For example, -3 reads "Journey 3
                        // days before <festival>", 2 reads "Journey 2 days after <festival>", and
                        // 0 means the journey was on the festival. A missing days value leaves no
                        // festival text.
                        if (days == null) item4 = null
                        else if (days < 0) item4 = "Journey ${days * -1} days before $festival."
                        else if (days > 0) item4 = "Journey $days days after $festival."
                        else item4 = "Journey was on $festival."
                    }
                    // CL_Trend takes item1 as its fourth argument, after item2 and item3. Keep
                    // this order if the fields read above change.
                    trendNodeArray.add(CL_Trend(item0, item2, item3, item1, item4))
                }
            }
            trendsLiveData.value = trendNodeArray

            // update pnr json here
            val pnrNumber = this.pnrNumber ?: return
            val savedPnrObj =
                PnrSaveUtils.getDataFromFile(pnrNumber, SavedPNRObject::class.java) ?: return
            val pnrJsonObject = savedPnrObj.pnrResponse
            pnrJsonObject?.put("showTrends", true)
            pnrJsonObject?.put("trends", trendArray)
            savedPnrObj.setPnrResponseString(pnrJsonObject.toString())

        } catch (e: Exception) {
            // A parse failure posts whatever trends were gathered so far, which may be a partial
            // list.
            trendsLiveData.value = trendNodeArray
        }
    }


}
