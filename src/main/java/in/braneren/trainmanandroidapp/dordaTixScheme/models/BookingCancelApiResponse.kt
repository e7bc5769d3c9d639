/*
 * Holds the result of a booking cancellation call: optional refund data, success flag and message.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

data class BookingCancelApiResponse(val data: RefundDataModule? = null, val success:Boolean?, val message: String?)
