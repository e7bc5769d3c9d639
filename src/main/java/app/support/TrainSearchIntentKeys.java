/*
 * Holds the intent extra keys for a train search's source station, destination station and date.
 */
package app.support;

public class TrainSearchIntentKeys {
    //keys
    public static String stationFromKey = "INTENT_KEY_STATION_FROM";
    public static String stationToKey = "INTENT_KEY_STATION_TO";
    public static String searchDateKey = "INTENT_KEY_SEARCH_DATE";
}
