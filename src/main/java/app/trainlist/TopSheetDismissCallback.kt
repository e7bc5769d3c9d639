/*
 * Closes the dialog it was built with as soon as the top-sheet behavior reports state 2 to this
 * callback; slide progress is ignored.
 */
package app.trainlist

import android.app.Dialog
import android.view.View
import `in`.braneren.trainmanandroidapp.topSheet.TopSheetBehavior

class TopSheetDismissCallback(private val dialog: Dialog): TopSheetBehavior.TopSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // DO NOTHING
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == 2) {
            dialog.dismiss()
        }
    }
}
