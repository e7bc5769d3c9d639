/*
 * Wraps the result of a payment capture with a success flag and an error message.
 */
package `in`.braneren.trainmanandroidapp.payment.model

data class CapturePaymentResponse(
    val data: CapturePaymentData?,
    val success: Boolean?,
    val error: String?,
) {
}
