package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState

import app.ticketstatus.YesNoNone
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel

/**
 * Trip assurance offer of the booking form. ErrorUi is the offer shown with its alert, when the
 * user must still answer it before booking.
 */
sealed class ZenleVioUiState {
    data class InitialState(val isLoading: Boolean) : ZenleVioUiState()

    data class Success(val zenleVioTCUrl: String, val flightsModel: ZenleVioFlightsModel?, val opted: YesNoNone) : ZenleVioUiState()

    data class ErrorUi(val zenleVioTCUrl: String, val flightsModel: ZenleVioFlightsModel?, val opted: YesNoNone) : ZenleVioUiState()
}
