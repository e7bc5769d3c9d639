/*
 * Derives one card state from three inputs the page pushes in: the order list through setItems,
 * eligibility through setEligible, and a pending notice through showPaymentPending. Each input
 * re-renders the card. A pending notice wins over everything until the next setItems. Otherwise
 * the last order's lowercased status decides, and an empty list falls to the offer or to hidden.
 * Taps that start a payment set a flag the page can poll with isPaymentInProgress; it is cleared
 * when a paid or failed order arrives or when a pending notice is shown. With a null ComposeView
 * the state is still tracked but nothing is drawn.
 */
package fcs

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.payment.model.OrderData

/**
 * The trip assurance card of the PNR page, drawn in a ComposeView: the state of the PNR's latest
 * trip-assurance payment (its post-booking orders) and the action that state offers. With no
 * order it offers the upgrade while the PNR is eligible, and hides otherwise.
 */
class TripAssuranceCardView(
    private val composeView: ComposeView?,
    private val context: Context,
    private val listener: Listener
) {

    /** What the card asks of its page. */
    interface Listener {
        /**
         * The PNR's trip-assurance option as its orders show it: true once an order is paid,
         * false while none is, null when there is no order. [mode] is the option's mode.
         */
        fun onTaOptionChanged(opted: Boolean?, mode: String)

        /** An order was made but not paid: finish assuring the trip. */
        fun onAssureNowClicked()

        /** No order yet, or the last payment failed: start assuring the trip. */
        fun onUpgradeTripClicked()

        /** The assurance's status (its refund notes). */
        fun onTaStatusClicked()

        /** The bank details form of the assurance's refund; "submit" opens it for editing. */
        fun openSubmitRefundDetails(status: String?)
    }

    /**
     * stateNow checks in this order: PENDING, then HIDDEN or OFFER on an empty list, then the
     * status of the latest order.
     */
    private enum class CardState { HIDDEN, OFFER, CREATED, FAILED, PENDING, PAID, REFUNDED }

    private var items: List<OrderData> = emptyList()
    private var eligible = false
    private var paymentInProgress = false
    private var pendingShown = false

    private var state = CardState.HIDDEN

    /**
     * Null is treated as an empty list. Example: orders with statuses "created" then "PAID" give
     * latestStatus "paid", so the listener hears (true, MODE) and the card shows PAID. An empty
     * list gives (null, MODE).
     */
    fun setItems(items: ArrayList<OrderData>?) {
        this.items = items ?: emptyList()
        // New orders replace a pending notice; a paid or failed order ends the payment the card
        // started.
        pendingShown = false
        val status = latestStatus()
        // Other statuses, such as refunded or one still created, leave the flag as it was.
        if (status == "paid" || status == "failed") {
            paymentInProgress = false
        }
        listener.onTaOptionChanged(
            when {
                this.items.isEmpty() -> null
                else -> status == "paid"
            },
            MODE
        )
        render()
    }

    fun setEligible(eligible: Boolean) {
        this.eligible = eligible
        render()
    }

    /** True from the card's assure or upgrade tap until the payment's outcome reaches the card. */
    fun isPaymentInProgress(): Boolean = paymentInProgress

    /** The payment the card started has not been confirmed yet. */
    fun showPaymentPending() {
        paymentInProgress = false
        pendingShown = true
        render()
    }

    /**
     * Only the last order in list order counts. A null status matches no case and renders as
     * CREATED.
     */
    private fun latestStatus(): String? = items.lastOrNull()?.status?.lowercase()

    private fun stateNow(): CardState {
        if (pendingShown) return CardState.PENDING
        // Eligibility decides the state only when there are no orders; when there are orders it
        // only gates the CREATED and FAILED buttons.
        if (items.isEmpty()) return if (eligible) CardState.OFFER else CardState.HIDDEN
        return when (latestStatus()) {
            "paid" -> CardState.PAID
            "refunded" -> CardState.REFUNDED
            "failed" -> CardState.FAILED
            else -> CardState.CREATED
        }
    }

    private fun render() {
        state = stateNow()
        // The state is saved before the null check, so it stays current even when there is no view
        // to draw.
        val view = composeView ?: return
        if (state == CardState.HIDDEN) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // Copied to a local so the composable draws the state of this render and not one set
        // later.
        val shown = state
        view.setContent { card(shown) }
    }

    @Composable
    private fun card(shown: CardState) {
        Column {
            when (shown) {
                CardState.OFFER -> {
                    texts(R.string.ta_card_offer_title, R.string.ta_card_offer_description)
                    action(R.string.ta_card_offer_cta) { startPayment(listener::onUpgradeTripClicked) }
                }
                CardState.CREATED -> {
                    texts(R.string.ta_card_created_title, R.string.ta_card_created_description)
                    // Only a PNR still eligible can finish an unpaid order.
                    if (eligible) {
                        action(R.string.ta_card_created_cta) { startPayment(listener::onAssureNowClicked) }
                    }
                }
                CardState.FAILED -> {
                    texts(R.string.ta_card_failed_title, R.string.ta_card_failed_description)
                    // As with CREATED, a failed payment can be retried only while the PNR is
                    // eligible; otherwise the card shows just the texts.
                    if (eligible) {
                        action(R.string.ta_card_failed_cta) { startPayment(listener::onUpgradeTripClicked) }
                    }
                }
                CardState.PENDING -> {
                    texts(R.string.ta_card_pending_title, R.string.ta_card_pending_description)
                    action(R.string.ta_card_status_cta) { listener.onTaStatusClicked() }
                }
                CardState.PAID -> {
                    texts(R.string.ta_card_paid_title, R.string.ta_card_paid_description)
                    action(R.string.ta_card_status_cta) { listener.onTaStatusClicked() }
                }
                CardState.REFUNDED -> {
                    texts(R.string.ta_card_refunded_title, R.string.ta_card_refunded_description)
                    // REFUNDED offers two buttons, stacked one under the other in the Column.
                    action(R.string.ta_card_refunded_cta) { listener.openSubmitRefundDetails(SUBMIT) }
                    action(R.string.ta_card_status_cta) { listener.onTaStatusClicked() }
                }
                CardState.HIDDEN -> {}
            }
        }
    }

    /**
     * The flag is set before the listener runs, so a page that asks isPaymentInProgress during the
     * tap already sees true.
     */
    private fun startPayment(start: () -> Unit) {
        paymentInProgress = true
        start()
    }

    @Composable
    private fun texts(title: Int, description: Int) {
        Text(text = context.getString(title))
        Text(text = context.getString(description))
    }

    @Composable
    private fun action(label: Int, onClick: () -> Unit) {
        Button(onClick = onClick) {
            Text(text = context.getString(label))
        }
    }

    companion object {
        /** The page's trip assurance is bought after booking, through the post-booking payment. */
        const val MODE = "post_booking"

        const val SUBMIT = "submit"
    }
}
