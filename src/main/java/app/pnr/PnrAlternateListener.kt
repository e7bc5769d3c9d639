/*
 * Declares only the three callbacks. The log message of a failure may be null, and nothing here
 * fixes the thread or the order in which the callbacks arrive.
 */
package app.pnr

import org.json.JSONObject

/**
 * Receives the steps of a backup PNR lookup (PnrBackupSource): progress in percent with whether
 * the lookup is still loading, the PNR JSON on success, or a message for the user and one for the
 * log on failure.
 */
interface PnrAlternateListener {
    fun onBackUpSourceProgress(progress: Int, isLoading: Boolean)

    fun onPnrAlternateApiSuccess(response: JSONObject, source: String)

    fun onPnrAlternateApiFailure(userMessage: String, logMessage: String?)
}
