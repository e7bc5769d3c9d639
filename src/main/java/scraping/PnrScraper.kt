/*
 * Runs one PNR fetch at a time. fetch cancels any earlier fetch, stores the listener, lifecycle
 * and PNR, and builds a PNRWebScrapper on a fresh WebView with an inner ScriptCallback. It
 * registers that scraper as an observer of the lifecycle and then calls it with the PNR. Every
 * scraper callback goes through succeed or fail. Both take the listener, call cancel so any later
 * callback finds none, and then report to the captured listener.
 */
package scraping

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import app.booking6.DispatchQueue
import app.support.saveSinglePnr
import `in`.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.zalteBex.PNRWebScrapper
import `in`.braneren.trainmanandroidapp.zalteBex.PnrConfig
import org.json.JSONObject

/**
 * Fetches one PNR's status through the app's PNR web scraper, on a WebView of its own that lives
 * as long as the given lifecycle, and hands the parsed result to the listener. Each fetch reports
 * exactly one outcome; cancel() drops it.
 */
class PnrScraper {

    /**
     * The listener is the only guard: succeed and fail return at once when it is null, so once
     * cancel clears it, late callbacks from the scraper are dropped.
     */
    private var listener: PnrScrapingListener? = null
    private var lifecycle: Lifecycle? = null
    private var webScrapper: PNRWebScrapper? = null
    /**
     * cancel does not clear the PNR, and succeed reads it before cancelling so the saved record
     * gets the number this fetch was started with.
     */
    private var pnr: String? = null

    /**
     * Without a context nothing can be fetched, and the failure is reported at once.
     */
    fun fetch(pnr: String, context: Context?, lifecycle: Lifecycle, listener: PnrScrapingListener) {
        // Cancelling first takes the listener and observer away from a fetch already running, so
        // its callbacks can no longer reach the new listener.
        cancel()
        if (context == null) {
            // This failure comes before the listener is stored, so no onScrapingStarted or
            // onScrapingInProgress precedes it.
            listener.onScrapingFailed(null, null, null)
            return
        }
        this.listener = listener
        this.lifecycle = lifecycle
        this.pnr = pnr
        listener.onScrapingStarted()
        listener.onScrapingInProgress(true)
        // Each fetch gets a new WebView, and ScriptCallback is inner so its calls reach this
        // instance's current listener.
        val scrapper = PNRWebScrapper(context, WebView(context), ScriptCallback())
        webScrapper = scrapper
        // The scraper stays registered on the lifecycle until cancel removes it.
        lifecycle.addObserver(scrapper)
        scrapper.I(pnr)
    }

    fun cancel() {
        // Removal uses the stored lifecycle, so the lifecycle field must be cleared after this
        // line, not before.
        webScrapper?.let { lifecycle?.removeObserver(it) }
        webScrapper = null
        lifecycle = null
        listener = null
    }

    /**
     * A page that answered with the railway's error (a flushed or not yet generated PNR: the
     * scraper's "message", with the page's "errorMessage") is reported as the failure it is. A
     * result is saved on the device, as the saved-PNR checks and the journey card read it.
     */
    private fun succeed(json: JSONObject?) {
        // The listener is captured before cancel clears it, and a null listener means the fetch
        // was cancelled or has already reported.
        val target = listener ?: return
        val number = pnr
        cancel()
        target.onScrapingInProgress(false)
        // For example, {"message":"PNR flushed"} with no pnr_data fails with that text, while any
        // reply with pnr_data skips this branch even if it also carries errorMessage. errorMessage
        // wins over message when both are present.
        if (json != null && !json.has("pnr_data") && (json.has("errorMessage") || json.has("message"))) {
            target.onScrapingFailed(json.optString("errorMessage", json.optString("message")), null, null)
            return
        }
        // A null JSON and a parse that throws both leave detailed null, which ends in a failure
        // with no message.
        val detailed = json?.let {
            try {
                CL_PNRDetailed.getPNRDetailedObjectFromJson(it)
            } catch (e: Exception) {
                null
            }
        }
        if (detailed != null) {
            val saved = SavedPNRObject.getSavedPnrObjectNew(json, number)
            // The save is queued on the background dispatcher, and the listener is told at once
            // without waiting for it. pnrFlushed is always passed as null here.
            DispatchQueue.background.launch { saveSinglePnr(saved) }
            target.onPnrScraped(detailed, null)
        } else {
            target.onScrapingFailed(null, null, null)
        }
    }

    /**
     * Follows the same order as succeed: capture the listener, cancel, clear the in-progress
     * state, then report.
     */
    private fun fail(message: String?) {
        val target = listener ?: return
        cancel()
        target.onScrapingInProgress(false)
        target.onScrapingFailed(message, null, null)
    }

    /**
     * The scraper reports a failure through onPnrStarted and onPnrResponse (with the message first)
     * and a captcha it cannot solve here through onPnrError.
     */
    private inner class ScriptCallback : PnrConfig.PnrScriptCallback {
        /**
         * pnrNumber and httpMethod are ignored; succeed uses the number that fetch stored.
         */
        override fun onPnrSuccess(pnrJsonData: JSONObject?, pnrNumber: String?, httpMethod: String?) = succeed(pnrJsonData)

        override fun onPnrError(str: String?) = fail(str)

        override fun onPnrStarted(pnrNumber: String?) = fail(pnrNumber)

        override fun onPnrResponse(pnrNumber: String?, content: String?, local: Boolean, httpMethod: String?) = fail(pnrNumber)

        override fun onPnrProgress(progress: Int) {
            // Progress does not cancel anything, but after cancel there is no listener, so
            // progress is dropped too.
            listener?.onScrapingProgress(progress)
        }
    }
}
