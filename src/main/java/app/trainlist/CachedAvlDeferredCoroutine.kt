package app.trainlist

import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery

/**
 * Fetches the cached all-trains availability for the current recent search,
 * or returns null when there is no recent search.
 */
internal suspend fun TrainListV2ViewModel.cachedAvlDeferredCoroutine(): ApiJsonResponse? {
    // Only a null recent search returns null; a value of another type throws ClassCastException.
    val searchInfo = recentSearch.value as TrainRecentSearchIrctcQuery? ?: return null
    return repository.fetchCachedAvailabilityAllTrains(searchInfo.fromCode, searchInfo.toCode, searchInfo.quotaCode, searchInfo.journeyDate, "YOUR_API_KEY")
}
