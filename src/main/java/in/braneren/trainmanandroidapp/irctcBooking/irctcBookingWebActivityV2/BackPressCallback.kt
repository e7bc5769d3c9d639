/*
 * Turns a Boolean back-press callback into a call to the activity's back-pressed dispatcher,
 * whatever the flag's value.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcBookingWebActivityV2

internal class BackPressCallback(private val activity: IrctcBookingWebActivityV2) : (Boolean) -> Unit {

    fun handleBackPress(canGoBack: Boolean) =
        activity.onBackPressedDispatcher.onBackPressed()

    override fun invoke(canGoBack: Boolean) = handleBackPress(canGoBack)
}
