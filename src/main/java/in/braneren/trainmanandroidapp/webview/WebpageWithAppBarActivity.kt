/*
 * Opens one link in a WebView under a toolbar. Callers build the Intent with createIntent, whose
 * three extras onCreate reads back. onCreate sets up the toolbar, progress bar and clients before
 * the url check, so webView is assigned even when the screen closes at once. The singlePage flag
 * decides both where links open and what Back does.
 */
package `in`.braneren.trainmanandroidapp.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import `in`.braneren.trainmanandroidapp.R

/**
 * A web page under an app bar that shows the given title. A single page keeps the user on it:
 * its links open in the browser instead of inside the screen.
 */
class WebpageWithAppBarActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    private var singlePage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webpage_with_app_bar)
        // May be null or empty when the extra is missing; it is checked below before anything
        // loads.
        val url = intent.getStringExtra(KEY_URL)
        singlePage = intent.getBooleanExtra(KEY_SINGLE_PAGE, false)

        val toolbar = findViewById<Toolbar>(R.id.webpage_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = intent.getStringExtra(KEY_TITLE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's arrow goes through onBackPressed, so it also steps back through pages
        // first.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        val progressBar = findViewById<ProgressBar>(R.id.webpage_progress)
        webView = findViewById(R.id.webpage_web_view)
        // Scripts and DOM storage are turned on for pages that need them.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // Example: at 60 the bar shows 60 percent; at 100 it hides.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request without a URL, or any link outside single-page mode, returns false, so
                // the WebView loads it itself.
                val target = request?.url ?: return false
                if (!singlePage) return false
                // The link goes to whatever app handles ACTION_VIEW; if no app does, startActivity
                // throws ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, target))
                return true
            }
        }
        // Without a link there is nothing to show.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webView.loadUrl(url)
    }

    // Back steps through the pages opened inside the screen before leaving it.
    override fun onBackPressed() {
        // The isInitialized check covers a Back pressed before onCreate assigns webView; in
        // single-page mode, Back always closes the screen.
        if (!singlePage && ::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "title"
        private const val KEY_SINGLE_PAGE = "single_page"

        @JvmStatic
        fun createIntent(url: String, context: Context, title: String, singlePage: Boolean): Intent =
            Intent(context, WebpageWithAppBarActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_SINGLE_PAGE, singlePage)
    }
}
