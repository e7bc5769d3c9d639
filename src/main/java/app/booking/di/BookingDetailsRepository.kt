/*
 * Gives booking-detail code one injected source: three network requests to the booking details
 * API, each wrapped by safeApiCall, plus one read of stored static data from the local database
 * through its DAO.
 */
package app.booking.di

import app.support.safeApiCall
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsStaticDataBasicModel
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.BookingDetailsApiInterface
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase
import javax.inject.Inject

class BookingDetailsRepository @Inject constructor(
    val api : BookingDetailsApiInterface,
    var database: BranerenDatabase
    )
{
    suspend fun getFcsOptedInfo(fareObject: ApiJsonResponse) = safeApiCall {
        api.getFcsOptedInfo(fareObject)
    }

    /**
     * The non-null assertion throws a NullPointerException when the DAO finds no stored static
     * data.
     */
    suspend fun getFcsStaticData() : FcsStaticDataBasicModel {
        return database.fcsStaticDataDao().getFcsStaticData()!!
    }

    suspend fun getErsPdf(fareObject: ApiJsonResponse) = safeApiCall {
        api.getErsPdf(fareObject)
    }

    suspend fun getInvoicePdf(fareObject: ApiJsonResponse) = safeApiCall {
        api.getInvoicePdf(fareObject)
    }

}
