package app.pnr.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pnr.di.TrainBridaVioRepository
import app.support.PnrSaveUtils
import app.support.Result
import app.support.ToastHelper
import fare.JsonConverter
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsRefundDataModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTDRFileObject
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RalvaZaRefundResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterAndValidatePnrData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticData
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.ZenleVioDictData
import `in`.braneren.trainmanandroidapp.payment.model.OrderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

// This file shows part of the BridaVioViewModel class. This part fetches non-booked PNR refund
// data and static data, saves PNR and TA dictionary data, and sets some of the view model's state.
// Members used here that are declared in other parts of the class:
//   fun getPnrDetailedData(): MutableLiveData<CL_PNRDetailed>
//   fun fetchZenleVioDict(s: String, data: RegisterAndValidatePnrData): ZenleVioDictData
class BridaVioViewModel(
    val repository: TrainBridaVioRepository,
) : ViewModel() {

    var isLoading = false
    var isRefreshing = false
    var pnrNumber: String? = null

    var tdrFile: IrctcBookingTDRFileObject? = null
    var hasPendingPassengerUpdate = false

    var nonBookedStaticData: RalvaZaTaStaticData? = null

    var bookingDetails: IrctcBookingDetailsObject? = null

    var statusFlag: Boolean? = null


    val boardingStationsLiveData = MutableLiveData<IrctcBoardingStationListResponse>()

    val boardingChangeResult = MutableLiveData<Boolean>()

    val cancelableLiveData = MutableLiveData<Boolean>()



    val fcsRefundLiveData = MutableLiveData<FcsRefundDataModel>()

    val cancelResponseLiveData = MutableLiveData<ResponseBody>()

    val orderListLiveData = MutableLiveData<ArrayList<OrderData>>()



    val nonBookedRefundLiveData = MutableLiveData<RalvaZaRefundData>()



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
                    // Every non-success result ends here, and nothing is posted, so observers keep
                    // their previous value.
                    ToastHelper.showToastOnClick("Something Went Wrong ", null)
                }
            }
        }
    }

    // Writes the latest trip assurance dict data into the saved PNR
    fun saveLatestTaDictData(validatePnrData: RegisterAndValidatePnrData) {
        viewModelScope.launch (Dispatchers.IO){
            try{
                // Without a PNR number there is no saved file to update.
                if (pnrNumber == null) return@launch
                val savedPnrObject = PnrSaveUtils.getDataFromFile(pnrNumber!!, SavedPNRObject::class.java)
                val pnrResponse: JSONObject? = savedPnrObject?.pnrResponse
                if(savedPnrObject != null && pnrResponse != null && pnrResponse.has("pnr_data")){
                    val pnrData = pnrResponse.get("pnr_data")
                    if(pnrData is JSONObject){
                        val jsonObject = pnrData
                        var data: ZenleVioDictData? = null
                        // Only a trip_assurance_dict that is a JSON object is replaced. Otherwise
                        // pnr_data is written back unchanged, and data stays null, so the live
                        // details are left alone.
                        if(jsonObject.has("trip_assurance_dict") && jsonObject.get("trip_assurance_dict") is JSONObject){
                            data = fetchZenleVioDict(jsonObject.get("trip_assurance_dict").toString(),validatePnrData)
                            jsonObject.put("trip_assurance_dict",JsonConverter().toJson(data))
                        }
                        // jsonObject is the instance already held under pnr_data, so this put
                        // stores the edited object again.
                        pnrResponse.put("pnr_data",jsonObject)
                        savedPnrObject.pnrResponse = pnrResponse
                        PnrSaveUtils.removeSavedPNR(savedPnrObject)

                        // This changes the object already held by the LiveData, so this assignment
                        // alone does not notify observers.
                        data?.let {
                            getPnrDetailedData().value?.zenleVioDictData = it
                        }
                    }
                }
            }catch(e: Exception){}
        }
    }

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
                            // The flag is set to true only when it already exists as a Boolean. A
                            // missing or non-Boolean value is left as it is.
                            if(data.has("is_trip_assured") && data.get("is_trip_assured") is Boolean){
                                data.put("is_trip_assured",true)
                            }
                            pnrData.put("trip_assurance_dict",data)
                        }
                        pnrResponse.put("pnr_data",pnrData)
                        savedPnrObject.pnrResponse = pnrResponse
                        PnrSaveUtils.removeSavedPNR(savedPnrObject)
                    }

                }
            }catch(e: Exception){
                Log.i("lol","savePnrDataAfterBookingSuccessForRalvaZaTa: ")
            }
        }
    }

    fun fetchRalvaZaTaStaticData() {
        // The result goes into a plain field rather than LiveData, so readers see it only after
        // this coroutine finishes.
        viewModelScope.launch(Dispatchers.Main) {
            val fetchStaticData = repository.getRalvaZaStaticData()
            nonBookedStaticData = fetchStaticData
        }
    }


}
