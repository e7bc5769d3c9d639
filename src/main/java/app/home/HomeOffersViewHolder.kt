/*
 * Binds the home offers row: an inner RecyclerView fed by HomeOfferAdapter, plus an AutoScroller
 * tied to the screen's lifecycle. The holder starts hidden. The home adapter calls showContent and
 * setOffers when offers arrive, or hideWidget when there are none, and startAutoScroll then moves
 * through them.
 */
package app.home

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.home.ui.HomeOfferAdapter
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferContentModel
import `in`.braneren.trainmanandroidapp.home.model.HomePageOfferDataModel
import `in`.braneren.trainmanandroidapp.home.utils.AutoScroller
import `in`.braneren.trainmanandroidapp.homePage.BookingListener
import java.lang.ref.WeakReference

/**
 * The home page's "offers" row: the server's offers side by side (HomeOfferAdapter); a tap hands the offer's content
 * to the click callback, which opens its deep link. The home drives it as a BookingListener: the row stays hidden
 * until it has offers, and scrolls through them by itself once it is on screen.
 */
class HomeOffersViewHolder(
    view: View,
    lifecycleOwner: LifecycleOwner,
    offerClickCallback: (HomePageOfferContentModel?) -> Unit
) : RecyclerView.ViewHolder(view), BookingListener {
    private val offersList: RecyclerView = view.findViewById(R.id.homeOffersRecyclerView)
    /**
     * The adapter gets only a weak reference to the context, so it does not keep the view's
     * context alive on its own.
     */
    private val adapter = HomeOfferAdapter(WeakReference(view.context), offerClickCallback)
    private val autoScroller = AutoScroller()

    init {
        offersList.adapter = adapter
        autoScroller.attach(true, offersList, 4000L, lifecycleOwner)
        // A new row is collapsed until showContent runs, so no empty strip shows while offers
        // load.
        hideWidget()
    }

    override fun showContent() {
        itemView.visibility = View.VISIBLE
        // The height is changed as well as the visibility. layoutParams is null until the row has
        // a parent, and in that case only the visibility changes.
        itemView.layoutParams?.height = RecyclerView.LayoutParams.WRAP_CONTENT
    }

    // At most HomeOfferAdapter.maxItemCount offers are shown.
    override fun setOffers(offers: ArrayList<HomePageOfferDataModel>) {
        // take returns a read-only List, so it is copied into the ArrayList the adapter expects.
        adapter.setOffers(ArrayList(offers.take(HomeOfferAdapter.maxItemCount)))
    }

    override fun hideWidget() {
        itemView.visibility = View.GONE
        itemView.layoutParams?.height = 0
    }

    // Nothing to scroll through with fewer than two offers.
    override fun startAutoScroll() {
        if (adapter.itemCount > 1) {
            autoScroller.attach()
        }
    }
}
