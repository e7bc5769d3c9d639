/*
 * Wraps each trip-assurance and refund endpoint of the injected TaApiInterface in a suspend
 * function with a typed Result. Arguments pass straight through unchanged and nothing is cached,
 * so calls need no particular order.
 */
package app.journey.factory

import fare.ApiJsonResponse
import app.support.Result
import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsRequest
import `in`.braneren.trainmanandroidapp._3xRefund.models.RefundBankDetailsResponse
import `in`.braneren.trainmanandroidapp.trip_assurance.interfaces.TaApiInterface
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TAFullTrackBodyModel
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared through injection, so it keeps no per-call state. Every request goes through safeApiCall
 * and comes back as a Result.
 */
@Singleton
class TaNetworkRepository @Inject constructor(val apiInterface: TaApiInterface) {

    /**
     * The headers map and body go to the interface exactly as the caller built them.
     */
    suspend fun getTaFlightInfo(
        headers: HashMap<String, String>,
        body: ApiJsonResponse
    ): Result<TaOptedFlightInfo> = safeApiCall { apiInterface.getFlightInfoForTa(headers, body) }

    /**
     * Sends only the body, with no headers or token, and yields the same response type that
     * getRefundDetails reads back.
     */
    suspend fun submitRefundDetails(
        body: RefundBankDetailsRequest
    ): Result<RefundBankDetailsResponse> = safeApiCall { apiInterface.submitRefundDetails(body) }

    /**
     * Same headers, body and result types as getTaFullTrackResponse; only the interface method
     * differs, so the caller picks the variant.
     */
    suspend fun getTaFullTrack3XResponse(
        headers: HashMap<String, String>,
        body: TAFullTrackBodyModel
    ): Result<TaFullTrackApiResponse> = safeApiCall { apiInterface.getFullTrackStatus3XOfTa(headers, body) }

    /**
     * Identifies the refund by token and order id, not by a headers map.
     */
    suspend fun getRefundDetails(
        apiToken: String,
        orderId: String
    ): Result<RefundBankDetailsResponse> = safeApiCall { apiInterface.getRefundDetails(apiToken, orderId) }

    suspend fun getTaFullTrackResponse(
        headers: HashMap<String, String>,
        body: TAFullTrackBodyModel
    ): Result<TaFullTrackApiResponse> = safeApiCall { apiInterface.getFullTrackStatusOfTa(headers, body) }
}
