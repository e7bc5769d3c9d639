/*
 * Advances a RecyclerView one item at a time on a timer, wrapping back to the first item after the
 * last, while the lifecycle owner is at least STARTED. The four-argument attach only stores the
 * list, delay, owner and flag and, when enabled, installs the touch listener. Scrolling itself
 * starts only through the no-argument attach, which the listener also calls when a finger lifts.
 * stopAutoScroll cancels the one stored job, so pressing the list pauses the loop.
 */
package `in`.braneren.trainmanandroidapp.home.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoScroller {
    private var recyclerView: RecyclerView? = null
    private var scrollJob: Job? = null
    private var enabled: Boolean = false
    private var delayMillis: Long = 3000L
    private var lifecycleOwner: LifecycleOwner? = null

    @SuppressLint("ClickableViewAccessibility")
    fun attach(enabled: Boolean, recyclerView: RecyclerView, delayMillis: Long, lifecycleOwner: LifecycleOwner)
    {
        this.enabled = enabled
        this.recyclerView = recyclerView
        this.delayMillis = delayMillis
        this.lifecycleOwner = lifecycleOwner

         if (enabled)
            installTouchListener()
    }

    fun attach()
    {
        // Cancelling the previous job first keeps a single loop running; without it each ACTION_UP
        // would stack another scroller.
        stopAutoScroll()

        scrollJob = lifecycleOwner?.lifecycleScope?.launch {
            // repeatOnLifecycle cancels this block when the owner drops below STARTED and reruns
            // it, from the current first visible item, when the owner is started again.
            lifecycleOwner?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val itemCount = recyclerView?.adapter?.itemCount ?: 0
                // Requires a LinearLayoutManager; with any other layout manager, or none, this
                // cast throws.
                var currentPosition = (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

                while(currentPosition<itemCount)
                {
                    delay(delayMillis)
                    currentPosition++

                    if(currentPosition >= itemCount)
                        currentPosition = 0

                    recyclerView?.smoothScrollToPosition(currentPosition)
                }
            }
        }
    }

    fun stopAutoScroll() {
        scrollJob?.cancel()
    }


    // Pauses scrolling while the list is touched and resumes it when the touch ends
    fun installTouchListener()
    {
        recyclerView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener
        {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                when (e.action)
                {
                    MotionEvent.ACTION_DOWN -> stopAutoScroll()
                    MotionEvent.ACTION_UP -> attach()
                }
                // Returning false leaves the gesture to the list, so it still scrolls by hand.
                return false
            }

            override fun onTouchEvent(
                rv: RecyclerView,
                event: MotionEvent
            ) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })

    }

}
