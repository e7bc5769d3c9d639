/*
 * Declares the Retrofit endpoints behind the train list screen: train search between two stations,
 * a per-train prediction call, seat availability and fare lookups, alternate routes, a user
 * details check for a logged-in user, and cached availability for every train on a route. Each
 * method takes a trailing Continuation and returns Object, which is how Kotlin suspend functions
 * look from Java, so they are called from coroutines and the compiler supplies the Continuation.
 * Most path and query values are marked encoded, so Retrofit inserts them exactly as given and
 * callers must pass URL-safe text.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.api;

import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel;
import in.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject;

import java.util.Map;

import fare.ApiJsonResponse;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Retrofit builds the implementation at runtime from these annotations. The leading slash on each
 * path makes it resolve against the host of the base URL, replacing any path the base URL carries.
 */
public interface TrainListApiInterface {
/////////////////////////////////////////////////////////  Braneren APIs //////////////////////////////////////////////////////////////////////////
    @GET("/services/trains/{from_station_code}/{to_station_code}")
    Object getTrainListComplete(@Path(value = "from_station_code", encoded = true) String fromStationCode,
                                      @Path(value = "to_station_code", encoded = true) String toStationCode,
                                      @Query("key") String apiKey,
                                      @Query("date") String searchDate,
                                      @Query("version") String appVersion,
                                      Continuation<? super TrainListBranerenResponse> cont);

    /**
     * Despite being a POST, every input goes out as a query parameter and no body is sent.
     * client_scraping is written as true or false in the URL, and Retrofit drops any parameter
     * whose argument is null.
     */
    @POST("/services/predict")
  Object getTrainStatus(@Query(value = "date", encoded = true) String searchDate,
                            @Query(value = "key", encoded = true) String apiKey,
                            @Query(value = "train_classes", encoded = true) String trainClasses,
                            @Query(value = "origin", encoded = true) String originCode,
                            @Query(value = "dest", encoded = true) String destCode,
                            @Query(value = "trainNo", encoded = true) String trainNo,
                            @Query(value = "quota", encoded = true) String quota,
                            @Query(value = "preferred_class", encoded = true) String classFilter,
                            @Query(value = "client_scraping", encoded = true) Boolean scrapeRequired,
                            Continuation<? super fare.ApiJsonResponse> cont);
/////////////////////////////////////////////////////////  FARE APIs //////////////////////////////////////////////////////////////////////////
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Object getFareAvlForTrainFromIrctc(@Path(value = "tcode", encoded = true) String trainNum,
                                                        @Path(value = "dateyyyymmdd", encoded = true) String searchDate,
                                                        @Path(value = "ocode", encoded = true) String originCode,
                                                        @Path(value = "dcode", encoded = true) String destCode,
                                                        @Path(value = "classCode", encoded = true) String classFilter,
                                                        @Path(value = "quota", encoded = true) String quota,
                                                        @Body ApiJsonResponse jsonBodyForPost,
                                                   Continuation<? super TrainListAvailabilityIrctcResponse> cont);

    /**
     * Same URL as the method above, plus a refresh count query; both fare methods end their path
     * with the fixed segment N and send jsonBodyForPost through the Retrofit converter. This one
     * returns the raw ResponseBody, so the caller parses the JSON itself and must close the body.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Object getFareAvlForTrainFromIrctcWithinLimit(@Path(value = "tcode", encoded = true) String trainNum,
                                                        @Path(value = "dateyyyymmdd", encoded = true) String searchDate,
                                                        @Path(value = "ocode", encoded = true) String originCode,
                                                        @Path(value = "dcode", encoded = true) String destCode,
                                                        @Path(value = "classCode", encoded = true) String classFilter,
                                                        @Path(value = "quota", encoded = true) String quota,
                                                        @Query("refresh") int refreshCount,
                                                        @Body ApiJsonResponse jsonBodyForPost,
                                                   Continuation<? super ResponseBody> cont);

    /**
     * The route options travel only in the request body, and the reply is converted into the
     * alternate route model.
     */
    @POST("/services/alternate-routes/options")
    Object getAlternateRoutesForTrain(@Body ApiJsonResponse jsonBodyForPost, Continuation<? super AlternateRouteTrainDetailResultModel> cont);


    /**
     * Besides the key query, each entry of the header map is sent as a request header, so the
     * caller passes per-call session headers here.
     */
    @GET("/services/user/details")
    Object getUserSessionValidityForLoggedInUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers, Continuation<? super BranerenUserSavedSearchesObject> cont);

    /**
     * These query values are not marked encoded, so Retrofit percent-encodes them, unlike the
     * other endpoints here; the date goes out in whatever form the caller formatted it.
     */
    @GET("/services/cached-avl")
    Object getCachedAvailabilityAllTrains(@Query("ocode") String originStationCode,
                                                       @Query("dcode") String destStationCode,
                                                       @Query("quota") String quotaForApi,
                                                       @Query("date") String searchDateFormatted,
                                                       @Query("key") String apiKey,
                                                   Continuation<? super ApiJsonResponse> cont);

}
