/*
 * Callback that hands the shared visible state and true to setStationPickerVisible, and only
 * afterwards asks the view model to fetch boarding stations.
 */
package app.booking.detail

import androidx.compose.runtime.MutableState
import booking.viewmodel.BookingDetailFormViewModel

class DismissDialogLambda(
    val viewModel: BookingDetailFormViewModel,
    val visible: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        _initializeCompose()
    }

    @Suppress("FunctionName")
    fun _initializeCompose() {
        setStationPickerVisible(visible, true)
        viewModel.fetchBoardingStations()
    }
}
