/*
 * UI state of the free-cancellation choice: Initial while loading, Success once the choice and
 * popup texts are known.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState

import app.ticketstatus.YesNoNone
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel

/**
 * Free cancellation of the booking form: whether the user opted in, with the texts of the opt-in
 * popup.
 */
sealed class FcsUiState {
    data class Initial(val isLoading: Boolean) : FcsUiState()

    /**
     * staticData may be null.
     */
    data class Success(val fcsOpted: YesNoNone, val staticData: FcsStaticDataBasicModel?) : FcsUiState()
}
