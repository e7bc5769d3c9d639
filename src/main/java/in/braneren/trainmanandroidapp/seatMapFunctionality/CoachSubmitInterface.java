/*
 * Retrofit service with one call that posts a CoachInfoModel as the request body to the
 * crowdsource coach-position endpoint.
 */
package in.braneren.trainmanandroidapp.seatMapFunctionality;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CoachSubmitInterface {

    @POST("/services/crowdsource/coach-position")
    Call<ResponseBody> submitCoachInfo(@Body CoachInfoModel jSONBody);
}
