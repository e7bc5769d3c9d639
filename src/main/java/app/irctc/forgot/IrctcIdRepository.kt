/*
 * Each suspend method forwards its arguments unchanged to the injected IrctcIDApiInterface inside
 * safeApiCall and returns that call's outcome as a Result. The repository keeps no state besides
 * the injected interface, and the methods don't depend on one another, so callers may invoke them
 * in any order.
 */
package app.irctc.forgot

import app.support.Result
import app.support.safeApiCall

import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.BottomSheets.IrctcIDApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import `in`.braneren.trainmanandroidapp.models.IrctcLinkedAccountExistingModel

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository abstracting API calls from ViewModel.
 * Handles IRCTC ID forgot (`makeForgotIrctcIdRequest`), IRCTC password
 * forgot (`makeForgotPasswordRequest`), user validity checks and linked
 * account lookup, each wrapped in `safeApiCall`.
 */
@Singleton
class IrctcIdRepository @Inject constructor(
    val apiService: IrctcIDApiInterface
) {
    suspend fun makeForgotIrctcIdRequest(
        fetchPnrNumber: String,
        hashKeyHeader: HashMap<String, String>,
        params: HashMap<String, String>
    ): Result<IrctcUserIdValidationResponse> = safeApiCall {
        // The argument order differs from this method's signature, with params before
        // hashKeyHeader; both are HashMap<String, String>, so swapping them would still compile
        // but send the wrong map.
        apiService.makeForgotIrctcIdRequest(fetchPnrNumber, params, hashKeyHeader)
    }

    suspend fun makeForgotPasswordRequest(
        userid: String, pnr: String?, userIdEmailIndex: String?,
        dob: String?, hashKeyHeader: HashMap<String, String>
    ): Result<IrctcUserIdValidationResponse> = safeApiCall {
        // pnr, userIdEmailIndex and dob may be null and are passed through without any check here.
        apiService.makeForgotPasswordRequest(userid, pnr, userIdEmailIndex, dob, hashKeyHeader)
    }

    suspend fun checkUserValidityForIrctc(
        userId: String,
        useFingerPrint: Boolean,
        hashKeyHeader: HashMap<String, String>
    ): Result<IrctcUserIdValidationResponse> = safeApiCall {
        apiService.checkUserValidityForIrctc(userId, useFingerPrint, hashKeyHeader)
    }

    /**
     * This is the only call that takes no arguments and no header map.
     */
    suspend fun getAlreadyLinkedIrctc(): Result<IrctcLinkedAccountExistingModel> =
        safeApiCall { apiService.getAlreadyLinkedIrctc() }
}
