/*
 * Drives the transactions section of a wallet details screen by finding its views under
 * parentView, hiding the result views at construction, then switching visibility as the view
 * model's status and transaction LiveData emit. Status 1 shows a shimmer over placeholder rows,
 * and any other status stops it. A non-empty result fills the adapter with at most three rows. An
 * empty or null result shows the empty container only when status is 2, and otherwise shows retry.
 */
package app.wallet2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui3.RetryLayout
import app.wallet.transactions.TransactionsAdapter
import com.facebook.shimmer.ShimmerFrameLayout
import `in`.braneren.trainmanandroidapp.R

class WalletDetailsPresenter(
    private val parentView: View,
    private val contextInterface: WalletView,
    private val viewModel: WalletViewModel
) : RetryLayout.RetryListener {

    private val shimmer: ShimmerFrameLayout by lazy {
        parentView.findViewById(R.id.walletDetailsTransactionShimmer)
    }

    private val mockRows: View by lazy {
        parentView.findViewById(R.id.walletDetailsTransactionMockRows)
    }

    private val retryLayout: RetryLayout by lazy {
        RetryLayout(parentView.findViewById(R.id.walletDetailsTransactionRetryLayout), this, "Unable to fetch transactions")
    }

    private val noTransactionContainer: View by lazy {
        parentView.findViewById(R.id.walletDetailsNoTransactionContainer)
    }

    private val transactionsContainer: View by lazy {
        parentView.findViewById(R.id.walletDetailsTransactionsContainer)
    }

    private val transactionsRecyclerView: RecyclerView by lazy {
        parentView.findViewById(R.id.walletDetailsTransactionsRV)
    }

    private val adapter: TransactionsAdapter by lazy {
        TransactionsAdapter()
    }

    private val viewAllContainer: View by lazy {
        parentView.findViewById(R.id.walletDetailsViewAllTransactionsContainer)
    }

    /**
     * The lazy lookups first run here, so parentView must already hold every referenced id when
     * the presenter is constructed.
     */
    init {
        retryLayout.hide()
        noTransactionContainer.visibility = View.GONE
        transactionsContainer.visibility = View.GONE
        viewAllContainer.visibility = View.GONE
        val layoutManager = LinearLayoutManager(parentView.context)
        transactionsRecyclerView.layoutManager = layoutManager
        transactionsRecyclerView.setHasFixedSize(true)
        transactionsRecyclerView.adapter = adapter
        viewAllContainer.setOnClickListener {
            contextInterface.hideProgress()
        }
        // Status codes: 1 = loading, 2 = no transactions, 3 = error
        viewModel.transactionsStatus.observe(contextInterface) {
            // Loading hides the list, empty state and retry first, so a reload after an error or
            // result shows only the placeholder rows.
            if (it != null && it == 1) {
                retryLayout.hide()
                noTransactionContainer.visibility = View.GONE
                transactionsContainer.visibility = View.GONE
                mockRows.visibility = View.VISIBLE
                shimmer.showShimmer(true)
            } else {
                mockRows.visibility = View.GONE
                shimmer.hideShimmer()
                // Status 2 does nothing here; the transactions observer shows the empty container.
                if (it != null && it == 3) {
                    retryLayout.show()
                }
            }
        }
        viewModel.transactionsLiveData.observe(contextInterface) {
            if (it != null && it.results != null && it.results.isNotEmpty()) {
                // Clearing first makes each emission replace the rows. For example, 5 results keep
                // rows 0 to 2 and reveal view-all, while 2 results keep both.
                adapter.transactions.clear()
                // Only the first three transactions are shown here
                if (it.results.size > 3) {
                    adapter.transactions.addAll(it.results.subList(0, 3))
                    viewAllContainer.visibility = View.VISIBLE
                } else {
                    adapter.transactions.addAll(it.results)
                }
                transactionsContainer.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
            } else {
                // The status is read at the moment the list emits, so a null or empty list shows
                // retry unless the status is already 2.
                val transactionsStatus: Int? = viewModel.transactionsStatus.value
                if (transactionsStatus != null && transactionsStatus == 2) {
                    noTransactionContainer.visibility = View.VISIBLE
                } else {
                    retryLayout.show()
                }
            }
        }
    }

    /**
     * Reloading re-emits both LiveData values, which redraw the section through the observers
     * above.
     */
    override fun onRetry() {
        viewModel.loadTransactions()
    }
}
