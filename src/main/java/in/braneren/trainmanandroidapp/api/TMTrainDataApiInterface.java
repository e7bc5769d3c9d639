/*
 * Declares the Retrofit endpoints for train and station data: full lists, fare and availability
 * lookups, trends, train details, cell tower data, and route search. Most pass an API key as the
 * "key" query parameter. Each returns a Call for the caller to run.
 */
package in.braneren.trainmanandroidapp.api;

import com.google.gson.JsonObject;

import fare.ApiJsonResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TMTrainDataApiInterface {

    /**
     * Without a leading slash, this resolves under the base URL's path. For a base path of /v1/,
     * the request goes to /v1/services/getTrains, while "/services/trends" would go to
     * /services/trends.
     */
    @GET("services/getTrains")
    Call<ApiJsonResponse> getAllTrains(@Query("key") String token);

    @GET("services/getStations")
    Call<ApiJsonResponse> getAllStations(@Query("key") String token);

    /**
     * All eight values are separate query parameters. Retrofit leaves out any whose argument is
     * null.
     */
    @GET("/services/trends")
    Call<fare.ApiJsonResponse> requestTrends(@Query("origin") String stnCode,
                                        @Query("dest") String destCode,
                                        @Query("date") String date,
                                        @Query("class") String trainClass,
                                        @Query("quota") String quota,
                                        @Query("trainNo") String trainNo,
                                        @Query("key") String api_key,
                                        @Query("status") String status);

    /**
     * The no-cache header makes OkHttp and any HTTP cache revalidate with the server instead of
     * serving a stored fare.
     */
    @GET("/services/fare")
    @Headers("Cache-Control: no-cache")
    Call<fare.ApiJsonResponse> retrieveTrainFare(@Query("tcode") String trainNumber, @Query("origin") String stnCode,
                                            @Query("dest") String destCode, @Query("key") String apiKey);

    /**
     * percentage is a primitive int, so "percentage_booked" is always sent, with 0 as the lowest
     * value.
     */
    @GET("/services/fare")
    Call<JsonObject> getFare(@Query("key") String apiKey, @Query("origin") String origin, @Query("dest") String dest, @Query("tcode") String tcode,
                                  @Query("concession_code") String concession, @Query("age_group") String ageGroup, @Query("percentage_booked") int percentage);

    @GET("/services/cached-avl")
    Call<JsonObject> getCachedAvailability(@Query("key") String apiKey, @Query("ocode") String srcCode,
                                                @Query("dcode") String destCode, @Query("quota") String quota, @Query("date") String date);

    /**
     * trainNumber is inserted into the path unencoded, and deviceId goes out under the query name
     * "int".
     */
    @GET("services/train/{train_num}")
    Call<JsonObject> getTrainDetail(@Path(value = "train_num", encoded = true) String trainNumber, @Query("key") String api_key, @Query("int") String deviceId);

    /**
     * The whole endpoint path is supplied at call time. Because encoded = true, slashes in url are
     * kept as path separators rather than escaped.
     */
    @GET("{cell_tower_endpoint}")
    Call<ApiJsonResponse> getTowersData(@Path(value = "cell_tower_endpoint", encoded = true) String url, @Query("tcode") String trainNo, @Query("mcc") String mcc,
                                        @Query("mnc") String mnc, @Query("send_confidence") boolean confidence, @Query("key") String key);

    /**
     * Both station codes form path segments without encoding, so they must not contain characters
     * that need escaping.
     */
    @GET("/services/trains/{from_code}/{to_code}")
    Call<JsonObject> trainSearch(
            @Path(value = "from_code", encoded = true) String fromCode,
            @Path(value = "to_code", encoded = true) String toCode,
            @Query("key") String token,
            @Query("class") String travelClass,
            @Query("quota") String quota
    );
}
