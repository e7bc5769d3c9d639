/*
 * Receives single and long taps on a running-status station, each passed the tapped station.
 */
package runningstatus;

import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

public interface StationTapListener {
    void onStationTapped(StationForRunningStatus station);
    void onStationLongTapped(StationForRunningStatus station);
}
