/*
 * Loads booking documents and opt-in data for a booking-details screen and exposes them as
 * LiveData. Each fetch wraps a booking id into a JSON request under "tm_booking_id", launches a
 * coroutine in viewModelScope that calls the repository, and branches on the returned Result. The
 * two PDF fetches share the loading flag: each sets it before launching and clears it on every
 * branch. Static page data starts loading at construction on the IO dispatcher and is read later
 * through getBookingDetailPageData.
 */
package booking.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.booking.di.BookingDetailsRepository
import app.support.Result
import app.support.ToastHelper.showToastOnClick

import fare.ApiJsonResponse

import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsBookingDetailPageStaticsData
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

class BookingDetailsViewModel @Inject constructor(private  val bookingDetailsRepository: BookingDetailsRepository): ViewModel() {
    val fcsOptedInfo = MutableLiveData<FcsOptedInfoDataModel?>()
    val ersPdf = MutableLiveData<ResponseBody?>()
    val invoicePdf = MutableLiveData<ResponseBody?>()
    /**
     * Both PDF fetches share this flag, so if both run at once, the first to finish clears it
     * while the other is still pending.
     */
    val loading = MutableLiveData(false)
    init {
        loadStaticData()
    }


    fun fetchInvoicePdf(bookingId:String) {
        try {
            // Both the success and the failure paths below reset loading.
            loading.value = true
            val requestMap = ApiJsonResponse().apply {
                addProperty("tm_booking_id",bookingId)
            }

            // The catch below only sees exceptions thrown while building the request and
            // launching. Failures reported by the repository come back as a non-Success Result and
            // are handled in the when.
            viewModelScope.launch {
                when(val resource = bookingDetailsRepository.getInvoicePdf(requestMap)){
                    is Result.Success -> {
                        // LiveData.value must be set on the main thread, so the body and the
                        // cleared flag are both set there.
                        withContext(Dispatchers.Main){
                            invoicePdf.value =resource.value
                            loading.value = false
                        }
                    }
                    else -> {
                        loading.value = false
                        showToastOnClick("Some error occurred please try again", null)
                    }
                }
            }
        }catch (e:Exception){
            loading.value = false
            showToastOnClick("Some error occurred please try again", null)
        }
    }

    /**
     * Follows the same flow as fetchInvoicePdf, but calls getErsPdf and publishes to ersPdf.
     */
    fun fetchErsPdf(bookingId:String) {
        try {
            loading.value = true
            val requestMap = ApiJsonResponse().apply {
                addProperty("tm_booking_id",bookingId)
            }

            viewModelScope.launch {
                when(val resource = bookingDetailsRepository.getErsPdf(requestMap)){
                    is Result.Success -> {
                      withContext(Dispatchers.Main){
                          ersPdf.value =resource.value
                          loading.value = false
                      }
                    }
                     else -> {
                         loading.value = false
                         showToastOnClick("Some error occurred please try again", null)
                     }
                }
            }
        }catch (e:Exception){
            loading.value = false
            showToastOnClick("Some error occurred please try again", null)
        }
    }

    /**
     * Unlike the PDF fetches, this leaves loading untouched and shows no toast. fcsOptedInfo
     * changes only on a Success whose response has success == true, so any other outcome keeps its
     * previous value.
     */
    fun fetchFcsOptedInfo(tmId:String){
        try {
            val requestMap = ApiJsonResponse().apply {
                addProperty("tm_booking_id",tmId)
            }
            viewModelScope.launch {

                when(val resource = bookingDetailsRepository.getFcsOptedInfo(requestMap)){

                    is Result.Success -> {
                        val fcsOptedInfoResponse = resource.value as FcsOptedInfoResponse?
                       fcsOptedInfoResponse?.let {
                           if (it?.success == true)
                               fcsOptedInfo.value = it.data
                       }
                    }

                }
            }
        }catch (exception:Exception){

        }

    }



    /**
     * Written from the IO coroutine in loadStaticData and stays null until that call returns.
     */
    var staticData: FcsStaticDataBasicModel? = null
    /**
     * Walks staticData down to its booking-detail page section. A null at any step yields null.
     */
    fun getBookingDetailPageData(): FcsBookingDetailPageStaticsData? {
        val data = staticData
        val pageWiseData = data?.fcsPageWiseStaticData
        return pageWiseData?.bookingDetailPageData
    }
    fun loadStaticData() {
        viewModelScope.launch(Dispatchers.IO) {
            staticData = bookingDetailsRepository.getFcsStaticData()
        }
    }
}
