/*
 * Wraps the list of TDR reasons under a single reason field.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.models

import java.util.ArrayList

data class TdrReasonsResponse(
    val reason: ArrayList<TdrReason>
)
