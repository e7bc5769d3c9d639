/*
 * Fetches FAQ entries of a given type through the injected FAQInterface, running each call inside
 * safeApiCall so callers receive its wrapped result rather than the raw response.
 */
package app.wallet.faq

import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.FAQInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.models.FAQModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FaqRepository @Inject constructor(var apiService: FAQInterface) {

    suspend fun getFaq(type: String) = safeApiCall {
        apiService.getFAQ(type)
    }
}
