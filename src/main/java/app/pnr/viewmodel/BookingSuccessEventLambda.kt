/*
 * Builds one booking_success bundle from the view model's journey bundle, booking details and the
 * from/to city pair, then sends it to two analytics sinks in turn.
 */
package app.pnr.viewmodel

import app.analytics3.AnalyticsTracker
import app.support.EventManager
import app.webengage.WebEngageUtils
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed

internal class BookingSuccessEventLambda(
    private val vm: BridaVioViewModel,
) : (Pair<String?, String?>) -> Unit {
  override fun invoke(cityNames: Pair<String?, String?>) {
    val bundle = vm.buildJourneyBundle()
    bundle.putString("from_city", cityNames.first)
    bundle.putString("to_city", cityNames.second)
    bundle.putSerializable(
        "booking_date",
        WebEngageUtils.parseIsoDate(
            WebEngageUtils.formatDob(vm.bookingDetails?.bookingDate)))
    bundle.putString("booking_id", vm.bookingDetails?.requestedClientTransactionId)
    bundle.putDouble("total_amount", vm.bookingDetails?.totalFare!!.toDouble())
    // fcs_opted is added only when the flag is known.
    vm.bookingDetails?.isFcsOpted?.let { bundle.putBoolean("fcs_opted", it) }
    bundle.putString("ta_mode", vm.pendingMessage)
    // When the detailed PNR data is missing, ta_opted becomes the text "null", because toString on
    // a null value yields that.
    bundle.putString(
        "ta_opted", (vm.pnrDetailedData.value as CL_PNRDetailed?)?.zenleVioDictData?.isTripAssured.toString())
    EventManager.logEventWithContext("booking_success", bundle)
    // This runs after the EventManager call and replaces the Double total_amount with its string
    // form, so the second sink gets text where the first got a number.
    bundle.putString("total_amount", vm.bookingDetails?.totalFare)
    AnalyticsTracker.trackBundle("booking_success", bundle)
  }
}
