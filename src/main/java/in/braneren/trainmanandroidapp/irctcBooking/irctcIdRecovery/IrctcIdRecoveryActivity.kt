/*
 * Collects a contact (phone or email) and a date of birth, validates them through
 * ForgotUserIdViewModel and asks that view model to send the IRCTC ID. onCreate inflates the
 * layout and calls setupUi, which subscribes to the view model's LiveData before any field is
 * prefilled. Field error and valid states set or clear the error on each input. isLoading shows
 * the loader and locks the form, and requestSent switches the screen into a success state. The
 * proceed button validates and submits the form until the request is sent, then closes the
 * activity with RESULT_OK.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.support.UserProfilePrefs
import com.rengwuxian.materialedittext.MaterialEditText
import com.tsongkha.spinnerdatepicker.DatePicker
import viewmodel.ForgotUserIdViewModel as IrctcIdRecoveryViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Implements both the platform and the spinner-library OnDateSetListener, so one activity can take
 * a date from either picker type and handle it the same way.
 */
class IrctcIdRecoveryActivity : BaseActivityBraneren(), DatePickerDialog.OnDateSetListener,
    com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener {

    /**
     * Resolved on first use inside setupUi, after super.onCreate. Scoped to this activity through
     * ViewModelProvider, so its field and request state outlive configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(IrctcIdRecoveryViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and then added to the container that
        // BaseActivityBraneren provides.
        val view = inflater.inflate(R.layout.activity_irctc_id_recovery, null, false)
        baseBranerenActivityMainLayoutContainer.addView(view)
        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = "Forgot IRCTC ID"
        setupUi()
    }

    private fun setupUi() {
        observeLoading()
        setupContactField()
        setupDobField()
        observeSuccess()

        // button proceed
        findViewById<Button>(R.id.irctcIdRecoveryFormProceedBtn).setOnClickListener {
            // The same button has two roles, chosen by the view model's sent flag. After a
            // successful request it finishes with RESULT_OK and a slide-down transition. Before
            // that it only submits when validateForm passes.
            if (viewModel.isRequestSent()) {
                setResult(Activity.RESULT_OK, Intent())
                finish()
                overridePendingTransition(
                    R.anim.no_change_transition,
                    R.anim.model_view_activity_transition_slide_down
                )
            } else if (validateForm()) {
                viewModel.requestForgotId()
            }
        }
    }

    /**
     * contact field
     */
    private fun setupContactField() {
        viewModel.userIdField.errorMessage.observe(this) {
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).setErrorColor(
                resources.getColor(R.color.soothing_red)
            )
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).error = it
        }
        viewModel.userIdField.validState.observe(this) {
            if (it) {
                findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).error = null
            }
        }

        val contactEmailBundle = intent.getStringExtra(IRCTC_USER_CONTACT_FIELD_BUNDLE_KEY)
        // Picks the prefill value in this order: intent extra, then saved phone, then saved email.
        // For example, with no extra and an empty saved phone, takeIf yields null and the saved
        // email is used.
        val contact =
            if (contactEmailBundle.isNullOrEmpty())
                UserProfilePrefs.getPhoneNumber().takeIf { !it.isNullOrEmpty() }
                    ?: UserProfilePrefs.getEmail()
            else contactEmailBundle

        if (!contact.isNullOrEmpty()) {
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).setText(contact)
            // Pushes the prefilled value into the view model so its state matches the field
            // without the user typing.
            viewModel.submitUserId(contact)
        }
    }

    private fun setupDobField() {
        /**
         * dob field
         * observe dob inputs
         */
        viewModel.dateField.errorMessage.observe(this) {
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).setErrorColor(
                resources.getColor(R.color.soothing_red)
            )
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).error = it
        }
        viewModel.dateField.validState.observe(this) {
            if (it) {
                findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).error = null
            }
        }

        val initialDob = UserProfilePrefs.getBirthdate()
        if (initialDob.isNullOrEmpty().not()) {
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).setText(initialDob)
            // The stored birthdate is shown as stored, and its parsed form goes to the view model.
            // A date picked later is shown in the dash format instead.
            viewModel.submitDate(BranerenUtils.parseSlashDate(UserProfilePrefs.getBirthdate()))
        }
        findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).setOnClickListener {
            showDatePicker()
        }
    }

    /**
     * Validate input form
     */
    private fun validateForm(): Boolean {
        // The contact text is submitted again here because the user may have edited the field
        // after prefill. The date is not submitted again because it only changes through the
        // picker callbacks or the prefill.
        viewModel.submitUserId(findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).text.toString())
        // Contact is checked before date, so focus lands on the first invalid field and only one
        // field is reported per tap.
        if (!viewModel.isUserIdValid()) {
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).requestFocus()
            return false
        }
        if (!viewModel.isDateValid()) {
            findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).requestFocus()
            return false
        }
        return true
    }

    private fun showDatePicker() {
        val locale = Locale.US
        // Sets the default locale for the whole process, not just this dialog.
        Locale.setDefault(locale)
        // The picker range runs from 135 years ago up to 18 years ago. The dialog opens on its
        // latest allowed day, the same date eighteen years back.
        val dobMinCalendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -135)
        }
        val dobDefaultCalendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, -18)
        }
        val datePickerStyle = getDatePickerStyle()

        val datePickerDialog = DatePickerDialog(
            this,
            this,
            dobDefaultCalendar.get(Calendar.YEAR),
            dobDefaultCalendar.get(Calendar.MONTH),
            dobDefaultCalendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.datePicker.maxDate = dobDefaultCalendar.timeInMillis
        datePickerDialog.datePicker.minDate = dobMinCalendar.timeInMillis
        datePickerDialog.show()
    }

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Month is zero-based in both the picker callback and GregorianCalendar, so it passes
        // through unchanged. For example, 1990/0/15 becomes 15 January 1990.
        val selectedCalendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        // update edittext
        val dateString = BranerenUtils.formatDayMonthYearDash(selectedCalendar.time)
        findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).setText(dateString)
        // The view model validates the submitted date and reports back through dateField's
        // LiveData, which the observers in setupDobField handle.
        viewModel.submitDate(selectedCalendar.time)
    }

    /**
     * This does the same work as the spinner picker's onDateSet, but for the platform
     * DatePickerDialog that showDatePicker opens.
     */
    override fun onDateSet(view: android.widget.DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedCalendar = GregorianCalendar(year, monthOfYear, dayOfMonth)
        // update edittext
        val dateString = BranerenUtils.formatDayMonthYearDash(selectedCalendar.time)
        findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).setText(dateString)
        viewModel.submitDate(selectedCalendar.time)
    }

    /**
     * use darktheme datepicker style if user is watching braneren app in dark theme
     *
     * @return dark or light based on dark mode status
     */
    private fun getDatePickerStyle(): Int {
        // Returns 2 in night mode and 3 otherwise. An undefined night mode is treated the same as
        // day mode.
        var color = 3
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED ->
                color = 3
            Configuration.UI_MODE_NIGHT_YES ->
                color = 2
        }
        return color
    }

    private fun observeLoading() {
        viewModel.isLoading.observe(this) {
            val loader = findViewById<BranerenMaterialLoader>(R.id.irctcIdRecoveryFormLoader)
            loader.visibility = if (it) View.VISIBLE else View.GONE
            // Inputs and the button stay disabled while loading, so the form cannot be edited or
            // submitted again during a request.
            setFormEnabled(!it)
        }
    }

    private fun observeSuccess() {
        viewModel.requestSent.observe(this) {
            // Only a true value changes the screen, and a false value leaves the form as it is. On
            // success the inputs are hidden and the button reads DONE, matching the finish branch
            // in the click listener.
            if (it) {
                val success = "<b><big>Success</big></b>"
                val str = BranerenUtils.wrapFontColor(success, "#4AB972") +
                        "<br><br>" + "You will receive your <b>IRCTC ID</b> on given email or mobile number"
                // Html.fromHtml renders the bold, big and font-color markup built above.
                findViewById<TextView>(R.id.irctcIdRecoveryFormHeader).text =
                    Html.fromHtml(str)
                findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).visibility =
                    View.GONE
                findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).visibility =
                    View.GONE
                findViewById<Button>(R.id.irctcIdRecoveryFormProceedBtn).text = "DONE"
            }
        }
    }

    /**
     * Called only from the loading observer, with the inverse of the loading flag.
     */
    private fun setFormEnabled(enabled: Boolean) {
        findViewById<MaterialEditText>(R.id.irctcIdRecoveryContactField).isEnabled = enabled
        findViewById<MaterialEditText>(R.id.irctcIdRecoveryFormDOB).isEnabled = enabled
        findViewById<Button>(R.id.irctcIdRecoveryFormProceedBtn).isEnabled = enabled
    }

    companion object {
        /**
         * Intent extra key for a contact string that callers can pass to prefill the contact
         * field. It takes precedence over the saved profile values when it is not empty.
         */
        const val IRCTC_USER_CONTACT_FIELD_BUNDLE_KEY = "INTENT_KEY_CONTACT_DETAIL"
    }
}
