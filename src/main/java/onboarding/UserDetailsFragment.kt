/*
 * Collects a name, an email and a referral code during onboarding and submits them through a view
 * model shared with the host activity. Tapping submit sends the details with updateUserDetails. A
 * successful result on userDetailsResultFlow then triggers submission of the referral code held in
 * otpText. A successful result on referralResultFlow finishes sign-up by clearing the
 * pending-profile flag, logging events and sending user attributes. Each request shows the
 * progress bar when it starts and hides it when its result is collected, and failures appear as
 * toasts through the view model.
 */
package onboarding

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics3.AnalyticsTracker
import app.analytics3.DeviceInfoBuilder
import app.databinding.AbstractLoginFormBinding
import app.model.DeepLinkRouter
import app.onboarding2.OnBoardingViewModel
import app.support.EventManager
import app.support.UserDataHelper
import app.support.RemoteConfigStore
import app.support.Result
import app.ui2.onTextChanged
import app.ui2.setGone
import app.ui2.setInvisible
import app.ui2.setVisible
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.Braneren
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.android.support.AndroidSupportInjection
import signin.ProfileUpdatePrefs

class UserDetailsFragment : Fragment() {

    /**
     * Obtained from the activity's ViewModelProvider, so otpText, referralCode and both result
     * flows are shared with other fragments of the same activity; it is lateinit and only usable
     * once onCreateView has run.
     */
    private lateinit var onBoardingViewModel: OnBoardingViewModel
    /**
     * Every access goes through safe calls, so listeners, collectors and visibility helpers do
     * nothing while this is null.
     */
    private var binding: AbstractLoginFormBinding? = null

    /**
     * Set by AndroidSupportInjection in onCreate and needed by onCreateView to build the view
     * model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding must exist before the setup calls below, because each of them reads views
        // from it.
        binding = DataBindingUtil.inflate(inflater, R.layout.user_details_fragment, container, false)
        onBoardingViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OnBoardingViewModel::class.java)

        setUpObservers()
        setUpTermsText()
        setUpListeners()
        onBoardingViewModel.saveIntentSource(
            "login_personal_details_view",
            WeakReference(context)
        )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Prefills phoneInput with the view model's referralCode when it is non-empty; an empty
        // string leaves whatever the user typed.
        if (isVisible) {
            val savedText = onBoardingViewModel.referralCode
            if (savedText.isNotEmpty()) {
                binding?.phoneInput?.setText(savedText)
            }
        }
    }

    private fun setUpListeners() {
        binding?.submitButton?.setOnClickListener { view: View -> this.onSubmitClicked(view) }

        binding?.apply {
            // The submit button turns enabled only while passwordInput holds at least 3
            // characters; for example "Al" disables it and "Ali" enables it.
            passwordInput.onTextChanged {
                it?.apply {
                    binding?.submitButton?.isEnabled = length >= 3
                }
            }
            // Editing the email hides emailError, and editing phoneInput hides titleText, so a
            // shown error lasts only until the related field changes.
            binding?.emailInput?.onTextChanged {
                setErrorVisible(false)
            }
            binding?.phoneInput?.onTextChanged {
                setSecondErrorVisible(false)
            }
        }
    }

    private fun onSubmitClicked(view: View) {
        // The text of passwordInput is what gets submitted as the name.
        val name = binding?.passwordInput?.text?.toString()
        submitDetails(name)
    }

    private fun setErrorVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.emailError?.setVisible()
        } else binding?.emailError?.setGone()
    }

    private fun setSecondErrorVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.titleText?.setVisible()
        } else binding?.titleText?.setGone()
    }

    /**
     * The progress bar is hidden with setInvisible, while the error views use setGone.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.progressBar?.setVisible()
        } else binding?.progressBar?.setInvisible()
    }

    /**
     * Second request of the chain, called only from handleEmailSubmitResponse after a successful
     * details submit; it sends the code that submitDetails stored in otpText and shows the loader
     * again because the collector hid it.
     */
    private fun submitReferralCode() {
        setLoadingVisible(true)
        onBoardingViewModel.submitReferralCode(onBoardingViewModel.otpText)
    }

    private fun submitDetails(name: String?) {
        // When hasValue rejects the name, nothing is sent and only a toast appears.
        if (BranerenUtils.hasValue(name)) {
            val email: String? = binding?.emailInput?.text?.toString()
            // Stored on the view model so the later referral request and the sign-up logging can
            // read it after the form has been submitted.
            onBoardingViewModel.otpText = binding?.phoneInput?.text?.toString()
            setLoadingVisible(true)
            onBoardingViewModel.saveIntentSource("personal_details_submit_clicked",WeakReference(context),)
            logSubmitEvent(email, name, onBoardingViewModel.otpText)
            EventManager.logSimpleEvent("onboarding_end_for_in_app_messaging")
            // The outcome arrives asynchronously on userDetailsResultFlow and is handled by
            // handleSubmitResponse.
            onBoardingViewModel.updateUserDetails(name, email)
        } else {
            onBoardingViewModel.showToast("Please Enter Correct name")
        }
    }

    private fun logSubmitEvent(email: String?, name: String?, referralCode: String?) {
        val extraParams = Bundle().apply {
            putString("email", email)
            putString("name", name)
            putString("referral_code", referralCode)
        }
        EventManager.logEventWithContext("onboarding_submit_clicked", extraParams)
    }

    private fun openTerms() {
        val str: String? = RemoteConfigStore.getSigninPrivacyPolicyUrl()
        // Nothing opens when the remote value is null or empty, when the fragment has no context,
        // or when buildIntentForUrl returns null.
        if (!str.isNullOrEmpty()) {
            context?.let {
                DeepLinkRouter.buildIntentForUrl(str, it)
                    ?.let { it1 -> context?.startActivity(it1) }
            }
        }
    }

    private fun openPrivacyPolicy() {
        val str: String? = RemoteConfigStore.getSigninTermCondition()
        // Same guards as openTerms: a null or empty remote value, a missing context or a null
        // intent opens nothing.
        if (!str.isNullOrEmpty()) {
            context?.let {
                DeepLinkRouter.buildIntentForUrl(str, it)
                    ?.let { it1 -> context?.startActivity(it1) }
            }
        }
    }

    private fun onSignUpComplete() {
        // This checks only for null, so an empty referral text still logs SIGNUP_REFERRAL_YES,
        // whereas the later saveIntentSource call checks it with hasValue.
        if (onBoardingViewModel.otpText != null) {
            BranerenUtils.logEventWithContext("SIGNUP_REFERRAL_YES",Braneren.getAppContext())
        } else {
            BranerenUtils.logEventWithContext("SIGNUP_REFERRAL_NO",Braneren.getAppContext())
        }
        // Clears the pending profile update, marks the login in EventManager and syncs user data.
        ProfileUpdatePrefs.setProfileUpdatePending(false)
        EventManager.onLogin()
        UserDataHelper.syncUserData(null)
    }

    private fun updateUserAttributes() {
        // Any exception while building or sending the sign_up payload is swallowed, so a failure
        // here does not affect the completed sign-up.
        try {
            val tracker = AnalyticsTracker
            val requestLogObject = tracker.buildPayload()
            DeviceInfoBuilder
                .putNameFields(binding?.passwordInput?.text?.toString(), requestLogObject.getJSONObject("user_attributes"))
            requestLogObject.getJSONObject("user_attributes").put("email", binding?.emailInput?.text?.toString())
            tracker.sendJson("sign_up", requestLogObject)
        } catch (_: Exception) { }
    }

    private fun handleSubmitResponse(result: Result<ApiJsonResponse>?) {
        // Success continues with handleEmailSubmitResponse; for GenericError the toast text falls
        // back to "something went wrong" when the error carries no message.
        when (result) {
            is Result.Success -> handleEmailSubmitResponse(result.getValue())
            is Result.Idle -> {
                val errorMsg = "Some error occur"
                if (errorMsg != "23") {
                    setErrorVisible(false)
                    onBoardingViewModel.showToast(errorMsg)
                } else setErrorVisible(true)
            }
            is Result.GenericError<*> -> {
                val errorMsg = result.getError()?.error ?: "something went wrong"
                if (errorMsg != "23") {
                    setErrorVisible(false)
                    onBoardingViewModel.showToast(errorMsg)
                } else setErrorVisible(true)
            }
            else -> {
                val message = null
                if (message != "23") {
                    setErrorVisible(false)
                    onBoardingViewModel.showToast(message)

                } else setErrorVisible(true)
            }
        }
    }

    private fun handleReferralResponse(result: Result<ApiJsonResponse>?) {
        // Only Success moves on to sign-up completion; Idle and GenericError are shown as a toast
        // and leave the user on the form.
        when (result) {
            is Result.Success -> handleReferralCodeResponse(result.getValue())
            else -> {
                val errorMsg = when (result) {
                    is Result.Idle -> {
                        "Some error occur"
                    }
                    is Result.GenericError<*> -> {
                        result.getError()?.error ?: "something went wrong"
                    }
                    else -> null
                }
                onBoardingViewModel.showToast(errorMsg)
            }
        }
    }

    private fun handleEmailSubmitResponse(response: ApiJsonResponse) {
        // Tracks whether the server's message was already shown, so a failed submit produces one
        // toast, not two: {"success": false, "message": "x"} shows only "x", and {"success":
        // false} shows the generic retry text.
        var toastShown = false
        if (response.has("message")) {
            val msg = response.get("message").asText()
            if (BranerenUtils.hasValue(msg)) {
                onBoardingViewModel.showToast(msg)
                toastShown = true
            }
        }
        // When the response has no "success" field, only the message toast (if any) appears and
        // the referral step is not started.
        if (response.has("success")) {
            val success = response.get("success").asBoolean()
            if (success) {
                EventManager.logSimpleEvent("email_submitted_onboarding")
                ProfileUpdatePrefs.setProfileUpdatePending(false)
                submitReferralCode()
            } else if (!toastShown) {
                onBoardingViewModel.showToast("Please try again something went wrong")
            }
        }
    }

    private fun handleReferralCodeResponse(response: ApiJsonResponse) {
        // A missing "success" field counts as success, so {"message": "ok"} shows "ok" and
        // proceeds to sign-up completion.
        val success = if (response.has("success")) response.get("success").asBoolean() else true
        // On failure it returns early, before onSignUpComplete, and shows titleText; editing
        // phoneInput hides it again so the user can retry.
        if (!success) {
            onBoardingViewModel.saveIntentSource("referral_code_error",WeakReference(context))
            setSecondErrorVisible(true)
            return
        }
        if (response.has("message")) {
            val msg = response.get("message").asText()
            onBoardingViewModel.showToast(msg)
        }
        onSignUpComplete()

        // Non-null and hasValue are checked separately, so the parent_id event and the
        // "referral_code_successful" source depend on different conditions.
        if (onBoardingViewModel.otpText != null) {
            val extraParams = Bundle().apply {
                putString("parent_id", onBoardingViewModel.otpText)
            }
            EventManager.logEventWithContext("refer_and_earn_child_created", extraParams)
        }
        if (BranerenUtils.hasValue(onBoardingViewModel.otpText)) {
            onBoardingViewModel.saveIntentSource("referral_code_successful",WeakReference(context))
        }

        onBoardingViewModel.setResendCount(5)
        updateUserAttributes()
    }

    private fun setUpObservers() {
        val viewModel = onBoardingViewModel
        // Collectors are bound to the view lifecycle, so they stop when the view is destroyed and
        // restart with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the view is at least CREATED, so results that arrive while
            // it is stopped are still handled; collectors are cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.userDetailsResultFlow.collect { result ->
                        setLoadingVisible(false)
                        handleSubmitResponse(result)
                    }
                }
                launch {
                    viewModel.referralResultFlow.collect { result ->
                        setLoadingVisible(false)
                        handleReferralResponse(result)
                    }
                }
            }
        }
    }

    private fun setUpTermsText() {
        val termsText = getString(R.string.by_signing_up_you_re_agree_to_our_terms_amp_conditions_and_privacy_policy)
        val spannable = SpannableString(termsText).apply {
            // The span bounds are fixed character positions in the string resource, so rewording
            // that string needs new offsets; bounds past the text length make setSpan throw
            // IndexOutOfBoundsException.
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openPrivacyPolicy()
                }
            },35, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    openTerms()
                }
            },59, 73, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding?.passwordError?.apply {
            text = spannable
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan onClick
            // handlers.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads all its inputs from the activity-scoped view
         * model.
         */
        fun newInstance(): Fragment = UserDetailsFragment()
    }
}
