package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState

/**
 * The IRCTC user id of the booking form: not verified yet, or verified with IRCTC.
 */
sealed class IrctcUserIdUiState {
    data class Initial(val isLoading: Boolean) : IrctcUserIdUiState()

    data class Success(val userId: String) : IrctcUserIdUiState()
}
