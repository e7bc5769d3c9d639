/*
 * Wraps a retry view inside parentView, shows optional HTML-rendered title text and passes taps on
 * the whole layout to retryListener.
 */
package app.ui3

import android.text.Html
import android.view.View
import android.widget.TextView
import `in`.braneren.trainmanandroidapp.R

class RetryLayout @JvmOverloads constructor(val parentView: View,
                  var retryListener: RetryListener? = null,
                  var message: String? = null) {
    /**
     * init always resolves layoutRoot, so parentView must already contain that id when
     * constructed.
     */
    private val layoutRoot by lazy { parentView.findViewById<View>(R.id.retryOperationLayoutRoot) }
    private val titleView by lazy { parentView.findViewById<TextView>(R.id.retryOperationLayoutTitle) }

    init {
        if (!message.isNullOrEmpty())
            titleView.text = Html.fromHtml(message)
        // The listener is read at tap time, so assigning retryListener later still takes effect.
        layoutRoot.setOnClickListener { retryListener?.onRetry() }
    }

    interface RetryListener {
        fun onRetry()
    }

    fun showMessage(s: String?) {
        // A null or empty message keeps the previous title but the layout is still shown.
        if (!s.isNullOrEmpty()) {
            titleView.text = Html.fromHtml(s)
        }
        show()
    }

    fun hide() {
        layoutRoot.visibility = View.GONE
    }

    fun show() {
        layoutRoot.visibility = View.VISIBLE
    }
}
