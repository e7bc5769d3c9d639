/*
 * Serves as a no-argument callable for the listing bottom sheet. When invoked, it logs an
 * analytics event, passes the train and its date to the activity's availability update, and then
 * sets the view model's noTrainsFound flag to true.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse

internal class ListingBottomSheetCallback(
    private val activity: TrainListIrctcActivityV2,
    private val train: TrainListBranerenResponse.Train,
    private val trainDate: String,
) : () -> Unit {
    /**
     * Invoking the object runs the click handler, so it can be passed wherever a () -> Unit
     * callback is expected.
     */
    override fun invoke() {
        onListingBottomSheetClicked()
    }

    fun onListingBottomSheetClicked() {
        BranerenUtils.logEventWithContext("listing_n_api_bottom_sheet", activity)
        TrainListIrctcActivityV2.onTrainAvailabilityUpdated(activity, train, trainDate)
        // The flag is set after the availability update, so it follows the train being passed to
        // the activity.
        activity.viewModel.noTrainsFound.setValue(java.lang.Boolean.TRUE)
    }
}
