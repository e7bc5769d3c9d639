/*
 * Declares four Retrofit GET endpoints for linking and recovering an IRCTC account. Each method
 * takes a Kotlin Continuation, so Retrofit runs it as a suspend call and resumes the caller with
 * the response model.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.BottomSheets;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;
import in.braneren.trainmanandroidapp.models.IrctcLinkedAccountExistingModel;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IrctcIDApiInterface {
    /**
     * Takes only the continuation, so no query parameters or per-call headers are sent.
     */
    @GET("/services/irctc/link-irctc")
    Object getAlreadyLinkedIrctc(Continuation<? super IrctcLinkedAccountExistingModel> continuation);

    /**
     * The dob query is sent together with every entry of details as extra query parameters.
     */
    @GET("/services/irctc/taprofileservices/forgotDetails/U")
    Object makeForgotIrctcIdRequest(@Query("dob") String dob, @QueryMap HashMap<String, String> details, @HeaderMap HashMap<String, String> headers, Continuation<? super IrctcUserIdValidationResponse> continuation);

    @GET("/services/irctc/taprofileservices/forgotDetails/P")
    Object makeForgotPasswordRequest(@Query("userLoginId") String userLoginId, @Query("mobile") String mobile, @Query("email") String email , @Query("otpType")  String otpType, @HeaderMap HashMap<String, String> headers, Continuation<? super IrctcUserIdValidationResponse> continuation);

    /**
     * encoded = true puts userId into the path without Retrofit percent-encoding it, so callers
     * must pass it already encoded.
     */
    @GET("/services/irctc/taprofileservices/getUserStatus/{userId}")
    Object checkUserValidityForIrctc(@Path(value = "userId", encoded = true) String userId, @Query("create_user") boolean create_user, @HeaderMap HashMap<String, String> headers, Continuation<? super IrctcUserIdValidationResponse> continuation);

}
