package `in`.braneren.trainmanandroidapp.irctcBooking.models

import og.JsonFieldName

/**
 * One payment mode the gateway may offer, such as "UPI" or "NET_BANKING"; channels narrows it to
 * some channels, and null allows them all.
 */
data class EnablePaymentMode(
    @JsonFieldName("mode")
    val mode: String?,
    @JsonFieldName("channels")
    val channels: List<String>?
)
