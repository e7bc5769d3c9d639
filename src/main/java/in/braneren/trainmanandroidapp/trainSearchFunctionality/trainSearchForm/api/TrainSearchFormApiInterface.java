package in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.api;

import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainSearchForm.model.BelteToResponse;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface TrainSearchFormApiInterface {
    /**
     * Suspend-style Retrofit call: the Continuation parameter lets a Kotlin coroutine await the
     * popular-trains response.
     */
    @GET("/services/get-popular-trains")
    Object fetchBelteTo(Continuation<? super BelteToResponse> continuation);
}
