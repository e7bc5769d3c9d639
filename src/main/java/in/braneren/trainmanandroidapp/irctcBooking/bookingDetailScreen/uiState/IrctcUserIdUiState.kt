/*
 * UI state of the IRCTC user id check; the id is held only on Success, and Error carries no data.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState

/**
 * The IRCTC user id of the booking form: not verified yet, verified with IRCTC, or refused by it.
 */
sealed class IrctcUserIdUiState {
    data class Initial(val isLoading: Boolean) : IrctcUserIdUiState()

    data class Success(val userId: String) : IrctcUserIdUiState()

    object Error : IrctcUserIdUiState()
}
