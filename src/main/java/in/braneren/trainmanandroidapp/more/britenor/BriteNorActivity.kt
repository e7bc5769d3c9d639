/*
 * Lets a signed-in user link an IRCTC user id to their account and see the ids already linked.
 * onCreate binds the views and gets the view model; when signed in it goes straight to
 * observeViewModel, and otherwise it waits for the sign-in sheet, which either finishes the
 * activity or starts observing. A submitted id is trimmed and checked locally, then checked
 * through the view model. The validity result either links the id straight away or opens the
 * verification dialog, whose chosen id goes through the same check. A successful link reloads the
 * linked-accounts list, which is rendered through accountsAdapter.
 */
package `in`.braneren.trainmanandroidapp.more.britenor

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityBriteNorBinding
import com.google.android.material.textfield.TextInputEditText
import fare.ApiJsonResponse
import app.irctc.ChangeIrctcIdDialog
import app.support.EventManager
import app.support.Result
import app.support.SessionManager
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.ForgotPasswordDialog
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs
import `in`.braneren.trainmanandroidapp.irctcBooking.irctcIdRecovery.IrctcIdRecoveryActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import `in`.braneren.trainmanandroidapp.models.AlreadyLinkedIrctcAccountModel
import `in`.braneren.trainmanandroidapp.models.IrctcLinkedAccountExistingModel
import `in`.braneren.trainmanandroidapp.models.NewLinkingAccountIrctcModel
import javax.inject.Inject
import app.dialog.WelcomeOfferPopup
import app.irctc.linking.BriteNorViewModel
import app.irctc.linking.LinkedAccountsAdapter
import app.signin.ui.SignUpSignInBottomSheet
import dagger.android.AndroidInjection
import app.webengage.WebEngageUtils

class BriteNorActivity : AppCompatActivity(), ForgotPasswordDialog.ForgotPasswordCallback,
    SignUpSignInBottomSheet.SignInSignUpListener,
    ChangeIrctcIdDialog.ChangeIrctcIdListener {

    private var submitButton: Button? = null
    private var accountsList: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var userIdInput: TextInputEditText? = null
    /**
     * Raw text of the last submit. It is passed to the verification dialog and saved as the valid
     * id after a successful link.
     */
    private var typedId: String = ""
    /**
     * typedId with surrounding whitespace removed; this is what isValidUserId checks and what
     * linkAccount sends.
     */
    private var trimmedId: String = ""
    private var accountsTitle: TextView? = null
    private var logoImage: ImageView? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var irctcLinkingViewModel: BriteNorViewModel? = null
    private var createIdLink: TextView? = null
    private var recoverIdLink: TextView? = null
    private var backButton: ImageView? = null
    private var signInLink: TextView? = null

    /**
     * Created on the first sign-in link click and then reused for later clicks.
     */
    private var forgotPasswordDialog: ForgotPasswordDialog? = null
    private var signInSignUpBottomSheetDialogFragment: SignUpSignInBottomSheet? = null
    private var changeIrctcIdDialog: ChangeIrctcIdDialog? = null

    /**
     * Request code for the signup screen; onActivityResult reloads linked accounts only for
     * results carrying it.
     */
    private val irctcRequestCodeV2 = 98

    /**
     * Created on first access, which is in bindViews when the adapter is attached to the list.
     */
    val accountsAdapter by lazy { LinkedAccountsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before bindViews, because bindViews reads viewModelFactory; reading
        // the lateinit field uninjected would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_link_irctc
        ) as ActivityBriteNorBinding
        bindViews(binding)
        setClickListeners()


        // The observers are registered only for a signed-in user; for anyone else
        // finishSigninSignupBottomSheet decides later whether to observe or to close.
        if (!SessionManager.isLoggedIn()) showSignInSheet()
        else observeViewModel()
    }

    fun bindViews(binding: ActivityBriteNorBinding) {
        submitButton = binding.submitButton
        accountsList = binding.accountsList
        progressBar = binding.progressBar
        userIdInput = binding.userIdInput
        backButton = binding.universalNewAppbarContainer.arrowImage

        recoverIdLink = binding.recoverIdLink
        signInLink = binding.signInLink
        createIdLink = binding.createIdLink
        accountsTitle = binding.accountsTitle

        logoImage = binding.logoImage

        // logoImage was just assigned, so the day or night logo can be chosen now.
        updateLogo()

        accountsList?.let {
            it.adapter = accountsAdapter
            it.setHasFixedSize(true)
        }

        // The view model comes from the injected factory and is scoped to this activity, so the
        // LiveData observed later belongs to this same instance.
        irctcLinkingViewModel =
            ViewModelProvider(this, viewModelFactory).get(
                BriteNorViewModel::class.java
            )
    }

    fun setClickListeners() {
        createIdLink?.setOnClickListener { onCreateIdClick(it) }
        recoverIdLink?.setOnClickListener { onRecoverIdClick(it) }
        signInLink?.setOnClickListener { onSignInClick(it) }
        backButton?.setOnClickListener { onBackClick(it) }
        submitButton?.setOnClickListener { onSubmitClick(it) }
        userIdInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Submit is enabled only once the text is longer than 3 characters, so a
                // 3-character id, which isValidUserId accepts, still leaves the button disabled.
                if (s.length > 3) setSubmitEnabled(true) else setSubmitEnabled(false)
            }
        })
    }

    private fun onCreateIdClick(v: View) {
        val bundle = Bundle()
        bundle.putString("source", "link_your_IRCTC_id")
        val intent = Intent(this, IrctcSignupActivity::class.java)
        EventManager.logEvent("irctc_id_create_request", bundle)
        // The result comes back to onActivityResult with irctcRequestCodeV2.
        startActivityForResult(intent, irctcRequestCodeV2)
    }

    private fun onRecoverIdClick(v: View) {
        startActivity(Intent(this, IrctcIdRecoveryActivity::class.java))
    }

    private fun onSignInClick(v: View) {
        // The dialog is built once, and each click dismisses and shows it again, so repeated
        // clicks reuse one instance.
        if (forgotPasswordDialog == null) {
            forgotPasswordDialog = ForgotPasswordDialog(this, "", true, this)
            forgotPasswordDialog!!.dismiss()
            forgotPasswordDialog!!.showDialog(this)
        } else {
            forgotPasswordDialog!!.dismiss()
            forgotPasswordDialog!!.showDialog(this)
        }
    }

    private fun onSubmitClick(v: View) {
        if (userIdInput != null) {
            // Reading the text while the field is empty gives "", which takes the empty branch
            // below.
            typedId = userIdInput?.text.toString()
            if (!TextUtils.isEmpty(typedId)) {
                trimmedId = typedId.trim()
                // Submit stays disabled while the check runs; the irctcValidity observer enables
                // it again on failure or when verification is needed.
                setSubmitEnabled(false)
                // Example: " rail_user1 " is trimmed to "rail_user1", which passes; "ab" is too
                // short and "rail user" fails the pattern because of the space.
                val isValid = isValidUserId(trimmedId) //Validation of user id
                if (isValid) {
                    setLoading(true)
                    // Only trimmedId goes to the check; its result arrives through the
                    // irctcValidity observer.
                    irctcLinkingViewModel?.checkUserIrctcAccount( //call to ViewModel which check if user id can be link with braneren
                        trimmedId,
                        false
                    )
                } else {
                    setLoading(false)
                    showToast("Please type valid User id")
                }
            } else {
                setLoading(false)
                setSubmitEnabled(false)
                Toast.makeText(this, "Please type some text", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    fun showSignInSheet() {
        // Any exception while building or showing the sheet is swallowed, which leaves the screen
        // open without a sheet.
        try {
            val signInSheetArgs = Bundle()
            signInSheetArgs.putInt(
                SignUpSignInBottomSheet.argUserLoginState,
                SignUpSignInBottomSheet.codeS
            )
            signInSignUpBottomSheetDialogFragment =
                SignUpSignInBottomSheet.newInstance()
            if (signInSignUpBottomSheetDialogFragment != null) {
                signInSignUpBottomSheetDialogFragment!!.setArguments(signInSheetArgs)
            }
            signInSignUpBottomSheetDialogFragment?.show(this.supportFragmentManager, null)
        } catch (e: Exception) {
        }
    }

    override fun finishSigninSignupBottomSheet(isOffer: Boolean) {
        signInSignUpBottomSheetDialogFragment?.dismiss()
        // Closing the sheet while still signed out closes this screen as well, so the form is
        // never used signed out.
        if (!SessionManager.isLoggedIn()) {
            finish() //finish Activity if user sign in is cancelled
        } else {
            observeViewModel()
        }
        if (isOffer) {
            WelcomeOfferPopup.shared.show(this.supportFragmentManager)
        }
    }

    override fun onProceed() {
    }

    override fun onIdSelected(userId: String) {
        changeIrctcIdDialog?.dismiss()
        // The chosen id runs through the same check as a typed one, so its answer also arrives in
        // the irctcValidity observer.
        irctcLinkingViewModel?.checkUserIrctcAccount(userId, false)
    }

    override fun onDismissRequested() {
        showToast("Verification Failure, could not link the id. Please try again")
    }

    override fun onError(s: String?) {
        if (s != null) {
            Toast.makeText(this, s, Toast.LENGTH_LONG).show()

        }
    }

    override fun onUserIdConfirmed(userid: String?) {
        if (userid != null) {
            Toast.makeText(this, "Password sent Successfully for $userid", Toast.LENGTH_LONG).show()
        }
        // The dialog exists only after a sign-in click, hence the null check.
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog!!.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == irctcRequestCodeV2) {
            if (resultCode == Activity.RESULT_OK) {
                // After a successful signup the list is reloaded; the new data reaches the screen
                // through the linkedAccountStatus observer.
                irctcLinkingViewModel?.getUserLinkedIrctcAccount()
            }
        }
    }

    /**
     * Observes the linked accounts, the user id validity and the link result,
     * then loads the already linked accounts.
     */
    fun observeViewModel() {
        // previously linked accounts
        irctcLinkingViewModel?.linkedAccountStatus?.observe(this) {
            // A null value leaves the list as it is.
            if (it != null) {
                when (it) {
                    is Result.Success -> {
                        val isAvailable =
                            (it.value as IrctcLinkedAccountExistingModel).data
                        // Every returned id is saved, verified or not, before the filtering below.
                        isAvailable?.let { saveLinkedIds(it) }
                        if (isAvailable != null && isAvailable.isNotEmpty()) {

                            // reverse() reorders the returned list in place. Example: ids A
                            // (verified), B (not verified), C (verified) save A, B and C, then
                            // show C and A.
                            isAvailable.reverse()

                            val filteredData = ArrayList<AlreadyLinkedIrctcAccountModel>()
                            isAvailable.forEach {
                                if (it.verified) filteredData.add(it)
                            }

                            // An empty or null list skips this step, so the title stays hidden.
                            showAccounts(filteredData)
                        }
                    }

                    is Result.GenericError -> {
                        if (it.error?.error != null) {
                            Toast.makeText(this, it.error?.error, Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> showToast("Something went wrong")
                }
            }
        }
        // Each check started by onSubmitClick or onIdSelected is answered here.
        irctcLinkingViewModel?.irctcValidity?.observe(this) {
            // result of the user id validity check
            if (it != null) {
                when (it) {
                    is Result.Success -> {
                        val response = it.value as IrctcUserIdValidationResponse
                        handleValidationResponse(
                            response
                        ) { message, canLinkStraight, phoneVerified, emailVerified ->
                            if (canLinkStraight) {
                                setSubmitEnabled(false)
                                setLoading(true)
                                linkAccount(message, trimmedId)
                            } else {
                                // A message containing '#' or '0' is not shown; a status string
                                // with '#' in it therefore is never toasted, while "Account Not
                                // Verified" is.
                                if (!message.contains("#") && !message.contains("0")) {
                                    showToast(
                                        message
                                    )
                                }
                                showVerificationSheet(phoneVerified, emailVerified) //Open verification process bottomsheet
                                setSubmitEnabled(true)
                                setLoading(false)
                            }
                        }
                    }

                    is Result.GenericError -> {
                        if (it.error?.error != null) {
                            showToast(it.error?.error!!)
                        } else {
                            showToast("Something went wrong")
                        }
                        setLoading(false)
                        setSubmitEnabled(true)
                    }
                    else -> {
                        showToast("Something went wrong")
                        setLoading(false)
                        setSubmitEnabled(true)
                    }
                }
            } else {
                // A null result clears the field and disables submit, so a new id has to be typed.
                showToast("Something went wrong")
                userIdInput?.setText("")
                setSubmitEnabled(false)
                setLoading(false)
            }
        }
        irctcLinkingViewModel?.linkSubmitResult?.observe(this) {
            // result of linking the account on the server
            if (it != null) {
                when (it) {
                    is Result.Success -> {
                        // The body is read as JSON; a missing "success" key means the link failed.
                        val response = it.value as ApiJsonResponse
                        var message = "Something went wrong"
                        if (response.has("success")) {
                            try {
                                val successAttribule =
                                    response.get("success")
                                // true clears the form and reloads the list; false clears the
                                // field but re-enables submit.
                                if (successAttribule.asBoolean) {
                                    setLoading(false)
                                    userIdInput?.setText("")
                                    setSubmitEnabled(false)
                                    irctcLinkingViewModel?.getUserLinkedIrctcAccount() // reload the linked accounts
                                } else if (!successAttribule.asBoolean) {
                                    setLoading(false)
                                    setSubmitEnabled(true)
                                    userIdInput?.setText("")
                                }
                                // "message" is preferred over "error"; with neither, the default
                                // text stays.
                                if (response.has("message")) {
                                    message = response.get("message").asString
                                } else if (response.has("error")) {
                                    message = response.get("error").asString
                                }
                                // The message is matched by text, in lower case, to choose
                                // follow-up steps.
                                if (message.lowercase().contains("already linked")) {
                                    userIdInput?.setText("")
                                }

                                // Only the raw typedId, not trimmedId, is stored as the valid id.
                                if (message.lowercase().contains("successfully") &&
                                    BranerenUtils.hasValue(typedId)
                                ) {
                                    IrctcJourneyPrefs.setValidIrctcId(
                                        typedId,
                                        Braneren.getAppContext()
                                    )
                                }
                                showToast(message)
                            } catch (e: Exception) {
                            }
                        } else {
                            showToast("Unable to link irctc account")
                            setLoading(false)
                            setSubmitEnabled(true)
                        }
                    }
                    is Result.GenericError -> {
                        if (it.error?.error != null) {
                            showToast(it.error?.error!!)
                        } else {
                            showToast("Something went wrong")
                        }
                        setLoading(false)
                        setSubmitEnabled(true)
                    }
                    else -> {
                        showToast("Something went wrong")
                        setLoading(false)
                        setSubmitEnabled(true)
                    }
                }
            } else {
                // A null result resets the form the same way as in the validity observer.
                setSubmitEnabled(false)
                userIdInput?.setText("")
                setLoading(false)

            }
        }
        // The first load runs after all three observers are registered.
        irctcLinkingViewModel?.getUserLinkedIrctcAccount()
    }

    /**
     * The status is split on '#'; fields 2 and 3 hold the phone and email verification flags.
     * The callback receives the message, whether the id can be linked straight away,
     * and the phone and email verification flags.
     */
    private fun handleValidationResponse(
        response: IrctcUserIdValidationResponse?,
        callback: (String, Boolean, Boolean, Boolean) -> Unit
    ) {
        if (response != null) {
            // A non-empty error takes precedence over errorList and status. It ends the check, as a
            // refused request does: an id IRCTC does not know has nothing to verify.
            if (response.error?.length ?: 0 > 0) {
                showToast(response.error!!)
                setLoading(false)
                setSubmitEnabled(true)
                return
            } else if (response.errorList?.isNotEmpty() == true) {
                // An empty message and all-false flags make the caller open the verification
                // dialog with neither method verified.
                callback("", false, false, false)
                return
            } else if (response.status != null) {
                val statusSet = response.status!!.split("#").toTypedArray()
                // Example: status "a#b#1#1" links straight away, "a#b#1#0" marks only phone as
                // verified, "a#b#0#1" only email, and "a#b#0#0" neither. Values other than "0" or
                // "1" count as not verified.
                if (statusSet.size >= 4) {
                    if (statusSet[2].equals("1", ignoreCase = true) &&
                        statusSet[3].equals("1", ignoreCase = true)
                    ) {
                        callback(response.status!!, true, true, true)
                    } else if (statusSet[2].equals("0", ignoreCase = true)
                        && statusSet[3].equals("0", ignoreCase = true)
                    ) {
                        callback(response.status!!, false, false, false)
                    } else if (statusSet[2].equals("1", ignoreCase = true)) {
                        callback(response.status!!, false, true, false)
                    } else if (statusSet[3].equals("1", ignoreCase = true)) {
                        callback(response.status!!, false, false, true)
                    } else {
                        callback(response.status!!, false, false, false)
                    }
                    return
                }
            }
            // This is reached when status is null or has fewer than 4 fields, and it always ends
            // in the not-verified callback.
            if (BranerenUtils.hasValue(response.error)) {
                showToast(response.error)
            }
            callback("Account Not Verified", false, false, false)
        } else {
            // A null response is reported here, and the callback still runs so the verification
            // dialog opens.
            showToast("Account Not Verified")
            callback("", false, false, false)
        }
    }

    private fun showVerificationSheet(phoneVerified: Boolean, emailVerified: Boolean) {
        val changeIrctcArg = Bundle()
        changeIrctcArg.putBoolean("unVerifiedAccount", true)
        // The dialog gets the raw typed id, and each call creates a new dialog that replaces the
        // field.
        changeIrctcArg.putString("UserIrctcId", typedId)
        changeIrctcArg.putBoolean("phoneVerified", phoneVerified)
        changeIrctcArg.putBoolean("emailVerified", emailVerified)
        changeIrctcIdDialog =
            ChangeIrctcIdDialog.factory.newInstanceWithBundle(this, changeIrctcArg)
        changeIrctcIdDialog?.show(supportFragmentManager, null)
    }

    private fun showAccounts(accounts: ArrayList<AlreadyLinkedIrctcAccountModel>) {
        accountsAdapter.setLinkedAccounts(accounts)
        // The title is only ever made visible here, never hidden again.
        accountsTitle?.visibility = View.VISIBLE
    }

    /**
     * @param regEx status returned by the validity check
     * @param userId trimmed user id
     */
    private fun linkAccount(regEx: String, userId: String) {
        // The status string travels to the server unchanged next to the id.
        irctcLinkingViewModel?.callBriteNorAccountToServer(
            NewLinkingAccountIrctcModel(regEx, userId)
        )
    }

    fun saveLinkedIds(Iddata: ArrayList<AlreadyLinkedIrctcAccountModel>) {
        val ids = ArrayList<String>()
        // Example: accounts with ids X and Y give the list [X, Y], passed to
        // WebEngageUtils.setIrctcIds in the same order.
        Iddata.forEach {
            ids.add(it.irctc_id)
        }
        WebEngageUtils.setIrctcIds(ids)
    }

    fun setSubmitEnabled(enabled: Boolean) {
        // Clickable is set first, then cleared again when disabling, so a disabled button is also
        // not clickable.
        submitButton?.isClickable = true
        if (enabled) {
            submitButton?.isEnabled = true
        } else {
            submitButton?.isEnabled = false
            submitButton?.isClickable = false
        }
    }


    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }


    /**
     * - Should not be empty
     * - Should have minimum 3 characters
     * - Should have maximum 35 characters
     * - cannot have any special character(except "_")
     */
    fun isValidUserId(userId: String): Boolean {
        // Because of the length rule, the isEmpty check never changes the result on its own. The
        // limits include their ends, so lengths 3 and 35 pass.
        if (userId.isEmpty() || userId.length < 3 || userId.length > 35) {
            return false
        }
        // Only ASCII letters, digits and underscores match, over the whole string.
        val patternMatcher = Regex("^[a-zA-Z0-9_]*$")
        return patternMatcher.matches(userId)
    }

    private fun setLoading(b: Boolean) {
        if (b) {
            progressBar?.visibility = View.VISIBLE
        } else if (!b) {
            progressBar?.visibility = View.GONE
        }
    }


    /*code for making light and darkmode changes for dynamic logo change*/
    fun updateLogo() {
        // When the night mode is neither yes nor no, neither branch runs and the image from the
        // layout stays.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            logoImage?.setImageResource(R.drawable.irctc_logo_new_dark)
        } else if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            logoImage?.setImageResource(R.drawable.irctc_logo_new)
        }
    }
}
