/*
 * Runs small JavaScript snippets in the WebView's current page through javascript: URLs. Both
 * snippets find elements by class name and do nothing when no element is there.
 */
package irctcweb

import android.webkit.WebView

/**
 * Script steps on the IRCTC login page shown in the booking web view: the page's login form has
 * the password field of class 'loginPassword' and a cancel button of class 'loginCancel'.
 */
object BookingLoginHelper {

    /** Hides the login form's cancel button, so the user cannot leave the login half done. */
    @JvmStatic
    fun hideCancelButton(webView: WebView) {
        webView.loadUrl(
            "javascript:(function(){var b=document.getElementsByClassName('loginCancel');" +
                "for(var i=0;i<b.length;i++){b[i].style.display='none';}})();"
        )
    }

    /** Types the password into the login form, escaped so it stays inside the script's string. */
    @JvmStatic
    fun fillPasswordField(webView: WebView, password: String) {
        // The backslash is escaped first, so the backslashes added afterwards are not doubled. A
        // quote would end the script string, % could be read as a URL escape, and line breaks,
        // including U+2028 and U+2029, would break the script; a'b becomes a\'b.
        val escaped = password.replace("\\", "\\\\").replace("'", "\\'").replace("%", "\\x25")
            .replace("\n", "\\n").replace("\r", "\\r").replace("\u2028", "\\u2028").replace("\u2029", "\\u2029")
        webView.loadUrl(
            "javascript:(function(){var p=document.getElementsByClassName('loginPassword')[0];" +
                "if(p){p.value='" + escaped + "';p.dispatchEvent(new Event('input'));}})();"
        )
    }
}
