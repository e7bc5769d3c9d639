/*
 * A no-argument callback that, when invoked, reports LB2 as the berth preference, like
 * ReselectSecondOption.
 */
package app.booking.detail

import app.booking.form.BerthOption
import booking.viewmodel.BookingDetailFormViewModel

class SelectSecondOption(private val viewModel: BookingDetailFormViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBerthPreferenceSelected(BerthOption.LB2)
    }
}
