/*
 * Statuses that select the buttons, rows and labels showPendingDialog uses.
 */
package app.booking.pending;

public enum BookingStatus2 {
    RETRY_BOOKING,
    INITIATE_REFUND,
    BOOKING_NOT_ALLOWED,
    SESSION_EXPIRED,
    REASON_FOR_CANCEL,
    CANCEL_BOOKING_WEBVIEW
}
