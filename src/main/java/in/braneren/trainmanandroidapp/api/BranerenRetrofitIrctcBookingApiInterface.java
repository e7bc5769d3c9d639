/*
 * Retrofit turns each method into an HTTP request against the base URL it was built with. A Call
 * runs only when it is executed or enqueued, only once, and must be cloned to be sent again. Most
 * routes take a header map, so the caller decides which headers go with each request. Path
 * segments are marked encoded, so values go into the URL as given. One method returns an RxJava
 * Observable, which needs the matching call adapter on the Retrofit instance.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.InitiateTransactionRequest;
import in.braneren.trainmanandroidapp.irctcBooking.models.InitiateTransactionResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.PaymentValidationRequest;
import in.braneren.trainmanandroidapp.irctcBooking.models.RefundDetailData;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedFlightInfo;
import in.braneren.trainmanandroidapp.trip_assurance.model.TaOptedResponse;
import in.braneren.trainmanandroidapp.zalteBex.PnrRequest.PnrData;

import java.util.ArrayList;
import java.util.Map;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * IRCTC booking calls on the app's own host: availability and fare with passengers, saved
 * passengers, boarding points, pincodes, payment and booking status, IRCTC accounts, the PNR
 * backup source and trip assurance. Request bodies that callers build as different JSON holders
 * are declared as Object; Gson writes each by its own type.
 */
public interface BranerenRetrofitIrctcBookingApiInterface {

    // Booking flow

    @GET("/services/irctc/booking-required-details")
    Call<JsonObject> getRequiredDetailsForBooking(@Query("tm_booking_id") String tmBookingId);

    /**
     * Two overloads hit the same route: this one adds the caller's headers, the other sends none.
     * create_user goes out as "true" or "false".
     */
    @GET("/services/irctc/taprofileservices/getUserStatus/{userId}")
    Call<IrctcUserIdValidationResponse> checkUserValidityForIrctc(@Path(value = "userId", encoded = true) String userId, @Query("create_user") boolean createUser, @HeaderMap Map<String, String> headers);

    @GET("/services/irctc/taprofileservices/getUserStatus/{userId}")
    Call<IrctcUserIdValidationResponse> checkUserValidityForIrctc(@Path(value = "userId", encoded = true) String userId, @Query("create_user") boolean createUser);

    /**
     * With encoded = true Retrofit does not percent-escape the values, so a slash in any of them
     * would add a path segment.
     */
    @GET("/services/irctc/taenqservices/boardingStationEnq/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}")
    Call<IrctcBoardingStationListResponse> getIrctcBoardingStationsList(@Path(value = "tcode", encoded = true) String tcode, @Path(value = "dateyyyymmdd", encoded = true) String dateyyyymmdd, @Path(value = "ocode", encoded = true) String ocode, @Path(value = "dcode", encoded = true) String dcode, @Path(value = "classCode", encoded = true) String classCode);

    /**
     * The trailing Y is a fixed segment, and the body is whatever passenger holder the caller
     * builds. The retry method below posts to this same route.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/Y")
    Call<TrainListAvailabilityIrctcResponseWithPassenger> getFareAvlForTrainFromIrctcWithPassengers(@Path(value = "tcode", encoded = true) String tcode, @Path(value = "dateyyyymmdd", encoded = true) String dateyyyymmdd, @Path(value = "ocode", encoded = true) String ocode, @Path(value = "dcode", encoded = true) String dcode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Body Object body, @HeaderMap Map<String, String> headers);

    /**
     * The same fare enquiry with passengers, sent again for a booking that failed; the body names
     * the booking in "retry_tm_booking_id".
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/Y")
    Call<TrainListAvailabilityIrctcResponseWithPassenger> retryBookingWithNewIrctcId(@Path(value = "tcode", encoded = true) String tcode, @Path(value = "dateyyyymmdd", encoded = true) String dateyyyymmdd, @Path(value = "ocode", encoded = true) String ocode, @Path(value = "dcode", encoded = true) String dcode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Body Object body, @HeaderMap Map<String, String> headers);

    /**
     * The passenger routes share one path: GET lists, POST adds, and PATCH or DELETE act on the id
     * in the path.
     */
    @GET("/services/irctc/passengers")
    Call<ArrayList<IrctcBookingTravellerDetailObject>> getPassengersListForIrctcUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers);

    @POST("/services/irctc/passengers")
    Call<IrctcBookingTravellerDetailObject> addNewPassengerWithObject(@Query("key") String apiKey, @HeaderMap Map<String, String> headers, @Body Object passenger);

    @PATCH("/services/irctc/passengers/{idPassenger}")
    Call<IrctcBookingTravellerDetailObject> updateExistingPassengerWithObject(@Path(value = "idPassenger", encoded = true) String idPassenger, @Query("key") String apiKey, @HeaderMap Map<String, String> headers, @Body Object passenger);

    /**
     * Deleting returns the generic response wrapper, not the passenger.
     */
    @DELETE("/services/irctc/passengers/{idPassenger}")
    Call<fare.ApiJsonResponse> deleteExistingPassengerWithObject(@Path(value = "idPassenger", encoded = true) String idPassenger, @Query("key") String apiKey, @HeaderMap Map<String, String> headers);

    /**
     * Same pincode route as the next method. Retrofit drops a null city from the query, which
     * makes the two calls equivalent.
     */
    @GET("/services/irctc/userregistrationservice/pincode/{pincode}")
    Call<fare.ApiJsonResponse> getPincodeDetailsFromIrctc(@Path(value = "pincode", encoded = true) String pincode, @Query("city") String city, @HeaderMap Map<String, String> headers);

    @GET("/services/irctc/userregistrationservice/pincode/{pincode}")
    Call<fare.ApiJsonResponse> getPincodeDetailsFromIrctcWithoutCity(@Path(value = "pincode", encoded = true) String pincode, @HeaderMap Map<String, String> headers);

    /**
     * Sends no caller headers; origin and dest take the two stations given.
     */
    @GET("/services/irctc/destination-pincode")
    Call<fare.ApiJsonResponse> getPincodeBasedOnDestination(@Query("origin") String fromStation, @Query("dest") String toStation);

    @GET("/services/irctc/userregistrationservice/country")
    Call<IrctcCountryListResponse> getCountryListFromIrctc(@Query("key") String apiKey, @HeaderMap Map<String, String> headers);

    // Payment and booking status

    @GET("/services/irctc/payment-options")
    Call<TrainListAvailabilityIrctcResponseWithPassenger> getPaymentOptions(@HeaderMap Map<String, String> headers, @Query("tm_booking_id") String tmBookingId, @Query("use_tm_cash") boolean useTmCash, @Query("version") String version);

    /**
     * Posts a body built by the caller to the gateway payment route, with the API key as a query,
     * and returns raw JSON.
     */
    @POST("/services/irctc/paypal/create-payment")
    Call<com.google.gson.JsonObject> createPaypalPaymentRequest(@HeaderMap Map<String, String> headers, @Body Object body, @Query("key") String apiKey);

    /**
     * The only payment call with a typed request body.
     */
    @POST("/services/irctc/paytm/initiate-transaction")
    Call<InitiateTransactionResponse> initiateTransaction(@HeaderMap Map<String, String> headers, @Body InitiateTransactionRequest request);

    /**
     * The two overloads have different routes: this GET sends the capture details as queries under
     * /services/payment, and the POST below sends a body under /services/irctc/payment.
     */
    @GET("/services/payment/capture-payment")
    Call<com.google.gson.JsonObject> savePaymentIdForCapturingPaymentAtServer(@Query("key") String apiKey, @Query("gateway_payment_id") String paymentId, @Query("tm_booking_id") String tmBookingId, @Query("gateway_id") String gatewayId, @HeaderMap Map<String, String> headers);

    @POST("/services/irctc/payment/capture-payment")
    Call<com.google.gson.JsonObject> savePaymentIdForCapturingPaymentAtServer(@Body Object payment, @HeaderMap Map<String, String> headers);

    /**
     * Sends neither headers nor a key.
     */
    @POST("/services/irctc/set-tm-cash-used")
    Call<com.google.gson.JsonObject> setTmCashUsed(@Body Object body);

    @POST("/services/irctc/check-booking-payment-validity")
    Call<ErrorResponse> validateBookingPayment(@HeaderMap Map<String, String> headers, @Body PaymentValidationRequest request, @Query("key") String apiKey);

    /**
     * Two booking reads by tm_booking_id: this one returns the pending summary and the next
     * returns the full booking details. The header map is the first parameter here and the last
     * there.
     */
    @GET("/services/irctc/get-booking")
    Call<IrctcBookingPendingSummaryDetailObject> getBranerenServerBookingDetails(@HeaderMap Map<String, String> headers, @Query("tm_booking_id") String tmBookingId);

    @GET("/services/irctc/booking-details")
    Call<IrctcBookingDetailsObject> getBookingDetailForBookingId(@Query("tm_booking_id") String tmBookingId, @HeaderMap Map<String, String> headers);

    /**
     * Both cancellation posts take a body built by the caller and return the generic wrapper.
     */
    @POST("/services/irctc/manually-cancel")
    Call<fare.ApiJsonResponse> cancelBookingManually(@HeaderMap Map<String, String> headers, @Body Object body);

    @POST("/services/irctc/cancel-retry-booking")
    Call<fare.ApiJsonResponse> initiateRefund(@HeaderMap Map<String, String> headers, @Body Object body);

    /**
     * The booking id is a path segment here, unlike the query used by the other booking routes.
     */
    @GET("/services/irctc/refunds/{tm_booking_id}")
    Call<RefundDetailData> getRefundDetail(@Path(value = "tm_booking_id", encoded = true) String tmBookingId, @HeaderMap Map<String, String> headers);

    // IRCTC account

    @GET("/services/irctc/userregistrationservice/user-availability")
    Call<JsonObject> checkUserAvailability(@HeaderMap Map<String, String> headers, @Query("userName") String userName);

    /**
     * The availability checks differ only in route and in the one query they send: user name,
     * email or mobile.
     */
    @GET("/services/irctc/userregistrationservice/email-availability")
    Call<JsonObject> checkUserEmailAvailability(@HeaderMap Map<String, String> headers, @Query("email") String email);

    @GET("/services/irctc/userregistrationservice/mobile-availability")
    Call<JsonObject> checkUserMobileAvailability(@HeaderMap Map<String, String> headers, @Query("mobile") String mobile);

    @POST("/services/irctc/userregistrationservice/signup")
    Call<IrctcSignupResponse> makeIrctcSignupRequestWithUserDetails(@HeaderMap Map<String, String> headers, @Body IrctcSignupRequest request);

    /**
     * Returns an Observable instead of a Call. Nothing is sent until someone subscribes, and each
     * subscription sends the request again. The details map adds its entries as extra queries
     * beside dob.
     */
    @GET("/services/irctc/taprofileservices/forgotDetails/U")
    Observable<IrctcUserIdValidationResponse> makeForgotIrctcIdRequest(@Query("dob") String dob, @QueryMap Map<String, String> details, @HeaderMap Map<String, String> headers);

    /**
     * Differs from the call above in its fixed P segment, and it takes its four details as named
     * queries instead of a map.
     */
    @GET("/services/irctc/taprofileservices/forgotDetails/P")
    Call<IrctcUserIdValidationResponse> makeForgotPasswordRequest(@Query("userLoginId") String userLoginId, @Query("mobile") String mobile, @Query("email") String email, @Query("otpType") String otpType, @HeaderMap Map<String, String> headers);

    /**
     * Getting and verifying OTPs share a route prefix. Verify adds the email and SMS codes as
     * queries, and a null code is left out.
     */
    @GET("/services/irctc/userregistrationservice/otp")
    Call<fare.ApiJsonResponse> getOtpAndEmailOTP(@Query("userName") String userName, @Query("otpType") String otpType, @HeaderMap Map<String, String> headers);

    @GET("/services/irctc/userregistrationservice/otp/verify")
    Call<fare.ApiJsonResponse> verifyOtpAndEmailOTP(@Query("userName") String userName, @Query("otpType") String otpType, @HeaderMap Map<String, String> headers, @Query("emailCode") String emailOtp, @Query("smsCode") String mobileOtp);

    // PNR backup source

    @GET("/services/pnr/alternate-source")
    Call<PnrData> getAlternatePnrSource(@Query("pnr") String pnr);

    /**
     * The URL comes whole from the backup source, so it may name another host.
     */
    @POST
    Call<JsonObject> makeAlternatePnrSourcePost(@Url String url, @HeaderMap Map<String, String> headers, @Body Object body);

    /**
     * Same route as the GET above, posted with a JSON body and four query tags.
     */
    @POST("/services/pnr/alternate-source")
    Call<JsonObject> sendAlternatePnrSourceData(@Query("pnr") String pnr, @Query("platform") String platform, @Query("version") String version, @Query("source") String source, @Body JsonObject body);

    // Trip assurance and feedback

    @POST("/services/trip-assurance/ta_opted")
    Call<TaOptedResponse> checkIsTaOptedOrNot(@HeaderMap Map<String, String> headers, @Body Object request);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's own path,
     * while the slash-led routes above start from the host root. With a base path of /api/, this
     * call goes to /api/services/trip-assurance/ta_flight.
     */
    @POST("services/trip-assurance/ta_flight")
    Call<TaOptedFlightInfo> taOptedFlightDetailCall(@HeaderMap Map<String, String> headers, @Body Object request);

    /**
     * Also relative, like the flight call above, so it too follows the base URL's path.
     */
    @POST("services/user/feedback")
    Call<fare.ApiJsonResponse> submitFeedback(@HeaderMap Map<String, String> headers, @Body Object feedback);
}
