/*
 * Reads and writes the server's running-status data. The rake path is read two ways, as a Gson
 * JsonObject and as fare.ApiJsonResponse. It is written by POSTing a
 * TrainCompleteRunningStatusOnlineObject. The upload and rake calls send their token under the
 * query name key.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.EditedPlatformData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.SubmitPlatformResponse;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Running status shared with the app's server: location logs, the rakes (coach orders) read from
 * the enquiry pages, feedback and platform corrections.
 */
public interface BranerenRunningStatusApiInterface {

    /**
     * locationLogs is typed Object, so the caller alone decides the JSON shape that is sent.
     */
    @POST("/services/running-status/upload")
    Call<fare.ApiJsonResponse> uploadRunningStatusData(@Body Object locationLogs, @Query("key") String uploadToken);

    /**
     * The answer stays a JsonObject, so the caller reads its fields by name.
     */
    @GET("/services/running-status/rake")
    Call<JsonObject> getSavedNTESRake(@Query("train_number") String trainNumber, @Query("key") String apiKey);

    /** The same saved rakes, read as the app's JSON object (RSInternetDataManager). */
    @GET("/services/running-status/rake")
    Call<fare.ApiJsonResponse> getSavedNtesRakes(@Query("train_number") String trainNumber, @Query("key") String apiKey);

    @POST("/services/running-status/rake")
    Call<JsonObject> uploadRSNtesRakes(@Body TrainCompleteRunningStatusOnlineObject runningStatus, @Query("key") String apiKey);

    /**
     * Unlike the upload and rake calls, this sends no key query value; only the body goes out.
     */
    @POST("/services/running-status/feedback")
    Call<fare.ApiJsonResponse> submitFeedback(@Body Object feedback);

    /**
     * The answer is parsed into SubmitPlatformResponse, unlike the JSON-holder answers of the
     * other calls.
     */
    @POST("/services/running-status/platform")
    Call<SubmitPlatformResponse> submitPlatformNo(@Body EditedPlatformData platformData);
}
