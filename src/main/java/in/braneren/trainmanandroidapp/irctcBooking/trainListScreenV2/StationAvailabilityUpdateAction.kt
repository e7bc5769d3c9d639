/*
 * Deferred call that passes the train and value given at construction to the activity's static
 * availability-updated handler when invoked.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

class StationAvailabilityUpdateAction(
    private val activity: TrainListIrctcActivityV2,
    private val train: TrainListBranerenResponse.Train,
    private val value: String
) : () -> Unit {

    override fun invoke() {
        TrainListIrctcActivityV2.onTrainAvailabilityUpdated(activity, train, value)
    }
}
