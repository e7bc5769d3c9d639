/*
 * Request body for a coach-information submission, built by CoachInfoDialogVH.
 */
package `in`.braneren.trainmanandroidapp.seatMapFunctionality

data class CoachInfoModel (
    val user_id: Int? = null,
    val device_id: String,
    val train_code: String,
    val station_code: String,
    val comment: String
)
