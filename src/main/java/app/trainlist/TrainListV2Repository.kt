/*
 * Forwards train-search requests (session check, train list, cached availability, IRCTC fare and
 * availability, alternate routes) to the injected API interface and reads FCS static data from the
 * local database. Several network calls exist in two forms. One returns the response directly, so
 * any exception reaches the caller. The other runs the same request through safeApiCall and
 * returns a Result. The only state is the injected API service and database, plus a DAO taken from
 * that database at construction.
 */
package app.trainlist

import app.cyb.dao.StationDao
import fare.ApiJsonResponse
import app.support.Result
import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.api.TrainListApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.AlternateRouteTrainDetailResultModel
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one repository instance and its DAO are shared by every injection site.
 */
@Singleton
class TrainListV2Repository @Inject constructor(
    val apiService: TrainListApiInterface,
    val db:BranerenDatabase
){
    /**
     * Obtained once when the repository is built, so all callers use the same DAO reference.
     */
    val localDao: StationDao = db.stationDao()

    /**
     * The session id and headers pass through unchanged, and the outcome comes back as a Result.
     */
    suspend fun checkUserSessionValidity(sessionId: String, headers: Map<String, String>): Result<BranerenUserSavedSearchesObject> {
        return safeApiCall {
            apiService.getUserSessionValidityForLoggedInUser(sessionId, headers)
        }
    }
    
    /**
     * Issues the same request as fetchTrainListComplete but without safeApiCall, so a thrown error
     * is not caught here.
     */
    suspend fun fetchTrainList(
        fromStation:String,
        toStation: String,
        journeyDate: String,
        quota: String,
        trainClass:String
    ): TrainListBranerenResponse {
        return apiService.getTrainListComplete(fromStation,toStation,journeyDate,quota,trainClass)
    }
    
    suspend fun fetchTrainListComplete(
        fromStation:String,
        toStation: String,
        journeyDate: String,
        quota: String,
        trainClass:String
    ): Result<TrainListBranerenResponse> {
        return safeApiCall {
            apiService.getTrainListComplete(fromStation, toStation, journeyDate, quota, trainClass)
        }
    }
    
    /**
     * The unwrapped counterpart of fetchCachedAvailabilityWrapped, so failures propagate to the
     * caller.
     */
    suspend fun fetchCachedAvailabilityAllTrains(
        fromStation:String,
        toStation: String,
        journeyDate: String,
        quota: String,
        trainClass:String
    ): ApiJsonResponse {
        return apiService.getCachedAvailabilityAllTrains(fromStation,toStation,journeyDate,quota,trainClass)
    }
    
    suspend fun fetchCachedAvailabilityWrapped(
        fromStation:String,
        toStation: String,
        journeyDate: String,
        quota: String,
        trainClass:String
    ): Result<ApiJsonResponse> {
        return safeApiCall {
            apiService.getCachedAvailabilityAllTrains(fromStation,toStation,journeyDate,quota,trainClass)
        }
    }
    
    /**
     * The caller-built response object is sent as the last argument, together with the train,
     * station, date, quota and class values.
     */
    suspend fun fetchFareAvlForTrainFromIrctc(
        trainNo:String,
        fromStn: String,
        toStn: String,
        journeyDate: String,
        quota: String,
        trainClass: String,
        response: ApiJsonResponse
    ): Result<TrainListAvailabilityIrctcResponse> {
        return safeApiCall {
            apiService.getFareAvlForTrainFromIrctc(trainNo,fromStn,toStn,journeyDate,quota,trainClass,response)
        }
    }
 

    /** Other stretches of the train's run with a confirmed seat; the body names the train, stations, date, class and quota. */
    suspend fun fetchAlternateRoutesForTrain(body: ApiJsonResponse): Result<AlternateRouteTrainDetailResultModel> {
        return safeApiCall {
            apiService.getAlternateRoutesForTrain(body)
        }
    }

    /**
     * Reads only from the local database, and callers must handle a null result.
     */
    suspend fun fetchFcsStaticData(): FcsStaticDataBasicModel? {
        return db.fcsStaticDataDao().getFcsStaticData()
    }

}
