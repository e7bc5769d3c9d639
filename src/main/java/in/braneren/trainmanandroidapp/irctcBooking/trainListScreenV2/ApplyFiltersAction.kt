/*
 * Applies the presenter's selected filters and reloads the train list, between the view model's
 * start and finish filter-update calls.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import kotlinx.coroutines.CoroutineScope

class ApplyFiltersAction(
    private val activity: TrainListIrctcActivityV2
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.startFilterUpdate()

        val filterData = activity.viewModel.presenter.dataFilter
        filterData.applySelectedFilters(true)

        activity.viewModel.reloadTrainList()
        activity.viewModel.finishFilterUpdate()
    }
}
