/*
 * A callback contract for one search. Each outcome is reported with the originating
 * SearchRequestData and an adapter tag: a raw JSON response, a failure message, parsed train-list
 * availability, or a cancellation.
 */
package app.availability;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import org.json.JSONObject;

public interface SearchCallback
{
    void onSearchResponse(JSONObject jsonResponse, SearchRequestData request, String adapterTag);

    void onSearchFailed(String errorMessage, SearchRequestData request, String tag);

    void onTrainListAvailable(TrainListAvailabilityIrctcResponse response, String adapterTag, SearchRequestData mSearchRequestData, String tag);

    void onSearchCancelled(String activeSearchId, SearchRequestData mSearchRequestData, String adapterTag);
}
