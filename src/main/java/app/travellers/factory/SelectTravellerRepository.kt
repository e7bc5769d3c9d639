/*
 * Fetches and deletes the user's saved travellers through TMTravellersInterface, with each call
 * wrapped by safeApiCall into app.support.Result. So the thread and failure handling here depend
 * on safeApiCall, unlike the add-and-edit repository's own IO wrapper and app.model.Result.
 */
package app.travellers.factory

import app.support.Result
import app.support.safeApiCall
import com.google.gson.JsonObject
import `in`.braneren.trainmanandroidapp.api.TMTravellersInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

/**
 * The user's saved travellers on the server: the list to pick from, and deleting one.
 */
class SelectTravellerRepository(private val api: TMTravellersInterface) {

    suspend fun fetchSavedTravellers(
        apiKey: String,
        headers: HashMap<String, String>
    ): Result<ArrayList<IrctcBookingTravellerDetailObject>> =
        safeApiCall { api.getPassengersListForIrctcUser(apiKey, headers) }

    suspend fun deleteTraveller(
        travellerId: String,
        apiKey: String,
        headers: HashMap<String, String>
    ): Result<JsonObject> =
        safeApiCall { api.deleteExistingPassengerWithObject(travellerId, apiKey, headers) }
}
