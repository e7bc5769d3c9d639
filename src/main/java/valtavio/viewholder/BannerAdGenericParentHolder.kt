/*
 * Shows banner ads as a horizontal carousel inside a list row that snaps one ad at a time and
 * scrolls on its own, logging clicks and reporting impressions. The init block sets up the
 * adapter, layout and snapping, adds a scroll listener, then starts auto-scroll.
 * updateBannerAdList keeps the raw list and sends copies to the adapter's differ. Impression
 * callbacks look up ads in that kept list by position.
 */
package valtavio.viewholder

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.AppBarBinding
import app.valtavio.ValtaVioListener
import app.valtavio.ValtaVioKt
import app.galbevia.ValtaVioAdapter
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.home.utils.AutoScroller
import kotlinx.coroutines.launch

class BannerAdGenericParentHolder(
    val activity: Activity?,
    private val bannerAdHolder: AppBarBinding,
    private val lifecycleOwner: LifecycleOwner?,
    private val source: String,
    var impressionCallback: (ValtaVioModel) -> Unit
) : RecyclerView.ViewHolder(bannerAdHolder.getRoot()), ValtaVioListener {
    private val recyclerView: RecyclerView by lazy { bannerAdHolder.jcsBannerAdRecyclerView }
    private val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    /**
     * Holds the last list passed to updateBannerAdList, and the impression tracker indexes it by
     * position.
     */
    private var ads: List<ValtaVioModel> = ArrayList()
    private val separator = "_"
    private var autoScroller: AutoScroller? = null

    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
    }

    private val recyclerLayoutManager: LinearLayoutManager
        get() = recyclerView.layoutManager as LinearLayoutManager

    private var adapter: ValtaVioAdapter? = null

    /**
     * setupRecyclerView runs first because it installs the layout manager that
     * recyclerLayoutManager casts when the scroll listener fires.
     */
    init {
        setupRecyclerView()
        attachScrollListener()
        startAutoScroll()
    }

    override fun onAdClick(model: ValtaVioModel) {
        trackAdEvent("spr_bnr_click", model)
        activity?.let { ValtaVioKt.handleAdClick(model, it) }
    }

    private fun findFirstVisibleAdPosition(): Int =
        recyclerLayoutManager.findFirstCompletelyVisibleItemPosition()

    /**
     * With baseKey "spr_bnr_click", source "home" and id 7, the logged key is
     * "spr_bnr_click_home_7", and a null model logs nothing.
     */
    fun trackAdEvent(baseKey: String, model: ValtaVioModel?) {
        model?.let { ad ->
            BranerenUtils.logEventWithContext(baseKey + separator + source + separator + ad.id, activity)
        }
    }

    private fun startAutoScroll() {
        autoScroller = AutoScroller().apply {
            // When lifecycleOwner is null, autoScroller is still created but never attached here.
            lifecycleOwner?.let { attach(true, recyclerView, 4000, it) }
        }
    }

    // Re-checks ad impressions whenever a different ad becomes the first fully visible item.
    private fun attachScrollListener() {
        // Captured by the listener, so repeated onScrolled calls for the same item do not rerun
        // the impression tracker.
        var lastVisiblePosition = RecyclerView.NO_POSITION

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentPosition = findFirstVisibleAdPosition()
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition != lastVisiblePosition) {
                    lastVisiblePosition = currentPosition
                    attachImpressionTracker()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        adapter = ValtaVioAdapter(3, this).apply {
            recyclerView.adapter = this
            recyclerView.layoutManager = this@BannerAdGenericParentHolder.layoutManager
            // PagerSnapHelper throws if an OnFlingListener is already set, so it is cleared before
            // the helper is attached.
            recyclerView.onFlingListener = null
            snapHelper.attachToRecyclerView(recyclerView)
        }
    }

    fun updateBannerAdList(bannerAds: List<ValtaVioModel>?) {
        bannerAds?.let { ads ->
            this.ads = ads
            lifecycleOwner?.lifecycleScope?.launch {
                try {
                    // Copying each model keeps the list handed to the differ from sharing
                    // top-level instances with ads.
                    val immutableList = ads.map { it.copy() }
                    adapter?.differ?.submitList(immutableList)
                } catch (_: Exception) {
                }
            }
            // A single banner has nothing to rotate to, so auto-scroll is reattached only when
            // there are at least two ads.
            if (ads.size > 1) {
                autoScroller?.attach()
            }
        }
    }

    fun attachImpressionTracker() {
        // The tracker reports positions, which are mapped back to models through ads.
        ValtaVioKt.trackVisibleAdClicks(recyclerView, 51, 100, 51, 100) { position ->
            impressionCallback(ads[position])
        }
    }
}
