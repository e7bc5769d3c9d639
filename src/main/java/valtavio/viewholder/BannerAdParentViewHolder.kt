/*
 * Shows a horizontally paging carousel of sponsored banner ads inside one row of an outer list,
 * with a heading in Hindi or English. The init block wires the inner list's adapter, layout
 * manager and snap helper first, then the scroll listener, then an auto-scroller. bind sets the
 * row position that click and view events carry, and updateWidgetList supplies the ads that view
 * callbacks index into. Clicks and newly visible items report events, and the host can stop or
 * collapse the carousel.
 */
package valtavio.viewholder

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.SponsoredAdsBaseBinding as ValtaVioBaseBinding
import app.valtavio.ValtaVioListener
import app.valtavio.ValtaVioKt
import app.galbevia.ValtaVioAdapter
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import `in`.braneren.trainmanandroidapp.home.utils.AutoScroller
import kotlinx.coroutines.launch

class BannerAdParentViewHolder(
    private val valtaVioLayoutBinding: ValtaVioBaseBinding,
    val activity: Activity?,
    private val lifecycleOwner: LifecycleOwner?,
    private val source: String,
    var valtaVioImpressionCallback: (event: String, position: Int?, data: ValtaVioModel?) -> Unit
) : RecyclerView.ViewHolder(valtaVioLayoutBinding.root), ValtaVioListener {
    private var position: Int? = null
    private var autoScroller: AutoScroller? = null
    private var adapter: ValtaVioAdapter? = null
    private val separator = "_"
    var adList: MutableList<ValtaVioModel>? = arrayListOf()
        private set
    private val recyclerView: RecyclerView by lazy { valtaVioLayoutBinding.valtaVioRecyclerView }
    private val bannerHeading: TextView by lazy { valtaVioLayoutBinding.bannerAdHeading }
    private val snapHelper: PagerSnapHelper? by lazy { PagerSnapHelper() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
    }

    init {
        setupRecyclerView()
        attachScrollListener()
        startAutoScroll()
    }

    override fun onAdClick(model: ValtaVioModel?) {
        trackEvent("spr_bnr_click", model)
        activity?.let {
            ValtaVioKt.handleAdClick(model, it)
        }
    }

    /**
     * Returns -1 while no item is fully on screen, which the scroll listener treats as nothing to
     * report.
     */
    private fun getCurrentVisiblePosition(): Int {
        return getAttachedLayoutManager().findFirstCompletelyVisibleItemPosition()
    }

    private fun getAttachedLayoutManager(): LinearLayoutManager {
        return recyclerView.layoutManager as LinearLayoutManager
    }

    /**
     * Skips logging until bind has set a position; for example prefix "spr_bnr_click", source
     * "home", position 3 and id 42 give "spr_bnr_click_home_3_42".
     */
    private fun trackEvent(eventPrefix: String, model: ValtaVioModel?) {
        if (model == null || position == null) return
        BranerenUtils.logEventWithContext("${eventPrefix}${separator}$source${separator}${position}${separator}${model.id}", activity)
    }

    /**
     * Without a lifecycle owner the scroller is created but never attached, so the carousel does
     * not move on its own.
     */
    private fun startAutoScroll() {
        autoScroller = AutoScroller()
        lifecycleOwner?.let {
            autoScroller?.attach(true, recyclerView,4000L, it)
        }
    }

    private fun attachScrollListener() {
        // Kept in the listener's closure so each fully visible item triggers impression checks
        // once, not on every scroll pixel.
        var lastVisiblePosition = -1

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val currentPosition = getCurrentVisiblePosition()
                if (currentPosition == -1 || currentPosition == lastVisiblePosition) return

                lastVisiblePosition = currentPosition

                trackVisibleImpressions()
            }
        })
    }

    // Reports a view event for each ad that stays visible long enough
    fun trackVisibleImpressions() {
        // Index refers to the inner list, so adList must match what the adapter shows.
        ValtaVioKt.trackVisibleAdClicks(recyclerView, 51, 100, 51, 100) { index ->
            valtaVioImpressionCallback("spr_bnr_vw", position, adList?.get(index))
        }
    }

    private fun setupRecyclerView() {
        adapter = ValtaVioAdapter(1,this)
        recyclerView.apply {
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // holder's field is named explicitly.
            adapter = this@BannerAdParentViewHolder.adapter
            layoutManager = this@BannerAdParentViewHolder.layoutManager
            snapHelper?.attachToRecyclerView(recyclerView)
        }
    }


    fun bind(position: Int?, languageHeading: LanguageSpecificText?, language: String?){
        this.position = position
        // Any other language, including null, falls back to English; a null heading clears the
        // text.
        if (language == "hi") {
            bannerHeading.text = languageHeading?.getHindiText()
        } else {
            bannerHeading.text = languageHeading?.getEnglishText()
        }
    }

    fun updateWidgetList(list: MutableList<ValtaVioModel>?) {
        // A null list keeps the previous adList but still submits null to the differ below.
        if (list != null) {
            adList =  list
            // Nothing to scroll through with fewer than two ads
            if (list.isEmpty() || list.size == 1) {
                autoScroller?.stopAutoScroll()
                // Nulling the scroller means a later list with more ads does not restart
                // auto-scroll in this holder.
                autoScroller = null
            }
        }

        lifecycleOwner?.lifecycleScope?.launch {
            try {
                // Submitting copies stops later edits to the caller's models from changing what
                // the differ compares.
                val deepCopyList = list?.map { it.copy() }
                adapter?.differ?.submitList(deepCopyList)
            } catch (e: Exception) { }
        }

    }

    fun pauseAutoScroll(){
        autoScroller?.attach()
    }

    fun stopAutoScroll(){
        autoScroller?.stopAutoScroll()
    }

    fun hideAdLayout() {
        valtaVioLayoutBinding.root.layoutParams.height = 0
    }

}
