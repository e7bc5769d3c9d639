/*
 * Fetches the FAQ content for one named page as a Retrofit suspend call, passing the page name in
 * the faq_page query parameter.
 */
package in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn;

import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn.models.FAQModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface FAQInterface {
    @GET("services/faq")
    Object getFAQ(@Query("faq_page") String faqPage, Continuation<? super FAQModel> cont);
}
