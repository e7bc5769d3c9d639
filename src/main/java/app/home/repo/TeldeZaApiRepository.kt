/*
 * Forwards home-screen and booking requests to two injected network interfaces: apiService for
 * general calls and cybApiService for fare, availability and booking-detail calls. Each public
 * method is a suspend function that hands its arguments to one interface call and returns that
 * call's result, mostly wrapped in safeApiCall. The only state is three private strings that the
 * shown code never reassigns; getFareAvlForTrainFromIrctc copies them into its request body. No
 * method relies on another having run first, so callers may use them in any order.
 */
package app.home.repo

import app.support.safeApiCall

import com.google.gson.JsonObject

import `in`.braneren.trainmanandroidapp.api.TeldeZaApiInterface
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferModel
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioResponse
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.networkInterface.CYBNetworkInterface
import `in`.braneren.trainmanandroidapp.homePage.model.StationAndCityMappingResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.MyBookingsResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.UserBalanceDM

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

/**
 * Scoped as a singleton by the injector, so every caller shares this one instance and its three
 * fields.
 */
@Singleton
class TeldeZaApiRepository @Inject constructor(
    val apiService: TeldeZaApiInterface,
    val cybApiService: CYBNetworkInterface
) {

    /**
     * These values go into the request body of each fare lookup.
     */
    private var masterId: String = "WTRNMN00000"
    private var reservationMode: String = "MOBILE_ANDROID"
    private var platform: String = "android"

    /**
     * The body always gets five fixed fields; query_date and query_class are added only when jDay
     * or classType is non-null. Both values are also passed as separate arguments, even when they
     * are null. For example, jDay null and classType "3A" give the five fixed fields plus
     * query_class "3A".
     */
    suspend fun getFareAvlForTrainFromIrctc(
        trainNumber: String,
        fromStation: String,
        toStation: String,
        jDay: String?,
        quota: String,
        classType: String?
    ) = safeApiCall {
        val jsonObject = JsonObject()
        jsonObject.addProperty("masterId", masterId)
        // Sent as the string "True", not as a JSON boolean.
        jsonObject.addProperty("moreThanOneDay", "True")
        jsonObject.addProperty("reservationMode", reservationMode)
        jsonObject.addProperty("platform", platform)
        jsonObject.addProperty("version", "10.1.5.6")
        jDay?.let {
            jsonObject.addProperty("query_date", jDay)
        }
        classType?.let {
            jsonObject.addProperty("query_class", classType)
        }
        cybApiService.getFareAvlForTrainFromIrctc(trainNumber, fromStation, toStation, classType, quota, jDay, jsonObject)
    }

    suspend fun getInfoOfBookingService(
        toStation: String,
        jDay: String,
        trainNumber: String,
        jsonObj: JsonObject,
        mapRepresentingPassengersToSend: HashMap<String, String>,
        classType: String,
        quota: String,
        fromStation: String
    ) = safeApiCall {
        // The caller's body and passenger map are forwarded unchanged. The interface takes
        // trainNumber first, in a different order from this method's parameters.
        cybApiService.getFareAvlForTrainFromIrctcWithPassengers(
            trainNumber, fromStation, toStation, jDay, classType, quota, jsonObj, mapRepresentingPassengersToSend
        )
    }

    /**
     * Unlike getAllOffers, which hits the same endpoint, this call is not wrapped in safeApiCall,
     * so the caller gets the raw interface result.
     */
    suspend fun getHomePageOffers(city: String, latitude: String, longitude: String) = apiService.getHomePageOffers(city, latitude, longitude)

    suspend fun getUserTMCashBalance(params: HashMap<String, String>) = safeApiCall {
        apiService.getUserBalance(params)
    }

    suspend fun getAdData() = safeApiCall {
        apiService.getAdData()
    }

    // The first parameter of the API call keeps its default value
    suspend fun sendUserLocationDataToServer(params: JsonObject) = safeApiCall {
        apiService.sendUserLocationDataToServer(jsonObject = params)
    }

    suspend fun getBookedPnrByUser(params: HashMap<String, String>) = safeApiCall {
        apiService.getMyIrctcBookings(params)
    }

    suspend fun getAllOffers(city: String, lat: String, lng: String) = safeApiCall{
        apiService.getHomePageOffers(city, lat, lng)
    }

    // The first parameter of the API call keeps its default value
    suspend fun getUserSearchesForLoggedInUser(params: HashMap<String, String>) = safeApiCall {
        // The params map is passed to the interface's headers parameter.
        apiService.getUserSearches(headers = params)
    }

    suspend fun getBranerenServerBookingDetails(bookingId: String, params: HashMap<String, String>) = safeApiCall {
        // The interface takes params first and bookingId second, the reverse of this method's
        // order.
        cybApiService.getBranerenServerBookingDetails(params, bookingId)
    }

    suspend fun getStationAndCityMapping() = safeApiCall {
        apiService.getStationAndCityMapping()
    }
}
