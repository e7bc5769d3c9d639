package paging.lazy

import androidx.compose.runtime.mutableStateOf
import androidx.paging.CombinedLoadStates
import androidx.paging.DifferCallback
import androidx.paging.ItemSnapshotList
import androidx.paging.NullPaddedList
import androidx.paging.PagingData
import androidx.paging.PagingDataDiffer
import androidx.paging.compose.VxRXsyOxXfCDNa9IUTN5
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Presents the items of the [PagingData] emitted by [flow] as snapshot state.
 */
class LazyPagingItems<T : Any>(val flow: Flow<PagingData<T>>) {
    /**
     * Main dispatcher for the differ, so its callbacks and the snapshot writes they cause run on
     * the main thread.
     */
    val scope = Dispatchers.Main
    /**
     * the snapshot of currently loaded items.
     */
    private val state = mutableStateOf(ItemSnapshotList<T>(0,0,emptyList()))


    /**
     * Refreshes the snapshot whenever the [differ] reports changed, inserted or removed items.
     */
    val updateCallback = object : DifferCallback {
        // Zero-count notifications are ignored, so no snapshot is copied for them.
        override fun onChanged(position: Int, count: Int) {
            if (count > 0) {
                updateSnapshot()
            }
        }

        override fun onInserted(position: Int, count: Int) {
            if (count > 0) {
                updateSnapshot()
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            if (count > 0) {
                updateSnapshot()
            }
        }
    }

    /**
     * This [PagingDataDiffer] refreshes the snapshot whenever a new list is presented.
     */
    val differ = object : PagingDataDiffer<T>(updateCallback, scope) {
        // block() applies the new list to the differ first, so updateSnapshot reads the new items
        // rather than the previous ones.
        override suspend fun presentNewList(previous: NullPaddedList<T>, current: NullPaddedList<T>, index: Int, block: () -> Unit): Int? {
            block()
            updateSnapshot()
            // Null reports no carried-over access index to the differ.
            return null
        }

    }

    /**
     * Contains the immutable [LoadState] of [refresh][CombinedLoadStates.refresh],
     * [prepend][CombinedLoadStates.prepend], [append][CombinedLoadStates.append]
     * and [source][CombinedLoadStates.source] load states.
     */
    val loadState = mutableStateOf(
        CombinedLoadStates(
            VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC().refresh,
            VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC().prepend,
            VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC().append,
            VxRXsyOxXfCDNa9IUTN5.ZDlzPmLD4e98BCm404bC()
        )
    )

    /**
     * Sets the current snapshot of loaded items.
     */
    fun setState(snapshot: ItemSnapshotList<T>) {
        state.value = snapshot
    }

    /**
     * Sets the current loadState of the paged items.
     */
    fun setLoadState(loadStates: CombinedLoadStates) {
        loadState.value = loadStates
    }

    /**
     * Returns the item at a given [index], notifying the [differ] of the access.
     */
    operator fun get(index: Int): T? {
        // The access lets the differ request more pages as this index nears a loaded edge. The
        // value is still read from the snapshot, so it matches what composition observes.
        differ[index] // this registers the value load
        return snapshot()[index] // this loads value from a cache
    }

    /**
     * Collects the load states of the [differ] into [loadState].
     */
    suspend fun collectLoadStates(){
        // Suspends while the differ's load state flow stays active, so it needs a coroutine
        // separate from collectPagingData.
        differ.loadStateFlow.collect{
            setLoadState(it)
        }
    }

    /**
     * Get the current immutable snapshot of the items presented by this list.
     *
     * @return the current immutable snapshot
     */
    fun snapshot(): ItemSnapshotList<T> = state.value

    /**
     * Returns the presented item at the specified position without notifying the [differ]
     * of the access.
     *
     * @param [index] Index of the presented item to return, including placeholders.
     * @return The presented item at [index], `null` if it is a placeholder
     */
    fun peek(index: Int): T? {
        // Unlike get, this never signals an access, so it triggers no loads.
        return snapshot()[index]
    }

    /**
     * Returns the number of presented items in the list, which may include placeholders.
     *
     * @return number presented items
     */
    val itemCount: Int
        get() = snapshot().size


    /**
     * Collects the latest [PagingData] emitted by [flow] into the [differ].
     */
    suspend fun collectPagingData() {
        // collectLatest cancels the collection of the previous PagingData when a newer one is
        // emitted.
        flow.collectLatest {
            differ.collectFrom(it)
        }
    }

    /**
     * Copies the differ's current items into state, which recomposes readers of snapshot() and
     * itemCount.
     */
    fun updateSnapshot() {
        setState(differ.snapshot())
    }

}
