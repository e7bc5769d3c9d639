/*
 * Gson-mapped fcs status: whether fcs was opted, whether the trip was cancelled, and the
 * cs_contact number.
 */
package `in`.braneren.trainmanandroidapp.dordaTixScheme.models

import com.google.gson.annotations.SerializedName

data class FcsOptedInfoDataModel(
    @field:SerializedName("fcs_opted")
    val fcsOpted: Boolean?,

    @field:SerializedName("trip_cancelled")
    val tripCancelled: Boolean?,

    @field:SerializedName("cs_contact")
    val csContactNo: String?
)
