/*
 * Searches a list of trip assurance tracking models for a row kind by a linear scan.
 */
package app.zenlevio;

import in.braneren.trainmanandroidapp.trip_assurance.model.ZenleVioDetailTrackingModel;

import java.util.List;

/**
 * Lookups on the trip assurance tracking rows.
 */
public final class PassengerFormUiState {
    private PassengerFormUiState() {
    }

    /** The index of the first row of the given view type, or -1 when there is none. */
    public static int findIndex(int viewType, List<ZenleVioDetailTrackingModel> items) {
        // Scans from the start, so view types [2, 5, 5] searched for 5 give 1, and an empty list
        // gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getViewType() == viewType) {
                return i;
            }
        }
        return -1;
    }
}
