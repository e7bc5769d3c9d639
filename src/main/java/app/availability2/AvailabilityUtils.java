/*
 * Checks a train's per-class availability list for any class that has trip assurance enabled.
 */
package app.availability2;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject;

import java.util.List;

public final class AvailabilityUtils {

    /**
     * Whether any entry of the list has trip assurance enabled for its class; false for a null or
     * empty list.
     */
    public static boolean containsEnabled(List<TrainListAvailabilityValObject> availabilities) {
        if (availabilities == null) {
            return false;
        }
        // Null entries are skipped, and the scan stops at the first enabled class.
        for (TrainListAvailabilityValObject availability : availabilities) {
            if (availability != null && availability.tAEnabledForParticularClass) {
                return true;
            }
        }
        return false;
    }
}
