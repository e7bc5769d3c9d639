/*
 * Retrofit service with one call that posts a SubmitData object as the request body to the
 * slang-log endpoint.
 */
package in.braneren.trainmanandroidapp.fenroRioAssistant;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.submit.SubmitData;

public interface SubmitDataInterface {

    @POST("/services/user/slang-log")
    Call<ResponseBody> submitData(@Body SubmitData jsonBody);


}
