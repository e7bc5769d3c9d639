/*
 * Lazy-list item body for the traveller list: it builds edit, delete and add callbacks plus a
 * DismissDialogLambda, and passes them with the form view model to TripDetails. The edit and add
 * callbacks live in composer slots, so TripDetails can receive the same instances across
 * recompositions. The delete callback and the DismissDialogLambda are built anew on each composing
 * pass. The shared visible state reaches TripDetails only through the DismissDialogLambda.
 */
package app.booking.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

class TravellerListItemContent(
    val onAction: (IrctcPopupAction, Any?) -> Unit,
    val outerChanged: Int,
    val viewModel: BookingDetailFormViewModel,
    val visible: MutableState<Boolean>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        _initializeCompose(item, composer, changed)
    }

    @Suppress("DEPRECATION", "FunctionName", "UNCHECKED_CAST")
    fun _initializeCompose(it: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: reuse the previous group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -328378749,
                    changed,
                    -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.BookingDetailsUI.<anonymous>.<anonymous>.<anonymous> (BookingDetailsUI.kt:145)"
                )
            }
            // Remembered callbacks are only recreated when onAction changes
            val editAction = onAction
            // The replaceable group keeps the changed check and the remembered slot at a stable
            // position, so each lookup reads back its own earlier value.
            composer.startReplaceableGroup(1157296644)
            val editInvalid = composer.changed(editAction)
            var editRemembered = composer.rememberedValue()
            // Composer.Empty covers a slot that was never written, so a callback exists after the
            // first pass either way.
            if (editInvalid || editRemembered === Composer.Empty) {
                val editValue = EditTravellerLambda(editAction)
                composer.updateRememberedValue(editValue)
                editRemembered = editValue
            }
            composer.endReplaceableGroup()
            // The unchecked cast holds because only an EditTravellerLambda is ever written to this
            // slot.
            val onEdit = editRemembered as Function1<IrctcBookingTravellerDetailObject, Unit>

            // This callback is not remembered: a new instance capturing both onAction and the view
            // model is made on every composing pass.
            val onDeleteTraveller = DeleteTravellerLambda(onAction, viewModel)

            val addAction = onAction
            composer.startReplaceableGroup(1157296644)
            val addInvalid = composer.changed(addAction)
            var addRemembered = composer.rememberedValue()
            if (addInvalid || addRemembered === Composer.Empty) {
                val addValue = AddTravellerLambda(addAction)
                composer.updateRememberedValue(addValue)
                addRemembered = addValue
            }
            composer.endReplaceableGroup()
            val onAddTraveller = addRemembered as Function0<Unit>
            val formViewModel = viewModel
            TripDetails(
                onEdit,
                onDeleteTraveller,
                onAddTraveller,
                formViewModel,
                DismissDialogLambda(formViewModel, visible),
                composer,
                4096
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
