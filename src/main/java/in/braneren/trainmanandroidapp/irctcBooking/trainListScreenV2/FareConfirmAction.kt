/*
 * Confirms a fare for one train. It looks up the day-basis availability entry for the train in its
 * fetched day list, builds optional ZenleVio flights and refund models from that entry, and then
 * hands the entry's availability status and both models to the activity.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel

class FareConfirmAction(
    private val activity: TrainListIrctcActivityV2,
    private val train: TrainListBranerenResponse.Train
) : () -> Unit {

    override fun invoke() {
        // This may return null, in which case every later value is null and nothing is confirmed.
        val availabilityDay: TrainListAvailabilityIrctcResponse.AvailabilityDayBasis? = TrainListIrctcActivityV2.findDayBasisFor(
            activity,
            train,
            train.fetchedResponse.availabilityDayList
        )

        val availablityStatus = availabilityDay?.availablityStatus
        val zenleVioData = when {
            // When ZenleVio is enabled, the entry's trip-assurance percentage, per-head amount,
            // probability and per-person cap are copied into a new flights model.
            availabilityDay?.isZenleVioEnabled == true -> {
                ZenleVioFlightsModel().apply {
                    isZenleVioEnable = true
                    taPercentage = availabilityDay.taPercentage
                    taAmountPerHead = availabilityDay.taPricePerHead
                    tmPercentage = availabilityDay.tm_probabilty.toString()
                    taMaxChargePerPerson = availabilityDay.taMaxChargePerPerson
                }
            }
            else -> null
        }

        // The refund model is only built when trip assurance is not enabled.
        val tripAssuredRefundModel = when {
            availabilityDay?.isZenleVioEnabled == true -> null
            // For example, ZenleVio false and tripAssured true gives a refund model whose fields
            // are copied from taAssuredRefund, while tripAssured false or a null refund object
            // gives null.
            availabilityDay?.taAssuredRefund?.tripAssured == true -> {
                ZenleVioRefundModel().apply {
                    tripAssured = true
                    mode = availabilityDay.taAssuredRefund.mode
                    modelLabel = availabilityDay.taAssuredRefund.modelLabel
                    taFactor = availabilityDay.taAssuredRefund.taFactor
                    taFeePerPerson = availabilityDay.taAssuredRefund.taFeePerPerson
                    taPerc = availabilityDay.taAssuredRefund.taPerc
                    taMaxChargePerPerson = availabilityDay.taAssuredRefund.taMaxChargePerPerson
                }
            }
            else -> null
        }

        // Without a status the activity is not called, even if a model was built.
        availablityStatus?.let {
            activity.onIrctcFareConfirmed(train, it, zenleVioData, tripAssuredRefundModel)
        }
    }
}
