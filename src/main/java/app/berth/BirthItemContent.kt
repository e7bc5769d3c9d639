/*
 * Draws one berth-choice item from birthList through PreferredFoodLayout, shown checked when it
 * equals birthState's value, and wires its selection to a FoodChoiceSelected built from that same
 * item, layout and birthState.
 */
package app.berth

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData

class BirthItemContent(
    private val birthList: List<GenericData>,
    private val birthState: MutableState<GenericData>,
    private val layout: AddAndEditPassengerLayout
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Compose change-flag bookkeeping for the scope and index parameters
        var localChanged = changed
        // If none of bits 14 are set, the composer is asked whether itemScope changed; for changed
        // = 0 and an unchanged scope this yields 2.
        if ((localChanged and 14) == 0) {
            localChanged = localChanged or if (composer.changed(itemScope)) 4 else 2
        }
        if ((localChanged and 112) == 0) {
            localChanged = localChanged or if (composer.changed(index)) 32 else 16
        }

        // The group is skipped only when the composer is skipping and the masked flags report no
        // change.
        if ((localChanged and 731) != 146 || !composer.skipping) {
            val item = birthList[index]
            // Change flags for the item itself
            var itemChanged = localChanged and 14
            // Since itemChanged keeps only bits 14, this test always passes, so the composer is
            // always asked about item.
            if ((itemChanged and 112) == 0) {
                itemChanged = itemChanged or if (composer.changed(item)) 32 else 16
            }
            if ((itemChanged and 721) != 144 || !composer.skipping) {
                PreferredFoodLayout(
                    data = item,
                    isChecked = (item == getItemValue(birthState)),
                    onSelect = FoodChoiceSelected(
                        data = item,
                        layout = layout,
                        birthState = birthState
                    ),
                    composer = composer,
                    changed = (itemChanged shr 3) and 14
                )
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
