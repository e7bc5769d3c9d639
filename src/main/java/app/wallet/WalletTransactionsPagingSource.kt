/*
 * Feeds wallet transactions to the Paging library one page at a time. It asks the repository for
 * each page number and turns the result into a page with neighbouring keys, or into an error.
 */
package app.wallet

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.support.Result
import app.wallet.ui.WalletDetailV2Repository
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionDetailsDM
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.TransactionItemDM

class WalletTransactionsPagingSource(
    private val repository: WalletDetailV2Repository
) : PagingSource<Int, TransactionItemDM>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionItemDM> {

        // A null key means the first load, so paging starts at page 1.
        val pageNum = params.key ?: 1
        return try {
            val response = repository.getTransactions(pageNum)
            when (response) {
                is Result.Idle -> LoadResult.Error(Exception())
                // Pages start at 1 and hold 10 items each
                is Result.Success<*> -> {
                    // This cast expects the success value to be TransactionDetailsDM; any other
                    // type throws ClassCastException, which the catch below turns into an error.
                    val details = response.value as TransactionDetailsDM
                    // With count 25, page 2 gives 20 < 25, so nextKey is 3; page 3 gives 30, so
                    // nextKey is null and paging stops.
                    LoadResult.Page(
                        data = details.results,
                        prevKey = if (pageNum == 1) null else pageNum - 1,
                        nextKey = if (pageNum * 10 < details.count) pageNum + 1 else null
                    )
                }
                is Result.Loading -> throw NotImplementedError()
                else -> LoadResult.Error(Exception())
            }
        } catch (exception: Exception) {
            // Exceptions from the repository call or the cast become an error result instead of
            // propagating.
            LoadResult.Error(exception)
        }
    }

    /**
     * Refresh restarts at the page nearest the anchor, derived from its neighbours (prevKey 2
     * gives 3), or returns null when there is no anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, TransactionItemDM>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }
}
