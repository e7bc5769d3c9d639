/*
 * Builds the TDR form's view once, in the constructor: the layout, the journey line, the cancel
 * remark, a checkbox per passenger and the four buttons. The caller places content in its own
 * dialog and owns showing and closing it. Attaching a file, clearing it and cancelling are only
 * passed to the listener, while submit checks the form here first.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject

/**
 * The form of a TDR (ticket deposit receipt) filing, shown inside the caller's dialog: the journey,
 * the passengers to file for, the reason and the contact and address details IRCTC asks for, and
 * an optional supporting document. Submitting hands the chosen passengers and the fields to the
 * listener; cancelled passengers cannot be picked.
 */
class TdrDialog(
    context: Context,
    private val listener: TdrDialogListener,
    passengers: List<IrctcBookingDetailsObject.PassengerDetail>?,
    from: String?,
    date: String?,
    to: String?,
    destArrvDate: String?,
    cancelRemark: String?
) {

    companion object {
        const val TAG = "TdrDialog"
    }

    interface TdrDialogListener {
        fun onTdrSubmitted(
            personList: ArrayList<IrctcBookingDetailsObject.PassengerDetail?>?,
            mobileNo: String?, emailId: String?, reason: String?, address: String?,
            city: String?, pinCode: String?, state: String?
        )

        fun onStoragePermissionRequested()

        fun onDialogDismissed()

        fun onTdrFileCleared()
    }

    /**
     * Inflated without a parent, so the root's layout attributes from the XML are not applied; the
     * container the caller adds it to decides its size.
     */
    val content: View = LayoutInflater.from(context).inflate(R.layout.tdr_dialog_layout, null, false)

    /**
     * Each box is paired with its passenger, in list order, and selectedPassengers reads the ticks
     * back through these pairs.
     */
    private val passengerRows = ArrayList<Pair<CheckBox, IrctcBookingDetailsObject.PassengerDetail>>()
    private val reasonField: EditText = content.findViewById(R.id.tdrReasonField)
    private val mobileField: EditText = content.findViewById(R.id.tdrMobileField)
    private val emailField: EditText = content.findViewById(R.id.tdrEmailField)
    private val addressField: EditText = content.findViewById(R.id.tdrAddressField)
    private val cityField: EditText = content.findViewById(R.id.tdrCityField)
    private val pinCodeField: EditText = content.findViewById(R.id.tdrPinCodeField)
    private val stateField: EditText = content.findViewById(R.id.tdrStateField)
    private val errorText: TextView = content.findViewById(R.id.tdrErrorText)

    init {
        // Missing parts become empty strings, so the format never prints the word null.
        content.findViewById<TextView>(R.id.tdrJourneyText).text =
            context.getString(R.string.tdr_journey, from ?: "", date ?: "", to ?: "", destArrvDate ?: "")
        val remarkText = content.findViewById<TextView>(R.id.tdrCancelRemarkText)
        remarkText.text = cancelRemark
        // A null or empty remark hides its line rather than leaving a blank gap.
        remarkText.visibility = if (cancelRemark.isNullOrEmpty()) View.GONE else View.VISIBLE

        val container = content.findViewById<LinearLayout>(R.id.tdrPassengerContainer)
        // A status among these three codes disables its box; a null status is not in the list, so
        // that box stays enabled.
        val cancelled = listOf("CAN", "WEBC", "WEBR")
        // A null list adds no boxes, and submit then always stops at the passenger check.
        passengers?.forEach { passenger ->
            val checkBox = CheckBox(context)
            checkBox.text = passenger.passengerName
            // Cancelled passengers have nothing left to claim.
            checkBox.isEnabled = !cancelled.contains(passenger.currentStatus)
            container.addView(checkBox)
            passengerRows.add(checkBox to passenger)
        }

        content.findViewById<Button>(R.id.tdrAttachButton).setOnClickListener { listener.onStoragePermissionRequested() }
        content.findViewById<View>(R.id.tdrClearFileButton).setOnClickListener { listener.onTdrFileCleared() }
        content.findViewById<Button>(R.id.tdrCancelButton).setOnClickListener { listener.onDialogDismissed() }
        content.findViewById<Button>(R.id.tdrSubmitButton).setOnClickListener { submit(context) }
    }

    /** The passengers whose boxes are ticked. */
    fun selectedPassengers(): ArrayList<IrctcBookingDetailsObject.PassengerDetail?> {
        val selected = ArrayList<IrctcBookingDetailsObject.PassengerDetail?>()
        passengerRows.filter { it.first.isChecked }.forEach { selected.add(it.second) }
        return selected
    }

    private fun submit(context: Context) {
        val selected = selectedPassengers()
        // Trimmed, so a reason made only of spaces counts as empty.
        val reason = reasonField.text.toString().trim()
        // Passengers are checked first: with none ticked and no reason, only the passenger error
        // shows.
        val error = when {
            selected.isEmpty() -> context.getString(R.string.select_atleast_one_passenger)
            reason.isEmpty() -> context.getString(R.string.tdr_reason_required)
            else -> null
        }
        if (error != null) {
            errorText.text = error
            errorText.visibility = View.VISIBLE
            // The listener is not called while an error stands, and the form stays as filled.
            return
        }
        // Clears an error left by an earlier failed submit.
        errorText.visibility = View.GONE
        // Only passengers and reason are required; the other six fields go through trimmed and may
        // be empty.
        listener.onTdrSubmitted(
            selected,
            mobileField.text.toString().trim(),
            emailField.text.toString().trim(),
            reason,
            addressField.text.toString().trim(),
            cityField.text.toString().trim(),
            pinCodeField.text.toString().trim(),
            stateField.text.toString().trim()
        )
    }
}
