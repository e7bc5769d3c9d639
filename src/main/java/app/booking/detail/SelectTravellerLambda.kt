/*
 * Forwards whatever popup action it receives to onAction unchanged, with a null payload, so the
 * caller picks the action.
 */
package app.booking.detail

class SelectTravellerLambda(
    val onAction: (IrctcPopupAction, Any?) -> Unit
) : Function1<IrctcPopupAction, Unit> {
    override fun invoke(p1: IrctcPopupAction) {
        _initializeCompose(p1)
    }

    @Suppress("FunctionName")
    fun _initializeCompose(action: IrctcPopupAction) {
        onAction(action, null)
    }
}
