/*
 * Only declares the calls; whatever implements it holds the row's state, and nothing here enforces
 * the order they come in.
 */
package `in`.braneren.trainmanandroidapp.homePage

import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferDataModel

/**
 * The home page's offers row, as the home screen drives it: it shows or hides the row, hands it
 * the offers and starts its auto-scroll once the row is on screen.
 */
interface BookingListener {
    fun showContent()

    fun setOffers(offers: ArrayList<HomePageOfferDataModel>)

    fun hideWidget()

    fun startAutoScroll()
}
