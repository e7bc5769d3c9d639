/*
 * Combines the retry callback with a request for a paged list's next page.
 */
package app.wallet.transactions

import app.ui3.RetryLayout

/**
 * The host of a paged list: asked for the next page when the end of the list is reached, and to
 * retry a page that failed.
 */
interface OnLoadMoreListener : RetryLayout.RetryListener {
    fun loadMore()
}
