/*
 * Passes the show flag to the view model's updateFlags, with true always as the second argument.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

suspend fun SetupUiCoroutine(activity: TrainListIrctcActivityV2, show: Boolean) {
    activity.viewModel.updateFlags(show, true)
}
