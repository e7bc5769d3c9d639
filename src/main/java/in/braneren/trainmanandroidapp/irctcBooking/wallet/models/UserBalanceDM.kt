/*
 * Gson fills the total and the list of balance parts. With every parameter defaulted, a missing
 * total reads as 0 and a missing list as null.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The wallet balance: its total and the parts it is made of, each with its own expiry.
 */
data class UserBalanceDM(
    @SerializedName("total")
    val total: Float = 0f,
    @SerializedName("balances")
    val balances: List<Balance>? = null
) {
    /**
     * isExpired comes from the JSON as given; expiryDate does not feed into it.
     */
    data class Balance(
        @SerializedName("balance")
        val balance: Float = 0f,
        @SerializedName("is_expired")
        val isExpired: Boolean = false,
        @SerializedName("expiry")
        val expiry: String? = null
    ) {
        /**
         * The expiry ("yyyy-MM-dd") as a date, or null when it is missing or does not parse.
         */
        fun expiryDate(): Date? {
            val raw = expiry ?: return null
            return try {
                // The date parses as midnight in the device's default zone, and anything after the
                // day is ignored. Text that does not start with a date throws and yields null.
                SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(raw)
            } catch (e: Exception) {
                null
            }
        }
    }
}
