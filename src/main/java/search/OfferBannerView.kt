/*
 * Only the click callback is usable from outside, because the private constructor lets no code
 * outside the class make a banner.
 */
package search

import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel

/**
 * The offer banner of the train list. Its host opens the offer the user taps.
 */
class OfferBannerView private constructor() {

    interface OfferClickListener {
        fun onOfferClicked(content: HomePageOfferContentModel)
    }
}
