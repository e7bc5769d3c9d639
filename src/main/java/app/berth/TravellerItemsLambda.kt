/*
 * Renders one row of a lazy berth list: takes the item at the given index, shows it as selected
 * when it equals the currently selected berth, and passes a BerthChoiceCallback that updates that
 * selection.
 */
package app.berth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData

class TravellerItemsLambda(
    private val items: List<GenericData>,
    private val selectedBerth: MutableState<GenericData?>,
    private val layout: AddAndEditPassengerLayout
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        idx: Int,
        p2: Composer,
        p3: Int
    ) {
        // An index outside items throws.
        val item = items[idx]
        BerthLayout(
            item, item == AddAndEditPassengerLayout.getSelectedItem(selectedBerth), BerthChoiceCallback(
                item, selectedBerth, layout
            )
        )
    }
}
