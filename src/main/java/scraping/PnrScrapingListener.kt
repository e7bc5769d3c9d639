/*
 * PnrScraper calls onScrapingStarted, then onScrapingInProgress(true), then any progress, and ends
 * with onScrapingInProgress(false) followed by onPnrScraped or onScrapingFailed. When no context
 * is given, it calls only onScrapingFailed.
 */
package scraping

import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed

/**
 * How a PNR fetch started by PnrScraper reports back: start, progress, whether it is still
 * running, and then either the parsed PNR or the failure message.
 */
interface PnrScrapingListener {
    fun onScrapingStarted()

    fun onScrapingProgress(progress: Int)

    fun onScrapingInProgress(inProgress: Boolean)

    /**
     * pnrFlushed is null when the response does not say whether the railway has flushed the PNR.
     */
    fun onPnrScraped(clPnrdetailed: CL_PNRDetailed, pnrFlushed: Boolean?)

    /**
     * PnrScraper always passes null for errorTitle and errorCode, and the message may be null as
     * well.
     */
    fun onScrapingFailed(message: String?, errorTitle: String?, errorCode: String?)
}
