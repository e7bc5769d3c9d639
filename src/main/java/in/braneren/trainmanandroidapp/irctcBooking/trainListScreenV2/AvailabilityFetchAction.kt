/*
 * Callback that passes a fetched train to the activity's static availability handler, along with
 * the availability object and value string fixed when the action is built.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

class AvailabilityFetchAction(
    private val activity: TrainListIrctcActivityV2,
    private val availability: TrainListAvailabilityValObject,
    private val value: String
) : (TrainListBranerenResponse.Train?) -> Unit {

    override fun invoke(train: TrainListBranerenResponse.Train?) {
        // A null train is ignored, so the handler never runs for it.
        train?.let {
            TrainListIrctcActivityV2.handleAvailability(activity, it, availability, value)
        }
    }
}
