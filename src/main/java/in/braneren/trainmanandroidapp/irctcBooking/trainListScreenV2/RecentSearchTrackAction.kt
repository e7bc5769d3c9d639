/*
 * Logs a train-list analytics event. From a pair of source and destination city names it builds a
 * bundle with the station codes and names from the activity's recent search query, the two city
 * names and the journey date, then sends it under the event name given at construction.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.os.Bundle

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery

import app.support.EventManager
import app.webengage.WebEngageUtils as DateUtils

class RecentSearchTrackAction(
    private val activity: TrainListIrctcActivityV2,
    private val event: String,
    private val value: String
) : (Pair<String?, String?>) -> Unit {

    override fun invoke(cityName: Pair<String?, String?>) {
        val data = Bundle()
        data.putString("from_code", activity.recentSearchQuery?.fromCode)
        data.putString("to_code", activity.recentSearchQuery?.toCode)
        data.putString("from", activity.recentSearchQuery?.fromStation)
        data.putString("to", activity.recentSearchQuery?.toStation)
        data.putString("from_city", cityName.first)
        data.putString("to_city", cityName.second)

        val dateInstance = DateUtils
        // The cast allows null; a non-null value of another type would throw.
        val query = activity.viewModel.recentSearch.value as TrainRecentSearchIrctcQuery?
        data.putSerializable(
            "travel_date",
            dateInstance.parseIsoDate(dateInstance.formatDob(query?.journeyDate))
        )

        // Only the quota and sort events add the constructor value, each under its own key; any
        // other event is logged without it.
        when (event) {
            "train_list_quota" -> data.putString("quota", value)
            "train_list_sort" -> data.putString("sort", value)
        }

        EventManager.logEvent(event, data)
    }
}
