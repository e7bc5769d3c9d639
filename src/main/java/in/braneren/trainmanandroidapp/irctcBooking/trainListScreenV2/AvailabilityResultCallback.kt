/*
 * Implements the Kotlin function type directly, so an instance can be passed wherever a (Train?)
 * -> Unit is expected and called like a function.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import app.availability.SearchRequestData
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

/**
 * Called with the train whose availability the response for searchRequest updated; the list is
 * redrawn so its row shows the new status. A null train (no train matched) changes nothing.
 */
class AvailabilityResultCallback(
    private val searchRequest: SearchRequestData?,
    private val activity: TrainListIrctcActivityV2
) : (TrainListBranerenResponse.Train?) -> Unit {

    override fun invoke(train: TrainListBranerenResponse.Train?) {
        if (train == null) {
            return
        }
        // Redraws every row, not only this train's row. If trainListAdapter is null, the safe call
        // makes this line do nothing.
        activity.trainListAdapter?.notifyDataSetChanged()
    }
}
