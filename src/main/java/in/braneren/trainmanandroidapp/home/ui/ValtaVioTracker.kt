/*
 * Logs an impression event once per ad id, only while the view model reports the initial load. Ids
 * already logged are kept in loggedOfferImpressions and skipped.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel

internal class ValtaVioTracker(private val fragment: HomeFragmentV2) :  (String?, Int?, ValtaVioModel?) -> Unit {
    override fun invoke(eventName: String?, position: Int?, adModel: ValtaVioModel?) {
        with(fragment) {
            // Nothing is logged when the model or its id is null.
            adModel?.id?.let { offerId ->
                val loggedOfferImpressions = homeViewModel?.loggedOfferImpressions
                if(
                    homeViewModel != null &&
                    loggedOfferImpressions != null &&
                    !loggedOfferImpressions.contains(offerId) &&
                    homeViewModel?.initialLoad == true
                ) {
                    homeViewModel?.loggedOfferImpressions?.add(offerId)
                    // For example, eventName "view", position 2 and id "x" give "view",
                    // pagePrefix, "2" and "x", joined by keySeparator; a null position or name
                    // appears as "null".
                    BranerenUtils.logEventWithContext(
                        "$eventName${keySeparator}${pagePrefix}${keySeparator}$position$keySeparator$offerId", activity)
                }
            }
        }
    }
}
