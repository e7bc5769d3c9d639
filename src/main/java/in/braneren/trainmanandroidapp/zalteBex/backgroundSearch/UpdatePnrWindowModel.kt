package `in`.braneren.trainmanandroidapp.zalteBex.backgroundSearch

import com.google.gson.annotations.SerializedName

/**
 * One background PNR check window from the server config: saved PNRs whose journey is between
 * rangeStartLimit and rangeEndLimit days from today are checked every windowSyncTime minutes.
 */
data class UpdatePnrWindowModel(
    @SerializedName("window_name") val windowName: String = "",
    @SerializedName("range_start_limit") val rangeStartLimit: Int = 0,
    @SerializedName("range_end_limit") val rangeEndLimit: Int = 0,
    @SerializedName("window_sync_time") val windowSyncTime: Long = 0L,
)
