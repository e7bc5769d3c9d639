package in.braneren.trainmanandroidapp.irctcBooking.models;

public final class BookingKt {
    /**
     * Three distinct int constants, 0 through 2, used as stage codes.
     */
    public static final int INITIATED = 0;
    public static final int WEBPAGE_OPENED = 1;
    public static final int SUMBIT_CLICKED = 2;
}
