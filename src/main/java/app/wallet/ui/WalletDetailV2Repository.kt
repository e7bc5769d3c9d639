/*
 * Exposes wallet network calls as suspend functions: each forwards its arguments unchanged to the
 * injected WalletDetailV2ApiInterface inside safeApiCall and returns the Result it gives back. No
 * state is kept between calls, so callers may use the methods in any order.
 */
package app.wallet.ui

import app.support.Result
import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TMCashAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.WalletDetailV2ApiInterface
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance is enough because the only field is the injected api service.
 */
@Singleton
class WalletDetailV2Repository @Inject constructor(
    val apiService: WalletDetailV2ApiInterface
) {

    /**
     * The url, auth key, promo code and headers pass through untouched; no headers are added here.
     */
    suspend fun submitPromoCode(
        url: String,
        authKey: String,
        promoCode: String,
        headers: Map<String, String>
    ): Result<ApiJsonResponse> =
        safeApiCall { apiService.submitPromoCode(url, authKey, promoCode, headers) }

    /**
     * This is the only call that takes no headers, and page reaches the api with no range check.
     */
    suspend fun getTransactions(page: Int): Result<TransactionDetailsDM> =
        safeApiCall { apiService.getTransactions(page) }

    suspend fun getAbout(headers: Map<String, String>): Result<TMCashAboutDM> =
        safeApiCall { apiService.getAbout(headers) }

    suspend fun getAboutReferral(headers: Map<String, String>): Result<ReferralAboutDM> =
        safeApiCall { apiService.getAboutReferral(headers) }

    suspend fun getUserBalance(headers: Map<String, String>): Result<UserBalanceDM> =
        safeApiCall { apiService.getUserBalance(headers) }
}
