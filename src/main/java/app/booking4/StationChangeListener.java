/*
 * Callback contract that reports a reminder changed or inserted at a list position, or removed.
 */
package app.booking4;

import app.reminder.model.Reminder;

public interface StationChangeListener {

    void onStationChanged(int position, Reminder reminder);

    void onStationInserted(int position, Reminder reminder);

    void onStationRemoved(Reminder reminder);

}
