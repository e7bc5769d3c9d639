/*
 * Records one PNR lookup for analytics: constructor defaults capture request time and device
 * details, and endLogging turns time into elapsed milliseconds and passes the event to the shared
 * companion analytics object, which must be assigned first.
 */
package `in`.braneren.trainmanandroidapp.analytics.model

import android.os.Build
import android.provider.Settings
import android.util.Log

import app.support.DateTimeUtils

import fare.ApiJsonResponse

import presenter.CityStationSearchPresenter

import `in`.braneren.trainmanandroidapp.Braneren

import java.util.Calendar

data class PnrEvent(
    var pnr: String,
    var user_id: Int?,
    var service: String,
    var overall_success: Int,
    var time: Long,
    var fail_reason: ApiJsonResponse?,
    var hit_order: List<String>,
    var backup_source_type: String,
    var irctc_api: Int = -1,
    var backup_source: Int = -1,
    var tm_server_side: Int = -1,
    var indian_rail_scrapping: Int = -1,
    val request_timestamp: String = DateTimeUtils.formatIsoWithZone(Calendar.getInstance().time),
    val platform: String = "android",
    val version: String = "10.1.5.6",
    val os_version: Int = Build.VERSION.SDK_INT,
    val device_id: String = try   {
        /**
         * A failure reading the device ID yields an empty string instead of failing construction.
         */
        Settings.Secure.getString(
            Braneren.getAppContext().getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
    } catch (e: Exception) {
        ""
    },
    val network_type: String = getNetworkType()
) {

    // Declared in the body, so equals, hashCode, copy and toString ignore it.
    var id = 0
    fun endLogging() {
        try {
            // Overwrites time with milliseconds since construction, e.g. 1250 for an event created
            // 1.25 seconds earlier.
            time = System.currentTimeMillis() - DateTimeUtils.parseIsoDateTime(request_timestamp).time
            // Skipped silently when analytics is null.
            analytics?.logPnrEvent(this)
        } catch (e: java.lang.Exception) {
            Log.d("PnrEvent" , "endLogging: ${e.localizedMessage}")
        }
    }

    companion object {
        var analytics: CityStationSearchPresenter? = null
    }
}
