/*
 * Callbacks with no return value, so a row only reports what was tapped and the implementing
 * screen decides what to open or load.
 */
package app.zenlevio

/**
 * What the trip assurance tracking rows ask of their screen: booking or the tracking of a
 * confirmed or waitlisted ticket, help, the flight ticket, the wallet and the refund details.
 */
interface ReturnFlowListener {
    /** The conclusive row's action: book again; true when the ticket got confirmed (return flow). */
    fun onBookingResult(isWalletBooking: Boolean?)

    fun onNeedHelp()

    fun onDownloadFlightTicket()

    fun onConfirmedTapped()

    fun onWaitListTapped()

    fun onWalletBooking()

    /** Opens the refund bank details form; [status] is the tapped "submit details" or "review details" text. */
    fun openRefund(status: String)
}
