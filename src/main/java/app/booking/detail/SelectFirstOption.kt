/*
 * A no-argument callback that reports LB1 as the selected berth preference to the view model.
 */
package app.booking.detail

import app.booking.form.BerthOption
import booking.viewmodel.BookingDetailFormViewModel

class SelectFirstOption(private val viewModel: BookingDetailFormViewModel) : () -> Unit {
    override fun invoke() = viewModel.onBerthPreferenceSelected(BerthOption.LB1)
}
