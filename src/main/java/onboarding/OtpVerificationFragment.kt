/*
 * Drives the OTP entry screen of onboarding by binding its layout to an OnBoardingViewModel scoped
 * to the activity. It reacts to that view model's flows: countdown text, auto-filled codes, send
 * and verify results, sign-up status and the phone number shown. User actions such as typing,
 * submit, resend, change number and help call back into the view model, and the results return
 * through those flows to update the views. The SMS retriever starts each time a view is created,
 * while the view model's SMS receiver is switched on in onResume and off in onPause.
 */
package onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.OtpVerifyBinding
import app.onboarding2.OnBoardingViewModel
import app.support.Result
import app.support.ToastHelper
import app.ui2.clearText
import app.ui2.setGone
import app.ui2.setVisible
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.onboarding.OtpEditTextV2
import `in`.braneren.trainmanandroidapp.onboarding.models.SignInUserDataModel
import `in`.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import javax.inject.Inject
import fare.ApiJsonResponse

class OtpVerificationFragment : Fragment() {

    /**
     * Set by AndroidSupportInjection in onCreate; it must be filled before onCreateView builds the
     * view model with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Nulled in onDestroy; every view access goes through safe calls, so a late flow value or
     * callback after that point changes nothing.
     */
    private var binding: OtpVerifyBinding? = null
    private var smsTask: Task<Void>? = null
    private lateinit var onBoardingViewModel: OnBoardingViewModel
    /**
     * Lazy, so the same dialog instance is reused for every help click and is only built on the
     * first one.
     */
    private val helpDialog: HelpSupportDialogFragment by lazy { HelpSupportDialogFragment() }
    private val supportTag: String = "help"

    /**
     * Read through binding on each access, so it yields null once the binding has been released.
     */
    private val otpEditText: OtpEditTextV2?
        get() = binding?.otpVerificationEditText

    companion object {
        fun newInstance(): Fragment {
            return OtpVerificationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is already set for every later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.otp_verification_fragment_layout, container, false)
        // Scoped to requireActivity(), so this is the activity's instance, and its flows
        // (including the phone in signInUserDataFlow) outlive this fragment's view.
        onBoardingViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OnBoardingViewModel::class.java)
        observeViewModel()
        setClickListeners()
        initSmsRetriever()
        onBoardingViewModel.saveIntentSource("login_otp_input_view", WeakReference(context))
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        // Replaces the last sign-up result with null when the fragment is destroyed.
        onBoardingViewModel.signUpResultFlow.tryEmit(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again through hide/show, old digits are cleared and the
        // keyboard is reopened for a fresh code.
        if (!hidden) {
            binding?.otpVerificationEditText?.clearText()
            focusOtpInput()
        }
    }

    override fun onPause() {
        super.onPause()
        // The WeakReference wraps a context that is checked first, so the receiver is only
        // switched when the fragment is attached.
        if (context != null) {
            onBoardingViewModel.toggleSmsReceiver(false, WeakReference(context))
        }
    }

    override fun onResume() {
        super.onResume()
        if (context != null) {
            onBoardingViewModel.toggleSmsReceiver(true, WeakReference(context))
        }
    }

    override fun onStart() {
        super.onStart()
        focusOtpInput()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The countdown restarts on each new view; a successful resend also restarts it in
        // handleSendOtpResponse.
        onBoardingViewModel.startTimer()
    }


    private fun observeViewModel() {
        with(onBoardingViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                // CREATED keeps these collectors running while the fragment is hidden or stopped;
                // they are cancelled only when its view is destroyed.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    // A non-empty string shows the running countdown; null or "" means it has
                    // ended and resend becomes available.
                    launch { timeLeftFlow.collect {
                            updateTimer(it)
                        }
                    }
                    launch { loginResultFlow.collect {
                        handleVerifyState(it)
                        }
                    }
                    launch { otpFlow.collect {
                            fillOtp(it)
                        }
                    }
                    launch { signInResultFlow.collect {
                            handleOtpResponse(it)
                        }
                    }
                    launch { signUpStatusFlow.collect {
                        // Only an explicit true acts; false and null are ignored. On success the
                        // resend count is set to 1 and login status is pushed as true.
                        if (it == true) {
                            setResendCount(1)
                            loginStatusFlow.tryEmit(true)
                        }
                    }
                    }
                    launch { signInUserDataFlow.collect {
                            showPhone(it)
                        }
                    }
                }
            }
        }
    }

    private fun setClickListeners() {
        binding?.let {
            // Login button click
            it.submitButton
                .setOnClickListener { verifyOtp(otpEditText?.text?.toString()) }

            // Change number click
            it.titleText.setOnClickListener {
                onBoardingViewModel.saveIntentSource("login_change_number", WeakReference(context))
                onBoardingViewModel.setResendCount(1)
            }

            // Resend otp click
            it.helperText.setOnClickListener { _ ->
                onBoardingViewModel.saveIntentSource("login_resend_otp", WeakReference(context))
                // Resend uses the phone currently held by the view model, not a value typed on
                // this screen.
                requestOtp(onBoardingViewModel.signInUserDataFlow.value?.phone)
                it.otpVerificationEditText.clearText()
            }

            // OTP edit change listener
            otpEditText?.setOnTextChanged { text ->
                if (!text.isNullOrEmpty()) {
                    setTimerVisibility(false)
                }

                // Elvis binds tighter than >=, so this reads (length ?: 0) >= 6; null or "12345"
                // disables the button, while "123456" enables it.
                it.submitButton.isEnabled = text?.length ?: 0 >= 6

                // Reaching exactly six characters submits without a tap; a seventh character does
                // not submit again here, but the button stays enabled.
                if (text?.length == 6) {
                    verifyOtp(otpEditText?.text?.toString())
                }
            }

            // Help support click
            it.timerText.setOnClickListener {
                onBoardingViewModel.saveIntentSource("help_support_clicked_onboarding", WeakReference(context))
                showHelpDialog()
            }
        }
    }

    private fun handleSendOtpResponse(response: ApiJsonResponse) {
        if (response.has("message")) {
            val message = response.get("message").getString()
            // The toast only appears when the server sent a message with a value.
            if (BranerenUtils.hasValue(message)) {
                ToastHelper.showToastOnClick(message, null)
            }
        }
        val status = response.get("success").asBoolean()
        // The countdown restarts only when the server reports success, so a failed resend leaves
        // resend available.
        if (status) {
            onBoardingViewModel.startTimer()
        }
    }

    private fun handleTokenResponse(response: BranerenTokenObject?) {
        // A missing token or access_token shows a generic toast, and nothing is saved or logged.
        if (response == null || response.access_token == null) {
            onBoardingViewModel.showToast("Something went wrong")
            return
        }
        onBoardingViewModel.saveTokenObject(response)
        // After a verified code the resend count is set to 3, unlike the value 1 used on change
        // number and sign-up.
        onBoardingViewModel.setResendCount(3)
        BranerenUtils.logEventWithContext("sign_in_otp_verified", requireContext())
    }

    private fun handleOtpResponse(result: Result<ApiJsonResponse>?) {
        // Idle is treated as a failure here, and any other variant shows a toast with no message.
        when (result) {
            is Result.Success -> {
                handleSendOtpResponse(result.value)
            }
            is Result.GenericError -> {
                val errorMessage = result.error?.error ?: "something went wrong"
                onBoardingViewModel.showToast(errorMessage)
            }
            is Result.Idle -> {
                onBoardingViewModel.showToast("Some error occur")
            }
            else -> {
                onBoardingViewModel.showToast(null)
            }
        }
    }

    private fun requestOtp(phoneNo: String?) {
        if (onBoardingViewModel.isValidPhoneNumber(phoneNo)) {
            val signInUserData = SignInUserDataModel(phone = phoneNo)
            onBoardingViewModel.signInWithUserDetails(signInUserData, 13, onBoardingViewModel.isNewUser)
        } else {
          onBoardingViewModel.showToast("Please enter correct phone number")
        }
    }

    private fun showPhone(user: SignInUserDataModel?) {
        user?.let {
            binding?.resendText?.text = it.phone
        }
    }

    private fun setTimerVisibility(visibility: Boolean) {
        // true shows the subtitle and hides the countdown; false only hides the subtitle and
        // leaves the countdown's visibility to updateTimer.
        if (visibility) {
            binding?.subtitleText?.setVisible()
            binding?.timerMinutesTextView?.setGone()
            return
        }

        binding?.subtitleText?.setGone()
    }


    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.progressBar?.setVisible()
        } else {
            binding?.progressBar?.setGone()
        }
    }

    private fun initSmsRetriever() {
        // Runs from onCreateView, so a new retriever task is started each time the view is
        // recreated.
        if (context == null) return
        val client = SmsRetriever.getClient(requireContext())
        smsTask = client.startSmsRetriever()
    }

    private fun fillOtp(otp: String?) {
        // An empty string clears the field, while null or a code such as "123456" goes straight to
        // setText.
        if (otp != null && otp.isEmpty()) {
            otpEditText?.clearText()
        } else {
            otpEditText?.setText(otp)
        }
    }

    private fun focusOtpInput() {
        if (context != null) {
            otpEditText?.requestFocus()
            val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (otpEditText != null && inputManager != null) {
                inputManager.showSoftInput(otpEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    private fun showHelpDialog() {
        helpDialog.show(childFragmentManager, supportTag)
    }
    private fun updateTimer(time: String?) {
        if (time != null && time != "") {
            // While time remains, the subtitle is hidden, the countdown text is shown and resend
            // is disabled and greyed out.
            setTimerVisibility(false)
            binding?.apply {
                timerMinutesTextView.text = time
                timerMinutesTextView.setVisible()
                helperText.isEnabled = false
                if(context!=null){
                    helperText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_grey_constant
                        )
                    )
                }
            }
            return
        }

        // Once time has run out, the countdown is hidden and emptied, and resend is enabled again
        // in dark blue.
        binding?.apply {
            timerMinutesTextView.text = ""
            timerMinutesTextView.setGone()
            helperText.isEnabled = true
            if(context!=null){
                helperText.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))
            }
        }
    }

    private fun verifyOtp(otp: String?) {
        // Verification needs an OTP the view model accepts and a known phone number; otherwise
        // nothing happens and no loader appears.
        if (onBoardingViewModel.isValidPassword(otp)) {
            val phoneNo = onBoardingViewModel.signInUserDataFlow.value?.phone
            if (phoneNo != null && otp != null) {
                // The loader stays visible until handleVerifyState receives the next result and
                // hides it.
                setLoading(true)
                onBoardingViewModel.verifyOtp(phoneNo, otp)
            }
        }
    }

    private fun handleVerifyState(result: Result<BranerenTokenObject>?) {
        // The loader is hidden for every result, including null, before the result is checked.
        setLoading(false)
        if (result != null) {
            when (result) {
                is Result.Success -> {
                    handleTokenResponse(result.value)
                }
                is Result.GenericError -> {
                    // The server's reason (a wrong or expired code) is shown. On failure the
                    // countdown stops, the input is cleared and the subtitle returns, so the user
                    // can ask for a new code.
                    onBoardingViewModel.showToast(result.error?.error)
                    onBoardingViewModel.stopTimer()
                    otpEditText?.text?.clear()
                    setTimerVisibility(true)
                }

                else -> {
                    // Other non-success results reset the screen the same way as an error, but
                    // show no toast.
                    onBoardingViewModel.stopTimer()
                    otpEditText?.text?.clear()
                    setTimerVisibility(true)
                }
            }
        }
    }
}
