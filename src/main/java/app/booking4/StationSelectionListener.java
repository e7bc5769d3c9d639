/*
 * Callback that reports a selected station together with an int argument.
 */
package app.booking4;

public interface StationSelectionListener {
    void onStationSelected(GardaNixStation gardaNixStation, int i);
}
