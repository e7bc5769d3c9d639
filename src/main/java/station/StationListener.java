/*
 * Callback for a station row tap, given the row's displayed string.
 */
package station;

public interface StationListener {
    void onStationSelected(String stationSelected);
}
