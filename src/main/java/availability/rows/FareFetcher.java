/*
 * Requests the fare for a train between two stations asynchronously through Retrofit. A subclass
 * receives the result through one of two callbacks. A valid response delivers the "fare" object,
 * converted to an org.json JSONObject, to deliverFare. A failed request, an unsuccessful status, a
 * missing body, a false or missing "success" flag, a missing fare, or a parse error all call
 * deliverError with null. Both callbacks must be overridden, because the base versions throw.
 */
package availability.rows;

import android.content.Context;

import app.network.ApiClients;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.api.TMTrainDataApiInterface;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FareFetcher {
    public Context context;
    public String trainNo;
    public String sourceCode;
    public String destCode;

    public FareFetcher(Context context, String trainNo, String sourceCode, String destCode) {
        this.context = context;
        this.trainNo = trainNo;
        this.sourceCode = sourceCode;
        this.destCode = destCode;
    }

    public void fetchFare() {
        TMTrainDataApiInterface branerenTrainDataApi = ApiClients.getBranerenRetrofit().create(TMTrainDataApiInterface.class);
        // Only the train number is trimmed; the station codes are passed as given.
        String trainno = trainNo.trim();
        Call<ApiJsonResponse> call = branerenTrainDataApi.retrieveTrainFare(trainno, sourceCode, destCode, "YOUR_API_KEY");
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                // A non-successful HTTP response ends in deliverError.
                if (response.isSuccessful()) {
                    ApiJsonResponse body = response.body();
                    try {
                        if (body == null) {
                            deliverError(null);
                            return;
                        }
                        // All three conditions are needed: the "success" key must exist, its value
                        // must be true, and a "fare" key must be present.
                        if (!body.has("success") || !body.get("success").getAsBoolean() || !body.has("fare")) {
                            deliverError(null);
                            return;
                        }
                        if (body.getObject("fare") != null)
                            deliverFare(new JSONObject(body.getObject("fare").toString()));
                        else
                            deliverError(null);
                    } catch (JSONException exc) {
                        deliverError(null);
                    }
                } else {
                    deliverError(null);
                }
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                // The network error is not forwarded; subclasses always receive null.
                deliverError(null);
            }
        });
    }

    // Must be overridden; the base version throws.
    public void deliverError(Exception exception) {
        throw new NullPointerException();
    }

    // Must be overridden; the base version throws.
    public void deliverFare(JSONObject fareObject) {
        throw new NullPointerException();
    }
}
