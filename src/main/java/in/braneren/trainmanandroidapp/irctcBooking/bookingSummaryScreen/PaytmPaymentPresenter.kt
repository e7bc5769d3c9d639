/*
 * Runs a Paytm payment in two steps. startPayment stores the caller's context, amount and
 * listener, then asks the booking API, with a bearer token, to initiate a transaction. The nested
 * Retrofit callback passes a successful response carrying an order id to startPaytmTransaction,
 * which builds a PaytmOrder from the returned token and starts the Paytm SDK. The presenter is
 * also the SDK callback, so each SDK outcome reaches the stored listener as onPaymentSuccess2 or
 * showError. The callbacks read fields that startPayment writes, so startPayment must run first.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingSummaryScreen

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.network.ApiClients
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.EnablePaymentMode
import `in`.braneren.trainmanandroidapp.irctcBooking.models.InitiateTransactionRequest
import `in`.braneren.trainmanandroidapp.irctcBooking.models.InitiateTransactionResponse
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.paytm.pgsdk.TransactionManager
import com.paytm.pgsdk.PaytmOrder
import auth.TokenStore
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaytmPaymentPresenter : PaytmPaymentTransactionCallback {

    private var context: Context? = null
    private var amount: String? = null
    private var customerId: String? = null
    private var customerMobile: String? = null

    private var returnUrl: String? = null
    private var orderId: String? = null
    private var listener: PaymentListener? = null

    private val defaultErrorMessage = "Unable to process Paytm transaction, please try again"

    fun startPaytmTransaction(initiateTransactionResponse: InitiateTransactionResponse, orderId: String?) {
        this.orderId = orderId

        val txnToken = initiateTransactionResponse.data?.body?.txnToken
        val merchantId = this.merchantId
        val callBackUrl = buildUrl(orderId)

        // amount is only set by startPayment, so calling this method on its own, without that,
        // ends here with the default error.
        if (txnToken.isNullOrEmpty() || orderId == null || amount == null) {
            listener?.showError(defaultErrorMessage)
            return
        }

        val request = PaytmOrder(orderId, merchantId, txnToken, amount!!, callBackUrl ?: return)
        val transaction = TransactionManager(request, this)
        transaction.setPaytmUrl(paytmUrl)
        // The stored context is cast to Activity, so startPayment must have been given an Activity
        // for the SDK to start.
        transaction.start(context as Activity, 4667)
    }

    fun startPayment(context: Context?, returnUrl: String?, orderId: String?, customerId: String?, customerMobile: String?, amount: String?, paymentModeList: List<EnablePaymentMode?>?, listener: PaymentListener?) {
        // This error goes to the listener kept from an earlier call, because the listener passed
        // in here has not been stored yet.
        if (amount == null) {
            this@PaytmPaymentPresenter.listener?.showError(defaultErrorMessage)
        } else {
            if (orderId == null) {
                // No order id yet: nothing to initiate
                return
            }

            this.context = context
            this.returnUrl = returnUrl
            this.customerId = customerId
            this.customerMobile = customerMobile
            this.amount = amount
            this.listener = listener

            // The access token comes from TokenStore and is sent as "Bearer <token>" in the
            // Authorization header.
            val bundleHeaders = HashMap<String, String?>().apply { put("Authorization", "Bearer " + TokenStore.getToken().access_token) }
            // The callback holds this presenter, so a good response carries on into
            // startPaytmTransaction with the stored fields.
            ApiClients.getBranerenRetrofit()
                    .create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                    .initiateTransaction(bundleHeaders, InitiateTransactionRequest(orderId, paymentModeList))
                    .enqueue(PaymentResponseCallback(context, this))
        }
    }

    private val paytmUrl: String
        get() = "https://securegw.paytm.in/theia/api/v1/showPaymentPage"

    private val merchantId: String
        get() = BranerenUtils.MERCHANT_ID

    /**
     * orderId is written only in startPaytmTransaction, so this returns null until the API has
     * answered with an order id.
     */
    fun currentOrderId(): String? {
        return orderId
    }

    override fun onInitError(message: String) {
        listener?.showError(defaultErrorMessage)
    }

    /**
     * The SDK's bundle is passed on unread, together with the order id stored when the transaction
     * started.
     */
    override fun onTransactionResponse(bundle: Bundle?) {
        listener?.onPaymentSuccess2(bundle, orderId)
    }

    override fun onNetworkError() {
        listener?.showError("Network issue- $defaultErrorMessage")
    }

    override fun onBackPressed() {
        listener?.showError("Back pressed. Transaction cancelled")
    }

    // Callback URL for the given order
    fun buildUrl(orderId: String?): String? {
        // The order id is appended straight to the base URL, and a null id adds the text "null"
        // through Kotlin string concatenation.
        val baseUrl = BranerenUtils.PAYTM_CALLBACK_URL
        return baseUrl + orderId
    }

    override fun onPaymentError(inErrorMessage: String) {
        listener?.showError(defaultErrorMessage)
    }

    override fun onPaymentFailed(inErrorMessage: String, inResponse: Bundle) {
        listener?.showError("Transaction failed- $defaultErrorMessage")
    }

    /**
     * As a nested class it can read the presenter's private listener and defaultErrorMessage,
     * which lets it report errors without new accessors.
     */
    private class PaymentResponseCallback(private val context: Context?, private val presenter: PaytmPaymentPresenter) : Callback<InitiateTransactionResponse?> {

        override fun onResponse(call: Call<InitiateTransactionResponse?>, response: Response<InitiateTransactionResponse?>) {
            val initiateTransactionResponse = response.body()

            val orderId = initiateTransactionResponse?.data?.body?.orderId
            // The order id used from here on is the one returned in the response body, not the one
            // startPayment sent.
            if (initiateTransactionResponse?.success == true && orderId != null) {
                // success response received with valid orderId
                if (context == null) {
                    // return if there's no context
                    return
                }

                presenter.startPaytmTransaction(initiateTransactionResponse, orderId)

            } else {
                if (presenter.listener != null) {
                    presenter.listener?.showError(presenter.defaultErrorMessage)
                }
            }
        }

        /**
         * Transport failures and exceptions show the same default message as an unsuccessful
         * response.
         */
        override fun onFailure(call: Call<InitiateTransactionResponse?>, t: Throwable) {
            if (presenter.listener != null) {
                presenter.listener?.showError(presenter.defaultErrorMessage)
            }
        }

    }

    /**
     * The screen that starts the payment implements this to receive error text or the SDK result
     * bundle.
     */
    interface PaymentListener {
        fun showError(message: String)
        fun onPaymentSuccess2(bundle: Bundle?, orderId: String?)
    }
}
