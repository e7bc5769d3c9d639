/*
 * Shows a one-button alert dialog on the given activity and keeps no state between calls.
 */
package app.pnr

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import `in`.braneren.trainmanandroidapp.R

/**
 * Tells the user that the ticket of a saved PNR got confirmed, naming the station it goes to.
 */
object TicketConfirmationHelper {

    @JvmStatic
    fun showConfirmedMessage(activity: Activity?, toStation: String?) {
        // No dialog is shown for a missing or finishing activity, whose window may already be
        // going away.
        if (activity == null || activity.isFinishing) return
        // A null or blank station picks the message without a station name.
        val message = if (toStation.isNullOrBlank()) activity.getString(R.string.ticket_confirmed_message_plain)
        else activity.getString(R.string.ticket_confirmed_message, toStation)
        AlertDialog.Builder(activity)
            .setTitle(R.string.ticket_confirmed_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
