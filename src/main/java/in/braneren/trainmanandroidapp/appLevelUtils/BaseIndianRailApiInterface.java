/*
 * Retrofit service with one call that fetches the enquiry captcha PNG as a raw response body.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface BaseIndianRailApiInterface {

    @GET("/enquiry/captchaDraw.png")
    Call<ResponseBody> getCaptchaImageFromZalteBexIndianRail();
}
