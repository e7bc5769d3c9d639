/*
 * Records one lookup as an analytics event: the constructor stamps the request time and device
 * details, callers fill in the outcome fields, and endLogging computes the elapsed time and hands
 * the event to the shared companion sink. Scrapping duration is timed separately, and
 * setScrappingStartTime must run before setScrappingEndTime.
 */
package `in`.braneren.trainmanandroidapp.analytics.model

import android.os.Build
import android.provider.Settings
import android.util.Log

import analytics.ixlabex.IxlaBexEventSource

import app.support.DateTimeUtils

import fare.ApiJsonResponse

import `in`.braneren.trainmanandroidapp.Braneren

import java.util.Calendar
import java.util.Date

data class IxlaBexEvent(
    var from: String,
    var to: String,
    var date: String,
    var travel_class: String,
    var quota: String,
    var user_id: Int?,
    var service: String,
    var t_code: String,
    var irctc_scrapping: Int = -1,
    var indian_rail_scrapping: Int = -1,
    var irctc_n_call : Int = -1,
    var time: Long,
    var overall_success: Int,
    var fail_reason:ApiJsonResponse?,
    var hit_order: List<String>,

    val request_timestamp:String = DateTimeUtils.formatIsoWithZone(Calendar.getInstance().time),
    val platform: String = "android",
    val version:String = "10.1.5.6",
    val os_version:Int = Build.VERSION.SDK_INT,
    // Falls back to an empty id when the secure setting can't be read
    val device_id : String = try {
        Settings.Secure.getString(Braneren.getAppContext().contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Exception) {
        ""
    },
    val network_type:String = getNetworkType(),
    var scrapping_time : Long? = -1,
    var is_requested_by_user : Boolean? = false

){
    var id : Int = 0
    var scrappingStartTime : String? = null

    fun endLogging(){
        try {
            // Elapsed time counts from construction, since request_timestamp is parsed back; a
            // parse or sink failure is only logged.
            val startTime:Date =  DateTimeUtils.parseIsoDateTime(request_timestamp)
            time = System.currentTimeMillis() - startTime.time
            // With no sink assigned, the event is silently dropped.
            analytics?.setIxlaBexEvent(this)
            print(toString())
        }catch (e:Exception){
            Log.d("IxlaBexEvent", "endLogging: ${e.localizedMessage}")
        }
    }

    fun setScrappingEndTime() {
        // With no recorded start, scrapping_time keeps its prior value, by default -1; a start at
        // 10:00:00.000 and an end at 10:00:02.500 give 2500.
        scrappingStartTime?.let {
            scrapping_time = System.currentTimeMillis() - DateTimeUtils.parseIsoDateTime(it).time
        }
    }

    fun setScrappingStartTime() {
        scrappingStartTime = DateTimeUtils.formatIsoWithZone(Calendar.getInstance().time)
    }

    companion object{
        /**
         * Shared by all events and must be set before endLogging.
         */
        var analytics: IxlaBexEventSource ?= null
    }
}
