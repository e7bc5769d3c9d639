/*
 * Retrofit declarations for three POST calls. One reads a single train's availability through the
 * app's server, one reads the trains between two stations from IRCTC, and one saves an
 * availability back to the server. Each returns a Call, so the caller decides whether to run it
 * synchronously or queue it. DefaultImpls supplies the API key when a caller leaves it out.
 */
package in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.api;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model.IrctcAvailabilityPayload;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model.RequestAvlPayload;

import java.util.Map;

import fare.ApiJsonResponse;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Availability of one train, class and quota on a date, read from IRCTC through the app's
 * server, and the availability read on the device handed back to the server.
 */
public interface IrctcApiInterface {

    /**
     * encoded = true inserts each path value as given, without percent-encoding, so the values
     * must already be URL-safe; the trailing N is fixed.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Call<JsonObject> getAvailability(@HeaderMap Map<String, String> headers, @Body JsonObject body, @Path(value = "tcode", encoded = true) String trainCode, @Path(value = "dateyyyymmdd", encoded = true) String date, @Path(value = "ocode", encoded = true) String fromCode, @Path(value = "dcode", encoded = true) String toCode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quotaCode, @Query("key") String apiKey);

    /** The availability of the trains between two stations, read from IRCTC itself. */
    @POST("/eticketing/protected/mapps1/altAvlEnq/TC")
    Call<ApiJsonResponse> getIrctcTrainListAvailability(@HeaderMap Map<String, String> headers, @Body RequestAvlPayload payload);

    /**
     * The key goes in the query and the payload is serialized as the body.
     */
    @POST("/services/save-avl")
    Call<ApiJsonResponse> saveAvlDataOnServer(@Query("key") String apiKey, @Body IrctcAvailabilityPayload payload);

    /**
     * The defaults of getAvailability's trailing arguments: a set bit of mask means the argument
     * at that position was left out and takes its default.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Bit 8 of mask stands for apiKey, the ninth argument after api: 256 = 1 << 8. No other
         * argument has a default, so other bits change nothing, and marker is not read.
         */
        public static Call<JsonObject> getAvailability$default(IrctcApiInterface api, Map<String, String> headers, JsonObject body, String trainCode, String date, String fromCode, String toCode, String classCode, String quotaCode, String apiKey, int mask, Object marker) {
            if ((mask & 256) != 0) {
                apiKey = "YOUR_API_KEY";
            }
            return api.getAvailability(headers, body, trainCode, date, fromCode, toCode, classCode, quotaCode, apiKey);
        }
    }
}
