package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model

import cyb.sheet.CybSource
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger

/**
 * A stored entry together with the fresh fare and availability for its passengers, and which
 * part of the home screen asked for it.
 */
data class CYBSummaryCustomResponse(
    val cybMainModel: CYBMainModel?,
    val responseWithPassenger: TrainListAvailabilityIrctcResponseWithPassenger?,
    val source: CybSource?
)
