/*
 * Empties the activity's selected-filter collection when invoked; nothing else changes.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

class ClearSelectedFiltersAction(
    private val activity: TrainListIrctcActivityV2
) : () -> Unit {

    override fun invoke() {
        activity.selectedFilters.clear()
    }
}
