/*
 * Declares Retrofit GET calls that return raw response bodies, presumably HTML, since the
 * responses are not parsed into model types and the parsing is left to callers. Parameters come as
 * prebuilt maps.
 */
package in.braneren.trainmanandroidapp.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface NtesRetrofitClient {

    @GET("/ntes/")
    Call<ResponseBody> getHtmlDummyForPnrFormPage();

    /**
     * With encoded = true, the map's keys and values must already be URL-encoded, because Retrofit
     * adds them to the query string unchanged.
     */
    @GET("/ntes/SearchTrain")
    Call<ResponseBody> searchTrainsForKeepingSessionAlive(@QueryMap(encoded = true) Map<String, String> params);

    /**
     * The four calls for the "/ntes/NTES" path share one URL and differ only in the query map each
     * caller builds.
     */
    @GET("/ntes/NTES")
    Call<ResponseBody> getTrainRunningStatusResponse(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/ntes/NTES")
    Call<ResponseBody> getStationStatusResponse(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/ntes/NTES")
    Call<ResponseBody> getDivertedTrains(@QueryMap(encoded = true) Map<String, String> params);

    @GET("/ntes/NTES")
    Call<ResponseBody> getCancelledTrains(@QueryMap(encoded = true) Map<String, String> params);
}
