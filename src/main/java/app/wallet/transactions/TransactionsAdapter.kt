/*
 * Shows wallet transactions and, while loading is true, one footer row at index transactions.size.
 * The host appends pages with addTransactions, shows or hides the footer with setLoading, and
 * reports each page request through setApiRequestState. Binding the footer marks the state running
 * before calling loadMore, so it starts at most one request until the host reports a new state.
 */
package app.wallet.transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.ApiRequestState
import app.ui3.PaginatedFooterViewHolder
import app.wallet.promo.WalletTransactionListItemCard
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionItemDM

/**
 * The wallet transactions, newest first as the server pages them, with a footer that shows the
 * next page loading (or a retry) while more pages may follow. Reaching the footer asks
 * [listener] for the next page.
 */
class TransactionsAdapter(private val listener: OnLoadMoreListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Append through addTransactions so that the insert notice matches; changing the list directly
     * notifies nothing.
     */
    val transactions = ArrayList<TransactionItemDM>()
    private var loading = false
    /**
     * Null means no request has been made yet: the footer shows as running, and binding it starts
     * the first page.
     */
    private var requestState: ApiRequestState? = null

    /** The size of a full page; a shorter page is the last. */
    fun getLoadMoreThreshold(): Int = 10

    fun setLoading(loading: Boolean) {
        // Returning early avoids a full redraw. Otherwise the footer row appears or disappears,
        // which shifts the count.
        if (this.loading == loading) return
        this.loading = loading
        notifyDataSetChanged()
    }

    fun setApiRequestState(state: ApiRequestState?) {
        requestState = state
        // The footer exists only while loading. For example, with 20 rows loaded, position 20 is
        // redrawn.
        if (loading) notifyItemChanged(transactions.size)
    }

    fun addTransactions(details: TransactionDetailsDM) {
        val start = transactions.size
        transactions.addAll(details.results)
        // With 10 rows and a page of 10, positions 10 to 19 are inserted, and the footer moves to
        // 20.
        notifyItemRangeInserted(start, details.results.size)
    }

    override fun getItemCount(): Int = transactions.size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < transactions.size) TRANSACTION else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TRANSACTION) {
            TransactionViewHolder(inflater.inflate(R.layout.wallet_transaction_item, parent, false))
        } else {
            PaginatedFooterViewHolder(inflater.inflate(R.layout.paginated_list_footer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionViewHolder -> holder.bind(transactions[position])
            is PaginatedFooterViewHolder -> {
                holder.bindState(
                    holder.itemView.context.getString(R.string.part06_loading_more),
                    holder.itemView.context.getString(R.string.part06_retry_message),
                    requestState ?: ApiRequestState.running,
                    listener
                )
                // The footer coming into view is the end of the list: ask for the next page,
                // unless that page is already on its way or failed (then the footer offers a retry).
                if (requestState != ApiRequestState.running && requestState != ApiRequestState.failed) {
                    // Set before loadMore, so a rebind of the footer while the request runs does
                    // not ask for the same page again.
                    requestState = ApiRequestState.running
                    listener?.loadMore()
                }
            }
        }
    }

    private class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.walletTransactionTitle)
        private val subtitle: TextView = view.findViewById(R.id.walletTransactionSubtitle)
        private val amount: TextView = view.findViewById(R.id.walletTransactionAmount)
        private val note: TextView = view.findViewById(R.id.walletTransactionNote)
        private val date: TextView = view.findViewById(R.id.walletTransactionDate)

        fun bind(item: TransactionItemDM) {
            val type = item.transactionType ?: ""
            title.text = item.title
            subtitle.text = item.subtitle
            // The amount is a Float in Kotlin's format: 150 shows as ₹150.0 after the sign, and a
            // missing amount shows as ₹0.0.
            amount.text = WalletTransactionListItemCard.getTransactionSign(type) + "₹" + (item.amount ?: 0f)
            amount.setTextColor(ContextCompat.getColor(itemView.context, WalletTransactionListItemCard.getTransactionAmountColor(type)))
            note.text = item.textBelowAmount
            date.text = item.getCreatedAtForDisplay()
        }
    }

    private companion object {
        const val TRANSACTION = 0
        const val FOOTER = 1
    }
}
