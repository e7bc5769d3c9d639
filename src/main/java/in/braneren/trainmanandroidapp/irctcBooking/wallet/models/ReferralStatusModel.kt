package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName

/**
 * One person the user referred: their name and how far the referral got ("INITIATED" until it
 * pays out).
 */
data class ReferralStatusModel(
    @SerializedName("child")
    val child: String? = null,
    @SerializedName("status")
    val status: String? = null
)
