package in.braneren.trainmanandroidapp.irctcBooking.bookingPending.api;

import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.FaqResponse;
import in.braneren.trainmanandroidapp.irctcBooking.bookingPending.models.RefundDetailsResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;

import ng.i2jkdvdMG02Ph7M3qZ4t;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import yt.AOvrItB5lSfdYzSxhsPs;

/**
 * Each method returns Object and takes a trailing parameter named continuation, typed with the
 * response model it delivers.
 */
public interface IrctcBookingPendingInterfaceV2 {
    @GET("/services/irctc/get-booking")
    Object getBookinsgfromServer(@Query("tm_booking_id") String tm_booking_id, AOvrItB5lSfdYzSxhsPs<? super IrctcBookingPendingSummaryDetailObject> continuation);

    /**
     * The FAQ page is fixed in the path, so this call always asks for ABOUT_US_FAQ and takes no
     * page argument.
     */
    @GET("/services/faq?faq_page=ABOUT_US_FAQ")
    Object getFAQs(AOvrItB5lSfdYzSxhsPs<? super FaqResponse> continuation);

    @POST("/services/irctc/manually-cancel")
    Object cancelBookingManually(@Body i2jkdvdMG02Ph7M3qZ4t apiJsonResponsee, AOvrItB5lSfdYzSxhsPs<? super i2jkdvdMG02Ph7M3qZ4t> continuation);

    /**
     * The booking id is a path segment here, while get-booking sends it as the tm_booking_id query
     * parameter.
     */
    @GET("/services/irctc/refunds/{tm_booking_id}")
    Object getRefundDetail(@Path("tm_booking_id") String tm_booking_id, AOvrItB5lSfdYzSxhsPs<? super RefundDetailsResponse> continuation);

    @POST("/services/irctc/cancel-retry-booking")
    Object initiateRefund(@Body i2jkdvdMG02Ph7M3qZ4t apiJsonResponse ,AOvrItB5lSfdYzSxhsPs<? super i2jkdvdMG02Ph7M3qZ4t> continuation);

    /**
     * With encoded = true, every path value is inserted without URL-encoding, so callers must pass
     * path-safe strings. dateyyyymmdd is eight digits, year then month then day. The trailing Y is
     * always sent.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/Y")
    Object getFareAvlForTrainFromIrctcWithPassengers(
            @Path(value = "tcode",encoded = true) String tcode,
            @Path(value = "dateyyyymmdd",encoded = true) String dateyyyymmdd,
            @Path(value = "ocode",encoded  = true) String ocode,
            @Path(value = "dcode",encoded = true) String dcode,
            @Path(value = "classCode", encoded = true) String classCode,
            @Path(value = "quota", encoded = true) String quota,
            @Body i2jkdvdMG02Ph7M3qZ4t apiJsonResponse ,
            AOvrItB5lSfdYzSxhsPs<? super TrainListAvailabilityIrctcResponseWithPassenger> continuation
    );
}
