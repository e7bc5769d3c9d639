/*
 * Handles a food choice: it marks data as selected in birthState, then writes the choice into the
 * traveller form.
 */
package app.berth

import androidx.compose.runtime.MutableState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData
import injectors.TravellerDetailCopier

class FoodChoiceSelected(
    private val data: GenericData,
    private val layout: AddAndEditPassengerLayout,
    private val birthState: MutableState<GenericData>
) : Function1<String, Unit> {
    /**
     * The choice is written onto the current form value before the value is reassigned; if
     * viewModel or travellerForm is null, the form is left untouched.
     */
    override fun invoke(choice: String) {
        // Update UI selection state
        applyFoodSelection(birthState, data)

        // Update the underlying traveller object
        layout.viewModel?.travellerForm?.value?.food_choice = choice

        // Trigger UI refresh
        layout.viewModel?.travellerForm?.value = TravellerDetailCopier().getSelectedTravellerDetails(
            layout.viewModel?.travellerForm?.value
        )
    }
}
