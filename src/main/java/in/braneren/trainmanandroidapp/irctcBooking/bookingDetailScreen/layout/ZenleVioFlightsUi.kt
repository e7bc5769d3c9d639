/*
 * Draws the trip assurance opt-in panel of the booking form by inflating an XML layout inside
 * Compose, driven by the view model's zenleVioState flow. ZenleVioXmlFlightsUi picks out the
 * success or error state and passes its model and saved choice to ZenleVioUI, with an alert flag
 * set only for the error state. ZenleVioUI fills the fee line through bindTaFeeText and wires two
 * check boxes that clear each other and write YES, NO or NONE into viewModel.zenleVioOpted. The
 * fee line is either a plain HTML sentence or a styled span with the maximum charge struck
 * through.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.layout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.booking.detail.getFcsBookingEventBundle
import app.support.EventManager
import app.ticketstatus.YesNoNone
import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.R
import app.booking.form.ZenleVioState
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel

@Composable
fun ZenleVioXmlFlightsUi(viewModel: BookingDetailFormViewModel) {
    // The view model is the source of truth here. Until a success or error state arrives,
    // nothing is drawn.
    val stateFlow by viewModel.zenleVioState.collectAsState(ZenleVioState.InitialState(false))

    // The casts are repeated because a delegated property cannot be smart cast; both states share
    // one UI and differ only in whether the alert text is shown.
    when (stateFlow) {
        is ZenleVioState.SuccessState -> ZenleVioUI(
            (stateFlow as ZenleVioState.SuccessState).zenleVioTCUrl,
            (stateFlow as ZenleVioState.SuccessState).flightsModel,
            viewModel,
            (stateFlow as ZenleVioState.SuccessState).opted,
            false
        )

        is ZenleVioState.ErrorState -> ZenleVioUI(
            (stateFlow as ZenleVioState.ErrorState).zenleVioTCUrl,
            (stateFlow as ZenleVioState.ErrorState).flightsModel,
            viewModel,
            (stateFlow as ZenleVioState.ErrorState).opted,
            true
        )

        else -> {}
    }
}

@SuppressLint("InflateParams", "UseCompatLoadingForDrawables")
@Composable
fun ZenleVioUI(
    tncUrl: String, taModel: ZenleVioFlightsModel?,
    viewModel: BookingDetailFormViewModel, opted: YesNoNone, showAlert: Boolean
) {
    // The event is logged every time this composable body runs, so each recomposition logs it
    // again.
    EventManager.logEvent(
        "ta_opt_view_booking", getFcsBookingEventBundle(viewModel)
    )
    // The factory runs only when the view is first created and update is empty, so later argument
    // changes do not reach views that are already inflated.
    AndroidView(factory = { ctx ->
        LayoutInflater.from(ctx).inflate(R.layout.ta_fill_form_parent_container, null).apply {
            val yesLetsFly = findViewById<CheckBox>(R.id.yesLetsFly)
            val willTakeRisk = findViewById<CheckBox>(R.id.willTakeRisk)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            bindTaFeeText(
                taModel,
                ctx,
                this.findViewById(R.id.payableAmountForZenleVioTV)
            )
            // When this box is checked, the nested uncheck of yesLetsFly fires that box's listener
            // first, but it finds this box checked and does not write NONE; NO is then written
            // last. Unchecking this box by hand reaches invokeIfNoneChecked and writes NONE once
            // both boxes are clear.
            willTakeRisk?.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        yesLetsFly?.animation?.cancel()
                    }
                    yesLetsFly?.isChecked = false
                    viewModel.zenleVioOpted = YesNoNone.NO
                }
                invokeIfNoneChecked(willTakeRisk, yesLetsFly) {
                    viewModel.zenleVioOpted = YesNoNone.NONE
                }
            }
            // The other box is cleared before YES is written, so the nested listener call cannot
            // overwrite YES with NONE.
            yesLetsFly.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    willTakeRisk?.isChecked = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        yesLetsFly.animation?.cancel()
                    }
                    viewModel.zenleVioOpted = YesNoNone.YES
                }
                invokeIfNoneChecked(willTakeRisk, yesLetsFly) {
                    viewModel.zenleVioOpted = YesNoNone.NONE
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                yesLetsFly.setButtonDrawable(R.drawable.ta_checkbox_selected_unselected)
            }

            // INVISIBLE rather than GONE keeps the alert's space reserved, so the layout does not
            // shift between states.
            findViewById<TextView>(R.id.showTaAlertText).visibility =
                if (showAlert) View.VISIBLE else View.INVISIBLE
            // The listeners are already attached, so restoring the saved choice fires them and
            // writes the same value back to zenleVioOpted.
            when (opted) {
                YesNoNone.YES -> {
                    yesLetsFly.isChecked = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        yesLetsFly.animation?.cancel()
                    }
                }

                YesNoNone.NO -> {
                    willTakeRisk.isChecked = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        yesLetsFly.animation?.cancel()
                    }
                }

                else -> Unit
            }
        }
    }, update = {
    })
}

private fun bindTaFeeText(
    taModel: ZenleVioFlightsModel?,
    ctx: Context,
    tvTaFeeAmount: TextView
) {
    try {
        taModel?.let {
            if (ctx != null && taModel.taMaxChargePerPerson != null && taModel.taAmountPerHead != null) {
                // The struck-through form is used only when the maximum exceeds the fee by more
                // than one; for example, 199 and 149 give 50 and the styled text, while 150 and
                // 149 give 1 and the plain text.
                if (it.taMaxChargePerPerson!!.toInt() - it.taAmountPerHead!!.toInt() > 1) {
                    setMaxChargeFeeText(taModel, ctx, tvTaFeeAmount)
                } else {
                    setPlainFeeText(taModel, tvTaFeeAmount)
                }
            } else {
                setPlainFeeText(taModel, tvTaFeeAmount)
            }
        }
    } catch (e: Exception) {
        setPlainFeeText(taModel, tvTaFeeAmount)
    }
}

// Runs the callback only when both check boxes exist and neither is checked
private fun invokeIfNoneChecked(
    willTakeRisk: CheckBox?,
    yesLetsFly: CheckBox?,
    onNone: (() -> Unit)
) {
    if (willTakeRisk?.isChecked == false && yesLetsFly?.isChecked == false) {
        onNone()
    }
}

private fun setPlainFeeText(
    taModel: ZenleVioFlightsModel?,
    tvTaFeeAmount: TextView
) {
    taModel?.let {
        // Only the amount and its per-person suffix are bold; a fee of 149 shows as "₹
        // 149/person".
        tvTaFeeAmount.text =
            Html.fromHtml("Pay TA Fee of<b> \u20B9 ${it.taAmountPerHead}/person</b> to avail Trip Assurance benefits")
    }
}

private fun setMaxChargeFeeText(
    taModel: ZenleVioFlightsModel?,
    ctx: Context,
    tvTaFeeAmount: TextView
) {
    taModel?.let {
        val blackColorSpan = ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.darkest_grey))
        val ssb =
            SpannableStringBuilder("Get trip assurance only at ")
        // Each span is placed by counting back from the builder's current end, so it covers only
        // the piece just appended; the 27-character prefix followed by "₹199" puts the
        // strikethrough on indexes 27 to 31.
        val maxCharge = "\u20B9${taModel.taMaxChargePerPerson}"
        ssb.append(maxCharge)
        // Strike through the maximum charge
        ssb.setSpan(
            StrikethroughSpan(),
            ssb.length - maxCharge.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Show the per-person fee in bold dark grey
        val perHead = " \u20B9${taModel.taAmountPerHead}/person"
        // The leading space is part of perHead, so the colour and bold spans start on that space.
        ssb.append(perHead)
        ssb.setSpan(
            blackColorSpan,
            ssb.length - perHead.length,
            ssb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            ssb.length - perHead.length,
            ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvTaFeeAmount.setText(ssb, TextView.BufferType.EDITABLE)
    }
}
