/*
 * Makes a tap on the mobile field's drawable start the fragment's contacts-permission request, and
 * marks the touch as consumed by returning true.
 */
package app.booking.ui3

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.booking6.DrawableClickListener

class MobileFieldTouchListener(private val fragment: IrctcDetailsFormFragment, view: View) : DrawableClickListener(view as EditText) {
    override fun onDrawableClick(event: MotionEvent): Boolean {
        IrctcDetailsFormFragment.requestContactsPermissionAction(fragment)
        return true
    }

}
