package in.braneren.trainmanandroidapp.irctcBooking.models;

/**
 * Two-value enum distinguishing the two booking kinds.
 */
public enum BookingType {
    IRCTC_BOOKING,
    NON_BOOKED_TA_BOOKING
}
