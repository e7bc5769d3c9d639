/*
 * When run, chooses one of three outcomes: show the popup and log a view event, do nothing, or set
 * the view model's loading flag to true.
 */
package app.booking.detail

import androidx.compose.runtime.MutableState
import app.booking.form.ScreenState as FcsUiState
import app.ticketstatus.YesNoNone
import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.BranerenUtils

/**
 * Decides whether to show the FCS popup, stop, or set the loading state.
 */
class FcsPopupCheckAction(
    private val viewModel: BookingDetailFormViewModel,
    private val popupVisible: MutableState<Boolean>
) : () -> Unit {

    /**
     * The popup branch needs FCS to be available, TA and ZenleVio opt-in both off, and FCS either
     * selected or not opted. For example, if FCS is available but not selected and already opted,
     * this branch is skipped.
     */
    override fun invoke() {
        if (viewModel.isFcsAvailable()
            && !viewModel.isTaSelected()
            && !viewModel.isZenleVioOptedIn()
            && (viewModel.isFcsSelected() || !viewModel.isFcsOpted())
        ) {
            setStationSheetVisible(popupVisible, true)
            BranerenUtils.logEvent("fcs_booking_popup_view")
        } else if (viewModel.fcsState.value is FcsUiState.Success
            && viewModel.isFcsAvailable()
            && (viewModel.fcsState.value as FcsUiState.Success).fcsOpted == YesNoNone.NONE
        ) {
            // Returning here leaves loading untouched when the Success state reports fcsOpted as
            // NONE.
            return
        } else {
            viewModel.loading.value = true
        }
    }
}
