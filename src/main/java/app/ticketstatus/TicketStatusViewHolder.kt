/*
 * Shows two choices on one list row, one for a confirmed ticket and one for a waitlisted ticket,
 * and styles them by booking state and by taps. bind reads a Pair of Booleans into the confirmed
 * and waitListed flags, then sets the texts, clickability and selection styling. Taps tell the
 * listener, then style the tapped view as selected and the other as unselected.
 * updateConfirmOption and updateWaitlistOption read the confirmed flag set by the last bind, so
 * bind should run before taps change styling.
 */
package app.ticketstatus

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaTrackButtonBinding
import `in`.braneren.trainmanandroidapp.R
import app.zenlevio.ReturnFlowListener

class TicketStatusViewHolder(
    itemView: TaTrackButtonBinding,
    listener: ReturnFlowListener?,
    var context: Context?
) :
    RecyclerView.ViewHolder(itemView.root) {

    /**
     * Both flags are written only by bind. In the two update methods, confirmed decides whether an
     * unselected option gets the disabled or the default look.
     */
    var confirmed = false
    var waitListed = false

    /**
     * Each view is read from the binding on first use. The confirm option uses subtitleText and
     * the waitlist option uses titleText.
     */
    val confirmOptionView: TextView? by lazy { itemView.subtitleText }
    val waitlistOptionView: TextView? by lazy { itemView.titleText }

    var confirmQuestion = SpannableStringBuilder("If Ticket Confirmed?")
    var waitlistQuestion = SpannableStringBuilder("If Ticket WaitListed?")
    var confirmedMessage = "Ticket is Confirmed"
    var waitlistedMessage = "Ticket is WaitListed"

    var selectedBackground = R.drawable.sky_blue_6dp_corner_rounded
    var defaultBackground = R.drawable.grey_border_8dp_corner
    var disabledBackground = R.drawable.ta_disabled_btn_8dp_corner

    init {
        // The listener is called first, then the styling changes. Clickability is not changed
        // here, only in bind.
        confirmOptionView?.setOnClickListener {
            listener?.onConfirmedTapped()
            updateWaitlistOption(false)
            updateConfirmOption(true)
        }

        waitlistOptionView?.setOnClickListener {
            listener?.onWaitListTapped()
            updateWaitlistOption(true)
            updateConfirmOption(false)
        }
    }

    fun bind(item: Any?) {
        if (item == null)
            return

        // If either component is null or not a Boolean, the cast throws and the flags keep their
        // earlier values.
        if (item is Pair<*, *>) {
            try {
                val pair = item
                confirmed = pair.first as Boolean
                waitListed = pair.second as Boolean
            } catch (e: ClassCastException) {
                // ignore, keep the current flags
            } catch (e: NullPointerException) {
                // ignore, keep the current flags
            }
        }

        // For example, Pair(true, false) makes the confirm view unclickable. That view then gets
        // the disabled background, because confirmed is true, and the waitlist view is styled as
        // selected.
        if (confirmed) {
            if (waitListed) {
                waitlistOptionView?.text = waitlistQuestion
                confirmOptionView?.text = confirmedMessage
                waitlistOptionView?.isClickable = false
                updateConfirmOption(true)
                updateWaitlistOption(false)
            } else {
                confirmOptionView?.isClickable = false
                updateConfirmOption(false)
                updateWaitlistOption(true)
                waitlistOptionView?.text = waitlistedMessage
                confirmOptionView?.text = confirmQuestion
            }
        } else {
            // When not confirmed, only the waitlist view is restyled here. The confirm view keeps
            // whatever styling it had before.
            waitlistOptionView?.text = waitlistQuestion
            confirmOptionView?.text = confirmQuestion
            waitlistOptionView?.applyBackground(defaultBackground, 8f)
            waitlistOptionView?.applyTextColor(R.color.dark_blue)
        }
    }

    /**
     * Selected uses the highlight background, white text and elevation 8. Unselected is either
     * disabled with elevation 0 or default with elevation 8.
     */
    fun updateConfirmOption(updateToSelected: Boolean) {
        val elevation = 8f
        if (updateToSelected) {
            confirmOptionView?.applyBackground(selectedBackground, elevation)
            confirmOptionView?.applyTextColor(R.color.whiteConstant)
        } else {
            if (confirmed) {
                confirmOptionView?.applyBackground(disabledBackground)
                confirmOptionView?.applyTextColor(R.color.item_unselected)
            } else {
                confirmOptionView?.applyBackground(defaultBackground, elevation)
                confirmOptionView?.applyTextColor(R.color.dark_blue)
            }
        }
    }

    /**
     * Does nothing while context is null. A null elevation keeps the view's current elevation, and
     * the default of 0f flattens it.
     */
    fun View.applyBackground(background: Int, elevation: Float? = 0f) {
        if (context != null) {
            this.background = ContextCompat.getDrawable(context, background)
            elevation?.let {
                this.elevation = it
            }
        }
    }

    fun updateWaitlistOption(updateToSelected: Boolean) {
        val elevation = 8f
        if (updateToSelected) {
            waitlistOptionView?.applyBackground(selectedBackground, elevation)
            waitlistOptionView?.applyTextColor(R.color.whiteConstant)
        } else {
            if (confirmed) {
                waitlistOptionView?.applyBackground(disabledBackground)
                waitlistOptionView?.applyTextColor(R.color.item_unselected)
            } else {
                waitlistOptionView?.applyBackground(defaultBackground, elevation)
                waitlistOptionView?.applyTextColor(R.color.dark_blue)
            }
        }
    }

    fun TextView.applyTextColor(color: Int) {
        // The color is resolved through the view's own context, so it works even when the holder's
        // context is null.
        setTextColor(ContextCompat.getColor(this.context, color))
    }
}
