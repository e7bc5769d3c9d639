/*
 * One POST sends a caller-built payload with the key as a query value and hands back the raw body,
 * leaving any reading of the answer to the caller.
 */
package in.braneren.trainmanandroidapp.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Sends the device and user details the app collects, as one encrypted payload.
 */
public interface ServerDataSyncApiInterface {

    @POST("/services/user/personal-data")
    Call<ResponseBody> sendUserPersonalDataToServer(@Query("key") String apiKey, @Body Object payload);
}
