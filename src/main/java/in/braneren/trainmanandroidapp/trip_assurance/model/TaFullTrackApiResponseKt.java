/*
 * Maps a free-form status string onto TA_CURRENT_STATUS, comparing without regard to case and
 * falling back to PENDING.
 */
package in.braneren.trainmanandroidapp.trip_assurance.model;

import kotlin.text.StringsKt;

public final class TaFullTrackApiResponseKt {
    public static final TA_CURRENT_STATUS convertTaCurrentStatus(String status) {
        boolean it;
        if (status == null) {
            it = true;
        } else {
            it = status.length() == 0;
        }
        // Null and empty input both count as PENDING before any comparison runs.
        if (it) {
            return TA_CURRENT_STATUS.PENDING;
        }
        if (StringsKt.equals(status, "pending", true)) {
            return TA_CURRENT_STATUS.PENDING;
        }
        if (StringsKt.equals(status, "complete", true) || StringsKt.equals(status, "completed", true)) {
            return TA_CURRENT_STATUS.COMPLETED;
        }
        // Confirmed statuses count as finished, so "Confirmed" gives COMPLETED.
        if (StringsKt.equals(status, "confirm", true) || StringsKt.equals(status, "confirmed", true)) {
            return TA_CURRENT_STATUS.COMPLETED;
        }
        if (StringsKt.equals(status, "current", true)) {
            return TA_CURRENT_STATUS.CURRENT;
        }
        // Any other text, such as "cancelled", also yields PENDING.
        return TA_CURRENT_STATUS.PENDING;
    }
}
