/*
 * Each call waits out the sync interval, reads both tables, and sends them as one payload. Only
 * after that does it pass the same lists to the save calls and record the time.
 */
package app.analytics

import `in`.braneren.trainmanandroidapp.analytics.api.TMEventRetofitInterface
import `in`.braneren.trainmanandroidapp.analytics.model.EventPayLoad
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import java.util.concurrent.TimeUnit

/**
 * Sends the stored PNR and seat-availability events to the analytics server, at most once per
 * sync interval (minutes). Events leave the database only once the server has taken them; a
 * failed send keeps them for the next sync.
 */
class EventTracker(
    private val database: BranerenDatabase,
    private val api: TMEventRetofitInterface,
    private val syncState: EventSyncState
) : EventSyncer {

    override suspend fun syncEvents() {
        val lastSyncTime = syncState.lastSyncTime
        // A null time means no sync was recorded, so the call goes on. With a 15 minute interval
        // and the last sync 10 minutes ago, 600000 ms is under 900000 ms and the call returns.
        if (lastSyncTime != null &&
            System.currentTimeMillis() - lastSyncTime < TimeUnit.MINUTES.toMillis(syncState.syncInterval)
        ) {
            return
        }
        val dao = database.analyticsEventDao()
        val seatEvents = dao.ixlaBexEvents
        val pnrEvents = dao.pnrEvents
        if (seatEvents.isEmpty() && pnrEvents.isEmpty()) {
            return
        }
        try {
            api.sendEvents(EventPayLoad(pnrEvents, seatEvents))
        } catch (e: Exception) {
            return
        }
        dao.saveIxlaBexEvents(seatEvents)
        dao.savePnrEvents(pnrEvents)
        // Not reached when both tables are empty, so those calls leave the old time in place.
        syncState.saveLastSyncTime()
    }
}
