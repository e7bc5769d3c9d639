package `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model

/**
 * What a continue-your-booking card shows of a stored entry; uniqueId is the entry's id in the
 * table.
 */
data class CYBModelForDisplay(
    val uniqueId: Long,
    val trainNumber: String?,
    val fromStnCode: String?,
    val fromStnName: String?,
    val toStnCode: String?,
    val toStnName: String?,
    val journeyDate: String?,
    val quota: String?,
    val bookingStatus: Int?
)
