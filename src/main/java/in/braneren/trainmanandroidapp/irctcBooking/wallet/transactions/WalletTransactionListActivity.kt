/*
 * Shows the wallet's transactions as a paged list. onCreate sets up the RecyclerView with the
 * adapter in its loading state, registers the observers, shows the full-screen loader and requests
 * the first page. The view model's page value decides which part of the UI reacts to the request
 * state. On the first page the full-screen loader hides once the request stops running, and a
 * failure closes the screen. On later pages the adapter receives the state instead. Each batch is
 * appended to the adapter, and a short or empty batch ends paging. loadMore and onRetry request
 * further fetches.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.transactions

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.ApiRequestState
import app.support.ToastHelper
import app.wallet.transactions.OnLoadMoreListener
import app.wallet.transactions.TransactionsAdapter
import app.wallet.transactions.TransactionsViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader

open class WalletTransactionListActivity : BaseActivityBraneren(), OnLoadMoreListener {

    val views = mutableMapOf<Int, View>()
    val transactionViewModel: TransactionsViewModel by lazy {
        ViewModelProvider(this).get(
            TransactionsViewModel::class.java
        )
    }

    /**
     * Created on first use, which is setupRecyclerView during onCreate.
     */
    val adapter by lazy{
        TransactionsAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            inflater.inflate(R.layout.activity_wallet_transaction_list, null, false)
        baseBranerenActivityMainLayoutContainer.addView(contentView)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "Transaction list"
        BranerenUtils.logEventWithContext("TRANSACTION_LIST_SCREEN_VIEW", this@WalletTransactionListActivity)
        // setup recycler view
        setupRecyclerView()

        // setup observers
        observeViewModel()

        // activate full screen loader
        (getCachedView(R.id.walletTransactionListFullScreenLoader) as TMFullScreenLoader).visibility = View.VISIBLE

        // request to fetch transactions
        transactionViewModel.fetchTransactions()
    }

    /**
     * Waits 1000 ms before the next fetch. A Handler built with no arguments posts to the looper
     * of the thread that calls it.
     */
    override fun loadMore() {
        logEvent("didReachEndOfPage")
        Handler().postDelayed({
            transactionViewModel.fetchTransactions()
        }, 1000)
    }

    /**
     * A retry fetches again at once, with no delay.
     */
    override fun onRetry() {
        transactionViewModel.fetchTransactions()
    }

    /**
     * Same lookup as in the referrals screen: the found view is cached by id, and a null result is
     * not cached.
     */
    fun getCachedView(id: Int): View?{
        var v = views.get(id)
        if (v == null) {
            v = findViewById<View>(id)
            if (v != null) {
                views.put(id, v)
            }
        }
        return v
    }

    fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        (getCachedView(R.id.walletTransactionListRV) as RecyclerView).layoutManager = mLayoutManager
        (getCachedView(R.id.walletTransactionListRV) as RecyclerView).adapter = adapter
        // The loading state stays on until a batch comes back short or empty.
        adapter.setLoading(true)
    }

    /**
     * A page value above 1 sends every request state to the adapter and leaves the full-screen
     * loader alone. Page 1 drives the full-screen loader.
     */
    fun observeViewModel() {
        // observer for api request state
        transactionViewModel.getApiStateLiveData().observe(this, Observer {
            // check for invocation of loader
            if (transactionViewModel.page > 1) {
                logEvent( "set api request state")
                adapter.setApiRequestState(it);
            } else {
                // Any state other than running means the first request has finished, so the loader
                // is hidden. Only the failed state also closes the screen.
                if (it != ApiRequestState.running) {
                    logEvent( "hide full screen fullScreenTrainLoader")
                    (getCachedView(R.id.walletTransactionListFullScreenLoader) as TMFullScreenLoader).visibility = View.GONE

                    // check if request failed
                    if(it == ApiRequestState.failed){
                        logEvent( "first request failed")
                        ToastHelper.showToastOnClick(getString(R.string.general_error), null)
                        finish()
                    }
                }
            }
        })

        // observer on transactions
        transactionViewModel.getTransactionsLiveData().observe(this, Observer {
            // A null or empty batch is treated as the end of the list.
            if (it != null && it.results.size > 0){
                logEvent( "set transactions")
                adapter.addTransactions(it)

                // check if all items loaded
                if(it.results.size < adapter.getLoadMoreThreshold()){
                    logEvent( "all items loaded")
                    adapter.setLoading(false)
                }
            }else{
                logEvent( "no more transactions found")
                adapter.setLoading(false)
                // check if first request returned no records
                if (transactionViewModel.page == 1) {
                    ToastHelper.showToastOnClick("No transactions found", null)
                    finish()
                }
            }
        })
    }

    // Logging is disabled; messages are discarded.
    fun logEvent(log: String) {
    }
}
