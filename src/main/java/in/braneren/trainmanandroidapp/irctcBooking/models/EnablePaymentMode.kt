package `in`.braneren.trainmanandroidapp.irctcBooking.models

import com.google.gson.annotations.SerializedName

/**
 * One payment mode the gateway may offer, such as "UPI" or "NET_BANKING"; channels narrows it to
 * some channels, and null allows them all.
 */
data class EnablePaymentMode(
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("channels")
    val channels: List<String>?
)
