/*
 * Holds the fixed request code 154 and a static getter returning it.
 */
package app.booking.ui3;

public final class BookingRequestCodes {
    public static final int bookingRequestCode = 154;

    public static final int getBookingRequestCode() {
        return bookingRequestCode;
    }
}
