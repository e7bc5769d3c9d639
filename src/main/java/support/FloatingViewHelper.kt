/*
 * Attaches a touch listener that turns a touch into either a drag or a click. ACTION_DOWN records
 * the start and the offset between the finger and the view. MOVE starts dragging once the finger
 * passes the touch slop. UP clicks only if no drag happened. The fields carry this state between
 * events of one gesture.
 */
package support

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Lets the user drag a floating view (the PNR screen's floating button) around inside its parent.
 * A touch that barely moves stays a click.
 */
class FloatingViewHelper(private val view: View?) {

    /**
     * Screen coordinates of the down event, used to measure how far the finger has travelled.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    /**
     * View position minus finger position at touch-down, so the view keeps the same point under
     * the finger while dragged.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    /**
     * Reset on every ACTION_DOWN. Once set, it stays true until the gesture ends.
     */
    private var dragging = false

    init {
        attach()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attach() {
        // With a null view, no listener is attached and the helper does nothing.
        val floating = view ?: return
        val touchSlop = ViewConfiguration.get(floating.context).scaledTouchSlop
        floating.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    // Example: a view at x 900 touched at raw x 950 gives offsetX -50. Moving the
                    // finger to 700 then puts the view at 650.
                    offsetX = v.x - event.rawX
                    offsetY = v.y - event.rawY
                    dragging = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && (Math.abs(event.rawX - downRawX) > touchSlop || Math.abs(event.rawY - downRawY) > touchSlop)) {
                        dragging = true
                    }
                    if (dragging) {
                        val parent = v.parent as? View
                        // Example: parent width 1080 and view width 150 give maxX 930. Without a
                        // View parent the bound is effectively unlimited. A view wider than its
                        // parent is held at 0.
                        val maxX = ((parent?.width ?: Int.MAX_VALUE) - v.width).toFloat().coerceAtLeast(0f)
                        val maxY = ((parent?.height ?: Int.MAX_VALUE) - v.height).toFloat().coerceAtLeast(0f)
                        v.x = (event.rawX + offsetX).coerceIn(0f, maxX)
                        v.y = (event.rawY + offsetY).coerceIn(0f, maxY)
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // performClick runs the view's click handling and accessibility events only
                    // for a touch that never turned into a drag.
                    if (!dragging) v.performClick()
                    true
                }
                else -> false
            }
        }
    }
}
