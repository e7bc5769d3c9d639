/*
 * Fetches a MyBookingsResponse through the injected API interface and returns it as a Result.
 */
package bookings.ui

import app.support.Result
import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.irctcBooking.models.MyBookingsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.myBookingsV2.MyBookingsV2ApiInterface
import java.util.HashMap
import javax.inject.Inject

class MyBookingsV2Repository @Inject constructor(
    val apiInterface: MyBookingsV2ApiInterface
) {

    /**
     * The params map goes to getMyIrctcBookings unchanged, and safeApiCall produces the Result
     * this method returns.
     */
    suspend fun getAllBookings(params: HashMap<String, String>): Result<MyBookingsResponse> = safeApiCall {
        apiInterface.getMyIrctcBookings(params)
    }
}
