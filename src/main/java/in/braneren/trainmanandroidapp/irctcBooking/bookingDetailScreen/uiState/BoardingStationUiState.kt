/*
 * UI state of the boarding-point lookup, moved from Initial to Success once the list call returns.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState

import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse

/**
 * Boarding stations of the booking form: not asked for yet, or the list IRCTC returned.
 */
sealed class BoardingStationUiState {
    data class Initial(val isLoading: Boolean) : BoardingStationUiState()

    /**
     * The response may be null.
     */
    data class Success(val stationListResponse: IrctcBoardingStationListResponse?) : BoardingStationUiState()
}
