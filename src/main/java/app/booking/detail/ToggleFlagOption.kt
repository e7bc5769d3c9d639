/*
 * A no-argument callback that inverts the Boolean held in flag, then clears the berth preference.
 */
package app.booking.detail

import app.booking.form.BerthOption
import booking.viewmodel.BookingDetailFormViewModel
import v.i0_2

class ToggleFlagOption(
    private val flag: i0_2<Boolean>,
    private val viewModel: BookingDetailFormViewModel,
) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
        // Resets to NONE on each call, whichever way the flag flipped.
        viewModel.onBerthPreferenceSelected(BerthOption.NONE)
    }
}
