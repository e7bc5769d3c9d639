/*
 * Lazy-list item body that composes ReservationChoicesUi with the form view model and a callback
 * that forwards any chosen popup action to onAction with no payload. The callback is kept in a
 * composer slot, so ReservationChoicesUi can receive the same instance across recompositions. The
 * view model is passed straight through with no caching. When the change flags allow a skip, none
 * of this runs and no trace events are emitted.
 */
package app.booking.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import booking.viewmodel.BookingDetailFormViewModel

class TravellerSectionContent(
    val viewModel: BookingDetailFormViewModel,
    val onAction: (IrctcPopupAction, Any?) -> Unit,
    val outerChanged: Int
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
                    949715845,
                    changed,
                    -1,
                    "in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout.BookingDetailsUI.<anonymous>.<anonymous>.<anonymous> (BookingDetailsUI.kt:252)"
                )
            }
            val formViewModel = viewModel
            val currentAction = onAction
            // The callback is only recreated when onAction changes
            composer.startReplaceableGroup(1157296644)
            // changed also records currentAction in the slot, so the next composition compares
            // against this value.
            val invalid = composer.changed(currentAction)
            var remembered = composer.rememberedValue()
            // Either a differing onAction or a never-written slot leads to a fresh
            // SelectTravellerLambda, which is stored back for later passes.
            if (invalid || remembered === Composer.Empty) {
                val newValue = SelectTravellerLambda(currentAction)
                composer.updateRememberedValue(newValue)
                remembered = newValue
            }
            composer.endReplaceableGroup()
            ReservationChoicesUi(
                formViewModel,
                remembered as Function1<IrctcPopupAction, Unit>,
                composer,
                0x8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
