/*
 * Shows a headed grid of ad models, four per row, that the user can switch between a cut-down list
 * and the full list. Data comes in through bindHeading, which stores the widget position and the
 * starting expanded flag, and then submitAds, which stores the list and hands it to the adapter.
 * The fields expanded, adList and widgetPosition are shared by the submit, event-logging and
 * impression paths, so bindHeading should run before submitAds. Ad clicks come back through
 * onAdClick, because the holder is the adapter's listener.
 */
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
import app.valtavio.ValtaVioKt
import app.galbevia.ValtaVioAdapter
import app.ui2.setGone
import app.ui2.setVisible
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel
import kotlinx.coroutines.launch

class ValtaVioParentViewHolder(
    private val valtaVioBinding: ListSectionBinding,
    private val activity: Activity?,
    private val lifecycleOwner: LifecycleOwner?,
    private val screenName:String?,
    private var expandCallback: ((Boolean) -> Unit),
    private var impressionCallback: (String, Int?, ValtaVioModel) -> Unit,
    // The home's "try these apps" row (WidgetKt.TRY_THESE_APPS) is this holder as well; its click and
    // visible-ad events carry "_tryap".
    private val tryTheseApps: Boolean = false
) : RecyclerView.ViewHolder(valtaVioBinding.root), ValtaVioListener {

    private var adapter: ValtaVioAdapter? = null
    private var widgetPosition: Int? = null
    private var expanded = false

    private val recyclerView by lazy { valtaVioBinding.valtaVioRecyclerView }
    private val headingView by lazy { valtaVioBinding.valtaVioHeading }
    private val expandIcon by lazy { valtaVioBinding.expandView }

    /**
     * Used both as the grid's span count and as the cut-off for the shortened list and for showing
     * the icon.
     */
    private val maxVisibleCount = 4
    private val separator = "_"
    private val clickEvent = if (tryTheseApps) "spr_i_click_tryap" else "spr_i_click"
    private val visibleEvent = if (tryTheseApps) "spr_i_vw_tryap" else "spr_i_vw"
    private var adList: List<ValtaVioModel> = ArrayList()

    private val layoutManager by lazy {
        GridLayoutManager(activity, maxVisibleCount)
    }

    init {
        setupRecycler()
        setupListeners()
    }

    // ----------------- UI / LISTENERS -----------------

    private fun setupListeners() {
        expandIcon.setOnClickListener { toggleExpand(it) }
    }

    private fun toggleExpand(view: View) {
        // The flag is flipped first because submitWidgetList and trackHiddenAdViews both read the
        // new value.
        expanded = !expanded
        submitWidgetList() // Refresh visible items
        expandCallback.invoke(expanded)
        trackHiddenAdViews()
        updateExpandIcon(expanded)
    }

    private fun setupRecycler() {
        adapter = ValtaVioAdapter(0, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
    }

    fun bindHeading(
        position: Int?,
        text: LanguageSpecificText?,
        appLanguage: String?,
        expandAds: Boolean
    ) {
        widgetPosition = position
        expanded = expandAds

        // Show heading based on language
        if (appLanguage == "hi") {
            headingView.text = text?.hindiText
        } else {
            headingView.text = text?.englishText
        }
    }

    fun submitAds(items: List<ValtaVioModel>) {
        adList = items

        // Toggle expand/collapse icon visibility
        if (items.size <= maxVisibleCount) {
            expandIcon.setGone()
        } else {
            expandIcon.setVisible()
        }

        submitWidgetList()
        updateExpandIcon(expanded)
    }

    private fun submitWidgetList() {
        // The submission runs in the owner's lifecycle scope, so with a null owner nothing is
        // submitted. Any exception is caught and ignored.
        lifecycleOwner?.lifecycleScope?.launch {
            try {
                val safeList = adList.map { it.copy() }

                // While "expanded" is set, only the first maxVisibleCount ads are submitted
                val finalList =
                    if (expanded && safeList.size > maxVisibleCount)
                        // For example, with six ads and expanded set to true, only indices 0 to 3
                        // are submitted. With expanded set to false, copies of all six are
                        // submitted.
                        adList.subList(0, maxVisibleCount)
                    else safeList

                adapter?.differ?.submitList(finalList)

            } catch (e: Exception) {
            }
        }
    }

    fun updateExpandIcon(expand: Boolean) {
        if (expand) {
            expandIcon.setImageResource(R.drawable.ic_expend_view)
        } else {
            expandIcon.setImageResource(R.drawable.ic_shrink_view)
        }
    }

    fun collapseLayout() {
        val params = valtaVioBinding.root.layoutParams
        params.height = 0
    }

    private fun trackHiddenAdViews() {
        // When the full list is shown, log views for the ads past the first maxVisibleCount
        if (!expanded) {
            // For example, with six ads, switching expanded to false logs one view event each for
            // indices 4 and 5.
            val total = adList.size
            if (total > maxVisibleCount) {
                for (i in maxVisibleCount until total) {
                    trackEvent("spr_i_vw", adList[i])
                }
            }
        }
    }

    /**
     * Builds the event name by joining the event, screenName, position and model id with "_". For
     * example, a click at position 2 gives spr_i_click_<screenName>_2_<id>. Nothing is logged if
     * the model or widgetPosition is null.
     */
    private fun trackEvent(eventName: String, model: ValtaVioModel?) {
        model?.let {
            widgetPosition?.let { pos ->
                BranerenUtils.logEventWithContext(
                    "$eventName$separator$screenName$separator$pos$separator${it.id}",
                    activity
                )
            }
        }
    }

    override fun onAdClick(model: ValtaVioModel) {
        trackEvent(clickEvent, model)
        // The click is logged even when there is no activity; only the click handling needs one.
        if (activity != null) {
            ValtaVioKt.handleAdClick(model, activity)
        }
    }

    fun trackVisibleImpressions() {
        // The callback's position indexes adList, so this relies on the adapter's items being in
        // the same order as adList.
        ValtaVioKt.trackVisibleAdClicks(recyclerView, 51, 100, 51, 100) { position ->
            impressionCallback.invoke(visibleEvent, widgetPosition, adList[position])
        }
    }
}
