/*
 * Holds shared booking-flow values as public static fields: two integers and a set of upper-case
 * label strings. None is final, so each is one process-wide value that any caller can read or
 * reassign, not a compile-time constant.
 */
package app.support;

/**
 * Labels and values used in booking flows.
 */
public class BookingLabels {

    /**
     * Entry/source values for booking flow.
     */
    public static int defaultSource = 1;
    /**
     * Starts at zero, and nothing in this class changes it, so any count comes from callers
     * writing to this field.
     */
    public static int entryCount = 0;

    /**
     * Label values for booking flow.
     */
    public static String trainSearch = "TRAIN SEARCH";
    public static String trainSearchEntry = "TRAIN SEARCH ENTRY";
    public static String fromHomeAvlOption = "FROM HOME AVL OPTION";
    public static String fromHomeBookOption = "FROM HOME BOOK OPTION";
    public static String trainBooking = "TRAIN BOOKING";
    public static String trainBook6Days = "TRAIN BOOK 6 DAYS";
    public static String trainBookTap = "TRAIN BOOK TAP";
    public static String trainBookInfant = "TRAIN BOOK INFANT";
    public static String chooseNewPassenger = "CHOOSE NEW PASSENGER";
    public static String chooseExistingPassenger = "CHOOSE EXISTING PASSENGER";
}
