/*
 * Runs repository requests for a pending booking and publishes their results to observers. Each
 * public method launches a coroutine in viewModelScope, calls one repository method and writes the
 * result into one private MutableLiveData. Only Result.Success is stored; any other result is
 * dropped, so observers get no update for it. Each read-only LiveData exposes one backing field,
 * and callers read results only through these.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fare.ApiJsonResponse
import app.support.Result

import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.FaqResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.RefundDetailsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The repository is injected and is the only data source here; nothing is cached between calls.
 */
class IrctcBookingPendingViewModel @Inject constructor(
    val repository: IrctcPendingRepository
) : ViewModel() {

    /**
     * Updated only by fetchBookingDetailFromServer.
     */
    private val _irctcBookingPendingBookingDetail =
        MutableLiveData<Result<IrctcBookingPendingSummaryDetailObject>>()
    val bookingDetail: LiveData<Result<IrctcBookingPendingSummaryDetailObject>> =
        _irctcBookingPendingBookingDetail

    private val mTrainListAvailabilityIrctcResponseWithPassenger = MutableLiveData<
            Result<TrainListAvailabilityIrctcResponseWithPassenger>>()
    val trainAvailability: LiveData<Result<TrainListAvailabilityIrctcResponseWithPassenger>> =
        mTrainListAvailabilityIrctcResponseWithPassenger

    private val mjsonBody = MutableLiveData<Result<ApiJsonResponse>>()
    val cancelBooking: LiveData<Result<ApiJsonResponse>> = mjsonBody

    private val mRefundRequested = MutableLiveData<Result<ApiJsonResponse>>()
    /**
     * Backed by mRefundRequested, so it emits the result of callRefundRequested, not a retry.
     */
    val mRetryBooking : LiveData<Result<ApiJsonResponse>> = mRefundRequested

    private val mGetFaqResponse = MutableLiveData<Result<FaqResponse>>()
    val faqLiveData: LiveData<Result<FaqResponse>> = mGetFaqResponse

    private val refundDetializeResponse = MutableLiveData<Result<RefundDetailsResponse>>()
    val refundDetails: LiveData<Result<RefundDetailsResponse>> = refundDetializeResponse



    fun getRefundDetails(bookingId: String) {
        viewModelScope.launch {
            val response = repository.getRefundDetail(bookingId)
            // Other Result variants leave refundDetails unchanged, so observers keep the last
            // successful value or nothing.
            if (response is Result.Success) {
                refundDetializeResponse.value = response
            }
        }
    }

    fun manuallyCancelBooking(bookingId : String) {
        viewModelScope.launch {
            val response = repository.cancelBooking(bookingId)
            if (response is Result.Success) {
                mjsonBody.value = response
            }
        }
    }
    /**
     * All seven strings go unchanged, in this order, to the repository. The result goes to
     * trainAvailability.
     */
    fun retryBookingWhilePending(trainNumber: String , date: String , origin : String
    , dest : String , travelClass : String , quota : String , bookingId : String) {
        viewModelScope.launch {
            val response =
                repository.retryBookingWhilePending(
                    trainNumber, date, origin
                    , dest, travelClass, quota, bookingId
                )
            if (response is Result.Success){
                mTrainListAvailabilityIrctcResponseWithPassenger.value = response
            }
        }
    }

    /**
     * If two fetches overlap, the later-finishing success overwrites the earlier, whichever was
     * started first.
     */
    fun fetchBookingDetailFromServer(bookingId : String) {
        viewModelScope.launch {
            val response = repository.getBookingFromServer(bookingId)
            if (response is Result.Success) {
                _irctcBookingPendingBookingDetail.value = response
            }
        }
    }

    /**
     * The response is published through mRetryBooking.
     */
    fun callRefundRequested(bookingId: String) {
        viewModelScope.launch {
            val response = repository.requestRefund(bookingId)
            if (response is Result.Success) {
                mRefundRequested.value = response
            }
        }
    }

    /**
     * Takes no booking id, so the result does not depend on which booking is shown.
     */
    fun getFaq() {
        viewModelScope.launch {
            val response = repository.getFaq()
            if (response is Result.Success) {
                mGetFaqResponse.value = response
            }
        }
    }



}
