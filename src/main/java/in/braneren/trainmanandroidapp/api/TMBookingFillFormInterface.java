/*
 * Declares two Retrofit suspend POST endpoints that send an ApiJsonResponse body and return data
 * on an opted-in feature and on its cancellation and refund policy.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsCancellationRefundResponse;
import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoResponse;

import fare.ApiJsonResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface TMBookingFillFormInterface {

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path instead
     * of the host root.
     */
    @POST("services/fcs/fcs-opted")
    Object getFcsOptedInfo(@Body ApiJsonResponse body, Continuation<? super FcsOptedInfoResponse> $completion);

    @POST("services/fcs/cancellation-refund-policy-data")
    Object getCancellationRefundPolicyData(@Body ApiJsonResponse body, Continuation<? super FcsCancellationRefundResponse> $completion);

}
