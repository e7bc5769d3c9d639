/*
 * Each suspend method sends one request through the injected IrctcBookingPendingInterfaceV2 inside
 * safeApiCall and returns the outcome as a Result of that call's response type. The class keeps no
 * state beyond the injected service, so the methods can be called in any order. Methods that post
 * a body build a new ApiJsonResponse on every call.
 */
package app.factory

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.api.IrctcBookingPendingInterfaceV2
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.FaqResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.RefundDetailsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import javax.inject.Inject

class IrctcPendingRepository @Inject constructor(
    val irctcService: IrctcBookingPendingInterfaceV2

)   {

    suspend fun getFaq(): Result<FaqResponse> {
        return safeApiCall {
            irctcService.getFAQs()
        }
    }

    /**
     * Builds a fresh JSON body holding only the booking id under tm_booking_id, the same key
     * requestRefund uses.
     */
    suspend fun cancelBooking(bookingId: String): Result<ApiJsonResponse> {
        return safeApiCall {
            val body = ApiJsonResponse().apply {
                put("tm_booking_id", bookingId)
            }
            irctcService.cancelBookingManually(body)
        }
    }

    suspend fun requestRefund(bookingId: String): Result<ApiJsonResponse> {
        return safeApiCall {
            val body = ApiJsonResponse()
            body.put("tm_booking_id", bookingId)
            irctcService.initiateRefund(body)
        }
    }

    /**
     * Route, train, date, class and quota are passed to the availability call as separate
     * arguments, while the booking being retried travels inside the body as retry_tm_booking_id.
     */
    suspend fun retryBookingWhilePending(fromStation : String ,toStation:String ,trainNumber : String,journeyDate : String,classType : String, quota: String ,bookingId: String): Result<TrainListAvailabilityIrctcResponseWithPassenger> {
        return safeApiCall {
            val body = ApiJsonResponse()
            // Mode, platform and version are fixed values written on every retry and are not taken
            // from the caller.
            body.put("reservationMode", "MOBILE_ANDROID")
            body.put("platform", "android")
            body.put("version", "10.1.5.6")
            body.put("retry_tm_booking_id", bookingId)
            irctcService.getFareAvlForTrainFromIrctcWithPassengers(
                fromStation,
                toStation,
                trainNumber,
                journeyDate,
                classType,
                quota,
                body
            )
        }
    }

    /**
     * Looks up the booking by transaction id, the same key getRefundDetail uses.
     */
    suspend fun getBookingFromServer(transactionId : String): Result<IrctcBookingPendingSummaryDetailObject> {
        return safeApiCall {
            irctcService.getBookinsgfromServer(transactionId)
        }
    }

    suspend fun getRefundDetail(transactionId : String): Result<RefundDetailsResponse> {
        return safeApiCall {
            irctcService.getRefundDetail(transactionId)
        }
    }


}
