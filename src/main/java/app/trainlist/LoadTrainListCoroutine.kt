package app.trainlist

import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the train list and the cached availability in parallel, shows the train list
 * and then applies the cached availability to it.
 */
suspend fun TrainListV2ViewModel.loadTrainList(
    scope: CoroutineScope,
) {
    // Fire both calls in parallel
    val cachedAvlDeferred = scope.async { cachedAvlDeferredCoroutine() }
    // Both requests start before either is awaited, so the availability fetch runs while the train
    // list loads.
    val trainsDeferred = scope.async { fetchTrainListCoroutine() }

    // If the fetch throws, the error handler runs here and its result becomes lts, which is then
    // not a response.
    val lts = try {
        trainsDeferred.await()   // TrainListBranerenResponse
    } catch (e: Exception) {
        onTrainListError()
    }

    // handled is null when there is no response or no recent search value.
    val handled = (lts as? TrainListBranerenResponse)?.let { response ->
        handleTrainListResponse(response, true)
        recentSearch.value?.let { query ->
            onTrainListLoaded(query)
        }
    }
    // No response or no recent search: report the error
    if (handled == null) {
        onTrainListError()
    }

    // Availability is awaited only after the list is handled, so it is applied on top of the shown
    // list.
    val cached = try {
        cachedAvlDeferred.await()
    } catch (e: Exception) {
    }
    // A failed or null availability result ends here without applying anything.
    val cachedAvl = cached as? ApiJsonResponse ?: return
    applyCachedAvailability(cachedAvl, false)
}
