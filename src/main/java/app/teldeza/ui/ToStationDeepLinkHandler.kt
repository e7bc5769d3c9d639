package app.teldeza.ui

import `in`.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.lang.ref.WeakReference;

import app.pnr.TicketConfirmationHelper;

import app.support.RemoteConfigStore

/**
 * ToStationDeepLinkHandler handles payloads containing a "toStation" parameter.
 *
 * What this class does:
 * - Pops the pending PNR confirm rater popup flag from RemoteConfigStore
 * - Extracts the "toStation" value from the JSON payload
 * - Displays a ticket confirmation message using TicketConfirmationHelper
 */
class ToStationDeepLinkHandler(
) {

    /**
     * Key expected in the JSON payload.
     */
    private var toStationKey = "toStation"

    /**
     * Handles payloads with the "toStation" parameter.
     *
     * It:
     * - Pops the "pnrConfirmRaterPopupFlag" from RemoteConfigStore
     * - Reads the "toStation" value from JSON
     * - Shows a confirmation message if the activity is not finishing
     */
    fun handleToStationDeepLink(
        activityRef: WeakReference<TeldeZaMainActivityV2?>?
    ) {
        // The flag is read before any activity check, so it is taken even when nothing gets shown.
        val jsonObject = RemoteConfigStore.popPnrConfirmRaterPopupFlag()
        // A null object or a missing key skips everything silently.
        if (jsonObject?.has(toStationKey) == true) {
            // Any exception from reading the value or showing the message is swallowed, so a bad
            // payload shows nothing.
            try {
                val storedValue = jsonObject.getString(toStationKey)
                // A collected activity yields null, which fails the == false check.
                if (activityRef != null && activityRef.get()?.isFinishing == false) {
                    TicketConfirmationHelper.showConfirmedMessage(
                        activityRef.get(),
                        storedValue
                    )
                }
            } catch (e: Exception) {
            }
        }
    }

}
