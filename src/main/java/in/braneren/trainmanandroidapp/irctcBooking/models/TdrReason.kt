/*
 * One TDR reason by index and text, with two optional detail objects.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

data class TdrReason(
    val reasonIndex: Int,
    val tdrReason: String,
    val GC_EFT_details: GC_EFT_Details?,
    val generalValidationDetails: GeneralValidationDetails?
)
