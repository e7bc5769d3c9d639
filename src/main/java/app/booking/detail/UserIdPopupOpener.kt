/*
 * Behaves like PopupOpenAction: invoking it passes SheetType.IrctcUserIdPopup to the wrapped
 * onSheetType.
 */
package app.booking.detail

class UserIdPopupOpener(private val onSheetType: (SheetType) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        onSheetType(SheetType.IrctcUserIdPopup)
    }
}
