/*
 * Toggles the password field between masked and plain text when its drawable is tapped. The
 * visibility flag lives in a Ref.BooleanRef passed in by the caller, so the caller sees the same
 * state. Each tap flips the flag after the field has been updated.
 */
package app.booking.ui3

import android.graphics.drawable.Drawable
import android.text.InputType
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import app.booking6.DrawableClickListener
import `in`.braneren.trainmanandroidapp.R
import kotlin.jvm.internal.Ref

class PasswordToggleTouchListener(
    private val fragment: IrctcDetailsFormFragment,
    private val visible: Ref.BooleanRef,
    private val showIcon: Drawable?, private val hideIcon: Drawable?,
    view: View
) :
    DrawableClickListener(view as EditText) {
    override fun onDrawableClick(event: MotionEvent): Boolean {
        val editText = fragment.requireView().findViewById<EditText>(R.id.passwordET)
        // Captures the text before the input type changes so it can be written back afterwards.
        val password = editText.text.toString()
        // When the flag says visible, the text is masked and the show icon is set; otherwise the
        // text is unmasked and the hide icon is set.
        if (visible.element) {
            fragment.requireView().findViewById<EditText>(R.id.passwordET)
                .transformationMethod = PasswordTransformationMethod.getInstance()
            fragment.requireView().findViewById<EditText>(R.id.passwordET).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            fragment.requireView().findViewById<EditText>(R.id.passwordET)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, showIcon, null)
        } else {
            fragment.requireView().findViewById<EditText>(R.id.passwordET)
                .transformationMethod = HideReturnsTransformationMethod.getInstance()
            fragment.requireView().findViewById<EditText>(R.id.passwordET).inputType = InputType.TYPE_CLASS_TEXT
            fragment.requireView().findViewById<EditText>(R.id.passwordET)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, hideIcon, null)
        }
        // Rewriting the text and moving the selection to its end leaves the cursor after the last
        // character once the field is reconfigured.
        fragment.requireView().findViewById<EditText>(R.id.passwordET).setText(password)
        fragment.requireView().findViewById<EditText>(R.id.passwordET).setSelection(password.length)
        visible.element = !visible.element
        return true
    }

}
