/*
 * Retrofit service with one Kotlin suspend GET that fetches post-booking static data by version
 * and platform.
 */
package in.braneren.trainmanandroidapp.zalteBexV2;

import in.braneren.trainmanandroidapp.ralvaZaTa.model.StaticDataModel.RalvaZaTaStaticDataResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface SearchPnrApiInterface {
    @GET("/services/post-booking/static")
    Object getRalvaZaTaStaticData(@Query("version") String version, @Query("platform") String platform, Continuation<? super RalvaZaTaStaticDataResponse> continuation);
}
