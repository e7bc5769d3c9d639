/*
 * Declares Retrofit suspend endpoints for saved passengers: add, update, delete and list them,
 * plus fetching a country list. Each call takes an API key as the "key" query parameter and a
 * header map supplied by the caller, which Retrofit adds as request headers.
 */
package in.braneren.trainmanandroidapp.api;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface TMTravellersInterface {

    /**
     * The JsonObject is sent as the body unchanged. The server's reply is parsed into
     * IrctcBookingTravellerDetailObject.
     */
    @POST("/services/irctc/passengers")
    public Object addNewPassengerWithObject(@Query("key") String apiKey, @HeaderMap Map<String, String> headers, @Body JsonObject jsonObject, Continuation<? super IrctcBookingTravellerDetailObject> $completion);

    /**
     * idPassenger is inserted into the path unencoded. PATCH sends only the fields present in
     * jsonObject.
     */
    @PATCH("/services/irctc/passengers/{idPassenger}")
    public Object updateExistingPassengerWithObject(@Path(value = "idPassenger", encoded = true) String idPassenger, @Query("key") String apiKey, @HeaderMap Map<String, String> headers, @Body JsonObject jsonObject, Continuation<? super IrctcBookingTravellerDetailObject> $completion);

    /**
     * This one takes a HashMap for headers where the others take Map. DELETE sends no body, and
     * the reply is parsed as a JsonObject.
     */
    @DELETE("/services/irctc/passengers/{idPassenger}")
    public Object deleteExistingPassengerWithObject(@Path(value = "idPassenger", encoded = true) String idPassenger, @Query("key") String apiKey, @HeaderMap HashMap<String, String> headers, Continuation<? super JsonObject> $completion);

    /**
     * The response is a JSON array, parsed into an ArrayList of passenger objects.
     */
    @GET("/services/irctc/passengers")
    public Object getPassengersListForIrctcUser(@Query("key") String apiKey, @HeaderMap Map<String, String> headers, Continuation<? super ArrayList<IrctcBookingTravellerDetailObject>> $completion);

    @GET("/services/irctc/userregistrationservice/country")
    public Object getCountryListFromIrctc(@Query("key") String apiToken, @HeaderMap Map<String, String> headers, Continuation<? super IrctcCountryListResponse> $completion);

}
