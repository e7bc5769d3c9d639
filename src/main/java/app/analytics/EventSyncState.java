/*
 * Records and reads the time of the last event sync through the app session's config store, and
 * exposes a sync interval. saveLastSyncTime stores the current epoch milliseconds as text, and
 * getLastSyncTime parses that text back. Both methods spell out the same key literal, so changing
 * one without the other breaks the round trip.
 */
package app.analytics;

import app.config.Config2;
import in.braneren.trainmanandroidapp.Braneren;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class EventSyncState {

    public long syncInterval = 10;

    @Inject
    public EventSyncState() {

    }

    public final void saveLastSyncTime() {
        String TIME_KEY = "key_last_synced_events_time";

        Braneren.appSession.putConfig(
                new Config2(
                        TIME_KEY,
                        String.valueOf(System.currentTimeMillis())
                )
        );
    }


    // Null when no sync time is stored, 0 when the stored value can't be read.
    public final Long getLastSyncTime() {
        String TIME_KEY = "key_last_synced_events_time";

        Long TIME_STAMP_LONG;
        try {
            String TIME_STAMP = Braneren.appSession.getConfigValue(TIME_KEY);
            // A stored value that is not a valid long makes parseLong throw, which the catch turns
            // into 0.
            TIME_STAMP_LONG = TIME_STAMP != null ? Long.valueOf(Long.parseLong(TIME_STAMP)) : null;
        } catch (Exception ignored) {
            TIME_STAMP_LONG = 0L;
        }
        return TIME_STAMP_LONG;

    }

    public final long getSyncInterval() {
        return this.syncInterval;
    }

}
