/*
 * Fills one RecyclerView availability card for a single train class from a
 * TrainListAvailabilityValObject. bind picks one of two layouts: a future-availability card whose
 * whole root is clickable, or a status card whose header, loader icon and updated-time text each
 * get their own click handler. In the status layout, the status text decides which labels show,
 * the probability picks the text colour and border drawable, and the price together with
 * PriceConfig and the user's cash balance decides whether a struck-through price appears. bind
 * sets visibility and listeners in both branches because a recycled holder keeps whatever state
 * the previous item left.
 */
package app.trainlist.ui

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvlCardBinding
import app.support.NoOpUtils
import app.support.UserProfilePrefs
import app.trainlist.AvailabilityParser
import app.trainlist2.TrainListAdapter
import app.ui2.setGone
import app.ui2.setVisible
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.PriceConfig
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import kotlin.math.min

/**
 * train is a var because bind replaces it, and the click lambdas read this.train when tapped, not
 * the value captured at bind time.
 */
class AvlViewHolder(
    var binding: AvlCardBinding,
    val listener: TrainListAdapter.TrainListener?,
    var train: Train
) :
    RecyclerView.ViewHolder(binding.root) {
    private val tag = "AvlViewHolder"
    /**
     * Each border drawable is loaded once per holder from the root view's context on first use;
     * the cast throws if getDrawable returns null.
     */
    private val redBorderDrawable: Drawable by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_corners_red_border_bg) as Drawable
    }
    private val goldenBgDrawable: Drawable by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_corners_golden_bg) as Drawable
    }
    private val greenBorderDrawable: Drawable by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_corners_green_border_bg) as Drawable
    }
    private val greyBorderDrawable: Drawable by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_corners_grey_border_bg) as Drawable
    }
    private val orangeBorderDrawable: Drawable by lazy {
        ContextCompat.getDrawable(binding.root.context, R.drawable.rounded_corners_orange_border_bg) as Drawable
    }

    companion object

    /**
     * callbackToUpdateItem is always invoked before the listener, with the adapter position read
     * at click time, so a row moved after binding still reports its current index.
     */
    @SuppressLint("SetTextI18n")
    fun bind(
        trainListAvailabilityValObject: TrainListAvailabilityValObject,
        train: Train,
        offerAmount: PriceConfig,
        callbackToUpdateItem: (position: Int, shouldAutoAttemptBook: Boolean?) -> Unit,
    ) {
        // Normalised once here; within the status layout this copy is used only for the departed
        // check after the loader logic.
        val statusString = AvailabilityParser.normalizeAvlSafely(trainListAvailabilityValObject.statusString).toString()
        this.train = train

        val tAEnabled = trainListAvailabilityValObject.tAEnabledForParticularClass

        // The label shows only for general quota ("GN" or "General", any case) when tAEnabled is
        // true; any other quota hides it, and the future branch hides it again regardless.
        if ((trainListAvailabilityValObject.trainQuotaText.equals("GN", ignoreCase = true)) ||
            (trainListAvailabilityValObject.trainQuotaText.equals("General", ignoreCase = true))
        ) {
            setZenleVioVisible(tAEnabled)
        } else
            setZenleVioVisible(false)

        if (trainListAvailabilityValObject.isFutureAvlObj) {
            binding.quotaTV.setGone()
            binding.confirmationChancesTV.setGone()
            binding.trainClassTV.setGone()
            binding.ticketPriceTV.setGone()
            binding.strikeThroughAmount.setGone()
            binding.strikeThroughRupeeIcon.setGone()
            binding.rupeeIcon.setGone()

            binding.avlTV.setGone()
            binding.strikeThroughAmount.setGone()

            binding.strikeThroughRupeeIcon.setGone()
            binding.tapToRefreshTV.setGone()
            binding.seeFutureAvlTV.setVisible()
            binding.seeFutureAvlArrowIV.setVisible()
            binding.statusUpdatedTimeTV.setGone()
            binding.loaderIV.setGone()
            binding.headerLayout.background = orangeBorderDrawable
            binding.headerLayout.setOnClickListener(null)
            binding.headerLayout.isClickable = false
            setZenleVioVisible(false)
            binding.bookNowTextView.setGone()
            // absoluteAdapterPosition is read inside the lambda, so the position is the row's
            // current one at tap time.
            binding.root.setOnClickListener {
                callbackToUpdateItem(absoluteAdapterPosition, null)
                listener?.onAvailabilityClicked(absoluteAdapterPosition, trainListAvailabilityValObject, this.train)
            }
        } else {
            // Clears the root listener that a future-availability card may have set on this
            // recycled holder; otherwise tapping anywhere would still open future availability.
            binding.root.setOnClickListener(null)
            binding.root.isClickable = false
            binding.seeFutureAvlTV.setGone()
            binding.seeFutureAvlArrowIV.setGone()
            binding.trainClassTV.setVisible()
            binding.ticketPriceTV.setVisible()
            binding.strikeThroughAmount.setVisible()
            binding.strikeThroughRupeeIcon.setVisible()
            binding.rupeeIcon.setVisible()
            // No status yet: grey border, the tap-to-refresh prompt and the loader are shown, and
            // the status, chance and book labels are hidden.
            if (trainListAvailabilityValObject.statusString.isNullOrEmpty()) {
                binding.tapToRefreshTV.setVisible()
                binding.loaderIV.setVisible()
                binding.avlTV.setGone()
                binding.confirmationChancesTV.setGone()
                binding.headerLayout.background = greyBorderDrawable
                binding.statusUpdatedTimeTV.setGone()
                binding.bookNowTextView.setGone()
            } else {
                binding.tapToRefreshTV.setGone()
                binding.loaderIV.setVisible()
                binding.avlTV.setVisible()
                val currentStatus = AvailabilityParser.normalizeAvlSafely(trainListAvailabilityValObject.statusString).toString()
                // The percentage shows only when the status contains none of these words, matched
                // case-insensitively as substrings. For example, "RAC 12" matches none, so the
                // percentage shows; "AVAILABLE-0040" contains "available" and hides it; any status
                // with the letters "na" anywhere also hides it.
                if (!(currentStatus.contains(
                        "departed",
                        true
                    )) && !(currentStatus.contains(
                        "na",
                        true
                    )) && !(currentStatus.contains("available", true)) && !(currentStatus.contains(
                        "avl",
                        true
                    )) && !(currentStatus.contains("regret", true))
                ) {
                    binding.confirmationChancesTV.setVisible()
                } else {
                    binding.confirmationChancesTV.setGone()
                }
                binding.avlTV.text = currentStatus
                binding.avlTV.setTextColor(
                    BranerenUtils.getProbabilityColor(
                        binding.root.context,
                        trainListAvailabilityValObject.probability
                    )
                )

                // Border follows the same probability value that sets the text colour, using the
                // ranges in getProbabilityBackground.
                binding.headerLayout.background =
                    getProbabilityBackground(trainListAvailabilityValObject.probability)
                binding.statusUpdatedTimeTV.setVisible()
                val lastCheckedString = formatLastChecked(
                    trainListAvailabilityValObject.getLastCheckedString()
                )
                binding.statusUpdatedTimeTV.setText(lastCheckedString)
                // A label containing "now" means the status was just checked, so the loader is
                // stopped and hidden rather than offered for another refresh.
                if (binding.statusUpdatedTimeTV.text.contains("now", true)) {
                    binding.loaderIV.stopSpinning()
                    binding.loaderIV.setGone()
                }

                // Book Now uses a different word list from the percentage: available statuses
                // still show it, while departed, "na", regret, "not" and any cancel form hide it.
                if (!(currentStatus.contains(
                        "departed",
                        true
                    )) && !(currentStatus.contains(
                        "na",
                        true
                    )) && !(currentStatus.contains("regret", true)) && !(currentStatus.contains(
                        "not",
                        true
                    )) && !(currentStatus.contains("cancelled", true)) && !(currentStatus.contains(
                        "cancel",
                        true
                    ))
                ) {
                    binding.bookNowTextView.setVisible()
                } else {
                    binding.bookNowTextView.setGone()
                }
            }
            // A spinning loader is left visible. Otherwise the loader is stopped, which also makes
            // it clickable again, and re-shown only when a status exists that was not checked
            // "now"; a departed train hides both the loader and the time.
            if (trainListAvailabilityValObject.canShowLoader) {
                startSpinning(binding.loaderIV)
            } else {
                binding.loaderIV.stopSpinning()
                if (!trainListAvailabilityValObject.statusString.isNullOrEmpty() &&
                    !binding.statusUpdatedTimeTV.text.contains("now", true)
                )
                    binding.loaderIV.setVisible()
                if (statusString.contains("departed", true)) {
                    binding.loaderIV.setGone()
                    binding.statusUpdatedTimeTV.setGone()
                }
            }
            binding.trainClassTV.text = trainListAvailabilityValObject.trainClass

            // Without a price, the price views and both rupee icons are hidden; otherwise
            // bindTicketPrice decides whether the strike-through pair is shown.
            if (trainListAvailabilityValObject.price.isNullOrEmpty()) {
                binding.ticketPriceTV.setGone()
                binding.rupeeIcon.setGone()
                binding.strikeThroughAmount.setGone()
                binding.strikeThroughRupeeIcon.setGone()
            } else {
                binding.ticketPriceTV.setVisible()
                binding.rupeeIcon.setVisible()
                bindTicketPrice(
                    binding.strikeThroughAmount,
                    trainListAvailabilityValObject.price,
                    offerAmount,
                    binding.ticketPriceTV,
                    binding.strikeThroughRupeeIcon
                )
            }
            // Quota is hidden only when its text contains "general" ignoring case, so a "GN" quota
            // still shows "GN" here even though it counts as general for the label above.
            if (trainListAvailabilityValObject.trainQuotaText.contains("general", true)) {
                binding.quotaTV.setGone()
            } else {
                binding.quotaTV.text = trainListAvailabilityValObject.trainQuotaText
                binding.quotaTV.setVisible()
            }

            // Probability is truncated, not rounded: 72.9 becomes "72%".
            binding.confirmationChancesTV.text = trainListAvailabilityValObject.probability.toInt().toString() + "%"
            binding.confirmationChancesTV.setTextColor(
                BranerenUtils.getProbabilityColor(
                    binding.root.context,
                    trainListAvailabilityValObject.probability
                )
            )

            // Header tap requests a refresh, then logs which event fired depending on whether a
            // strike-through price is currently visible.
            binding.headerLayout.setOnClickListener {
                callbackToUpdateItem(absoluteAdapterPosition, null)
                listener?.onAvailabilityRefresh(absoluteAdapterPosition, trainListAvailabilityValObject, this.train)
                if (binding.strikeThroughAmount.visibility == View.VISIBLE) {
                    BranerenUtils.logEvent("strike_book_tap")
                } else {
                    BranerenUtils.logEvent("nonstrike_book_tap")
                }
            }
            // Loader tap goes to onBookClicked with the same PriceConfig used to draw the price.
            binding.loaderIV.setOnClickListener {
                listener?.onBookClicked(
                    absoluteAdapterPosition,
                    trainListAvailabilityValObject,
                    this.train,
                    offerAmount
                )
            }
            binding.statusUpdatedTimeTV.setOnClickListener {
                // a status checked just now is not refreshed again
                if (!binding.statusUpdatedTimeTV.text.contains("now", true)) {
                    listener?.onBookClicked(
                        absoluteAdapterPosition,
                        trainListAvailabilityValObject,
                        this.train,
                        offerAmount
                    )
                } else {
                    // The tap is consumed without any listener call.
                    NoOpUtils.noOp("Already updated")
                }
            }
        }
    }

    /**
     * Ranges: 0 through 10 inclusive gives red, above 10 up to 65 inclusive gives golden,
     * everything else gives green. So 10.0 is red, 10.5 and 65.0 are golden, 65.1 is green, and a
     * negative value or NaN falls through to green.
     */
    private fun getProbabilityBackground(d: Double): Drawable {
        return when {
            d in 0.0..10.0 -> {
                redBorderDrawable
            }
            d > 10.0 && d <= 65.0 -> {
                goldenBgDrawable
            }
            else -> {
                greenBorderDrawable
            }
        }
    }

    /**
     * Shortens units case-sensitively and strips a leading "checked" or "Last checked". For
     * example, "Last checked 3 min ago" becomes "Last checked 3m ago" and then " 3m ago", keeping
     * the leading space. " minute" is replaced before " min"; in the other order, "5 minutes"
     * would become "5mutes".
     */
    private fun formatLastChecked(string: String): CharSequence {
        var strVal = string
        if (strVal.contains("minute", ignoreCase = false)) {
            strVal = strVal.replace(" minute", "m")
        }
        strVal = if (strVal.contains("min", ignoreCase = false)) {
            strVal.replace(" min", "m")
        } else {
            strVal
        }

        if (strVal.contains("hrs", ignoreCase = false)) {
            strVal = strVal.replace(" hrs", "h")
        }

        if (strVal.startsWith("checked", ignoreCase = true)) {
            // 7 and 12 are the lengths of "checked" and "Last checked", so only the prefix is cut.
            strVal = strVal.substring(startIndex = 7)
        } else if (strVal.startsWith("Last checked", ignoreCase = true)) {
            strVal = strVal.substring(startIndex = 12)
        }
        return strVal
    }

    /**
     * A non-zero flat offerPrice wins outright. Otherwise, a non-zero percentage is applied as a
     * fraction of the price and capped by maxOfferPrice, which must then be non-null or the call
     * throws. For example, 0.1 on 1000 gives 100, and a cap of 50 gives 50. With neither set, the
     * result is 0.
     */
    private fun computeOfferDiscount(
        offerAmount: PriceConfig,
        modelPrice: Double
    ): Double {
        return when {
            offerAmount.offerPrice != null && !offerAmount.offerPrice.equals(
                0.0
            ) -> offerAmount.offerPrice
            offerAmount.offerPricePercentage != null && !offerAmount.offerPricePercentage.equals(
                0.0
            ) -> {
                min(modelPrice * offerAmount.offerPricePercentage, offerAmount.maxOfferPrice!!)
            }
            else -> {
                0.0
            }
        }
    }

    /**
     * A discount is drawn only when minTicketValue is set, the price exceeds it, the cash balance
     * is at least 1 and the computed discount is non-zero; every other path hides the
     * strike-through pair and shows the plain price. price must parse as an integer, because toInt
     * throws on a value such as "1200.50".
     */
    private fun bindTicketPrice(
        textView: TextView,
        price: String,
        priceConfig: PriceConfig,
        offerTextview: TextView,
        arrowIcon: ImageView,
    ) {
        if (priceConfig.minTicketValue != null && price.toInt() > priceConfig.minTicketValue.toInt()) {
            // A missing balance counts as 0, which routes to the no-discount path.
            val cashPoints = UserProfilePrefs.getCashBalance()?.toDouble() ?: 0.0
            val toSub = computeOfferDiscount(priceConfig, price.toDouble())
            Log.d("Request Discounted Price", "" + toSub)
            if (cashPoints >= 1.0) {
                if (!toSub.equals(0.0)) {
                    // The deduction is limited by the user's balance. For example, price 1200,
                    // balance 80 and discount 100 show 1200 struck through and 1120 as the price.
                    val pointsNeedToBePaidOnline = min(cashPoints, toSub)
                    textView.text = price
                    textView.setVisible()
                    arrowIcon.setVisible()
                    // The result is truncated to a whole number for display.
                    offerTextview.text = ((price.toDouble()) - pointsNeedToBePaidOnline).toInt().toString()
                } else {
                    textView.setGone()
                    arrowIcon.setGone()
                    offerTextview.text = price
                }
            } else {
                textView.setGone()
                arrowIcon.setGone()
                offerTextview.text = price
            }
        } else {
            textView.setGone()
            arrowIcon.setGone()
            offerTextview.text = price
        }
    }

    /**
     * Rotates the view a full turn about its centre every 800 ms at constant speed and repeats
     * until stopSpinning clears the animation; the view is made non-clickable while it spins.
     */
    private fun startSpinning(button: ImageView) {
        val anim = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
            duration = 800L
            interpolator = LinearInterpolator()
            button.startAnimation(this)
        }
        button.isClickable = false
    }

    /**
     * Single switch for the label, so both the quota check and the future branch go through the
     * same visibility rule.
     */
    private fun setZenleVioVisible(boolean: Boolean) {
        if (boolean)
            binding.zenleVioLabel.setVisible()
        else
            binding.zenleVioLabel.setGone()
    }

    /**
     * Member extension usable only inside this holder; it undoes startSpinning by clearing the
     * animation and restoring clickability.
     */
    fun ImageView.stopSpinning() {
        clearAnimation()
        isClickable = true
    }
}
