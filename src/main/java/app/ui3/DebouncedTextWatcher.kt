package app.ui3

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A [TextWatcher] that calls [TextSettledListener.onTextSettled] once no further non-empty edit
 * has come in for [delayMillis] ms.
 */
class DebouncedTextWatcher(var handler: Handler,
                           var listener: TextSettledListener): TextWatcher {

    /* to keep last update time */
    private var lastEditTime: Long = 0

    /* to keep time to wait */
    private val delayMillis: Long = 1000

    /* does nothing when run */
    val delayRunnable = Runnable {
    }

    /* callback listener to notify caller we have settlement */
    interface TextSettledListener {
        fun onTextSettled()
    }
    @Synchronized private fun triggerCallback() : Job {
        // runs on the main thread
        return CoroutineScope(Dispatchers.Main).launch {
            // wait 10 ms longer than delayMillis before checking for a newer edit
            delay(delayMillis+10)
            // Every non-empty edit launches its own check, and only the last one sees a gap over
            // delayMillis. With edits at 0 and 500 ms, the check at 1010 sees a 510 ms gap and
            // skips, and the check at 1510 sees 1010 ms and fires.
            if (System.currentTimeMillis() - lastEditTime > delayMillis) {
                listener.onTextSettled()
            }
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // Clearing the text leaves lastEditTime unchanged, so a check pending from an earlier edit
        // can still fire.
        if(editable.toString().isNotEmpty()) {
            lastEditTime = System.currentTimeMillis()
            triggerCallback()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
    }
}
