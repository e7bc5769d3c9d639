/*
 * Wraps the one booking id a payment validation request carries.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

data class PaymentValidationRequest(
  var tm_booking_id: String
)
