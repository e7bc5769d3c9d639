/*
 * Declares three POST endpoints that each send an ApiJsonResponse body: two return a raw
 * ResponseBody for ticket PDFs, and one returns parsed FCS opt-in details.
 */
package in.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen;

import in.braneren.trainmanandroidapp.dordaTixScheme.models.FcsOptedInfoResponse;

import fare.ApiJsonResponse;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookingDetailsApiInterface {

    /**
     * The trailing Continuation makes Retrofit treat each method as a Kotlin suspend call, so the
     * result arrives through the coroutine.
     */
    @POST("services/irctc/invoice_pdf")
    Object getInvoicePdf(@Body ApiJsonResponse apiJsonResponse, Continuation<? super ResponseBody> continuation);

    @POST("services/irctc/ers_pdf")
    Object getErsPdf(@Body ApiJsonResponse apiJsonResponse, Continuation<? super ResponseBody> continuation);

    @POST("services/fcs/fcs-opted")
    Object getFcsOptedInfo(@Body ApiJsonResponse apiJsonResponse, Continuation<? super FcsOptedInfoResponse> continuation);

}
