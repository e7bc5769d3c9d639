/*
 * Runs the cancel-ticket and refund-schedule controls of a PNR screen. Clicks on two bound views
 * reach onClick, which sends them to cancelTicket or openRefundSchedule. cancelTicket reads flags
 * from the view model and either blocks with a toast or dialog, asks the view model to check who
 * booked the PNR, or opens a passenger picker. The picker reports back through onSerialsSelected,
 * which asks for confirmation before calling cancelBooking. The booking-source dialog is shown
 * only through retryAction, which is handed to the view model's ownership check.
 */
package app.pnr3

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.booking5.TicketBookedResponse
import com.afollestad.materialdialogs.MaterialDialog
import app.databinding.CancelTicketBinding
import app.dialog.DialogHelper
import fare.JsonConverter
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.CancelTicketDialog
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import `in`.braneren.trainmanandroidapp.trainSearchFunctionality.trainList.PNRRefuntFareActivity
import app.support.ToastHelper.showToastOnClick
import com.afollestad.materialdialogs.Theme
import app.pnr.viewmodel.BridaVioViewModel

/**
 * Acts as the click listener for both controls and as the CancelTicketDialog callback target.
 * Every method quietly does nothing when context is null.
 */
class PnrCancelPresenter(private val context: Context?, var binding: CancelTicketBinding?, private val viewModel: BridaVioViewModel?, var listener: SpeedListener) :
    View.OnClickListener, CancelTicketDialog.CancelTicketListener {

    /**
     * Shows the booking-source dialog. It is passed to checkIsPnrBookedByOurPlatform so the view
     * model decides when to run it.
     */
    private var retryAction :() -> Unit

    /**
     * retryAction is set last, but neither of the two calls before it reads it.
     */
    init{
        bindClickListeners()
        showRefundAmount()
        retryAction = {
            showBookingSourceDialog()
        }
    }

     /**
      * The checks run in a fixed order: paymentDone first, then searching. Only after both pass is
      * the click logged and sent on to one of the branches below.
      */
     fun cancelTicket() {
         if(viewModel?.paymentDone == true){
             showToastOnClick("The ticket is already cancelled",null )
             return
         }
        if(viewModel?.searching == true){
            showToastOnClick("You can file TDR, cancellation not allowed", null)
            return
        }
        (context)?.let {
            BranerenUtils.logEventWithContext("PNR_CANCEL_TICKET_CLICKED", it)
            // Both flags must be exactly false, so null values take the else branch. A null
            // viewModel also ends up in showPassengerPicker, because every check below compares
            // against true, false or 0.
            if (viewModel?.partialRefund == false && viewModel.taEligible == false) {
                 val pnrDetailedData = viewModel.pnrDetailedData.value as? CL_PNRDetailed
                // Nothing happens if the PNR data is not a CL_PNRDetailed or has no number.
                pnrDetailedData?.pnrNumber?.run {
                        viewModel.checkIsPnrBookedByOurPlatform(this,retryAction)
                    }
            } else {
                // A count of zero blocks cancellation, while a null count lets it through.
                if (viewModel?.passengerCount == 0) {
                    showToastOnClick(
                        context.getString(R.string.passenger_already_cancelled),
                        null
                    )
                    return
                }
                // A cancelable value of true means cancellation is refused here. An empty ticket
                // list shows only the waitlist toast. A null list fails the isEmpty check and gets
                // the TDR dialog plus a toast. Its File TDR button hands control to
                // listener.onEvent.
                if(viewModel?.cancelable == true){
                    val pnrDetailedData = viewModel.pnrDetailedData.value as? CL_PNRDetailed
                    if(pnrDetailedData?.pnrTicketsList?.isEmpty() == true){
                        showToastOnClick(context.getString(R.string.cannot_cancel_after_chart_wtlst), null)
                    }else {
                        DialogHelper.showDialog(context,
                            "Cancellation not Allowed",
                            listOf("Tickets Cannot be Cancelled After Chart Preparation. <span style=\"color:#231DE3\">File TDR Instead </span>"),
                            "File TDR",
                            { listener.onEvent() },
                            "Okay",
                            {})

                        showToastOnClick(context.getString(R.string.cannot_cancel_after_chart), null)
                    }
                    return
                }
                // Reached only when none of the blocking checks above returned.
                showPassengerPicker()
            }
        }
    }



    /**
     * Greys the controls when searching or paymentDone is true. There is no else branch, so a
     * later call with both flags false leaves the grey style in place.
     */
    fun applyCancelButtonState(){
        if(viewModel?.searching == true || viewModel?.paymentDone == true){
            (context)?.run {
                binding?.layoutCancelTicket?.background = ContextCompat.getDrawable(this, R.drawable.rounded_corner_8dp_grey_border)
                binding?.cancelIcon?.setColorFilter(
                    ContextCompat.getColor(this,R.color.text_view_underline),
                    PorterDuff.Mode.SRC_ATOP
                )
                binding?.cancelTicketText?.setTextColor(ContextCompat.getColor(this, R.color.text_view_underline))
                binding?.refundScheduleText?.alpha = 0.2f
                // Disabling stops clicks on the refund schedule text. The cancel layout stays
                // enabled, so cancelTicket still runs and shows its own toast.
                binding?.refundScheduleText?.isEnabled = false
            }

        }
    }

     /**
      * Both views use this presenter as their listener, and onClick tells them apart by id.
      */
     fun bindClickListeners() {
        binding?.layoutCancelTicket?.setOnClickListener(this)
        binding?.refundScheduleText?.setOnClickListener(this)
    }

    fun showRefundAmount() {
        val pnrDetailedData = viewModel?.pnrDetailedData?.value as? CL_PNRDetailed
         // A null or empty amount, or PNR data of another type, clears the text.
         if(pnrDetailedData?.refundObject?.refundAmount.isNullOrEmpty()){
             binding?.refundAmountText?.text =""
        }else{
             // An amount is shown with the rupee prefix; "no refund" is shown as it is.
             if(viewModel?.pnrDetailedData?.value.let { it as? CL_PNRDetailed }?.refundObject?.refundAmount.equals("no refund", true)){
                 binding?.refundAmountText?.text = viewModel?.pnrDetailedData?.value.let { it as? CL_PNRDetailed }?.refundObject?.refundAmount
             }else{
                 // For example, an amount of "450" shows as "₹450".
                 binding?.refundAmountText?.text = "₹"+viewModel?.pnrDetailedData?.value.let { it as? CL_PNRDetailed }?.refundObject?.refundAmount
             }
         }


    }

    /**
     * Any exception while building or filling the dialog is logged and ends the method, so no
     * message is shown.
     */
    fun showBookingSourceDialog() {
        context?.run {
            try {
                val dialog = MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .customView(R.layout.irctc_cancle_ticket_error, true)
                    .show()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A missing or non-TicketBookedResponse status falls to the same "Regret!" message
                // as a failed one.
                val pair = (viewModel?.paymentStatus?.value as? TicketBookedResponse)

                    val message = if (pair?.success == true) {
                        // Only an explicit false gives the login-with-number note. A true or null
                        // sameAccount gives the "Regret!" message.
                        if (pair.sameAccount == false) {
                            SpannableStringBuilder().apply {
                                append("Note: ")
                                append("This ticket was booked via ")
                                // The start is taken after the fixed prefix, so only the phone
                                // text is bold.
                                val start = length
                                append(pair.phone)
                                // With INCLUSIVE_EXCLUSIVE, text appended right after the span is
                                // not bold, so the trailing sentence stays normal.
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                append("   Login with this number to proceed with cancellation.")
                            }.let { SpannedString(it) }
                        } else {
                            SpannableStringBuilder().apply {
                                // The start is 0 here, so the span covers the seven characters of
                                // "Regret!".
                                val start = length
                                append("Regret!")
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                append(" You have not booked this ticket via Braneren.")
                            }.let { SpannedString(it) }
                        }
                    } else {
                        SpannableStringBuilder().apply {
                            val start = length
                            append("Regret!")
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            append(" You have not booked this ticket via Braneren.")
                        }.let { SpannedString(it) }
                    }


                (dialog.findViewById(R.id.tv_content) as TextView).text = message
                // The Okay button only hides the dialog.
                dialog.findViewById(R.id.cancel_okay_button).setOnClickListener {
                    dialog.hide()

                }
            } catch (e: Exception) {
                Log.d("ERROR", "window not attached")
                return
            }
        }
    }

    fun showPassengerPicker() {
        (context)?.run {
            // If there are no passenger details, or the value is neither an array nor an object,
            // the list stays empty. The dialog still opens.
            val passengerList = arrayListOf<IrctcBookingDetailsObject.PassengerDetail>()
            if (viewModel?.bookingDetails?.psgnDtlList != null) {
                // The passenger details may come as a single object or as an array
                val jsonValue = JsonConverter().convert(viewModel.bookingDetails?.psgnDtlList)
                if (jsonValue.isArray) {
                    val array = jsonValue.asArray()
                    // Every array element is read as an object and turned into one
                    // PassengerDetail, keeping the original order.
                    for (i in 0 until array.size()) {
                        val pass = array[i].asObject()
                        passengerList.add(
                            JsonConverter().fromJson(
                                pass,
                                IrctcBookingDetailsObject.PassengerDetail::class.java
                            )
                        )
                    }
                } else if (jsonValue.isObject) {
                    passengerList.add(
                        JsonConverter().fromJson(
                            jsonValue.asObject(),
                            IrctcBookingDetailsObject.PassengerDetail::class.java
                        )
                    )
                }
            }
            // This presenter is passed as the listener, so the serials chosen in the dialog come
            // back to onSerialsSelected.
            CancelTicketDialog(this, this@PnrCancelPresenter, passengerList).show(context)
        }
    }


     /**
      * A missing refund object gives the toast. An object with no dates does nothing, because
      * apply still returns a non-null value and the elvis branch is skipped.
      */
     fun openRefundSchedule() {
        (context)?.let { ctx ->
            (viewModel?.pnrDetailedData?.value as? CL_PNRDetailed).let { pnr ->
                pnr?.refundObject?.apply {
                    BranerenUtils.logEventWithContext("PNR_REFUND_SCHEDULE_CLICKED", ctx)
                    // Opens only when steps remain in the schedule (none once the chart is prepared).
                    (this.dates)?.takeIf { it.isNotEmpty() }?.let {
                        Braneren.getInstance().trackEvent(
                            "CompleteRefundScheduleLink",
                            ctx.getString(R.string.trackingCatPNR),
                            ""
                        )
                        val intent = Intent(
                            ctx,
                            PNRRefuntFareActivity::class.java
                        )
                        // The whole refund object is put in the intent under this key.
                        intent.putExtra("in.braneren.key.refund.detail.pnr", this)
                        ContextCompat.startActivity(ctx, intent, null)
                    }
                }?:
                showToastOnClick("No Refund Status found", null)
            }
        }
    }

    /**
     * A null serials value is ignored. Otherwise the confirmation cannot be cancelled by tapping
     * outside, so the user has to confirm or dismiss.
     */
    override fun onSerialsSelected(serials: String?) {
        (context)?.run {
            if (serials != null) {
                MaterialDialog.Builder(context)
                    .theme(Theme.LIGHT)
                    .title(context.getString(R.string.confirm))
                    .content(context.getString(R.string.cancel_disclaimer))
                    .cancelable(false)
                    .positiveText(context.getString(R.string.confirm_cancellation))
                    .negativeText(context.getString(R.string.dismiss))
                    .onPositive { dialog, _ ->
                        viewModel?.cancelBooking(serials)
                        // cancelBooking is called before the dialog closes, using the serials
                        // string unchanged.
                        dialog.dismiss()
                    }
                    .onNegative { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }


    /**
     * Clicks from any other view id are ignored.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.layoutCancelTicket) cancelTicket()
        else if (view?.id == R.id.refundScheduleText) openRefundSchedule()
    }
}
