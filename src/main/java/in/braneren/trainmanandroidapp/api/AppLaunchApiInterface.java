/*
 * Declares one Retrofit suspend endpoint that fetches static text data for a given version and
 * platform.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface AppLaunchApiInterface {
    /**
     * Both arguments are sent as the query parameters "version" and "platform". The parsed
     * FcsStaticDataResponse resumes the calling coroutine.
     */
    @GET("/services/fcs/static-text")
    Object getStaticDataForFcs(@Query("version") String version, @Query("platform") String platform, Continuation<? super FcsStaticDataResponse> $completion);
}
