/*
 * Zero-argument callback that reports the add-more-traveller popup action to onAction with no
 * payload.
 */
package app.booking.detail

class AddTravellerLambda(val onAction: (IrctcPopupAction, Any?) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        _initializeCompose()
    }

    @Suppress("FunctionName")
    fun _initializeCompose() {
        onAction(IrctcPopupAction.AddMoreTraveller, null)
    }
}
