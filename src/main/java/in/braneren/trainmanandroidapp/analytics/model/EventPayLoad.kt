/*
 * Bundles PNR events and seat-availability events into one analytics payload; pnr may be null.
 */
package `in`.braneren.trainmanandroidapp.analytics.model

data class EventPayLoad(
    val pnr: List<PnrEvent>?,
    val seat_avl: List<IxlaBexEvent>
)
