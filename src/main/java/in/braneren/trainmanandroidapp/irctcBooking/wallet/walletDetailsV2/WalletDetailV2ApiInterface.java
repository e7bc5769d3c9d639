/*
 * Declares the HTTP endpoints behind the wallet and referral screens: sending invitations, reading
 * referral and cash-balance details, paging transactions, and submitting or skipping promo and
 * referral codes. Each method ends in a Kotlin Continuation, so Retrofit treats it as a suspend
 * call and delivers the parsed body through that continuation. Most calls take a header map the
 * caller supplies on every request.
 */
package in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2;

import in.braneren.trainmanandroidapp.inviteContacts.SingleContact;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralStatusModel;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TMCashAboutDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM;

import java.util.List;
import java.util.Map;

import fare.ApiJsonResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface WalletDetailV2ApiInterface {

    /**
     * Posts the contact list as the request body, serialized by the converter the Retrofit
     * instance is built with, and returns the raw response body unparsed.
     */
    @POST("services/referral/invite")
    Object sendInvitations(@HeaderMap Map<String, String> headers,
                           @Body List<SingleContact> contacts, Continuation<? super ResponseBody> c);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to any path in the base URL.
     */
    @GET("/services/referral/user")
    Object getAboutReferral(@HeaderMap Map<String, String > header,
                            Continuation<? super ReferralAboutDM> cont);

    @GET("services/tm-cash/about")
    Object getAbout(@HeaderMap Map<String, String > header,
                    Continuation<? super TMCashAboutDM> cont);

    @GET("services/tm-cash/balance-breakup")
    Object getUserBalance(@HeaderMap Map<String, String > header,
                          Continuation<? super UserBalanceDM> cont);

    @GET("services/referral/referrals")
    Object getReferralStatus(@HeaderMap Map<String, String > header,
                             Continuation<? super List<ReferralStatusModel>> cont);

    /**
     * Sends only the page number as a query parameter, with no caller-supplied headers.
     */
    @GET("services/tm-cash/transactions")
    Object getTransactions(@Query("page") int page, Continuation<? super TransactionDetailsDM> cont);

    /**
     * Code, version and platform travel as query parameters on a GET; Retrofit omits any of them
     * whose value is null.
     */
    @GET("services/referral/use-promo-code")
    Object submitPromoCode(@Query("promo_code") String promoCode,
                           @Query("version") String version,
                           @Query("platform") String platform,
                           @HeaderMap Map<String, String > header,
                           Continuation<? super ApiJsonResponse> cont);

    @GET("services/referral/use-referral-code")
    Object submitReferralCode(@Query("referral_code_used") String referralCode,
                           @HeaderMap Map<String, String > header,
                           Continuation<? super ApiJsonResponse> cont);

    @GET("services/referral/skip-referral-code")
    Object submitReferralSkipped(@HeaderMap Map<String, String > header,
                              Continuation<? super ApiJsonResponse> cont);
}
