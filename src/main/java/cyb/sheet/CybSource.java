/*
 * Two constants, one per entry point; the payment screen receives one of them.
 */
package cyb.sheet;

/**
 * Where a continue-your-booking summary was asked for: the sticky bottom sheet or the home page's
 * recent-bookings widget. The payment screen is told which one.
 */
public enum CybSource {
    STICKY_BTM_SHEET,
    RECENT_WIDGET
}
