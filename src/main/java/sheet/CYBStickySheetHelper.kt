/*
 * Keeps at most one ContinueBookingSheet, tied by identity to the root view it was made on. reset
 * and show rebuild the sheet when the root changes, and bind forwards a model to it. hide only
 * changes visibility, while detach and dispose drop the sheet. The host and lifecycleOwner
 * arguments are not stored. bind does nothing until show or reset has made a sheet.
 */
package sheet

import android.view.View
import androidx.lifecycle.LifecycleOwner
import cyb.sheet.ContinueBookingSheet
import `in`.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel
import teldeza.viewmodel.TeldeZaViewModel

/**
 * The "continue your booking" sheet on a root view: ContinueBookingSheet binds its views, and taps
 * on them go to the booking action handler. A root view gets one binder, made when the sheet is
 * first reset or shown on it.
 */
class CYBStickySheetHelper(
    host: TeldeZaViewModel?,
    lifecycleOwner: LifecycleOwner?,
    private val onBookingAction: (CYBMainModel?, Int) -> Unit
) {

    private var sheet: ContinueBookingSheet? = null

    fun reset(rootView: View?) {
        // A null root clears the sheet, the same root keeps its existing binder, and any other
        // root gets a new binder, so repeated resets on one view do not rebuild it.
        sheet = if (rootView == null) null else sheet?.takeIf { it.rootView === rootView }
            ?: ContinueBookingSheet(rootView, onBookingAction)
    }

    fun show(rootView: View?) {
        if (rootView == null) return
        // Identity comparison: having no sheet yet, or a sheet on a different view, makes a new
        // binder before the view is shown.
        if (sheet?.rootView !== rootView) reset(rootView)
        rootView.visibility = View.VISIBLE
    }

    fun bind(model: CYBMainModel) {
        sheet?.bindModel(model)
    }

    fun hide(rootView: View?) {
        rootView?.visibility = View.GONE
    }

    fun detach(rootView: View?) {
        hide(rootView)
        // The view is hidden and the binder dropped, so a later show on the same view builds a new
        // binder.
        dispose()
    }

    fun dispose() {
        sheet = null
    }
}

/**
 * The home widget's name for the same sheet.
 */
typealias CybSheet = CYBStickySheetHelper
