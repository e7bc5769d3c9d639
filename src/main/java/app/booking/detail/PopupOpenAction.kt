/*
 * A no-argument callback that passes SheetType.IrctcUserIdPopup to the onSheetType handler it
 * wraps.
 */
package app.booking.detail

class PopupOpenAction(private val onSheetType: (SheetType) -> Unit) : Function0<Unit> {
    override fun invoke() {
        onSheetType(SheetType.IrctcUserIdPopup)
    }
}
