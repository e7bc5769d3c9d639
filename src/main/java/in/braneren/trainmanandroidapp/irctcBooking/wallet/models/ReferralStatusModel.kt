package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import og.JsonFieldName

/**
 * One person the user referred: their name and how far the referral got ("INITIATED" until it
 * pays out).
 */
data class ReferralStatusModel(
    @JsonFieldName("child")
    val child: String? = null,
    @JsonFieldName("status")
    val status: String? = null
)
