/*
 * Connects a page to a ValtaVioParentViewHolder that draws the ad section. setAds either collapses
 * the section or submits the ads and reports the visible ones. onScroll repeats the visibility
 * check. The holder's view callback is routed to onAdViewed, and trackEvent builds event names
 * from the event, screen and ad id.
 */
package valtavio

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.databinding.ListSectionBinding
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import valtavio.viewholder.ValtaVioParentViewHolder

/**
 * Drives the sponsored ads section of a page that is not a list: the section's views are held by a
 * ValtaVioParentViewHolder, and each ad seen on screen is handed to onAdViewed.
 */
class ValtaVioController(
    private val activity: Activity?,
    binding: ListSectionBinding,
    lifecycleOwner: LifecycleOwner?,
    private val screenName: String?,
    private val onAdViewed: (ValtaVioModel?) -> Unit
) {
    /**
     * The holder's first callback is left empty. Of the three-argument callback, only the ad model
     * is passed on to onAdViewed.
     */
    private val section = ValtaVioParentViewHolder(
        binding, activity, lifecycleOwner, screenName, {}, { _, _, model -> onAdViewed(model) }
    )

    /**
     * With no ads the section is collapsed; otherwise they are shown and the ones already on
     * screen are reported.
     */
    fun setAds(ads: List<ValtaVioModel>?) {
        if (ads.isNullOrEmpty()) {
            section.collapseLayout()
            return
        }
        section.submitAds(ads)
        // Ads already in view on first display are reported now, since no scroll may follow to
        // report them.
        section.trackVisibleImpressions()
    }

    // The page scrolled, so other ads may have come into view.
    fun onScroll() {
        section.trackVisibleImpressions()
    }

    /**
     * Logs "<event>_<screen>_<ad id>", for example "spr_bnr_vw_pnr_7". A null model logs nothing.
     */
    fun trackEvent(event: String, model: ValtaVioModel?) {
        model?.let {
            // A null screen name appears as "null" in the event name.
            BranerenUtils.logEventWithContext("${event}_${screenName}_${it.id}", activity)
        }
    }
}
