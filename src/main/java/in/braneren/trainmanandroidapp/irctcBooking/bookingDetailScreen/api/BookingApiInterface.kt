/*
 * Retrofit declarations of four IRCTC proxy calls made while the booking form is filled. The
 * boarding-point lookup takes path segments only. The fare call also posts a body with the
 * passenger details. The pincode and user-status calls take a header map built by the caller. Each
 * is a suspend function, so it must be called from a coroutine, and it returns the parsed body
 * directly.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.api

import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The booking form's calls: boarding points, the fare with passengers, the GST pincode and the
 * IRCTC user id.
 */
interface BookingApiInterface {

    /**
     * Retrofit fills each path segment by name, so the parameter order need not follow the URL.
     * With encoded = true the values go in exactly as given, so a value holding a slash or
     * question mark would change the path. Callers pass plain codes and a date already in yyyymmdd
     * form.
     */
    @GET("/services/irctc/taenqservices/boardingStationEnq/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{quota}")
    suspend fun getIrctcBoardingStationsList(
        @Path(value = "tcode", encoded = true) trainNumber: String,
        @Path(value = "ocode", encoded = true) fromStationCode: String,
        @Path(value = "dcode", encoded = true) toStationCode: String,
        @Path(value = "dateyyyymmdd", encoded = true) date: String,
        @Path(value = "quota", encoded = true) quota: String
    ): IrctcBoardingStationListResponse

    /**
     * The passenger details go as the JSON body; the final Y segment is fixed for every call.
     */
    @POST("/services/irctc/taenqservices/avlFareenquiry/{tcode}/{dateyyyymmdd}/{ocode}/{dcode}/{classCode}/{quota}/Y")
    suspend fun getFareAvlForTrainFromIrctcWithPassengers(
        @Path(value = "tcode", encoded = true) trainNumber: String,
        @Path(value = "ocode", encoded = true) fromStationCode: String,
        @Path(value = "dcode", encoded = true) toStationCode: String,
        @Path(value = "dateyyyymmdd", encoded = true) date: String,
        @Path(value = "quota", encoded = true) quota: String,
        @Path(value = "classCode", encoded = true) coach: String,
        @Body details: ApiJsonResponse,
        @HeaderMap headers: Map<String, String>
    ): TrainListAvailabilityIrctcResponseWithPassenger

    @GET("/services/irctc/userregistrationservice/pincode/{pincode}")
    suspend fun getPincodeDetailsFromIrctcWithoutCity(
        @Path(value = "pincode", encoded = true) pincode: String,
        @HeaderMap headers: Map<String, String>
    ): ApiJsonResponse

    /**
     * create_user is sent in the query string as true or false.
     */
    @GET("/services/irctc/taprofileservices/getUserStatus/{userId}")
    suspend fun checkUserValidityForIrctc(
        @Path(value = "userId", encoded = true) userId: String,
        @Query("create_user") createUser: Boolean,
        @HeaderMap headers: Map<String, String>
    ): IrctcUserIdValidationResponse
}
