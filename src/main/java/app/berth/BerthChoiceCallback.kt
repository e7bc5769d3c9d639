/*
 * Applies one berth choice: marks this option selected, stores the chosen string as berth_choice
 * on the repository value, then reassigns that value to what getSelectedTravellerDetails returns
 * for it.
 */
package app.berth

import androidx.compose.runtime.MutableState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData
import injectors.TravellerDetailCopier

class BerthChoiceCallback(
    private val data: GenericData,
    private val selectedBerth: MutableState<GenericData?>,
    private val layout: AddAndEditPassengerLayout
) : (String) -> Unit {
    override fun invoke(p1: String) {
        AddAndEditPassengerLayout.applyBerthSelection(
            selectedBerth,
            data
        )
        // Skipped silently when the view model, repository or its value is null.
        layout.getViewModel()?.getRepository()?.value?.berth_choice = p1

        val detailCopier = TravellerDetailCopier()

        layout.getViewModel()?.getRepository()?.value =
            detailCopier.getSelectedTravellerDetails(layout.getViewModel()?.getRepository()?.value)
    }
}
