/*
 * Sends one analytics event each time the route's cities are handed to it; the event name and
 * value are fixed when the callback is built, so one instance always reports the same kind of
 * event.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.content.Context
import android.os.Bundle
import app.webengage.WebEngageUtils

/**
 * Receives the (from city, to city) pair of the searched route and sends the list event with the
 * chosen value and both cities.
 */
class WebEngageEventCallback(
    private val context: Context,
    private val eventValue: String?,
    private val eventName: String?
) : (Pair<String?, String?>) -> Unit {

    override fun invoke(cityPair: Pair<String?, String?>) {
        // With no event name the call returns before a payload is built, so nothing is sent.
        val name = eventName ?: return
        val payload = Bundle().apply {
            putString("value", eventValue)
            putString("from_city", cityPair.first)
            putString("to_city", cityPair.second)
        }
        WebEngageUtils.trackEventWithPayload(name, payload)
    }
}
