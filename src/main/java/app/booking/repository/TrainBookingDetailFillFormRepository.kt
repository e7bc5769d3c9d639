/*
 * Fetches data for the booking fill form from two sources: a remote cancellation and refund policy
 * call wrapped by safeApiCall into a Result, and a read of stored static data from the local
 * database.
 */
package app.booking.repository

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.api.TMBookingFillFormInterface
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsCancellationRefundResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TrainBookingDetailFillFormRepository @Inject constructor(
        val tMPnrInterface: TMBookingFillFormInterface,
        var tmDB: BranerenDatabase
) {
    /**
     * The body is passed through unchanged, null included, and the Result is built by safeApiCall.
     */
    suspend fun getCancellationRefundPolicyData(body: ApiJsonResponse?): Result<FcsCancellationRefundResponse> {
        return safeApiCall {
            tMPnrInterface.getCancellationRefundPolicyData(body)
        }
    }
    suspend fun getFcsStaticData():FcsStaticDataBasicModel?{
       return tmDB.fcsStaticDataDao().getFcsStaticData()
    }
}
