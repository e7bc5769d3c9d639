/*
 * Makes the berth section visible when flag is true.
 */
package app.berth

/**
 * If [flag] == true, it updates:
 *   layout.viewModel?.berthSectionVisible?.value = true
 */
class SetFlagTrue(
    private val flag: Boolean?,
    private val layout: AddAndEditPassengerLayout
) : Function0<Unit> {

    override fun invoke() {
        // A null flag counts as false, so nothing changes.
        if (flag == true) {
            layout.viewModel
                ?.berthSectionVisible
                ?.value = true
        }
    }
}
