/*
 * Turns IRCTC payment outcomes into analytics events and keeps small per-booking records in the
 * app's shared preferences file. The three payment log methods fill a caller's Bundle with amount,
 * payment mode and wallet flags before passing it to EventManager. On success, a separate revenue
 * Bundle from buildRevenueBundle is also sent through sendAnalyticsEvent, with extra events chosen
 * by whether the user has booked before. The booking prefix and expiry methods share the
 * "com.braneren.sharedprefs" file: saveBookingExpiry writes a colon-joined list that
 * getRecentBookingTime reads back, and both ignore entries older than fifteen minutes. The rest
 * read promotion JSON from RemoteConfigStore, classify status text and format rupee amounts.
 */
package app.irctc.storage

import android.content.Context
import android.os.Bundle

import app.analytics.SearchAnalytics

import app.support.EventManager
import app.support.RemoteConfigStore

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingPaymentOptions
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponseWithPassenger
import `in`.braneren.trainmanandroidapp.sqlite.BranerenDatabase

import app.analytics3.AnalyticsTracker

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.abs

/**
 * Payment analytics events and booking bookkeeping kept in shared preferences.
 */
object PaymentAnalytics {

    /**
     * The bundle is optional here: with a null bundle each put is skipped and EventManager
     * receives null. Any exception is caught and dropped, so a logging problem cannot interrupt
     * the payment flow.
     */
    @JvmStatic
    fun logPaymentInitiated(paymentMethod: String?, totalAmountPaid: Double, bookingInfo: TrainListAvailabilityIrctcResponseWithPassenger, bundle: Bundle?) {
        try {
            if (paymentMethod != null && bundle != null) {
                bundle.putString("payment_mode", paymentMethod)
            }
            bundle?.putDouble("total_amount", totalAmountPaid)
            // The wallet fields are added only when the booking carries tm_cash data; the amount
            // logged is the usable balance for the chosen payment mode.
            bookingInfo.getTm_cash()?.let {
                bundle?.putBoolean("tm_cash_selected", it.isIs_selected())
                bundle?.putDouble("tm_cash_amount", it.getUsable_balance_with_key(paymentMethod).toDouble())
            }
            EventManager.logEvent("payment_initiated", bundle)
            BranerenUtils.logEventWithContext("begin_checkout", Braneren.getAppContext())
        } catch (e: Exception) {
        }
    }

    /**
     * Same pattern as logPaymentInitiated, but the bundle must be non-null and no wallet amount is
     * recorded.
     */
    @JvmStatic
    fun logPaymentFailed(key: String?, totalAmountPaid: Double, bookingInfo: TrainListAvailabilityIrctcResponseWithPassenger, bundle: Bundle) {
        try {
            if (key != null) {
                bundle.putString("payment_mode", key)
            }
            bundle.putDouble("total_amount", totalAmountPaid)
            bookingInfo.getTm_cash()?.let {
                bundle.putBoolean("tm_cash_selected", it.isIs_selected())
            }
            EventManager.logEvent("payment_fail", bundle)
            BranerenUtils.logEventWithContext("begin_checkout", Braneren.getAppContext())
        } catch (e: Exception) {
        }
    }

    /**
     * This method has no try block of its own, so an exception from reading the fare or from the
     * EventManager or SearchAnalytics calls reaches the caller. The sendAnalyticsEvent calls catch
     * their own errors.
     */
    @JvmStatic
    fun logPaymentSuccess(key: String?, selectedPaymentType: IrctcBookingPaymentOptions, bookingInfo: TrainListAvailabilityIrctcResponseWithPassenger, bundle: Bundle) {
        val totalAmountPaid = bookingInfo.totalFare.toDouble()

        bundle.putDouble("total_amount", totalAmountPaid)
        bundle.putString("to_city", bookingInfo.to.toString())
        bundle.putString("from_city", bookingInfo.from.toString())
        bundle.putBoolean("ta_opted", bookingInfo.isTaOpted)
        bundle.putBoolean("fcs_opted", bookingInfo.isFcsOpted)
        bookingInfo.getTm_cash()?.let {
            bundle.putBoolean("tm_cash_selected", it.isIs_selected())
        }
        // This first log sees the bundle without value and currency; the next call mutates the
        // same bundle before it is logged again.
        EventManager.logAnalyticsEvent("payment_success", bundle)

        // Log again once value and currency are added
        addValueAndCurrency(bundle)
        // addValueAndCurrency has already logged payment_success through SearchAnalytics, so this
        // event name goes out through several channels for one payment.
        EventManager.logEvent("payment_success", bundle)
        // Built once and shared by every sendAnalyticsEvent call below. Only a fixed set of keys
        // from bundle is forwarded alongside it, so total_amount, value and currency reach the
        // tracker only through the revenue fields.
        val r_params = buildRevenueBundle(selectedPaymentType, bookingInfo.isFcsOpted, bookingInfo.isTaOpted, bookingInfo.totalFare)
        sendAnalyticsEvent("payment_success", bundle, r_params)
        // Example: a returning user with TA on and FCS off produces payment_success,
        // repeat_payment_success and old_user_taopted_payment_success here. A first-time user gets
        // only the new_user_* events for the options they chose.
        val isHasBookedPnr = BranerenUtils.hasUserBookedAnyTicket(Braneren.getAppContext())
        if(isHasBookedPnr){
            sendAnalyticsEvent("repeat_payment_success", bundle, r_params)
            EventManager.logEvent("repeat_payment_success",bundle)
            if(bookingInfo.isTaOpted){
                sendAnalyticsEvent("old_user_taopted_payment_success", bundle, r_params)
            }
            if(bookingInfo.isFcsOpted){
                sendAnalyticsEvent("old_user_fcs_payment_success", bundle, r_params)
            }
        } else {
            if(bookingInfo.isTaOpted){
                sendAnalyticsEvent("new_user_taopted_payment_success", bundle, r_params)
            }
            if(bookingInfo.isFcsOpted){
                sendAnalyticsEvent("new_user_fcs_payment_success", bundle, r_params)
            }
        }
        BranerenUtils.logEventWithContext("begin_checkout", Braneren.getAppContext())
    }

    @JvmStatic
    fun setBookingSourcePrefix(bookingId: String, prefix: String?) {
        val prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // Keyed by booking id, so each booking keeps its own prefix. apply() writes
        // asynchronously.
        prefs.edit().putString("booking_src_prefix_$bookingId", prefix).apply()
    }

    @JvmStatic
    fun getBookingSourcePrefix(bookingId: String): String? {
        val prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        return prefs.getString("booking_src_prefix_$bookingId", null)
    }

    @JvmStatic
    fun clearBookingSourcePrefix(bookingId: String) {
        val prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        // Putting null removes the key in SharedPreferences, so getBookingSourcePrefix returns
        // null afterwards.
        prefs.edit().putString("booking_src_prefix_$bookingId", null).apply()
    }

    // Entries are stored as "bookingId-millis" joined by ":"; only recent ones are kept.
    @JvmStatic
    fun saveBookingExpiry(newBookingId: String, time: Date) {
        val prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        val old = prefs.getString("key_booking_expiry_times", null)
        var result = ""
        if (BranerenUtils.hasValue(old)) {
            // Walks the entries from newest (end of string) to oldest and prepends each fresh one,
            // so the stored order is preserved. idx counts every entry within 15 minutes, but only
            // idx 1 to 9 are kept. Together with the new entry, at most ten remain, and they are
            // the newest.
            val list = old!!.split(":").toTypedArray()
            if (list.size > 0) {
                var idx = 0
                for (i in list.indices.reversed()) {
                    val part = list[i]
                    val pf = part.split("-").toTypedArray()
                    // Entries that do not split into exactly two parts are dropped. This includes
                    // ids that themselves contain "-", as well as entries whose timestamp is not a
                    // number.
                    if (pf.size == 2) {
                        val bId = pf[0]
                        val tstmp = pf[1]
                        try {
                            if (Calendar.getInstance().timeInMillis - tstmp.toLong() <= TimeUnit.MINUTES.toMillis(15)) {
                                ++idx
                                if (idx < 10) result = "$bId-$tstmp:$result"
                            }
                        } catch (exp: NumberFormatException) {
                        }
                    }
                }
            }
        }
        // The new entry is appended without checking for the same id, so two entries for one
        // booking can coexist. Example: fresh "A-1000:B-2000" plus booking C at 3000 gives
        // "A-1000:B-2000:C-3000".
        result = result + newBookingId + "-" + time.time
        prefs.edit().putString("key_booking_expiry_times", result).apply()
    }

    @JvmStatic
    fun getRecentBookingTime(bookingId: String?): Date? {
        val prefs = Braneren.getAppContext().getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE)
        val old = prefs.getString("key_booking_expiry_times", null)
        // Returns null unless both the id and the stored list pass allNotEmpty. Ids match
        // case-insensitively. A stale match does not end the loop, so a later fresh entry for the
        // same id can still be returned.
        if (BranerenUtils.allNotEmpty(bookingId, old)) {
            val list = old!!.split(":").toTypedArray()
            if (list.size > 0) {
                for (part in list) {
                    val pf = part.split("-").toTypedArray()
                    if (pf.size == 2) {
                        val tid = pf[0]
                        val tstmp = pf[1]
                        if (tid != null && tid.equals(bookingId, ignoreCase = true)) {
                            try {
                                val time = tstmp.toLong()
                                if (Calendar.getInstance().timeInMillis - time <= TimeUnit.MINUTES.toMillis(15)) {
                                    return Date(time)
                                }
                            } catch (exp: NumberFormatException) {
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    // -- Promotion payloads --

    @JvmStatic
    fun getHomePromotions(): JSONArray? {
        // org.json getters throw when the key is missing or holds another type, so each promotion
        // getter returns null, or empty text, in those cases as well as when no promotions exist.
        val promotions = RemoteConfigStore.getPromotions()
        return try { promotions?.getJSONArray("home_promotions") } catch (e: Exception) { null }
    }

    @JvmStatic
    fun getNotificationText(): String {
        val promotions = RemoteConfigStore.getPromotions()
        return try { promotions?.getString("notification_text") ?: "" } catch (e: Exception) { "" }
    }

    @JvmStatic
    fun getPaymentSummaryPromo(): JSONObject? {
        val promotions = RemoteConfigStore.getPromotions()
        return try { promotions?.getJSONObject("payment_summary_promo") } catch (e: Exception) { null }
    }

    /**
     * Returns true when the status text has none of the known unavailability phrases,
     * or when it mentions a suspended reservation.
     */
    @JvmStatic
    fun isUnavailableStatus(statusStr: String): Boolean {
        // && binds tighter than ||, so the phrase checks form one group and "resvn suspended"
        // yields true even beside an unavailability phrase. Example: "REGRET/WL" gives false,
        // while "Resvn suspended, not available" gives true. The text is lowercased with the
        // default locale.
        return !statusStr.lowercase(Locale.getDefault()).contains("not available") &&
                !statusStr.lowercase(Locale.getDefault()).contains("regret") &&
                !statusStr.lowercase(Locale.getDefault()).contains("train departed") &&
                !statusStr.lowercase(Locale.getDefault()).contains("chart prepared") &&
                !statusStr.lowercase(Locale.getDefault()).contains("charting done") &&
                !statusStr.lowercase(Locale.getDefault()).contains("train cancelled") ||
                statusStr.lowercase(Locale.getDefault()).contains("resvn suspended")
    }

    /**
     * Formats an amount with the rupee symbol, with a leading minus for negative values.
     */
    @JvmStatic
    fun formatRupees(amount: Double): String? {
        return try {
            // The sign is split off so the minus comes before the rupee symbol. Example: -12.5
            // becomes "-" plus the symbol plus padDecimalZeros("12.5", 2). Only
            // NumberFormatException is turned into null.
            val amtPrefix = if (amount < 0) "-" else ""
            val absAmt = if (amount < 0) amount * -1 else amount
            val s = absAmt.toString()
            amtPrefix +
                Braneren.getAppContext().getString(R.string.rs) +
                BranerenUtils.padDecimalZeros(s, 2)
        } catch (e: NumberFormatException) { null }
    }


    /**
     * Copies only the listed route, class, quota, payment-mode and date keys from params into a
     * fresh tracker payload, skipping absent ones. Dates are read as Serializable. Every key of
     * revenueFields is then added. Any exception is caught, so a failed send is silent.
     */
    fun sendAnalyticsEvent(event: String?, params: Bundle, revenueFields: Bundle) {
        try {
        val payload = AnalyticsTracker.buildPayload()
        if (params.getString("train_number") != null) {
            payload.put("train_number", params.getString("train_number"))
        }
        if (params.getString("from_code") != null) {
            payload.put("from_code", params.getString("from_code"))
        }
        if (params.getString("from") != null) {
            payload.put("from", params.getString("from"))
        }
        if (params.getString("to_code") != null) {
            payload.put("to_code", params.getString("to_code"))
        }
        if (params.getString("to") != null) {
            payload.put("to", params.getString("to"))
        }
        if (params.getString("from_city") != null) {
            payload.put("from_city", params.getString("from_city"))
        }
        if (params.getString("to_city") != null) {
            payload.put("to_city", params.getString("to_city"))
        }
        if (params.getString("class") != null) {
            payload.put("class", params.getString("class"))
        }
        if (params.getString("quota") != null) {
            payload.put("quota", params.getString("quota"))
        }
        if (params.getString("payment_mode") != null) {
            payload.put("payment_mode", params.getString("payment_mode"))
        }
        if (params.getSerializable("travel_date") != null) {
            payload.put("travel_date", params.getSerializable("travel_date"))
        }
        if (params.getSerializable("searched_date") != null) {
            payload.put("searched_date", params.getSerializable("searched_date"))
        }
        for (key in revenueFields.keySet()) {
            payload.put(key, revenueFields[key])
        }
        AnalyticsTracker.sendJson(event, payload)
    } catch (e: Exception) {
    }
    }

    fun getStationName(stationCode: String): String {
        val branerenDatabase = BranerenDatabase.instance(Braneren.getAppContext())
        // The lookup runs on the calling thread. A code with no matching row yields an empty
        // string.
        val station = branerenDatabase.stationDao().getStationByCode(stationCode)
        station?.let { return it.name }
        return ""
    }

    /**
     * Mutates the caller's bundle. value is set only if total_amount is present, while currency is
     * set every time. It then logs payment_success itself, so calling it counts as one more
     * payment_success log.
     */
    fun addValueAndCurrency(params: Bundle) {
        if (params.containsKey("total_amount")) {
            params.putDouble("value", params.getDouble("total_amount"))
        }
        params.putString("currency", "INR")
        SearchAnalytics.logEvent("payment_success", params, Braneren.getAppContext())
    }
    fun buildRevenueBundle(
        paymentOption: IrctcBookingPaymentOptions,
        isFcsOpted: Boolean,
        isTaOpted: Boolean,
        ticketFare: String
    ): Bundle {
        val bundle = Bundle()

        // Each breakup entry becomes a double under its eventAttrKey. Fee keys and tm_cash_used
        // exist in the bundle only if the breakup supplied them.
        paymentOption.fare_breakup.forEach { fareBreakup ->
            bundle.putDouble(fareBreakup.eventAttrKey, fareBreakup.value)
        }

        bundle.putString("ticket_fare", ticketFare)
        bundle.putBoolean("fcs_opted", isFcsOpted)
        bundle.putBoolean("ta_opted", isTaOpted)

        // Take the 18% tax part of the fees out of the total amount
        val totalAgentCommission = bundle.getDouble("agent_commission") + bundle.getDouble("pg_charge") + bundle.getDouble("ta_fee", 0.0) + bundle.getDouble("fcs_fee", 0.0)
        // Fees are treated as including 18% tax, so the tax part is fees minus fees/1.18, and
        // missing fee keys read as 0.0. Example: total 1000 with 118 in fees gives a tax part of
        // about 18, leaving about 982 before truncation.
        val totalAmount =  paymentOption.total_amount - (totalAgentCommission - (totalAgentCommission/1.18))
        // Building the BigDecimal from the string form keeps the double's printed digits.
        // RoundingMode.DOWN truncates, so 981.999 becomes 981.99.
        bundle.putDouble("total_amount_collected",  BigDecimal(totalAmount.toString()).setScale(2, RoundingMode.DOWN).toDouble())
        // Must run after the total is computed, since the total uses the fee values before they
        // are replaced by their pre-tax parts, truncated the same way.
        listOf("agent_commission", "pg_charge", "fcs_fee", "ta_fee").forEach { key ->
            if (bundle.containsKey(key)) {
                bundle.putDouble(key, BigDecimal((bundle.getDouble(key) / 1.18).toString()).setScale(2, RoundingMode.DOWN).toDouble())
            }
        }
        if (bundle.containsKey("tm_cash_used")) {
            // Stored as an absolute value, so a negative breakup amount is reported as positive.
            bundle.putDouble("tm_cash_used", abs(bundle.getDouble("tm_cash_used")))
        }

        bundle.putBoolean("is_revenue_event", true)
        return bundle
    }
}
