package valtavio.viewholder

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListSectionBinding
import app.valtavio.ValtaVioListener
import app.valtavio.handleAdClick
import app.valtavio.trackVisibleAdClicks
import app.galbevia.ValtaVioAdapter
import app.ui2.setGone
import app.ui2.setVisible
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import kotlinx.coroutines.launch

class ValtaVioParentViewHolder(
    private val valtaVioLayoutBinding: ListSectionBinding,
    private val activity: Activity?,
    private val lifecycleOwner: LifecycleOwner?,
    private val screenName: String?,
    private var valtaVioExpandCallback: (Boolean) -> Unit,
    private var valtaVioImpressionCallback: (String, Int?, ValtaVioModel) -> Unit
) : RecyclerView.ViewHolder(valtaVioLayoutBinding.root), ValtaVioListener {

    // Views
    private val recyclerView: RecyclerView by lazy { valtaVioLayoutBinding.valtaVioRecyclerView }
    private val headingView: TextView by lazy { valtaVioLayoutBinding.valtaVioHeading }
    private val expandView: ImageView by lazy { valtaVioLayoutBinding.expandView }

    // State
    private var adList: List<ValtaVioModel> = listOf()
    private var expanded: Boolean = false
    private var adPosition: Int? = null
    private val maxVisibleCount = 4
    private val separator = "_"

    // Adapters
    private var adapter: ValtaVioAdapter?  = null
    /**
     * The span count equals maxVisibleCount, so a row holds exactly that many ads.
     */
    private val layoutManager by lazy { GridLayoutManager(activity, maxVisibleCount) }

    init {
        setupRecyclerView()
        setupExpandClick()
    }

    // Group Expand Click
    private fun setupExpandClick() = with(expandView) {
        setOnClickListener { onExpandClick(it) }
    }

    /**
     * The flag flips first because submitAdsToAdapter and trackHiddenAdImpressions both read it,
     * so the list, tracking, callback and icon all reflect the new state.
     */
    private fun onExpandClick(view: View) {
        expanded = !expanded
        submitAdsToAdapter()
        trackHiddenAdImpressions()
        valtaVioExpandCallback(expanded)
        updateExpandIcon(expanded)
    }

    // Ad item click
    override fun onAdClick(model: ValtaVioModel?) {
        trackEvent("spr_i_click_tryap", model)
        // The click is logged even without an activity, but only handled with one.
        if (activity != null) handleAdClick(model, activity)
    }

    /**
     * Updates the resource of the icon at [expandView].
     * Indicates the current state of the expand view
     */
    fun updateExpandIcon(expanded: Boolean) {
        val iconResource = if (expanded) R.drawable.ic_expend_view else R.drawable.ic_shrink_view
        expandView.setImageResource(iconResource)
    }

    /** Tracks a view event for every ad beyond [maxVisibleCount]
     * while not [expanded]
     */
    fun trackHiddenAdImpressions() {
        // Only with expanded false are the ads past maxVisibleCount logged; with 6 ads that means
        // indices 4 and 5.
        if (expanded) return

        // Otherwise, track the hidden items as well.
        if (adList.size > maxVisibleCount) {
            (maxVisibleCount until adList.size).forEach { index ->
                trackEvent("spr_i_vw", adList[index])
            }
        }
    }

    /**
     * Logs the specified event for the given [ValtaVioModel].
     * Only logs when both the model and the ad position are set
     */
    private fun trackEvent(event: String, model: ValtaVioModel?) {
        if (model == null || adPosition == null) return
        // Example: "spr_i_vw", screen "home", position 2 and id "a1" give "spr_i_vw_home_2_a1"; a
        // null screenName is joined as "null".
        val clicksType = arrayOf(event, screenName, adPosition, model.id)
        clicksType
            .joinToString(separator = separator)
            .also { BranerenUtils.logEventWithContext(it,activity) }
    }

    fun setupRecyclerView() {
        adapter = ValtaVioAdapter(0, this)
        recyclerView.adapter = adapter;
        recyclerView.layoutManager = layoutManager;
    }

    /**
     * Binds the data related to this parent to the views
     * position -> ad position
     * expanded -> the view is in expanded or collapsed state
     */
    fun bind
            (
            position: Int?,
            text: LanguageSpecificText?,
            language: String?,
            isExpanded: Boolean
    ) {
        // Set values
        adPosition = position
        // The adapter list is not resubmitted here; the new state applies at the next submitAds or
        // toggle.
        expanded = isExpanded
        // Any language other than "hi", including null, shows the English heading.
        val isHindi = language == "hi"

        // Bind views
        headingView.text = if (isHindi) text?.hindiText else text?.englishText
    }

    /**
     * Updates adapter with [adList]
     */
    fun submitAds(adList: List<ValtaVioModel>) {
        this.adList = adList
        // The toggle is shown only when there are more ads than fit in one row.
        if (adList.size <= maxVisibleCount) expandView.setGone() else expandView.setVisible()
        submitAdsToAdapter()
        updateExpandIcon(expanded)
    }

    /**
     * Sends [adList] to the adapter linked
     * Only the first [maxVisibleCount] ads are sent when [expanded]
     */
    private fun submitAdsToAdapter() {
        // Nothing is submitted when lifecycleOwner is null, and the list is built when the
        // coroutine runs, so it uses adList and expanded as they are at that moment.
        lifecycleOwner?.lifecycleScope?.launch {
            try {
                val clonedList = adList.map { it.copy() }
                // Example: with 6 ads, expanded true sends the first 4 and expanded false sends
                // all 6; with 4 or fewer, all ads are sent either way.
                val newList = if (expanded && clonedList.size > maxVisibleCount) {
                    adList.subList(0, maxVisibleCount)
                } else clonedList
                adapter?.differ?.submitList(newList)
            } catch (exception: Exception) {
            }
        }
    }

    /** Collapses the root view by setting its height to 0
     */
    fun hideAdContainer() {
        valtaVioLayoutBinding.root.layoutParams.height = 0
    }

    /**
     * Tracks impressions for visible items in [recyclerView]
     *
     * This is triggered only for the visible items. For non-visible item, events are track
     * in [trackHiddenAdImpressions]
     */
    fun trackVisibleAdItems() = recyclerView.trackVisibleAdClicks(51, 100, 51, 100) { index ->
        valtaVioImpressionCallback("spr_i_vw_tryap", adPosition, adList[index])
    }
}
