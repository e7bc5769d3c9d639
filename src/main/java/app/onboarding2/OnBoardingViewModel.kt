/*
 * Runs the onboarding sign-in flow. Each network call to OnBoardingNetworkRepo runs in
 * viewModelScope and posts its Result to its own shared flow, which the screens collect. Every
 * flow replays its latest value and drops the oldest when full, so tryEmit and emit never suspend.
 * resetState pushes null into them, so a later screen does not react to a stale result. The class
 * also listens to an SMS receiver it registers on a caller's Context and feeds a resend countdown
 * into timeLeftFlow through callbacks.
 */
package app.onboarding2

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking6.TimeCountdown
import app.onboarding.InputValidator
import app.onboarding.di3.OnBoardingNetworkRepo
import app.support.Result
import app.support.ToastHelper
import app.user.session.TokenStore
import app.user.session.UserSessionStore
import com.google.android.gms.auth.api.phone.SmsRetriever
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse
import `in`.braneren.trainmanandroidapp.onboarding.models.SignInUserDataModel
import `in`.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import `in`.braneren.trainmanandroidapp.branerenUserLogin.newsigninsignupbottomsheet.OTPSmsReceiver
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * The repository comes through the constructor, but the three lateinit stores are field-injected,
 * so they must be set before any method that reads them runs.
 */
class OnBoardingViewModel @Inject constructor(

    private val networkRepo: OnBoardingNetworkRepo
) : ViewModel(), OTPSmsReceiver.OtpListener {

    /**
     * Supplies the auth headers; an empty header map makes the referral, user-details and session
     * calls stop early.
     */
    @Inject
    lateinit var loginTokenManagerV2: TokenStore

    @Inject
    lateinit var onBoardingValidator: InputValidator

    @Inject
    lateinit var userDetailLocalStorageRepo: UserSessionStore

    /**
     * Only receives results when signInWithUserDetails is called with type 12; the nullable type
     * lets resetState clear it.
     */
    val signUpResultFlow: MutableSharedFlow<Result<ApiJsonResponse>?> by lazy {
        MutableSharedFlow<Result<ApiJsonResponse>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Only receives results for type 13 in signInWithUserDetails.
     */
    val signInResultFlow: MutableSharedFlow<Result<ApiJsonResponse>?> by lazy {
        MutableSharedFlow<Result<ApiJsonResponse>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Carries the result of verifyOtp.
     */
    val loginResultFlow: MutableSharedFlow<Result<BranerenTokenObject>?> by lazy {
        MutableSharedFlow<Result<BranerenTokenObject>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    /**
     * Carries the result of the Truecaller sign-in call.
     */
    val tokenResultFlow: MutableSharedFlow<Result<BranerenTokenObject>?> by lazy {
        MutableSharedFlow<Result<BranerenTokenObject>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Receives the session-validity result of fetchUserDetails, or null when no auth header
     * exists.
     */
    val savedSearchesResultFlow: MutableSharedFlow<Result<BranerenUserSavedSearchesObject>?> by lazy {
        MutableSharedFlow<Result<BranerenUserSavedSearchesObject>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Receives Idle when the header or name is missing, GenericError 23 for a bad e-mail, else the
     * server result.
     */
    val userDetailsResultFlow: MutableSharedFlow<Result<ApiJsonResponse>?> by lazy {
        MutableSharedFlow<Result<ApiJsonResponse>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    val referralResultFlow: MutableSharedFlow<Result<ApiJsonResponse>?> by lazy {
        MutableSharedFlow<Result<ApiJsonResponse>?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Carries codes delivered by the SMS receiver through onOtpReceived.
     */
    val otpFlow: MutableSharedFlow<String?> by lazy {
        MutableSharedFlow<String?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Lazy because the two callbacks are declared further down; an eager initializer would pass
     * them before they were assigned.
     */
    val resendTimer by lazy { TimeCountdown(90000, timeLeftCallback, clearOtpCallback) }
    val resendCountFlow: MutableSharedFlow<Int?> by lazy {
        MutableSharedFlow<Int?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    /**
     * Holds the last data passed to signInWithUserDetails; exposed read-only and read by
     * getSavedText.
     */
    private val _signInUserDataFlow = MutableStateFlow<SignInUserDataModel?>(null)
    val signInUserDataFlow: StateFlow<SignInUserDataModel?> = _signInUserDataFlow
    /**
     * Lazy, so one receiver instance is both registered and later unregistered by
     * toggleSmsReceiver.
     */
    val smsReceiver by lazy { OTPSmsReceiver(this) }
    val loginStatusFlow = MutableSharedFlow<Boolean?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Set by the help dialog's Truecaller option (offered while canSubmit): the OTP screen then
     * goes back to the sign-in step and starts the Truecaller sign-in.
     */
    val signUpStatusFlow = MutableSharedFlow<Boolean?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val verificationFlow: MutableSharedFlow<Boolean?> by lazy {
        MutableSharedFlow<Boolean?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }
    val resendEnabledFlow = MutableStateFlow<Boolean?>(null)
    var canSubmit: Boolean = false
    var isVerified = false
    var isLoggingIn = false
    var isNewUser = true
    /**
     * Suffix for analytics event names in saveIntentSource; resetState leaves it, canSubmit and
     * isNewUser untouched.
     */
    var intentSource: String? = null
    var otpText: String? = null

    /**
     * Forwards each countdown tick's text into timeLeftFlow.
     */
    private val timeLeftCallback: (String) -> Unit = { timeLeftString: String ->
        timeLeftFlow.tryEmit(timeLeftString)
    }

    /**
     * Emits an empty string when the countdown ends, as stopTimer does; resetState emits null
     * instead.
     */
    private val clearOtpCallback: () -> Unit = {
        timeLeftFlow.tryEmit("")
    }

    val timeLeftFlow: MutableSharedFlow<String?> by lazy {
        MutableSharedFlow<String?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Logs an analytics event, joining the suffix when set: s "otp_sent" with intentSource "home"
     * logs "otp_sent_home". Nothing is logged if the Context was collected or s is null.
     */
    fun saveIntentSource(s: String?, weakRef: WeakReference<Context?>?) {
        val context = if(weakRef?.get()==null)  return else  weakRef.get()!!
        if (s == null) return

        if (intentSource != null) {
            BranerenUtils.logEventWithContext(
                s + "_" + intentSource, context
            )
            Log.d("OnboardingVM", "intentSource $intentSource , $s")
        } else {
            BranerenUtils.logEventWithContext(s, context)
            Log.d("OnboardingVM", "intentSource null , $s")
        }
    }

    val referralCode get() = userDetailLocalStorageRepo.referralCode

    /**
     * Clears the shown time as well, since stopping the timer alone does not fire the clear
     * callback here.
     */
    fun stopTimer() {
        resendTimer.stop()
        timeLeftFlow.tryEmit("")
    }

    /**
     * Does not stop resendTimer; call stopTimer as well if a countdown may still be running.
     */
    fun resetState() {
        signUpResultFlow.tryEmit(null)
        signInResultFlow.tryEmit(null)
        loginResultFlow.tryEmit(null)
        tokenResultFlow.tryEmit(null)
        savedSearchesResultFlow.tryEmit(null)
        userDetailsResultFlow.tryEmit(null)
        referralResultFlow.tryEmit(null)
        otpFlow.tryEmit(null)
        timeLeftFlow.tryEmit(null)
        _signInUserDataFlow.value = null
        resendCountFlow.tryEmit(null)
        loginStatusFlow.tryEmit(null)
        signUpStatusFlow.tryEmit(null)
        verificationFlow.tryEmit(null)
        resendEnabledFlow.value = null
        // Leaves otpText as an empty string, not null.
        otpText = ""
        isVerified = false
        isLoggingIn = false
    }

    /**
     * Registers or unregisters the receiver for SMS_RETRIEVED_ACTION. Any exception is swallowed,
     * for example the IllegalArgumentException from unregistering a receiver that was never
     * registered. Pass the same Context both times.
     */
    fun toggleSmsReceiver(enabled: Boolean, weakRef: WeakReference<Context?>?) {
        try {
            if (enabled) {
                val filter = IntentFilter().apply {
                    addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
                }
                weakRef?.get()?.registerReceiver(smsReceiver, filter)
            } else {
                weakRef?.get()?.unregisterReceiver(smsReceiver)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * A null message is ignored.
     */
    fun showToast(message: String?) {
        message?.let {
            ToastHelper.showToastOnClick(it, null)
        }
    }

    fun signInViaTrueCaller(reqJsonObjectForSignUp: ApiJsonResponse) {
        viewModelScope.launch {
            val result = networkRepo.signInUserWithDetailsViaTrueCaller(reqJsonObjectForSignUp)
            tokenResultFlow.emit(result)
        }
    }

    /**
     * Stores the user data before the request, so getSavedText already returns the phone while the
     * call runs. A type other than 12 or 13 drops the result. The returned Job lets the caller
     * join or cancel it.
     */
    fun signInWithUserDetails(
        signInUserData: SignInUserDataModel,
        type: Int,
        loggedInNow: Boolean
    ): Job {
        return viewModelScope.launch {
            _signInUserDataFlow.value = signInUserData
            val result = networkRepo.signInWithUserDetails(signInUserData, loggedInNow)
            if (type == 12) {
                signUpResultFlow.emit(result)
            }
            // tryEmit cannot fail here, because the flow drops its oldest value instead of
            // refusing.
            if (type == 13) signInResultFlow.tryEmit(result)
        }
    }

    fun startTimer() {
        resendTimer.start()
    }

    /**
     * With no auth header it returns without emitting, so collectors of referralResultFlow get
     * nothing.
     */
    fun submitReferralCode(referralCode: String?) {
        viewModelScope.launch {
            val authHeader = loginTokenManagerV2.authHeaders

            if (authHeader.isEmpty()) {
                return@launch
            }

            val result = networkRepo.submitReferralCode(referralCode, authHeader)
            referralResultFlow.emit(result)
        }
    }

    /**
     * Name is required and e-mail is optional, but an e-mail that is present must pass validation
     * before anything is sent.
     */
    fun updateUserDetails(name: String?, email: String?) {
        viewModelScope.launch {
            val authHeader = loginTokenManagerV2.authHeaders
            if (authHeader.isEmpty() || name == null) {
                userDetailsResultFlow.emit(Result.Idle())
                return@launch
            }
            val user = ApiJsonResponse()
            if (BranerenUtils.hasValue(email)) {
                if (!onBoardingValidator.isValidEmail(email)) {
                    // 23 is the error code reported for an invalid e-mail
                    userDetailsResultFlow.emit(
                        Result.GenericError(
                            23,
                            ErrorResponse(false, "23")
                        )
                    )
                    return@launch
                }
                user.addProperty("email", email)
            }
            // The name is added after the optional e-mail, so a request without a valid e-mail
            // carries only the name.
            user.addProperty("name", name)
            val result = networkRepo.updateUserInfoForLoggedInUser(authHeader, user)
            userDetailsResultFlow.emit(result)

        }
    }

    fun isValidPhoneNumber(phone: String?): Boolean {
        return onBoardingValidator.isValidPhone(phone)
    }

    /**
     * The password here is the one-time code, so it is checked with the OTP rule.
     */
    fun isValidPassword(password: String?): Boolean {
        return onBoardingValidator.isValidOtp(password)
    }

    /**
     * The returned Job lets the caller await the login result; it is posted to loginResultFlow.
     */
    fun verifyOtp(phoneNumber: String, password: String): Job {
        return viewModelScope.launch {
            val result = networkRepo.verifyOtp(phoneNumber, password)
            loginResultFlow.emit(result)
        }
    }

    /**
     * Called by OTPSmsReceiver outside any coroutine, hence tryEmit.
     */
    override fun onOtpReceived(otp: String) {
        otpFlow.tryEmit(otp)
    }

    /**
     * Checks session validity with the stored auth header and posts it as the saved-searches
     * result.
     */
    fun fetchUserDetails() {
        viewModelScope.launch {
            val authHeader = loginTokenManagerV2.authHeaders
            if (authHeader.isEmpty()) {
                savedSearchesResultFlow.emit(null)
                return@launch
            }
            val result = networkRepo.getUserSessionValidityForLoggedInUser(authHeader)
            savedSearchesResultFlow.emit(result)
        }
    }

    /**
     * Persists the token, so later auth-header reads pick it up.
     */
    fun saveTokenObject(tmTokenObject: BranerenTokenObject) {
        loginTokenManagerV2.saveToken(tmTokenObject)
    }

    /**
     * Hands the saved-searches response to the local session store.
     */
    fun saveSavedSearches(branerenUserSavedSearchesObject: BranerenUserSavedSearchesObject) {
        userDetailLocalStorageRepo.handleSuccessResponse(branerenUserSavedSearchesObject)
    }

    /** The phone number the user signs in with, for the details form; empty before that. */
    fun getSavedText(): String = signInUserDataFlow.value?.phone.orEmpty()

    /**
     * Publishes the resend count; resetState clears it back to null.
     */
    fun setResendCount(newCount: Int) {
        resendCountFlow.tryEmit(newCount)
    }
}
