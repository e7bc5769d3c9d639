/*
 * Runs the submit action only when both the password and the captcha are non-empty, and otherwise
 * shows a short toast.
 */
package app.irctc.booking

import android.content.Context
import android.widget.Toast

class SubmitAction(private val password: String, private val captcha: String, private val onSubmit: () -> Unit, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Both values are read-only and captured at construction, so an instance only sees the
        // inputs it was built with.
        if (password.isNotEmpty() && captcha.isNotEmpty()) onSubmit()
        else Toast.makeText(context, "Please enter password and captcha.", Toast.LENGTH_SHORT).show()
    }
}
