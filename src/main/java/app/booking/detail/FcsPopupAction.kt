/*
 * Submits the booking form and passes in an FcsPopupCheckAction built from the same view model and
 * popup flag. That check then decides what happens to the popup.
 */
package app.booking.detail

import androidx.compose.runtime.MutableState
import booking.viewmodel.BookingDetailFormViewModel

/**
 * Triggers FCS popup/booking submission.
 */
class FcsPopupAction(
    private val viewModel: BookingDetailFormViewModel,
    private val popupVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.submitBookingForm(
            FcsPopupCheckAction(viewModel, popupVisible)
        )
    }
}
