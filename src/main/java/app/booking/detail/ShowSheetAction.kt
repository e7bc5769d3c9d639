/*
 * Invoking it passes IrctcPopupAction.GstBtmSheet to the onShow callback given at construction.
 */
package app.booking.detail

class ShowSheetAction(private val onShow: (IrctcPopupAction) -> Unit) : () -> Unit {
    override fun invoke() = onShow(IrctcPopupAction.GstBtmSheet)
}
