/*
 * Declares the Retrofit GET for the user's IRCTC bookings in the Java shape of a Kotlin suspend
 * function, with the response delivered through the Continuation.
 */
package in.braneren.trainmanandroidapp.irctcBooking.myBookingsV2;

import in.braneren.trainmanandroidapp.irctcBooking.models.MyBookingsResponse;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

import kotlin.coroutines.Continuation;

public interface MyBookingsV2ApiInterface {
    @GET("/services/irctc/my-bookings")
    Object getMyIrctcBookings(@HeaderMap HashMap<String, String> map, Continuation<? super MyBookingsResponse> continuation);
}
