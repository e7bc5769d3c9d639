/*
 * Logs a page-refresh analytics event before running the supplied refresh action.
 */
package app.irctc.booking

import `in`.braneren.trainmanandroidapp.BranerenUtils

class PageRefreshReporter(private val onRefresh: () -> Unit) : () -> Unit {
    override fun invoke() {
        BranerenUtils.logEvent("irctc_page_refreshed")
        onRefresh()
    }
}
