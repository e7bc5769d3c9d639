/*
 * Wraps the WebEngage SDK for the app: startup, user-profile sync, event tracking and a few
 * parsing helpers. initialize schedules SDK setup on DispatchQueue, which builds the config,
 * registers lifecycle callbacks and forwards the Firebase token. It then calls
 * updateUserAttributes at once without waiting for that setup. updateUserAttributes pushes the
 * full stored profile through syncUserProfile when logged in, and otherwise sets only language and
 * theme. syncUserProfile relies on formatDob to turn the stored birth date into the timestamp
 * string it sends.
 */
package app.webengage

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.Channel
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import com.webengage.sdk.android.actions.database.ReportingStrategy
import com.webengage.sdk.android.utils.Gender
import app.support.LanguageHelper
import app.support.RemoteConfigStore
import app.support.SessionManager
import app.support.UserProfilePrefs
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.WhatsAppOptedModel
import org.json.JSONException
import app.booking6.DispatchQueue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object WebEngageUtils {
    fun setTmCash(tmCash: Float) {
        WebEngage.get().user().setAttribute("tm_cash", tmCash)
    }

    fun setIrctcIds(irctcIds: ArrayList<String>) {
        WebEngage.get().user().setAttribute("irctc_id", irctcIds)
    }

    /**
     * Matches on parsed dates rather than raw strings, so two spellings of the same day still
     * match. It returns the first match, or null for a null list, an empty date or no match.
     */
    fun findAvailabilityBasis(
        avil: ArrayList<TrainListAvailabilityIrctcResponse.AvailabilityDayBasis>?,
        date: String?
    ): TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? {
        if (avil == null || date.isNullOrEmpty()) return null
        val td = BranerenUtils.parseDayMonthYearDashed(date)
        for (availabilityDayBasis in avil) {
            if (td == BranerenUtils.parseDayMonthYearDashed(availabilityDayBasis.availablityDate))
                return availabilityDayBasis
        }
        return null
    }

    fun setPhoneVerified(phoneVerified: Boolean) {
        WebEngage.get().user().setAttribute("phone_verified", phoneVerified)
    }

    fun setEmailVerified(emailVerified: Boolean) {
        WebEngage.get().user().setAttribute("email_verified", emailVerified)
    }

    fun updateWhatsAppStatus(model: WhatsAppOptedModel?) {
        val user = WebEngage.get().user()

        // Update WhatsApp opted status
        user.setAttribute("whatsapp_opt_in", model?.whatsAppOpted)

        // Update WhatsApp existence status
        user.setAttribute("whatsapp_exist", model?.whatsAppExists)
    }

    /**
     * Nothing is tracked when highPriority is null.
     */
    fun trackEvent(eventName: String, highPriority: Boolean?) {
        val eve = WebEngage.get().analytics()
        if (highPriority != null)
            eve.track(eventName, Analytics.Options().setHighReportingPriority(highPriority))
    }

    fun trackEventWithPayload(
        eventName: String, payload: Bundle, highPriority: Boolean? = true
    ) {
        try {
            val eve = WebEngage.get().analytics()
            // An empty bundle gets one entry whose key and value are both the event name, so the
            // event always carries at least one attribute.
            if (payload.isEmpty) {
                payload.putString(eventName, eventName)
            }
            val jsonData: MutableMap<String, Any?> = HashMap()
            for (key in payload.keySet()) {
                try {
                    val v = payload[key]
                    // Keys are lowercased with the default locale, so keys differing only in case,
                    // such as "Fare" and "fare", collapse into one, and whichever the bundle
                    // yields last wins.
                    jsonData[key.lowercase(Locale.getDefault())] = v
                } catch (ignored: JSONException) {
                }
            }
            // The default is true; passing null drops the event entirely.
            if (highPriority != null)
                eve.track(
                    eventName, jsonData, Analytics.Options().setHighReportingPriority(highPriority)
                )
        } catch (ignore: Throwable) {
        }
    }

    fun getThemeName(context: Context): String {
        // A remote-config value of 1 forces light and 2 forces dark; any other value follows the
        // system setting.
        return when (RemoteConfigStore.getAppTheme()) {
            1 -> "Light Mode"
            2 -> "Dark Mode"
            else -> getSystemThemeName(
                context
            )
        }
    }

    fun getSystemThemeName(context: Context): String {
        // An undefined night mode yields an empty string.
        return when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> "Light Mode"
            Configuration.UI_MODE_NIGHT_YES -> "Dark Mode"
            else -> ""
        }
    }

    fun initialize(app: Application?) {
        val id = "YOUR_WEBENGAGE_LICENSE_CODE"
        // Without an Application argument, the app context is cast and used instead.
        val application = app ?: Braneren.getAppContext() as Application?

        DispatchQueue.launch {
            // When the base context is null, SDK setup is skipped entirely.
            application?.baseContext?.let { context ->
                val weConfig = WebEngageConfig.Builder()
                    .setWebEngageKey(id)
                    .setEventReportingStrategy(ReportingStrategy.BUFFER)
                    .setDebugMode(true)
                    .setSessionDestroyTime(180L)
                    .setPushSmallIcon(R.drawable.icon_launcher_notification)
                    .setPushAccentColor(ContextCompat.getColor(context, R.color.orange_primary))
                    .build()

                application.registerActivityLifecycleCallbacks(
                    WebEngageActivityLifeCycleCallbacks(application, weConfig)
                )

                // The token arrives asynchronously; if the fetch failed, task.result throws, and
                // the error is only printed.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    try {
                        val token = task.result
                        WebEngage.get().setRegistrationID(token)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // This runs on the calling thread right after scheduling, possibly before the setup above
        // has run.
        updateUserAttributes(application)
    }


    fun updateUserAttributes(context: Context?) {
        if (context == null) return
        val isLogin = SessionManager.isLoggedIn()
        if (isLogin) {
            val profile = UserProfilePrefs.getUserProfile()
            // A logged-in session with no stored user sets no attributes at all.
            if (profile?.data?.user !== null) {
                syncUserProfile()
            }
        } else {
            val user = WebEngage.get().user()
            user.setAttribute("language", LanguageHelper.getLanguageName())
            user.setAttribute("theme", getThemeName(context))
        }
    }

    fun logoutUser() {
        WebEngage.get().user().logout()
    }

    /**
     * Collects the run of digits at the end of the string. "PNR123" gives 123, while "12a" and a
     * digit-free string give null. A run too long for Int, such as "99999999999", also gives null
     * through toIntOrNull.
     */
    fun parseTrailingInt(s: String?): Int? {
        if (s.isNullOrEmpty()) return null
        return try {
            var digits = ""
            var i = s.length - 1
            while (i >= 0 && s[i] in '0'..'9') {
                digits = s[i] + digits
                i--
            }
            digits.takeIf { it.isNotEmpty() }?.toIntOrNull()
        } catch (t: Throwable) {
            null
        }
    }

    fun parseIsoDate(dateStr: String?): Date? {
        if (dateStr.isNullOrEmpty()) return null
        // The Z is a literal, and no zone is set, so the text is read in the device's default
        // zone. Text in another shape prints a stack trace and returns null.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Expects day-month-year separated by dashes: "05-03-1990" sets year 1990, month index 2
     * (March) and day 5. Hours, minutes and seconds stay at the current moment, because only date
     * fields are set. Fewer than three parts or non-numeric parts give null.
     */
    fun formatDob(dobStr: String?): String? {
        if (dobStr.isNullOrEmpty()) return null
        return try {
            val parts = dobStr.split("-")
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, parts[2].toInt())
            cal.set(Calendar.MONTH, parts[1].toInt() - 1)
            cal.set(Calendar.DAY_OF_MONTH, parts[0].toInt())
            format.format(cal.time)
        } catch (e: Exception) {
            null
        }
    }

    fun syncUserProfile() {
        val wenUser = WebEngage.get().user()
        // Returns before touching the SDK user when no profile is stored.
        val u = UserProfilePrefs.getUserProfile()?.data?.user ?: return
        try {
            // IDs
            wenUser.login(u.phone) // unique customer id
            // Name
            val name = u.username?.split(" ")
            name?.let {
                if (it.size > 1) {
                    wenUser.setFirstName(it.subList(0, it.size - 1).joinToString(" "))
                    wenUser.setLastName(it[it.size - 1])
                } else
                    wenUser.setFirstName(it.joinToString(""))
            }

            wenUser.setBirthDate(
                if (u.dob.isNullOrEmpty()) "" else formatDob(u.dob)
            )
            wenUser.setGender(
                when (u.gender) {
                    "M" -> Gender.MALE
                    "F" -> Gender.FEMALE
                    else -> null
                }
            )
            // The phone is sent with a "+91" prefix, and a missing phone sends an empty string.
            wenUser.setPhoneNumber(if (u.phone != null) "+91" + u.phone else "")
            wenUser.setEmail(u.email.orEmpty())

            wenUser.setAttribute("language", LanguageHelper.getLanguageName())
            val appContext: Context = Braneren.getAppContext()
            wenUser.setAttribute("theme", getThemeName(appContext))

            // Push, SMS and email are always opted in, while WhatsApp follows the profile's
            // promotional flag.
            wenUser.setOptIn(Channel.PUSH, true) // Update opt in status
            wenUser.setOptIn(Channel.SMS, true)
            wenUser.setOptIn(Channel.EMAIL, true)
            wenUser.setOptIn(Channel.WHATSAPP, u.promotionalWaOpt)

        } catch (e: Exception) {
        }
    }
}
