/*
 * Builds one list row per train model from a layout and formats its times with timeText. Nothing
 * is cached or reused between calls.
 */
package app.quarovex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.stationStatus.QuaroVexModel

/**
 * One row of the live station list: train number and name, its route, scheduled and expected
 * arrival and departure with their delays, and the platform. A train without a number gives no
 * row.
 */
fun createStationView(context: Context, train: QuaroVexModel): View? {
    // Blank numbers are skipped as well as null ones.
    if (train.trainNum.isNullOrBlank()) return null
    // Inflated with no parent, so the caller must attach the view.
    val view = LayoutInflater.from(context).inflate(R.layout.live_station_train_item, null, false)
    // trim drops the trailing space that is left when the name is null.
    view.findViewById<TextView>(R.id.liveStationTrainName).text = "${train.trainNum} ${train.trainName ?: ""}".trim()
    view.findViewById<TextView>(R.id.liveStationTrainRoute).text = train.toFromText ?: ""
    view.findViewById<TextView>(R.id.liveStationArrival).text =
        context.getString(R.string.live_station_arrival, timeText(train.scheduleArr, train.estimatedArr, train.arrivalDelay))
    view.findViewById<TextView>(R.id.liveStationDeparture).text =
        context.getString(R.string.live_station_departure, timeText(train.scheduleDept, train.estimatedDept, train.departureDelay))
    view.findViewById<TextView>(R.id.liveStationPlatform).text =
        context.getString(R.string.live_station_platform, train.platformNumber?.takeIf { it.isNotBlank() } ?: "--")
    return view
}

// "scheduled (expected, delay)", leaving out the parts the station did not report.
private fun timeText(scheduled: String?, expected: String?, delay: String?): String {
    val base = scheduled?.takeIf { it.isNotBlank() } ?: "--"
    // Example: "10:05", "10:20" and "15" give "10:05 (10:20, 15)". With expected blank the result
    // is "10:05 (15)", and with all three blank it is just "--".
    val extra = listOfNotNull(expected?.takeIf { it.isNotBlank() }, delay?.takeIf { it.isNotBlank() })
    return if (extra.isEmpty()) base else "$base (${extra.joinToString(", ")})"
}
