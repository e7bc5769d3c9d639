/*
 * Covers three kinds of call: the train list between two stations for a date, a prediction call
 * that carries the whole journey in its query, and four calls to one availability-and-fare enquiry
 * path. The four enquiry calls build the same request from the same values and differ in how the
 * answer is read: parsed into TrainListAvailabilityIrctcResponse, or left as a raw body for the
 * caller to parse. The refresh variant adds refresh as an int, so it is always sent, 0 included.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Trains between two stations, their predicted status, and seat availability with fares read
 * from IRCTC through the app's server. The enquiry bodies are JSON holders of whichever kind the
 * caller builds.
 */
public interface BranerenRetrofitTrainsAvailabilityInterface {

    /**
     * With encoded = true the station codes go into the path unescaped, so a code holding '/'
     * would add a path segment. The date query value is escaped as usual.
     */
    @GET("/services/trains/{from_station_code}/{to_station_code}")
    Call<TrainListBranerenResponse> getTrainListComplete(@Path(value = "from_station_code", encoded = true) String fromStationCode, @Path(value = "to_station_code", encoded = true) String toStationCode, @Query("key") String apiKey, @Query("date") String date);

    /**
     * This POST has no body; every value travels in the query string unescaped, so trainClasses
     * and the rest must already be in URL form. Retrofit leaves out a query value that is null, so
     * client_scraping is sent only when scrapeRequired is not null.
     */
    @POST("/services/predict")
    Call<fare.ApiJsonResponse> getTrainStatus(@Query(value = "date", encoded = true) String searchDate, @Query(value = "key", encoded = true) String apiKey, @Query(value = "train_classes", encoded = true) String trainClasses, @Query(value = "origin", encoded = true) String originCode, @Query(value = "dest", encoded = true) String destCode, @Query(value = "trainNo", encoded = true) String trainNo, @Query(value = "quota", encoded = true) String quota, @Query(value = "preferred_class", encoded = true) String classFilter, @Query(value = "client_scraping", encoded = true) Boolean scrapeRequired);

    /**
     * The path is filled in order: train, date as eight digits year first, origin, destination,
     * class, quota, then the fixed segment N. All six go in unescaped. The body is whatever object
     * the caller builds, written by the configured converter.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Call<TrainListAvailabilityIrctcResponse> getFareAvlForTrainFromIrctc(@Path(value = "tcode", encoded = true) String trainNum, @Path(value = "dateyyyymmdd", encoded = true) String searchDate, @Path(value = "ocode", encoded = true) String originCode, @Path(value = "dcode", encoded = true) String destCode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Body Object body);

    /**
     * The same enquiry with the count of refreshes so far, answered as the raw body.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Call<ResponseBody> getFareAvlForTrainFromIrctcWithinLimit(@Path(value = "tcode", encoded = true) String trainNum, @Path(value = "dateyyyymmdd", encoded = true) String searchDate, @Path(value = "ocode", encoded = true) String originCode, @Path(value = "dcode", encoded = true) String destCode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Query("refresh") int refreshCount, @Body Object body);

    /**
     * Sends the same request as getFareAvlForTrainFromIrctc, but the answer stays a raw
     * ResponseBody that the caller parses and closes itself.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Call<ResponseBody> getFareAvlForTrainFromIrctcServer(@Path(value = "tcode", encoded = true) String trainNum, @Path(value = "dateyyyymmdd", encoded = true) String searchDate, @Path(value = "ocode", encoded = true) String originCode, @Path(value = "dcode", encoded = true) String destCode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Body Object body);

    /**
     * Request and answer type are identical to getFareAvlForTrainFromIrctc; only the method name
     * differs.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Call<TrainListAvailabilityIrctcResponse> getFareAvlStatusForTrainFromIrctcServer(@Path(value = "tcode", encoded = true) String trainNum, @Path(value = "dateyyyymmdd", encoded = true) String searchDate, @Path(value = "ocode", encoded = true) String originCode, @Path(value = "dcode", encoded = true) String destCode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Body Object body);
}
