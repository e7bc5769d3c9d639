package app.trainlist

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * Fetches the train list for the current recent search; null when there is no recent search.
 */
suspend fun TrainListV2ViewModel.fetchTrainListCoroutine(): TrainListBranerenResponse? {
    // Without a recent search no request is made.
    val params = recentSearch.value ?: return null
    return repository.fetchTrainList(
        params.fromCode, params.toCode, "YOUR_CLIENT_ID",
        params.journeyDate, "10.1.5.6"
    )
}
