/*
 * Loads the user's wallet transactions one page per call over Retrofit and publishes both the
 * request state and the latest page through LiveData for the screen to observe. fetchTransactions
 * moves page forward before sending, and the shared failure path moves it back, so page stays
 * advanced only once a page has loaded. The single in-flight call is kept so it can be cancelled
 * when the view model is cleared.
 */
package app.wallet.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClients
import app.support.ApiRequestState
import auth.TokenStore
import `in`.braneren.trainmanandroidapp.api.TMCashApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Pages through the signed-in user's wallet transactions: each [fetchTransactions] asks for the
 * next page; [page] is the page last asked for.
 */
class TransactionsViewModel : ViewModel() {

    var page = 0
        private set

    private val apiState = MutableLiveData<ApiRequestState>()
    private val transactions = MutableLiveData<TransactionDetailsDM?>()
    private var call: Call<TransactionDetailsDM>? = null

    fun getApiStateLiveData(): LiveData<ApiRequestState> = apiState

    fun getTransactionsLiveData(): LiveData<TransactionDetailsDM?> = transactions

    fun fetchTransactions() {
        // Ignoring a second call while one is running keeps page from being advanced twice for a
        // single request.
        if (apiState.value == ApiRequestState.running) return
        val token = TokenStore.getToken()?.access_token
        // Without a token no request is sent and page is left as it was.
        if (token == null) {
            apiState.value = ApiRequestState.failed
            return
        }
        // Incremented before the request, so the first fetch asks for page 1 and page names the
        // page in flight.
        page++
        apiState.value = ApiRequestState.running
        val headers = hashMapOf("Authorization" to "Bearer $token")
        val api = ApiClients.getBranerenRetrofit().create(TMCashApiInterface::class.java)
        call = api.getTransactions(page, headers).also {
            it.enqueue(object : Callback<TransactionDetailsDM> {
                override fun onResponse(call: Call<TransactionDetailsDM>, response: Response<TransactionDetailsDM>) {
                    // A 404 counts as success, and since Retrofit gives no body for a non-2xx
                    // response, null is then published as the page.
                    if (response.isSuccessful || response.code() == 404) {
                        apiState.value = ApiRequestState.success
                        transactions.value = response.body()
                    } else {
                        onFailed()
                    }
                }

                override fun onFailure(call: Call<TransactionDetailsDM>, t: Throwable) {
                    onFailed()
                }
            })
        }
    }

    /** A failed page is asked for again by the next fetch. */
    private fun onFailed() {
        page--
        apiState.value = ApiRequestState.failed
    }

    override fun onCleared() {
        call?.cancel()
    }
}
