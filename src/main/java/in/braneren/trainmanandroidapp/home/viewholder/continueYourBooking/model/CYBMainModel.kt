/*
 * Room stores each constructor property as a column of the cyb table. Besides strings and numbers
 * it holds whole nested objects (the booking with its passengers, the chosen train, the pending
 * summary, the flight and refund models) and a Date, which Room can store only through type
 * converters registered on the database.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPendingSummaryDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingWithPassengersObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import java.util.Date

/**
 * One row of the "continue your booking" table: a search or booking the user left part way, from
 * a recent search (status 1) through a filled form and payment to a pending booking (8, 11). The
 * properties are the table's columns; id is given by the database on insert.
 */
@Entity(tableName = "cyb")
data class CYBMainModel(
    var irctcBookingWithPassengersObject: IrctcBookingWithPassengersObject? = null,
    var train: TrainListBranerenResponse.Train? = null,
    var irctcBookingPendingSummary: IrctcBookingPendingSummaryDetailObject? = null,
    var bookingStatus: Int = 0,
    var timeStamp: Long? = null,
    var trainNumber: String? = null,
    var fromStnCode: String = "",
    var toStnCode: String = "",
    var dateOfJourneyWhenPage: Date? = null,
    var tmBookingId: String? = null,
    var wsUserLogin: String? = null,
    var trainName: String? = null,
    var journeyDateAsString: String = "",
    var fromStnName: String = "",
    var toStnName: String = "",
    var classCode: String? = null,
    var quotaCode: String? = null,
    var originallySelectedFromStn: String? = null,
    var originallySelectedToStn: String? = null,
    var avlString: String? = null,
    var lastUpdatedAVlTime: Long? = null,
    var noOfPassengers: Int? = null,
    var taModel: ZenleVioFlightsModel? = null,
    var taRefundModel: ZenleVioRefundModel? = null
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it: two rows
     * with equal fields compare equal whatever their ids, and copy() yields id 0, which Room
     * treats as unset and replaces with a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
