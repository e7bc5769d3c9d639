/*
 * Runs three TMTravellersInterface calls on the IO dispatcher through the private call helper. The
 * helper returns the value as Result.Success, or any Throwable as Result.Failure with a null
 * second field. Saving and updating first turn the traveller, whatever its type, into a Gson JSON
 * tree, which must be a JSON object.
 */
package app.travellers.factory

import app.model.Result
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.braneren.trainmanandroidapp.api.TMTravellersInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcCountryListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adding and editing a saved traveller, and IRCTC's country list for the nationality field. A
 * failed call comes back as Result.Failure, never as a thrown exception.
 */
class AddAndEditTravellerRepository(private val api: TMTravellersInterface) {

    suspend fun saveNewTraveller(
        apiKey: String,
        headers: HashMap<String, String>,
        traveller: Any
    ): Result<IrctcBookingTravellerDetailObject> =
        call { api.addNewPassengerWithObject(apiKey, headers, toJsonObject(traveller)) }

    suspend fun updateTraveller(
        travellerId: String,
        apiKey: String,
        headers: HashMap<String, String>,
        traveller: Any
    ): Result<IrctcBookingTravellerDetailObject> =
        call { api.updateExistingPassengerWithObject(travellerId, apiKey, headers, toJsonObject(traveller)) }

    suspend fun getCountryList(
        apiKey: String,
        headers: HashMap<String, String>
    ): Result<IrctcCountryListResponse> =
        call { api.getCountryListFromIrctc(apiKey, headers) }

    /** The traveller as the JSON object the server takes (a JSON tree passes through as it is). */
    private fun toJsonObject(traveller: Any): JsonObject = Gson().toJsonTree(traveller).asJsonObject

    /**
     * toJsonObject runs inside the request block. A traveller that does not serialize to a JSON
     * object therefore makes asJsonObject throw IllegalStateException, and that also comes back as
     * Failure.
     */
    private suspend fun <T> call(request: suspend () -> T): Result<T> = withContext(Dispatchers.IO) {
        try {
            Result.Success(request())
        } catch (e: Throwable) {
            Result.Failure(e, null)
        }
    }
}
