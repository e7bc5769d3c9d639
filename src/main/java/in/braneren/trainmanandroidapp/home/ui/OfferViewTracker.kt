/*
 * Logs a home-page view event once per offer key, only while the view model reports the initial
 * load. It uses the view model's offerImpressions collection to skip repeat keys.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import `in`.braneren.trainmanandroidapp.BranerenUtils

internal class OfferViewTracker(private val fragment: HomeFragmentV2) : (String) -> Unit {
    override fun invoke(offerUniqueKey: String) {
        with(fragment) {

            try {
                val loggedOfferImpressions = homeViewModel?.offerImpressions
                if (
                    homeViewModel != null &&
                    loggedOfferImpressions != null &&
                    !loggedOfferImpressions.contains(offerUniqueKey) &&
                    homeViewModel?.initialLoad == true
                ) {
                    // The key is recorded before the visibility check, so an offer first seen
                    // while the fragment is hidden is never logged later.
                    homeViewModel?.offerImpressions?.add(offerUniqueKey)
                    activity?.let {
                        if (it != null && isAdded && isVisible) {
                            // For example, key "abc" logs the event "offer_view_hm_abc".
                            BranerenUtils.logEventWithContext("offer_view_hm_$offerUniqueKey", requireContext())
                        }
                    }
                }
            } catch (ce: Exception) {
            }
        }
    }
}
