/*
 * Top-level variant for the offline-mode controller. Unlike the nested
 * RunningStatusFragment.StationActionListener, it gives no default for onStationConfirmed, so
 * implementers handle the confirmation themselves.
 */
package runningstatus;

import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

/**
 * The offline-mode controller's station hooks: a station that may need the unusual-delay check,
 * then the station the user confirmed (StatusCallbacks).
 */
public interface StationActionListener extends RunningStatusFragment.StatusCallbacks {
    void checkUnusualDelay(StationForRunningStatus station);
}
