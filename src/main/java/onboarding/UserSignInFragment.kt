/*
 * Drives the phone-number sign-in screen, which offers three ways in: typing a number, picking one
 * from the Google phone-number hint picker, or a one-tap Truecaller profile share. The view is
 * inflated in onCreateView, which also wires listeners and starts collecting the activity-scoped
 * OnBoardingViewModel's flows. onViewCreated then styles the footer and subtitle text. Typed
 * numbers go through submitPhoneNumber to the view model, and a shared Truecaller profile arrives
 * through the ITrueCallback methods. Sign-up, token and login-status results come back as flow
 * emissions and are turned into toasts, timer starts and resend counts. Both the number and
 * Truecaller paths are blocked until the policy checkbox is ticked.
 */
package onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.LoginFormBinding
import app.model.DeepLinkRouter
import dagger.android.support.AndroidSupportInjection
import androidx.core.content.res.ResourcesCompat
import fare.ApiJsonResponse
import app.onboarding.OnboardingRepository
import app.signin.ui.SignUpSignInBottomSheet
import app.support.RemoteConfigStore
import app.support.Result
import app.support.ToastHelper
import app.truecaller.TruecallerHelper
import app.ui2.addTextChangedCallback
import app.ui2.setGone
import app.ui2.setHtmlText
import app.ui2.setVisible
import app.onboarding2.OnBoardingViewModel
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.onboarding.models.SignInUserDataModel
import `in`.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch

class UserSignInFragment : Fragment(), ITrueCallback {

    /**
     * Injected in onCreate before super, so it is set before onCreateView uses it to build the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreateView and only reached through safe calls, so a callback arriving with no
     * view does nothing.
     */
    private var binding: LoginFormBinding? = null
    /**
     * Fetched from the activity's ViewModelProvider, so this fragment shares one instance with the
     * activity and any sibling fragment that asks for the same class.
     */
    lateinit var onBoardingViewModel: OnBoardingViewModel

    @Inject
    lateinit var onBoardingGeneralUtils: OnboardingRepository

    /**
     * Built on first access, which is the initSdk call in onCreateView; the context is held only
     * weakly.
     */
    private val truecallerHelper: TruecallerHelper? by lazy { TruecallerHelper(this, WeakReference(context)) }

    private val defaultLoginType by lazy { 1 }
    /**
     * Passed as the request code to handleTokenResult; handleTruecallerToken compares against it
     * to choose the Truecaller success branch.
     */
    private val loginTypeTruecaller = 2

    /**
     * Stays false until the first tap on the phone field; while false the field is not focusable,
     * so that tap opens the hint picker instead of the keyboard.
     */
    private var hintRequested = false

    /**
     * Runs after onCreateView, so binding is already set when the footer and subtitle are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val span = SpannableString("Get booking details & updates on ")
        val whatsappSpan = SpannableString("WhatsApp")
        val regularFont = context?.let { ResourcesCompat.getFont(it, R.font.poppins_regular) }
        val boldFont = context?.let { ResourcesCompat.getFont(it, R.font.poppins_bold) }


        span.setSpan(
            regularFont?.let { StyleSpan(it.style) },
            0,
            span.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The second span gets the bold font's style and the brand colour, so only that word
        // stands out once the two are joined.
        whatsappSpan.setSpan(
            boldFont?.let { StyleSpan(it.style) },
            0,
            whatsappSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        whatsappSpan.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.whatsapp)),
            0,
            whatsappSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The footer is made clickable here; its click handler, set in setUpListeners, flips the
        // new-user choice.
        binding?.footerText?.let {
            it.text = TextUtils.concat(span, whatsappSpan)
            it.isClickable = true
        }

        setHtmlText("Login/Signup to get discounts on your first booking") { spanned ->
            binding?.subtitleText?.text = spanned
        }
    }

    /**
     * The view model must be assigned before setUpObservers and setUpListeners, because both read
     * the lateinit property and would throw otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding =
            DataBindingUtil.inflate(inflater, R.layout.signup_fragment_layout, container, false)

        // activity-scoped view model
        onBoardingViewModel = ViewModelProvider(requireActivity(), viewModelFactory)
            .get(OnBoardingViewModel::class.java)

        setUpObservers()
        truecallerHelper?.initSdk()
        setUpListeners()
        // Visibility of the Truecaller button is checked once, after initSdk has run.
        updateTruecallerVisibility()

        onBoardingViewModel.saveIntentSource(
            "login_number_input_view",
            WeakReference(context)
        )

        return binding?.root
    }

    /**
     * Does nothing when the configured URL is null or empty, the context is gone, or the router
     * returns no intent for the URL.
     */
    private fun openPrivacyPolicy() {
        val url = RemoteConfigStore.getSigninPrivacyPolicyUrl()
        if (!url.isNullOrEmpty() && context != null) {
            val intent = DeepLinkRouter.buildIntentForUrl(url, context)
            if (intent != null) {
                context?.startActivity(intent)
            }
        }
    }

    private fun openTermsConditions() {
        val url = RemoteConfigStore.getSigninTermCondition()
        if (!url.isNullOrEmpty() && context != null) {
            val intent = DeepLinkRouter.buildIntentForUrl(url, context)
            if (intent != null) {
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Both the submit button and the Truecaller button check rememberCheck first and show the
     * policy error text if it is unticked; ticking the box hides that text again.
     */
    private fun setUpListeners() {
        binding?.let { b ->
            if (!hintRequested) b.phoneNumberEditText.isFocusable = false

            b.submitButton.setOnClickListener { view ->
                if (b.rememberCheck.isChecked) {
                    val number = binding?.phoneNumberEditText?.text?.toString()
                    val isNewUser = onBoardingViewModel.isNewUser
                    submitPhoneNumber(number, isNewUser)
                } else {
                    b.privacyPolicyTncErrorText.setVisible()
                }
            }

            b.rememberCheck.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    b.privacyPolicyTncErrorText.setGone()
                }
            }

            // Every edit re-checks the length, so the submit button's enabled state always follows
            // the current text.
            b.phoneNumberEditText.addTextChangedCallback { text ->
                validatePhoneNumber(text)
            }

            b.oneTapTrueCallerSignIn.setOnClickListener {
                if (b.rememberCheck.isChecked) {
                    requestTruecallerProfile()
                } else {
                    b.privacyPolicyTncErrorText.setVisible()
                }
            }

            b.phoneNumberEditText.setOnClickListener {
                if (!hintRequested) {
                    hintRequested = true
                    requestPhoneHint(b)
                }
            }

            // The checkbox has already changed its state when this click runs, so toggling keeps
            // isNewUser equal to isChecked, provided the two started equal, which the next
            // assignment ensures.
            b.termsCheck.setOnClickListener {
                onBoardingViewModel.isNewUser = !onBoardingViewModel.isNewUser
            }

            // initial state value
            onBoardingViewModel.isNewUser = b.termsCheck.isChecked

            // Sets the checkbox and the flag together, so a tap on the footer text flips the
            // choice the same way a tap on the box does.
            b.footerText.setOnClickListener {
                if (onBoardingViewModel.isNewUser) {
                    b.termsCheck.isChecked = false
                    onBoardingViewModel.isNewUser = false
                } else {
                    b.termsCheck.isChecked = true
                    onBoardingViewModel.isNewUser = true
                }
            }

            setUpPrivacyLinks()
        }
    }

    /**
     * Only a length of exactly 10 characters enables submit: "98765" or an 11-character string
     * leave it disabled. Digits are not checked here; submitPhoneNumber asks the view model to
     * validate.
     */
    private fun validatePhoneNumber(text: String?) {
        val isValid = (text?.length == 10)
        setContinueEnabled(isValid)
    }

    private fun setContinueEnabled(enabled: Boolean) {
        binding?.submitButton?.isEnabled = enabled
    }

    /**
     * repeatOnLifecycle cancels the three collectors when the view lifecycle drops below CREATED
     * and restarts them if it returns. Each collector runs in its own child coroutine, so one slow
     * flow does not block the others.
     */
    private fun setUpObservers() {
        // collect the view model flows while the lifecycle is at least CREATED
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // The progress bar shown by submitPhoneNumber is hidden on every emission,
                    // whether it is a success or an error.
                    onBoardingViewModel.signUpResultFlow.collect { result ->
                        showProgress(false)
                        handleSignInResult(result)
                    }
                }
                launch {
                    onBoardingViewModel.tokenResultFlow.collect { result ->
                        result ?: return@collect
                        handleTokenResult(result, loginTypeTruecaller)
                    }
                }
                launch {
                    // A true status starts a Truecaller profile fetch; false and null are ignored.
                    onBoardingViewModel.loginStatusFlow.collect { status ->
                        status?.let {
                            if (it) {
                                requestTruecallerProfile()
                            }
                        }
                    }
                }
            }
        }


    }


    /**
     * Idle and GenericError get their own messages. Any other result, including the null emitted
     * in onDestroyView, falls to the else branch, which passes null to showToast.
     */
    private fun handleSignInResult(result: Result<ApiJsonResponse>?) {
        when (result) {
            is Result.Success -> {
                handleLoginResponse(result.value)
            }

            is Result.Idle -> {
                onBoardingViewModel.showToast("Some error occur")
            }

            is Result.GenericError -> {
                onBoardingViewModel.showToast(result.error?.error ?: "something went wrong")
            }

            else -> onBoardingViewModel.showToast(null)
        }
    }

    /**
     * The message is only read when the "message" key is present and is shown only if hasValue
     * accepts it. On "success" true the resend timer starts and the resend count is set to 2.
     */
    private fun handleLoginResponse(object1: ApiJsonResponse) {
        val message = object1.takeIf { it.has("message") }?.get("message")?.asString

        message?.let {
            if (BranerenUtils.hasValue(message)) {
                ToastHelper.showToastOnClick(message, null)
            }
        }

        if (object1.get("success").asBoolean) {
            onBoardingViewModel.startTimer()
            onBoardingViewModel.setResendCount(2)
        }
    }

    private fun handleTokenResult(result: Result<BranerenTokenObject>, requestCode: Int) {
        when (result) {
            is Result.Success -> {
                handleTruecallerToken(result.value, requestCode)
            }

            is Result.Idle -> {
                onBoardingViewModel.showToast("Some error occur")
            }

            is Result.GenericError -> {
                onBoardingViewModel.showToast(result.error?.error ?: "something went wrong")
            }

            else -> onBoardingViewModel.showToast(null)
        }
    }

    /**
     * Nothing happens unless an access token is present. The token object is saved first, then the
     * request code chooses between the Truecaller branch (event log, intent source, resend count
     * 3) and the timer branch (count 2, timer start).
     */
    private fun handleTruecallerToken(object1: BranerenTokenObject?, requestCode: Int) {
        if (object1?.access_token != null) {
            onBoardingViewModel.saveTokenObject(object1)

            if (requestCode == loginTypeTruecaller) {
                BranerenUtils.logEventWithContext("TM_SIGN_IN", Braneren.getAppContext())
                onBoardingViewModel.saveIntentSource("tc_login_success", WeakReference(context))
                onBoardingViewModel.setResendCount(3)
            } else {
                onBoardingViewModel.setResendCount(2)
                onBoardingViewModel.startTimer()
            }
        }
    }

    /**
     * The phone number alone fills the request model. The progress bar stays visible until the
     * next signUpResultFlow emission hides it in setUpObservers.
     */
    private fun submitPhoneNumber(phoneNumber: String?, isNewUser: Boolean) {
        if (onBoardingViewModel.isValidPhoneNumber(phoneNumber)) {
            val signInUserDataModel = SignInUserDataModel(phone = phoneNumber)
            onBoardingViewModel.signInWithUserDetails(
                signInUserDataModel,
                12,
                isNewUser
            )
            showProgress(true)
        } else {
            onBoardingViewModel.showToast("Please enter correct phone number")
        }
    }

    private fun showProgress(show: Boolean) {
        binding?.progressBar?.let {
            if (show) it.setVisible() else it.setGone()
        }
    }

    private fun requestTruecallerProfile() {
        truecallerHelper?.fetchUserProfile(this)
    }

    /**
     * Handles two request codes. The hint-picker code fills the number field, and 100 is forwarded
     * to the Truecaller SDK. Any exception thrown while reading the result is logged and dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            if (requestCode == SignUpSignInBottomSheet.hintRequestCode) {
                if (resultCode == Activity.RESULT_OK && data != null &&
                    data.hasExtra("com.google.android.gms.credentials.Credential")
                ) {
                    val credential =
                        data.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")!!
                    // The credential id is cut to its last 10 characters. For example,
                    // "+919876543210" has 13 characters, so substring(3) leaves "9876543210". The
                    // early return skips the focus fallback below.
                    var customerNumber = credential.id
                    if (BranerenUtils.hasValue(customerNumber)) {
                        // keep only the last 10 digits
                        if (customerNumber.length > 10) {
                            customerNumber = customerNumber.substring(customerNumber.length - 10)
                        }
                        binding?.phoneNumberEditText?.setText(customerNumber)
                        return
                    }
                }

                // Reached when the picker was cancelled or returned no usable number, so the user
                // can type it instead.
                binding?.phoneNumberEditText?.requestFocus()
            } else if (requestCode == 100) {
                TruecallerSDK.getInstance()
                    .onActivityResultObtained(requireActivity(), 100, resultCode, data)
            }
        } catch (e: Exception) {
            e.message?.let { Log.d("error", it) }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so the @Inject fields are filled before any
        // later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the SDK state that initSdk set up in onCreateView.
        TruecallerSDK.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pushes null into the shared sign-up flow when the view goes away. Nothing reaches
        // handleSignInResult from here while no collector is active.
        onBoardingViewModel.signUpResultFlow.tryEmit(null)
    }

    /**
     * The repository converts the shared profile into a sign-in request, and the view model sends
     * it.
     */
    override fun onSuccessProfileShared(trueProfile: TrueProfile) {
        val signInUserDataModel = onBoardingGeneralUtils.buildTrueCallerRequest(trueProfile)
        onBoardingViewModel.signInViaTrueCaller(signInUserDataModel)
    }

    /**
     * The error type is appended to the event label; an errorType of 2, for instance, is tracked
     * as "ERROR_CODE_2".
     */
    override fun onFailureProfileShared(trueError: TrueError) {
        Braneren.getInstance().trackEvent(
            "TRUECALLER_ERROR",
            "ERROR_CODE_" + trueError.errorType,
            ""
        )
    }

    override fun onVerificationRequired(trueError: TrueError?) {
        // no-op
    }

    /**
     * canSubmit is written only when the helper gives a non-null answer. The button and its "or"
     * label show only for true; false and null both hide them.
     */
    private fun updateTruecallerVisibility() {
        val status: Boolean? = truecallerHelper?.isLoginAvailable()
        status?.let { onBoardingViewModel.canSubmit = it }

        if (status == true) {
            binding?.truecallerOrLabel?.setVisible()
            binding?.oneTapTrueCallerSignIn?.setVisible()
        } else {
            binding?.truecallerOrLabel?.setGone()
            binding?.oneTapTrueCallerSignIn?.setGone()
        }
    }

    /**
     * The clickable spans receive taps only because LinkMovementMethod is set on the view at the
     * end; without it the links would render but do nothing. The joined text reads "By continuing,
     * you agree to our T&Cs and Privacy Policy".
     */
    private fun setUpPrivacyLinks() {
        val privacySpan = SpannableString("Privacy Policy")
        val tcSpan = SpannableString("T&Cs")

        privacySpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openPrivacyPolicy()
                }
            }, 0, privacySpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        privacySpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.darkest_grey_v2)
            ), 0, privacySpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tcSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openTermsConditions()
                }
            }, 0, tcSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tcSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.darkest_grey_v2)
            ), 0, tcSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.errorText?.text = TextUtils.concat(
            "By continuing, you agree to our ",
            tcSpan,
            " and ",
            privacySpan
        )
        binding?.errorText?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Makes the field focusable first, so typing works whether or not the picker opens. Any
     * failure while building or launching the picker falls back to showing the keyboard. A picker
     * result comes back in onActivityResult under hintRequestCode.
     */
    private fun requestPhoneHint(b: LoginFormBinding) {
        b.phoneNumberEditText.isFocusableInTouchMode = true
        b.phoneNumberEditText.isFocusable = true
        try {
            val hintRequest = HintRequest.Builder()
                .setHintPickerConfig(
                    CredentialPickerConfig.Builder()
                        .pMdIRV1uyTNWXDM0VTdG(true)
                        .build()
                )
                .WexanDBwYVK6yMxDvq50(true)
                .build()

            val googleApiClient = GoogleApiClient.Builder(requireActivity())
                .addApi(Auth.CREDENTIALS_API)
                .build()

            val hintPickerIntent = Auth.CredentialsApi.getHintPickerIntent(
                googleApiClient, hintRequest
            )
            startIntentSenderForResult(
                hintPickerIntent.intentSender,
                SignUpSignInBottomSheet.hintRequestCode,
                null,
                0, 0, 0, null
            )
        } catch (e: Exception) {
            focusViewDelayed(b.phoneNumberEditText)
        }
    }

    /**
     * The no-argument Handler posts to the calling thread's looper, which is the main thread for
     * these view callbacks. The keyboard is toggled 500 ms later.
     */
    private fun focusViewDelayed(view: View) {
        Handler().postDelayed({
            BranerenUtils.toggleSoftKeyboard(activity, view, true)
        }, 500)
    }

    companion object {
        /**
         * Returns a fresh fragment with no arguments.
         */
        fun newInstance(): Fragment {
            return UserSignInFragment()
        }
    }
}
