/*
 * Reports the train-list filter state under a fixed event name each time it is invoked with the
 * route's cities. The applied-filter list is asked of the filter data only when the callback runs,
 * not when it is built.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.content.Context
import android.os.Bundle
import app.webengage.WebEngageUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData

/**
 * Receives the (from city, to city) pair of the searched route and sends the filter event with the
 * filters applied and both cities; a null filter sends the cities alone.
 */
class WebEngageFilterCallback(
    private val context: Context,
    private val filterData: TrainFilterData?
) : (Pair<String?, String?>) -> Unit {

    override fun invoke(cityPair: Pair<String?, String?>) {
        val payload = Bundle().apply {
            // A null filter leaves the "filters" key holding null rather than omitting it.
            putStringArrayList("filters", filterData?.getAppliedFiltersArrayForEvent())
            putString("from_city", cityPair.first)
            putString("to_city", cityPair.second)
        }
        WebEngageUtils.trackEventWithPayload("train_list_filter", payload)
    }
}
