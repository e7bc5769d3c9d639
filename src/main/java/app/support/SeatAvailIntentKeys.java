/*
 * Holds the intent extra key for a seat availability train search.
 */
package app.support;

public class SeatAvailIntentKeys {
    public static String seatAvailSearchKey = "INTENT_KEY_SRC_SEAT_AVAIL_TRAIN_SEARCH";
}
