/*
 * Declares the Retrofit POST endpoints that upload analytics and app-list data as JSON. The first
 * three return Calls for the caller to enqueue or execute. sendEvents is a Kotlin suspend call
 * whose result arrives through its Continuation.
 */
package in.braneren.trainmanandroidapp.analytics.api;

import in.braneren.trainmanandroidapp.analytics.model.EventPayLoad;
import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface TMEventRetofitInterface {


    @POST("/services/user_app")
    Call<JsonArray> sendUserApps(@Body JsonArray events);

    @POST("/services/analytics")
    Call<JsonArray> sendEvent(@Body JsonArray events);

    @POST("/services/analytics/event")
    Call<JsonObject> sendEventV2(@Body JsonArray events);

    /**
     * The trailing Continuation makes this a suspend function for Kotlin callers. Retrofit
     * serializes the EventPayLoad as the body and resumes the coroutine with the parsed
     * ErrorResponse.
     */
    @POST("/services/analytics/log-core-feature")
    Object sendEvents(@Body EventPayLoad event, Continuation<? super ErrorResponse> $completion);
}
