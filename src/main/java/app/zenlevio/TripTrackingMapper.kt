/*
 * Gives the tracking screen an overridable front for building rows: each open suspend method
 * forwards its arguments unchanged to one private builder and returns when the builder returns,
 * with results arriving only through the callback. Because the builder keeps its list between
 * calls, the order in which these methods run on the same mapper shapes the rows the callback
 * receives.
 */
package app.zenlevio

import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaFullTrackApiResponse
import `in`.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo
import `in`.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel

/**
 * Turns the trip assurance tracking responses into the tracking screen's rows and hands them to
 * the given callback. The rows are built by the item builder (GstDetailsUiState, with the full and
 * flight mappings of DisplayModule), which keeps one shared list across calls.
 */
open class TripTrackingMapper {
    /**
     * An anonymous subclass with no overrides, so it behaves as DisplayModule itself; each mapper
     * gets its own builder and so its own list.
     */
    private val builder = object : DisplayModule() {}

    /** Swaps the status rows for the waitlisted (99) or confirmed (98) ones the user tapped. */
    open suspend fun updateTrackingItems(
        trackApiResponse: TaFullTrackApiResponse?,
        ticketStatus: Int,
        isChartPrepared: Boolean,
        listUpdateResponse: (ArrayList<ZenleVioDetailTrackingModel>?) -> Unit
    ) {
        builder.updateTrackingItems(trackApiResponse, ticketStatus, isChartPrepared, listUpdateResponse)
    }

    /** Adds the booked flight's row (and its ticket download row); null info gives null rows. */
    open suspend fun mapFlightTracking(
        taOptedData: TaOptedFlightInfo?,
        pnrAvailable: Boolean,
        completeApi: Boolean,
        consumer: (ArrayList<ZenleVioDetailTrackingModel>?) -> Unit
    ) {
        builder.mapFlightTracking(taOptedData, pnrAvailable, completeApi, consumer)
    }

    /** Builds all rows of the full tracking response; a null response gives null rows. */
    open suspend fun mapFullTracking(
        fullTrackData: TaFullTrackApiResponse?,
        pnrAvailable: Boolean,
        completeApi: Boolean,
        consumer: (ArrayList<ZenleVioDetailTrackingModel>?) -> Unit
    ) {
        builder.mapFullTracking(fullTrackData, pnrAvailable, completeApi, consumer)
    }
}
