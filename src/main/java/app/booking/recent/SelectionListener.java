/*
 * Callback through which the recent-bookings adapter reports the tapped shortcut.
 */
package app.booking.recent;

import in.braneren.trainmanandroidapp.irctcBooking.shortcuts.BookingShortCutDM;

public interface SelectionListener {

    void onShortcutSelected(BookingShortCutDM shortcutDM);

}
