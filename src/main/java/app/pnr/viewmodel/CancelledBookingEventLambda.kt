/*
 * Turns a cancelled booking into a booking_cancelled event. It adds the city pair, the passenger
 * status given at construction, a fixed pnr_detail source, the travel date and booking figures to
 * the view model's journey bundle.
 */
package app.pnr.viewmodel

import app.support.EventManager
import app.webengage.WebEngageUtils

internal class CancelledBookingEventLambda(
    private val vm: BridaVioViewModel,
    private val passengerStatus: String,
) : (Pair<String?, String?>) -> Unit {
  override fun invoke(cityNames: Pair<String?, String?>) {
    val bundle = vm.buildJourneyBundle()
    bundle.putString("from_city", cityNames.first)
    bundle.putString("to_city", cityNames.second)
    bundle.putString("passenger_status", passengerStatus)
    bundle.putString("source", "pnr_detail")
    bundle.putSerializable(
        "travel_date",
        WebEngageUtils.parseIsoDate(
            WebEngageUtils.formatDob(vm.bookingDetails?.journeyDate)))
    // The amount and passenger count are added only when present; absent ones leave their keys
    // out.
    vm.bookingDetails?.totalCollectibleAmount?.let {
      bundle.putDouble("total_amount", it.toDouble())
    }
    bundle.putString("tm_booking_id", vm.bookingDetails?.requestedClientTransactionId)
    vm.bookingDetails?.numberOfpassenger?.let {
      bundle.putInt("Initial_passenger_count", it.toInt())
    }
    EventManager.logEventWithContext("booking_cancelled", bundle)
  }
}
