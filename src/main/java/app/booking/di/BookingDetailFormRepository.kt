/*
 * Wraps booking API calls so that each returns a Result produced by safeApiCall. The calls fetch
 * boarding stations, fare and availability with passenger details, pincode details and user ID
 * validation. Three of the four calls build an Authorization bearer header from TokenStore's
 * current access token inside the wrapped block. The only shared state is the injected
 * apiInterface.
 */
package app.booking.di

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.api.BookingApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import auth.TokenStore
import java.util.HashMap
import javax.inject.Inject

class BookingDetailFormRepository @Inject constructor(
    val apiInterface: BookingApiInterface
) {

    /**
     * Unlike the other methods, this sends no Authorization header. The five arguments are
     * forwarded in the same order.
     */
    suspend fun getBoardingStationList(
        trainNumber: String,
        fromStationCode: String,
        toStationCode: String,
        date: String,
        quota: String,
    ): Result<IrctcBoardingStationListResponse> {
        return safeApiCall {
            apiInterface.getIrctcBoardingStationsList(
                trainNumber,
                fromStationCode,
                toStationCode,
                date,
                quota
            )
        }
    }

    /**
     * The details payload and coach are passed through unchanged, together with a bearer header.
     */
    suspend fun callBookingWithPassenger(
        trainNumber: String,
        fromStationCode: String,
        toStationCode: String,
        date: String,
        quota: String,
        coach: String,
        details: ApiJsonResponse
    ): Result<TrainListAvailabilityIrctcResponseWithPassenger> {
        return safeApiCall {
            // A new map is built on each call. The token is read at call time, so a refreshed
            // token is picked up. Anything thrown while reading it goes through safeApiCall
            // together with the request.
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] =
                "Bearer " + TokenStore.getToken().access_token
            apiInterface.getFareAvlForTrainFromIrctcWithPassengers(
                trainNumber,
                fromStationCode,
                toStationCode,
                date,
                quota,
                coach,
                details,
                headers
            )
        }
    }

    suspend fun checkPinCodeCorrectOrNot(pincode: String): Result<ApiJsonResponse> {
        return safeApiCall {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] =
                "Bearer " + TokenStore.getToken().access_token
            apiInterface.getPincodeDetailsFromIrctcWithoutCity(pincode, headers)
        }
    }

    suspend fun verifyIrctcUserId(
        userId: String
    ): Result<IrctcUserIdValidationResponse> {
        return safeApiCall {
            val headers: MutableMap<String, String> = HashMap()
            headers["Authorization"] =
                "Bearer " + TokenStore.getToken().access_token
            // The second argument is always the fixed value true.
            apiInterface.checkUserValidityForIrctc(userId, true, headers)
        }
    }
}
