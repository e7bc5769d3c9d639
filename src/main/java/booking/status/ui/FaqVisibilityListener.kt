/*
 * Callbacks the booking status list fires; implementations receive only the event, with no state.
 */
package booking.status.ui

/**
 * Hears the booking status list: the FAQ drop-down opened or closed, the info button tapped
 * (show), and the countdown run out (hide).
 */
interface FaqVisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)

    fun onShow()

    fun onHide()
}
