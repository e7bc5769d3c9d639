/*
 * Declares two static hooks for reporting a search outcome to a SearchCallback, one with a plain
 * result string and one that also takes a parsed availability response; both bodies are empty, so
 * every call returns without any effect.
 */
package app.availability;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

public final class AvailabilityCallbacks {

    public static void reportSuccess(SearchCallback callback, String result, SearchRequestData query, String source) {
    }

    public static void reportResponse(SearchCallback callback,
                                      TrainListAvailabilityIrctcResponse trainListAvailabilityIrctcResponse,
                                      String result,
                                      SearchRequestData query,
                                      String source) {
    }
}
