package in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.networkInterface;

import in.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse;

import java.util.Map;

import ng.i2jkdvdMG02Ph7M3qZ4t;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import yt.AOvrItB5lSfdYzSxhsPs;

public interface CYBNetworkInterface {

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL. With encoded = true the station codes go in unescaped, so a slash inside one adds a
     * path segment.
     */
    @GET("/services/trains/{from_station_code}/{to_station_code}")
    Object getTrainListComplete(@Path(value = "from_station_code", encoded = true) String fromStationCode, @Path(value = "to_station_code", encoded = true) String toStationCode, @Query("key") String key, @Query("date") String date, AOvrItB5lSfdYzSxhsPs<? super TrainListBranerenResponse> continuation);

    /**
     * There is no leading slash, so this path is appended to the base URL's own path instead of
     * replacing it.
     */
    @GET("services/trip-assurance/ta_banner_text")
    Object getZenleVioBannerText(@Query("app_version") String appVersion, @Query("platform") String platform, AOvrItB5lSfdYzSxhsPs<? super i2jkdvdMG02Ph7M3qZ4t> continuation);

    @GET("/services/irctc/get-booking")
    Object getBranerenServerBookingDetails(@HeaderMap Map<String, String> headers, @Query("tm_booking_id") String tmBookingId, AOvrItB5lSfdYzSxhsPs<? super IrctcBookingPendingSummaryDetailObject> continuation);

    /**
     * Path values bind by name, so the parameter order need not follow the URL order. The last
     * segment is N here and Y in the variant below.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/N")
    Object getFareAvlForTrainFromIrctc(@Path(value = "tcode", encoded = true) String tcode, @Path(value = "ocode", encoded = true) String ocode, @Path(value = "dcode", encoded = true) String dcode, @Path(value = "classCode", encoded = true) String classCode, @Path(value = "quota", encoded = true) String quota, @Path(value = "dateyyyymmdd", encoded = true) String dateyyyymmdd, @Body i2jkdvdMG02Ph7M3qZ4t jsonResponse, AOvrItB5lSfdYzSxhsPs<? super TrainListAvailabilityIrctcResponse> continuation);


    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}" + "/Y")
    Object getFareAvlForTrainFromIrctcWithPassengers(
            @Path(value = "tcode", encoded = true) String tcode,
            @Path(value = "dateyyyymmdd", encoded = true) String dateyyyymmdd,
            @Path(value = "ocode", encoded = true) String ocode,
            @Path(value = "dcode", encoded = true) String dcode,
            @Path(value = "classCode", encoded = true) String classCode,
            @Path(value = "quota", encoded = true) String quota,
            @Body i2jkdvdMG02Ph7M3qZ4t jsonResponse,
            @HeaderMap Map<String, String> headers,
            AOvrItB5lSfdYzSxhsPs<? super TrainListAvailabilityIrctcResponseWithPassenger> continuation);

}
