/*
 * Gson fills one transaction row from the JSON keys. The one method turns the server timestamp
 * into display text, falling back to the raw value rather than failing.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * One wallet transaction; transactionType is one of the TransactionItemDMKt values (CREDIT, DEBIT,
 * EXPIRE, REFUND).
 */
data class TransactionItemDM(
    @SerializedName("transaction_type")
    val transactionType: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("amount")
    val amount: Float? = null,
    @SerializedName("text_below_amount")
    val textBelowAmount: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null
) {
    /**
     * createdAt ("yyyy-MM-dd'T'HH:mm:ss", UTC) as "dd MMM yyyy, hh:mm a" in the device's zone; the
     * raw text when it does not parse, and "" when there is none.
     */
    fun getCreatedAtForDisplay(): String {
        val raw = createdAt ?: return ""
        return try {
            // Both formatters are built on each call; SimpleDateFormat keeps mutable state, so one
            // shared instance could mix results across threads.
            val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            // Reading the time as UTC and formatting in the device's zone moves the clock. For
            // example, 18:30:00 in the JSON shows as 12:00 AM on the next day on a device at
            // UTC+5:30.
            parser.timeZone = TimeZone.getTimeZone("UTC")
            // parse only needs the text to start with the pattern, so trailing text such as
            // fractional seconds or a zone suffix is ignored.
            val date = parser.parse(raw) ?: return raw
            // Locale.US keeps month names and AM/PM in English whatever the device language.
            SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(date)
        } catch (e: Exception) {
            // Text that does not start with the pattern throws ParseException and lands here, so
            // the raw string is shown unchanged.
            raw
        }
    }
}
