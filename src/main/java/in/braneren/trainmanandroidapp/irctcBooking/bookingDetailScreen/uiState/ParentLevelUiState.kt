/*
 * UI state of the booking submission; every variant carries isLoading, so the screen can drive its
 * loader from any state.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState

import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger

/**
 * The booking request of the whole form. Every state says whether the loader shows. SuccessUi
 * carries what the payment page needs; ErrorUi carries the message to show and a code that tells
 * which part of the form to scroll to.
 */
sealed class ParentLevelUiState(open val isLoading: Boolean) {
    data class LoadingUi(override val isLoading: Boolean) : ParentLevelUiState(isLoading)

    /**
     * Both response and request may be null, so readers check them before moving on to payment.
     */
    data class SuccessUi(
        override val isLoading: Boolean,
        val response: TrainListAvailabilityIrctcResponseWithPassenger?,
        val request: IrctcBookingWithPassengersObject?
    ) : ParentLevelUiState(isLoading)

    /**
     * isLoading defaults to false, so building an error hides the loader unless true is passed.
     */
    data class ErrorUi(
        val errorMsg: String?,
        val errorCode: Int,
        override val isLoading: Boolean = false
    ) : ParentLevelUiState(isLoading)
}
