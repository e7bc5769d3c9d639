/*
 * Subclasses override the did* hooks, set intermediateStationsRequired and call execute. execute
 * checks the number, then looks in a static cache keyed by the trimmed number and the intermediate
 * flag. Only on a miss does it ask the server through Retrofit. A parsed route is cached and
 * passed through deliver, while every failure goes to didGetErrorWithException.
 */
package app.runningstatus.search;

import app.network.ApiClients;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.braneren.trainmanandroidapp.api.TMTrainDataApiInterface;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the route of one train from the server and hands it to didFindStationsWithStationsArray,
 * or the failure to didGetErrorWithException. A route found once is kept for the process, so a
 * later search for the same train answers from memory until removeCacheForTrainNo clears it.
 */
public abstract class StationSearchTask {

    /**
     * Shared by all tasks and never trimmed. Entries stay until removeCacheForTrainNo removes them
     * or the process ends.
     */
    private static final Map<String, TrainDetailObject> cache = new ConcurrentHashMap<>();

    public final String trainNumber;

    /** Asks the server to include the intermediate (non-stopping) stations; set before execute. */
    public Boolean intermediateStationsRequired = Boolean.FALSE;

    public StationSearchTask(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public static void removeCacheForTrainNo(String trainNo) {
        // Removes both the entry with intermediate stations and the entry without them.
        if (trainNo != null) cache.remove(cacheKey(trainNo, true));
        if (trainNo != null) cache.remove(cacheKey(trainNo, false));
    }

    private static String cacheKey(String trainNo, boolean intermediate) {
        // Example: " 12345 " with intermediate true gives "12345#int", and with false gives
        // "12345".
        return trainNo.trim() + (intermediate ? "#int" : "");
    }

    public void execute() {
        // A null or blank number fails at once on the calling thread, and no request is made.
        if (trainNumber == null || trainNumber.trim().isEmpty()) {
            didGetErrorWithException(new IllegalArgumentException("No train number"));
            return;
        }
        // A null flag counts as false.
        final boolean intermediate = Boolean.TRUE.equals(intermediateStationsRequired);
        final String key = cacheKey(trainNumber, intermediate);
        TrainDetailObject cached = cache.get(key);
        if (cached != null) {
            // A hit is delivered right away on the calling thread. A miss is delivered later from
            // the Retrofit callback.
            deliver(cached);
            return;
        }
        TMTrainDataApiInterface api = ApiClients.getBranerenRetrofit().create(TMTrainDataApiInterface.class);
        api.getTrainDetail(trainNumber.trim(), "YOUR_API_KEY", intermediate ? "1" : "0").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                TrainDetailObject detail = null;
                // An unsuccessful status or an empty body leaves detail null, which is then
                // reported as an error.
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject json = new Gson().fromJson(response.body(), JsonObject.class);
                    detail = TrainDetailObject.getDetailObjectFromResponse(json);
                }
                if (detail == null) {
                    didGetErrorWithException(new Exception("No route found for train " + trainNumber));
                    return;
                }
                // Only successes are cached, so a train that failed is fetched again next time.
                cache.put(key, detail);
                deliver(detail);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Throwables that are not Exceptions are wrapped, so the hook always gets an
                // Exception.
                didGetErrorWithException(t instanceof Exception ? (Exception) t : new Exception(t));
            }
        });
    }

    /** Hands on the full detail object (parsed from the same answer) first, then the route. */
    private void deliver(TrainDetailObject detail) {
        if (detail.serverResponse != null) {
            // Parsed afresh on each delivery, whether cached or not. A null serverResponse skips
            // this hook, and only the route is handed on.
            didFindTrainDetailFullObject(new Gson().fromJson(detail.serverResponse, TrainFullDetailObject.class));
        }
        didFindStationsWithStationsArray(detail);
    }

    public void didFindStationsWithStationsArray(TrainDetailObject trainDetailObject) {
    }

    public void didGetErrorWithException(Exception e) {
    }

    /** The full detail object of the train, for subclasses that show it. */
    public void didFindTrainDetailFullObject(TrainFullDetailObject trainFullDetailObject) {
    }
}
