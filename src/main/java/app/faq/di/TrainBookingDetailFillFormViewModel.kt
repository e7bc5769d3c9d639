package app.faq.di

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.repository.TrainBookingDetailFillFormRepository
import app.support.Result
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsCancellationRefundDataModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsCancellationRefundResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the FCS opt-in state for the booking form: static FCS data loads as soon as the ViewModel
 * is built, and refund policy data loads only when getCancellationRefundPolicyData is called; both
 * arrive through LiveData.
 */
class TrainBookingDetailFillFormViewModel @Inject constructor(
    private val repository: TrainBookingDetailFillFormRepository
): ViewModel() {
    var fcsEnabled: Boolean? = false
    var fcsChecked : Boolean = false
    var fcsFlag: Boolean? = null
    var fcsVisibility = mutableStateOf<Boolean?>(null)
    var fcsStaticData = MutableLiveData<FcsStaticDataBasicModel?>()
    var cancellationRefundData = MutableLiveData<FcsCancellationRefundDataModel?>()
    var loadingState = mutableStateOf(false)
    /**
     * Sent as the "page" field of every refund policy request.
     */
    val pageName = "ADDRESS_FORM"
    // Raised when booking is tried with the free-cancellation choice still open; the opt-in row shows it.
    val fcsErrorVisible = mutableStateOf(false)
    var fcsErrorShown: Boolean = false


    fun isFcsShown(): Boolean {
        // Gives false until the static data has been posted, or when its fcsEnabled is null.
        return fcsStaticData.value?.fcsEnabled?:false
    }

    fun getFcsCancellationPolicyUrl(): String? {
        // Stays null until fetchFcsStaticData has posted data with an extra info module.
        return fcsStaticData.value?.fcsExtraInfoModule?.fcsCancellationPolicyUrl
    }

    fun getCancellationRefundPolicyData(baseFare: Float?) {
        val apiJsonResponse = ApiJsonResponse().apply {
            putString("page", pageName)
            putNumber("base_fare", baseFare)
        }

        // The repository call runs on the IO dispatcher, so results go out with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getCancellationRefundPolicyData(apiJsonResponse)
            // A failed Result, or a response whose success is not true, leaves
            // cancellationRefundData unchanged.
            if (result is Result.Success) {
                val response = result.value as FcsCancellationRefundResponse?
                if (response?.success == true) {
                    cancellationRefundData.postValue(response.data)
                }
            }
        }
    }

    fun fetchFcsStaticData() {
        viewModelScope.launch(Dispatchers.IO) {
            val fcsStaticDataValue = repository.getFcsStaticData()
            if (fcsStaticDataValue != null) {
                // Once data is available, a fresh fetch is posted
                fcsStaticData.postValue(repository.getFcsStaticData())
            }
        }
    }

    /**
     * Starts the static data fetch on construction, so isFcsShown reports false only until the
     * first post arrives.
     */
    init {
        fetchFcsStaticData()
    }
}
