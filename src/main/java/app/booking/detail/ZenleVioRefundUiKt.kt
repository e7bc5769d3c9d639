/*
 * Shows a refund opt-in form inside Compose by inflating an XML layout with AndroidView, driven by
 * the view model's zenleVioState flow. ZenleVioXmlRefundContent picks what to render from that
 * state, and ZenleVioRefundContent fills the layout's labels through the text store lookup and
 * wires the yes and no checkboxes. Each checkbox change writes YES, NO or NONE into
 * bookingDetailFormViewModel.zenleVioOpted. The factory builds the view once, and update later
 * only refreshes the refund title. calculateRefundAmount supplies the refund figure for both.
 */
package app.booking.detail

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import app.booking.form.ZenleVioState
import app.model.DeepLinkRouter
import app.support.RemoteConfigStore
import app.mivotro.TextStoreHolder
import app.ui2.toSpanned
import app.ticketstatus.YesNoNone
import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils

@Composable
fun ZenleVioXmlRefundContent(
    bookingDetailFormViewModel: BookingDetailFormViewModel,
    context: Context
) {
    // Until the flow emits, the initial InitialState(false) is in effect, and that state renders
    // nothing.
    val zenleVioState = bookingDetailFormViewModel.zenleVioState.collectAsState(initial = ZenleVioState.InitialState(false))
    // Only ErrorState and SuccessState show the form; InitialState and any other state leave this
    // composable empty.
    when(zenleVioState.value) {
        is ZenleVioState.ErrorState -> {
            // An error keeps the user's previous choice and turns on the alert text in the layout.
            ZenleVioRefundContent(bookingDetailFormViewModel, (zenleVioState.value as ZenleVioState.ErrorState).opted, true)
        }
        is ZenleVioState.InitialState -> {

        }
        is ZenleVioState.SuccessState -> {
            // Success shows the same form with the alert hidden, still restoring the stored
            // choice.
            ZenleVioRefundContent(bookingDetailFormViewModel, (zenleVioState.value as ZenleVioState.SuccessState).opted, false)
        }
        else -> {

        }
    }
}

@Composable
fun ZenleVioRefundContent(
    bookingDetailFormViewModel: BookingDetailFormViewModel,
    opted: YesNoNone,
    showAlert:Boolean
) {
    // The fare is read as a nullable string; if it is missing or not numeric,
    // calculateRefundAmount gives 0.0 for the refund line.
    val ticketFare = bookingDetailFormViewModel.train?.fetchedResponse?.totalFare
    // Only the count of travellers is used, multiplying the fare in calculateRefundAmount; zero
    // travellers makes the refund 0.
    val travellers = bookingDetailFormViewModel.travellers.value

    // Does nothing when no URL is configured or the router cannot build an intent; the event is
    // logged only when a URL exists.
    fun openZenleVioInfo(context: Context, view:View) {
        val url = RemoteConfigStore.getTaTnc()
        if (url != null) {
            BranerenUtils.logEventWithContext("TATnC_BOTTOMLINE_BOTTOMSHEET", context)
            val intent = DeepLinkRouter.buildIntentForUrl(url, context)
            if (intent != null) {
                context.startActivity(intent)
            }
        }
    }

    // Checking "no" first unchecks "yes"; that fires the yes listener, which sees "no" still
    // checked and so does not reset to NONE before NO is stored here.
    fun onNoCheckedChanged(yesCheckBox: CheckBox?, noCheckBox: CheckBox?, view: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            yesCheckBox?.isChecked = false
            bookingDetailFormViewModel.zenleVioOpted = YesNoNone.NO
        }
        showNeitherOption(noCheckBox, yesCheckBox) { bookingDetailFormViewModel.zenleVioOpted = YesNoNone.NONE }
    }

    // When "yes" is checked, "no" is cleared and any running animation on the yes box is
    // cancelled, on API level 24 and above only, before YES is stored.
    fun onYesCheckedChanged(noCheckBox: CheckBox?, yesCheckBox: CheckBox, view: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            noCheckBox?.isChecked = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                yesCheckBox.animation?.cancel()
            }
            bookingDetailFormViewModel.zenleVioOpted = YesNoNone.YES
        }
        showNeitherOption(noCheckBox, yesCheckBox) { bookingDetailFormViewModel.zenleVioOpted = YesNoNone.NONE }
    }

    // The view is inflated without a parent, so its layout params are set by hand below; update
    // runs on recomposition and only rewrites the refund title, so the other labels keep the text
    // set at creation.
    AndroidView(
        factory = { context ->
            val view = LayoutInflater.from(context)
                .inflate(R.layout.ta_3x_refund_form_parent_container, null)

            val yesCheckBox = view.findViewById<CheckBox>(R.id.yesLetsFly)
            val noCheckBox = view.findViewById<CheckBox>(R.id.willTakeRisk)
            val yesCheckBoxTitle = view.findViewById<TextView>(R.id.taListingSheetDialogTitle)
            val yesCheckBoxSubTitle = view.findViewById<TextView>(R.id.taListingSheetDialogSubtitle)
            val ticketPriceTitle = view.findViewById<TextView>(R.id.base_fare)
            val ticketPriceSubTitle = view.findViewById<TextView>(R.id.base_fare_discription)
            val refundTitle = view.findViewById<TextView>(R.id.ta_fare)
            val refundSubTitle = view.findViewById<TextView>(R.id.ta_fare_discription)
            val assuranceTitle = view.findViewById<TextView>(R.id.assurance_per_person)
            val noCheckBoxSubTitle = view.findViewById<TextView>(R.id.noCheckBoxSubtitle)
            val yesCheckBoxSubTitleText = view.findViewById<TextView>(R.id.yesCheckBoxSubtitle)

            yesCheckBoxTitle.text = getString("refund_ta_header_text", "Trip Assurance")
            val ticketPrice = getString("refund_ta_ticket_price_title", "Ticket price ") + "= \u20B9$ticketFare"
            ticketPriceTitle.text = ticketPrice

            yesCheckBoxSubTitle.text = getString("refund_ta_sub_title_text", "Get <b>3 times of your money back (3X)</b><br>if your ticket remains waitlisted").toSpanned()

            ticketPriceSubTitle.text = getString("refund_ta_ticket_price_sub_title", "Amount spent on buying this ticket")

            val refundPrice = getString("refund_ta_3x_refund_price_title", "3x Refund ") + "= \u20B9${BranerenUtils.formatDoubleTrimmed(calculateRefundAmount(ticketFare, travellers.size))}"

            refundTitle.text = refundPrice
            refundSubTitle.text = getString("refund_ta_3x_refund_price_sub_title", "Amount refunded in your account by braneren")

            val ta_per_person_text = buildSpannedString {
                // Builds a spanned label where the fixed lead-in stays plain and the per-person
                // fee part is bold.
                append(getString("refund_ta_per_person_text", "Get Trip Assurance only at"))
                bold {
                    append(" \u20B9${bookingDetailFormViewModel.zenleVioRefund?.taFeePerPerson}/person")
                }
            }

            assuranceTitle.text = ta_per_person_text

            HtmlCompat.fromHtml("<b></b>", HtmlCompat.FROM_HTML_MODE_LEGACY)

            noCheckBoxSubTitle.text = getString("refund_ta_no_check_box_subtitle_text", "I will pay last minute extra charges for flight/cab")
            yesCheckBoxSubTitleText.text = getString("refund_ta_yes_check_box_subtitle_text", "I can book flight/cab with the 3X refund")

            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val infoButton = view.findViewById<ImageView>(R.id.info_iv_3x)
            infoButton.setOnClickListener {
                // The context here is the one passed to the factory lambda, not the outer
                // composable's parameter.
                openZenleVioInfo(context, it)
            }

            noCheckBox?.setOnCheckedChangeListener { checkBoxView, isChecked ->
                onNoCheckedChanged(yesCheckBox, noCheckBox, checkBoxView, isChecked)
            }

            yesCheckBox.setOnCheckedChangeListener { checkBoxView, isChecked ->
                onYesCheckedChanged(noCheckBox, yesCheckBox, checkBoxView, isChecked)
            }

            yesCheckBox.setButtonDrawable(R.drawable.ta_checkbox_selected_unselected)

            val showTaAlertText = view.findViewById<TextView>(R.id.showTaAlertText)
            showTaAlertText.visibility = if (showAlert) View.VISIBLE else View.INVISIBLE

            when (opted) {
                // Checking a box here fires the listener attached above, so restoring the state
                // also writes YES or NO back to zenleVioOpted.
                YesNoNone.YES -> yesCheckBox.isChecked = true
                YesNoNone.NO -> noCheckBox.isChecked = true
                else -> Unit
            }
            view
        },
        update = { view ->
            val refundTitle = view.findViewById<TextView>(R.id.ta_fare)
            refundTitle.text = getString("refund_ta_3x_refund_price_title", "3x Refund ") + "= \u20B9${BranerenUtils.formatDoubleTrimmed(calculateRefundAmount(ticketFare, travellers.size))}"
        }
    )
}

// Fare for all travellers plus twice that amount, the extra part capped at 6000.
fun calculateRefundAmount(ticketFare: String?, travellerCount: Int): Double {
    // Example: fare "500" with 2 travellers gives 1000, plus min(2000, 6000) = 2000, so 3000.
    val fare = ticketFare?.toDoubleOrNull() ?: return 0.0
    val multiplied = fare * travellerCount
    // Example with the cap: fare "2000" and 2 travellers gives 4000, and min(8000, 6000) = 6000,
    // so the result is 10000.
    val capped = minOf(multiplied * 2, 6000.0)
    return multiplied + capped
}

// Runs the action when both boxes exist and neither is checked.
private fun showNeitherOption(noCheckBox: CheckBox?, yesCheckBox: CheckBox?, action: () -> Unit) {
    // Called after every change, so unchecking the only checked box sets the choice back to NONE;
    // a null box makes the comparison null rather than false, so nothing runs.
    if (noCheckBox?.isChecked == false && yesCheckBox?.isChecked == false) {
        action()
    }
}

/**
 * Every label in the form comes through here, with its key and code fallback handed to the text
 * store singleton.
 */
private fun getString(key: String, fallback: String): String {
    return TextStoreHolder.getInstance().getString2(key, fallback)
}
