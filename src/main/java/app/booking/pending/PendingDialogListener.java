/*
 * Receives pending-dialog button clicks; Yes and Not now carry the dialog's status.
 */
package app.booking.pending;

public interface PendingDialogListener {
    void onNotNowClicked(BookingStatus2 status);
    void onYesClicked(BookingStatus2 status);
    void onRefundClicked();
}
