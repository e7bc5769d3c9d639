package in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.api;

import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model.IrctcAvailabilityPayload;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.irctcAvl.model.RequestAvlPayload;

import java.util.Map;

import fare.ApiJsonResponse;

import ng.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Seat availability: the fare and availability of one train and class (through the app's host),
 * the availability of the trains between two stations (on the IRCTC host), and the save of a
 * fetched availability to the app's server.
 */
public interface IrctcApiInterface {
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/{paymentFlag}")
    Call<JsonObject> getAvailability(@HeaderMap Map<String, String> headers,
                                     @Body JsonObject body,
                                     @Path(value = "tcode", encoded = true) String trainCode,
                                     @Path(value = "dateyyyymmdd", encoded = true) String date,
                                     @Path(value = "ocode", encoded = true) String fromCode,
                                     @Path(value = "dcode", encoded = true) String toCode,
                                     @Path(value = "classCode", encoded = true) String classCode,
                                     @Path(value = "quota", encoded = true) String quotaCode,
                                     @Path(value = "paymentFlag", encoded = true) String paymentFlag);

    @POST("/eticketing/protected/mapps1/altAvlEnq/TC")
    Call<ApiJsonResponse> getIrctcTrainListAvailability(@HeaderMap Map<String, String> headers,
                                                        @Body RequestAvlPayload payload);

    @POST("/services/irctc/save-availability")
    Call<ApiJsonResponse> saveAvlDataOnServer(@Query("key") String apiKey,
                                              @Body IrctcAvailabilityPayload payload);

    /** What Kotlin makes for a call with default arguments: a bit set in mask takes that default. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static Call<JsonObject> getAvailability$default(IrctcApiInterface api, Map<String, String> headers,
                                                               JsonObject body, String trainCode, String date,
                                                               String fromCode, String toCode, String classCode,
                                                               String quotaCode, String paymentFlag, int mask,
                                                               Object marker) {
            if ((mask & 256) != 0) {
                paymentFlag = "N";
            }
            return api.getAvailability(headers, body, trainCode, date, fromCode, toCode, classCode, quotaCode,
                    paymentFlag);
        }
    }
}
