/*
 * Shows a horizontally paged, snapping carousel of widgets inside one list row and advances it on
 * a timer. The constructor wires the adapter, layout manager, snap helper and scroll listener;
 * bindData then fills the adapter and sets the row's height. A forward scroll cancels the running
 * timer job, and when that scroll settles the listener starts autoScroll again and logs the first
 * visible position. Timed moves go through setCurrentItem, so they come back through the same
 * listener.
 */
package app.home.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.support.RemoteConfigStore
import app.support.SessionManager
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.home.model.WidgetData
import `in`.braneren.trainmanandroidapp.home.utils.CircleIndicatorRecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pager.ItemPager

/**
 * With a null activity nothing is wired, and with a null scope autoScroll launches no job.
 */
open class WhyBranerenMainViewHolder(view: View, private val lifecycleOwner: LifecycleCoroutineScope?, val activity: Activity?) : RecyclerView.ViewHolder(view), ItemPager {
    /**
     * Set by the first non-empty list, so later non-empty lists never reach the adapter.
     */
    private var hasData: Boolean = false
    val rootView: View = view
    /**
     * Built once in setupRecyclerView; autoScroll reads positions from this field.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Only the latest job is kept, so autoScroll cancels it before launching another.
     */
    private var autoScrollJob: Job? = null


    private val recyclerView by lazy {
        rootView.findViewById<RecyclerView>(R.id.recyclerView_why_braneren)
    }

    private val adapter: WhyUsAdapter? by lazy {
        WhyUsAdapter(activity)
    }

    private val circleIndicator by lazy {
        rootView.findViewById<CircleIndicatorRecyclerView>(R.id.circleIndicatorWithRecyclerview)
    }

    private val snapHelper by lazy {
        PagerSnapHelper()
    }

    init {
        setupRecyclerView()
    }

    private val linearLayoutManager: LinearLayoutManager?
        get() = recyclerView?.layoutManager as LinearLayoutManager

    private val firstVisibleItemPosition: Int
        get() {
            // Yields -1 without a layout manager, the same value as RecyclerView.NO_POSITION,
            // which the idle handler filters out.
            linearLayoutManager?.let { return it.findFirstVisibleItemPosition() }
            return -1
        }

    private fun logPosition(position: Int) {
        if (RemoteConfigStore.canShowWhyBranerenEvent()) {
            // A logged-in user at position 2 gives "WHY_BRANEREN_AUTH_2".
            val eventName = "WHY_BRANEREN" + (if (SessionManager.isLoggedIn()) "_AUTH" else "_NON_AUTH") + "_" + position
            if (itemView?.context != null) {
                BranerenUtils.logEventWithContext(
                    eventName,
                    itemView?.context
                )
            }
        }
    }

     fun scrollToPosition(position: Int) {
        // Scrolling is skipped when there are no items to move to.
        if (adapter == null || adapter?.itemCount == 0) {
            return
        }
        recyclerView?.smoothScrollToPosition(position)
    }

    private fun setupRecyclerView() {
        // The activity serves as the layout manager's context; without it the list gets no adapter
        // or listener.
        val context = activity ?: return
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = layoutManager
        // The snap helper settles every fling on a single item, so each settle gives one clean
        // first visible position.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Set by forward scrolls and cleared once the list goes idle, so each settle is
            // handled once.
            private var scrolledForward = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only forward scrolls, including those autoScroll makes itself, restart the
                // 3-second timer and log the first visible item once the scroll settles.
                if (dx > 0) {
                    cancelAutoScroll()
                    scrolledForward = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Backward scrolls leave the flag false, so settling after them neither restarts
                // the timer nor logs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledForward) {
                    scrolledForward = false
                    autoScroll()
                    val position = firstVisibleItemPosition
                    if (position != RecyclerView.NO_POSITION) {
                        logPosition(position)
                    }
                }
            }
        })
    }

    fun bindData(widgets: List<WidgetData>) {
        if (widgets.isNotEmpty()) {
            if (hasData.not()) {
                hasData = true
                expandItemView()
                // The adapter receives its own copy of the list.
                adapter?.setItems(ArrayList(widgets))
            }
        } else {
            // An empty list hides the row by giving it zero height.
            collapseItemView()
        }
    }

    override fun setCurrentItem(position: Int, smoothScroll: Boolean?) {
        scrollToPosition(position)
    }


    fun collapseItemView() {
        itemView.layoutParams.height = 0
    }
    fun expandItemView() {
        itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    // Advances one item every 3 seconds, wrapping back to the first one.
    fun autoScroll() {
        cancelAutoScroll()
        // The job is launched only when the adapter has at least one item.
        if (adapter?.itemCount != null && adapter!!.itemCount > 0) {
            autoScrollJob = lifecycleOwner?.launch {
                val manager = layoutManager ?: return@launch
                val itemCount = adapter?.itemCount ?: 0

                var position = manager.findFirstVisibleItemPosition()
                // A first visible position outside the item range ends the job before any move.
                if (position >= itemCount) return@launch

                delay(3000)
                while (true) {
                    // With 4 items and position 3, the increment gives 4, which is not below 4, so
                    // the list goes back to item 0.
                    if (++position < itemCount) {
                        setCurrentItem(position, true)
                    } else {
                        setCurrentItem(0, true)
                        position = 0
                    }
                    if (position < itemCount) {
                        delay(3000)
                    } else {
                        break
                    }
                }
            }
        }


    }


    fun cancelAutoScroll() {
        autoScrollJob?.cancel()
    }

}
