/*
 * Logs the train_list_filter analytics event. From source and destination city names it fills a
 * bundle with the recent search's station codes and names, the city names, the applied filters
 * from the filter data given at construction, and the journey date.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.os.Bundle

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData

import app.support.EventManager
import app.webengage.WebEngageUtils as DateUtils

class SearchFilterTrackAction(
    private val activity: TrainListIrctcActivityV2,
    private val filterData: TrainFilterData
) : (Pair<String?, String?>) -> Unit {

    override fun invoke(cityName: Pair<String?, String?>) {
        val data = Bundle()
        data.putString("from_code", activity.recentSearchQuery?.fromCode)
        data.putString("to_code", activity.recentSearchQuery?.toCode)
        data.putString("from", activity.recentSearchQuery?.fromStation)
        data.putString("to", activity.recentSearchQuery?.toStation)
        data.putString("from_city", cityName.first)
        data.putString("to_city", cityName.second)
        // The applied filters are read when the callback runs, not when the action is built.
        data.putSerializable("filter", filterData.getAppliedFiltersArrayForEvent())

        val dateInstance = DateUtils
        // The journey date comes from the view model's recent search, while the station fields
        // come from the activity's own query.
        val query = activity.viewModel.recentSearch.value as TrainRecentSearchIrctcQuery?
        data.putSerializable(
            "travel_date",
            dateInstance.parseIsoDate(dateInstance.formatDob(query?.journeyDate))
        )

        EventManager.logEvent("train_list_filter", data)
    }
}
