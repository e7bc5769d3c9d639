/*
 * Holds stations and journey date for a search; train name and Date are optional.
 */
package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model

import java.util.Date

data class TrainSearchFirstModel(
    var trainName: String? =null,
    var journeyDate: String,
    var fromStnName: String,
    var toStnName: String,
    var selectedDate: Date? = null,
)
