/*
 * Subclasses the AppCompat edit text, with one watcher added at construction. The watcher forwards
 * each text change to whatever listener is set at that moment.
 */
package `in`.braneren.trainmanandroidapp.onboarding

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The OTP field of sign-in: an edit text that reports each change of its text to one listener and
 * can be emptied in one call.
 */
class OtpEditTextV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Null until setOnTextChanged runs; changes made before then reach no one.
     */
    private var onTextChanged: ((CharSequence?) -> Unit)? = null

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Also fires when clearText removes text, so the listener sees the emptied field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onTextChanged?.invoke(s)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Replaces the listener; it receives the whole text after each change.
     */
    fun setOnTextChanged(listener: (CharSequence?) -> Unit) {
        onTextChanged = listener
    }

    fun clearText() {
        text?.clear()
    }
}
