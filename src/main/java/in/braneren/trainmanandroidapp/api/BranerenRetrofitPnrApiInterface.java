/*
 * Gives the requests a PNR check uses. The formats call is the only one with a fixed path. Every
 * other call takes its address from the caller through @Url, which replaces the base URL's path,
 * and its host too when the value is absolute.
 */
package in.braneren.trainmanandroidapp.api;

import java.util.Map;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * PNR look-ups through the sources the app's server names: the server gives each source's URL,
 * method, headers and body, and these calls send them as given. Files (scripts, splash media)
 * come whole from a URL.
 */
public interface BranerenRetrofitPnrApiInterface {

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @GET("/services/pnr/mixed-api-formats")
    Call<JsonObject> getMixedApiFormats(@Query("pnr") String pnr, @Query("key") String apiKey);

    /**
     * Retrofit rejects a null key or value in the header map with an exception, so every header
     * must be filled.
     */
    @GET
    Call<JsonObject> getCyroRenFromWheelchairGet(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<JsonObject> getCyroRenFromWheelchairPost(@Url String url, @Body JsonObject params, @HeaderMap Map<String, String> headers);

    @GET
    Call<JsonObject> getCyroRenFromEcateringGet(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<JsonObject> getCyroRenFromEcateringPost(@Url String url, @Body JsonObject params, @HeaderMap Map<String, String> headers);
}
