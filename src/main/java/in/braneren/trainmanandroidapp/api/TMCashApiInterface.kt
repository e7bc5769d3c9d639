/*
 * The wallet and referral calls take a header map on every request and return a Call, which can be
 * executed or enqueued only once. The three IRCTC link calls are suspend functions with no header
 * map: they return the parsed answer or throw on a non-2xx response. Paths with and without a
 * leading slash are mixed here.
 */
package `in`.braneren.trainmanandroidapp.api

import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.inviteContacts.SingleContact
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.ReferralStatusModel
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TMCashAboutDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM
import `in`.braneren.trainmanandroidapp.models.IrctcLinkedAccountExistingModel
import `in`.braneren.trainmanandroidapp.models.NewLinkingAccountIrctcModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Wallet (TM cash), referrals and the IRCTC account linked to the user. The suspend calls serve
 * the linking repository; the others hand back a Call for the screens to enqueue.
 */
interface TMCashApiInterface {

    /**
     * Without a leading slash, this path resolves against the base URL's path. A path starting
     * with '/' replaces that path instead, so the two forms reach the same place only when the
     * base URL's path is just '/'.
     */
    @GET("services/tm-cash/balance-breakup")
    fun getUserBalance(@HeaderMap headers: Map<String, String>): Call<UserBalanceDM>

    @GET("services/tm-cash/about")
    fun getAbout(@HeaderMap headers: Map<String, String>): Call<TMCashAboutDM>

    /**
     * page is an Int, so it is always sent.
     */
    @GET("services/tm-cash/transactions")
    fun getTransactions(@Query("page") page: Int, @HeaderMap headers: Map<String, String>): Call<TransactionDetailsDM>

    @GET("/services/referral/user")
    fun getAboutReferral(@HeaderMap headers: Map<String, String>): Call<ReferralAboutDM>

    /**
     * The answer is a bare JSON array, read straight into a list of ReferralStatusModel.
     */
    @GET("services/referral/referrals")
    fun getReferralStatus(@HeaderMap headers: Map<String, String>): Call<List<ReferralStatusModel>>

    /**
     * The contacts list is sent as a JSON array body, and the answer stays a raw ResponseBody.
     */
    @POST("services/referral/invite")
    fun sendInvitations(@HeaderMap headers: Map<String, String>, @Body contacts: List<SingleContact>): Call<ResponseBody>

    /**
     * A null referralCode leaves referral_code_used out of the URL.
     */
    @GET("services/referral/use-referral-code")
    fun submitReferralCode(@Query("referral_code_used") referralCode: String?, @HeaderMap headers: Map<String, String>): Call<ApiJsonResponse>

    @GET("services/referral/skip-referral-code")
    fun submitReferralSkipped(@HeaderMap headers: Map<String, String>): Call<ApiJsonResponse>

    /**
     * The GET reads and the POST below writes this same path: the linked account now, and a newly
     * typed IRCTC account.
     */
    @GET("/services/irctc/link-irctc")
    suspend fun getAlreadyLinkedIrctc(): IrctcLinkedAccountExistingModel

    @POST("/services/irctc/link-irctc")
    suspend fun submitUserTypedNewIrctcAccount(@Body model: NewLinkingAccountIrctcModel): ApiJsonResponse

    /**
     * userId goes into the path unescaped, so a '/' or '?' in it would change the URL. create_user
     * is a non-null Boolean, so it is always sent as true or false.
     */
    @GET("/services/irctc/taprofileservices/getUserStatus/{userId}")
    suspend fun checkUserValidityForIrctc(
        @Path(value = "userId", encoded = true) userId: String,
        @Query("create_user") createUser: Boolean
    ): IrctcUserIdValidationResponse
}
