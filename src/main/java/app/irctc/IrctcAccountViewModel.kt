/*
 * Drives IRCTC account verification: it checks a user ID, sends OTPs to the phone and email,
 * verifies them, and runs resend countdowns, publishing every outcome through LiveData for the UI
 * to observe. checkUserValidity stores the accepted ID in userId, which sendOtp and verifyOtp then
 * read as the account to act on. Successful sendOtp responses feed applyStatusHints to fill the
 * contact hints, and successful verifyOtp responses feed markVerified, which keeps per-channel
 * flags for the ViewModel's lifetime. Each request builds its own header map, adding a bearer
 * token from TokenStore when one exists.
 */
package app.irctc

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import app.booking6.TimeCountdown
import app.network.ApiClients
import app.support.ToastHelper

import fare.ApiJsonResponse

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse

import auth.TokenStore

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IrctcAccountViewModel : ViewModel() {
    private val headers = HashMap<String?, String?>()
    var userIdError = MutableLiveData<String?>()
    var userId = MutableLiveData<String?>()
    var emailHint = MutableLiveData<String?>()
    var phoneHint = MutableLiveData<String?>()
    var contactPair = MutableLiveData<Pair<String?, String?>?>(Pair<String?,String?>("", ""))
    var userIdValid = MutableLiveData<Boolean?>()
    /**
     * Holds one of the four code constants below, chosen in checkUserValidity from the status
     * flags: 0 none, 1 both, 2 phone, 3 email.
     */
    var verificationType = MutableLiveData<Int?>()
    var otpSendFailed = MutableLiveData<Boolean?>()
    var proceedEnabled = MutableLiveData<Boolean?>()
    var fetching = MutableLiveData<Boolean?>()
    var emailResendEnabled = MutableLiveData<Boolean?>()
    var phoneResendEnabled = MutableLiveData<Boolean?>()
    var checkingUserId = MutableLiveData<Boolean?>()
    var phoneInput = MutableLiveData<String?>()
    var emailInput = MutableLiveData<String?>()
    var otpError = MutableLiveData<String?>()
    var submitEnabled = MutableLiveData<Boolean?>(false)
    // Raised by the verify step once both the phone and the email are verified.
    var allVerified = MutableLiveData<Boolean?>()
    val signupRequest = IrctcSignupRequest()
    /**
     * Request type codes sent to the OTP endpoints as reqType and compared in the callbacks; "B"
     * covers both channels in one request, "M" the phone only and "E" the email only.
     */
    private val bothType = "B"
    private val mobileType = "M"
    private val emailType = "E"
    var resendPending = false
    private var emailVerified = false
    private var phoneVerified = false
    /**
     * Values published through verificationType; noneVerifiedCode is declared var but is only read
     * in this class.
     */
    private val bothVerifiedCode = 1
    private val emailVerifiedCode = 3
    private val phoneVerifiedCode = 2
    private var noneVerifiedCode = 0

    var emailTimer: TimeCountdown? = null

    var phoneTimer: TimeCountdown? = null

    /**
     * Duration handed to each TimeCountdown; read as milliseconds, 90000 is 90 seconds.
     */
    private var timeoutMillis = 90000L

    private val bookingApi: BranerenRetrofitIrctcBookingApiInterface

    /**
     * Fills the field-level headers and bookingApi once at construction, while the request methods
     * below build their own header map and service per call.
     */
    init {
        val token = TokenStore.getTokenObject()
        if (token != null) {
            headers.put("Authorization", "Bearer " + token.access_token)
        }
        bookingApi = ApiClients.getBranerenRetrofit()
            .create(BranerenRetrofitIrctcBookingApiInterface::class.java)
    }

    /**
     * Runs asynchronously. The response callback first clears checkingUserId, then publishes at
     * most one outcome, in this precedence: a non-empty error string, else the first errorList
     * entry, else a parsed status. A null body publishes nothing further, and a network failure
     * only clears checkingUserId.
     */
    fun checkUserValidity(userId: String) {
        val headers: MutableMap<String?, String?> = HashMap()
        val token = TokenStore.getTokenObject()
        if (token != null) {
            headers.put("Authorization", "Bearer " + token.access_token)
        }
        val service: BranerenRetrofitIrctcBookingApiInterface = ApiClients.getBranerenRetrofit()
            .create(BranerenRetrofitIrctcBookingApiInterface::class.java)
        val call: Call<IrctcUserIdValidationResponse?> = service.checkUserValidityForIrctc(userId, true, headers)
        call.enqueue(object : Callback<IrctcUserIdValidationResponse?> {
            override fun onResponse(
                call: Call<IrctcUserIdValidationResponse?>,
                response: Response<IrctcUserIdValidationResponse?>
            ) {
                checkingUserId.setValue(false);
                if (response.body() != null) {
                    val responseBody: IrctcUserIdValidationResponse? = response.body()
                    if (responseBody != null) {
                        if (responseBody.error != null && responseBody.error.toString().length != 0) {
                            userIdError.setValue(responseBody.error.toString())
                        } else if (responseBody.errorList != null && responseBody.errorList.size > 0) {
                            userIdError.setValue(responseBody.errorList.get(0))
                        } else if (responseBody.status != null) {
                            val raw: String = responseBody.status
                            // The status holds '#'-separated fields; fields 2 and 3 are "0"/"1" verification flags
                            val components: Array<String> = raw.split("#").toTypedArray()
                            // At least four fields are needed so that indexes 2 and 3 exist; a
                            // shorter status is reported as an invalid ID. For example, "a#b#1#0"
                            // gives field 2 = "1" and field 3 = "0", so phoneVerifiedCode (2) is
                            // published and proceed is enabled. "a#b#1#1" publishes
                            // bothVerifiedCode but leaves proceedEnabled untouched.
                            if (components.size >= 4) {
                                this@IrctcAccountViewModel.userId.setValue(userId)

                                if (components.get(2).equals("1", ignoreCase = true) && components.get(3).equals("1", ignoreCase = true)) {
                                    verificationType.setValue(bothVerifiedCode)
                                } else if (components.get(2).equals("0", ignoreCase = true) && components.get(3).equals("0", ignoreCase = true)) {
                                    verificationType.setValue(noneVerifiedCode)
                                    proceedEnabled.setValue(true)
                                } else if (components.get(2).equals("1", ignoreCase = true)) {
                                    verificationType.setValue(phoneVerifiedCode)
                                    proceedEnabled.setValue(true)
                                } else if (components.get(3).equals("1", ignoreCase = true)) {
                                    verificationType.setValue(emailVerifiedCode)
                                    proceedEnabled.setValue(true)
                                } else {
                                    verificationType.setValue(noneVerifiedCode)
                                    proceedEnabled.setValue(true)
                                }

                            } else {
                                userIdError.setValue(Braneren.getAppContext().getString(R.string.invalid_id))
                            }

                        }

                    }
                }
            }


            override fun onFailure(call: Call<IrctcUserIdValidationResponse?>?, t: Throwable?) {
                checkingUserId.setValue(false);
            }
        })
    }

    /**
     * Sends the current value of userId, as last set by checkUserValidity. Every failure path
     * (null body, an "error" key, no "status" key, or a network failure) shows a toast, but only a
     * "B" request also raises otpSendFailed, so single-channel resends fail with the toast alone.
     */
    fun sendOtp(reqType: String) {
        if (userId != null) {
            val headers: MutableMap<String?, String?> = HashMap()
            val token = TokenStore.getTokenObject()
            if (token != null) {
                headers.put("Authorization", "Bearer " + token.access_token)
            }
            val call: Call<ApiJsonResponse?> = ApiClients.getBranerenRetrofit()
                .create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                .getOtpAndEmailOTP(userId.getValue(), reqType, headers)
            call.enqueue(object : Callback<ApiJsonResponse?> {
                override fun onResponse(call: Call<ApiJsonResponse?>?, response: Response<ApiJsonResponse?>) {
                    if (response.body() == null) {
                        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.otp_send_err), null)
                        if (reqType == bothType) otpSendFailed.setValue(true)
                        return
                    }

                    if (response.body()!!.has("error")) {
                        ToastHelper.showToastOnClick(response.body()!!.get("error").asString, null)
                        if (reqType == bothType) otpSendFailed.setValue(true)
                    } else if (response.body()!!.has("status")) {
                        applyStatusHints(reqType, response.body()!!.get("status").toString())
                    } else {
                        ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.otp_send_err), null)
                        if (reqType == bothType) otpSendFailed.setValue(true)
                    }
                }

                override fun onFailure(call: Call<ApiJsonResponse?>?, t: Throwable?) {
                    ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.otp_send_err), null)
                    if (reqType == bothType) otpSendFailed.setValue(true)
                }
            })
        }
    }

    /**
     * Splits the status on single spaces and reads words at fixed positions. A "B" status needs at
     * least 11 words (index 10), an "E" status at least 6 and an "M" status at least 7. A shorter
     * status makes the list's get throw IndexOutOfBoundsException, and any other reqType sets no
     * hint. For an 11-word "B" status, word 8 becomes the phone hint and word 11 the email hint.
     */
    fun applyStatusHints(reqType: String, status: String) {
        // The contact hints sit at fixed word positions of the status message
        val parts: List<String> = status.split(" ")
        if (reqType == bothType) {
            emailHint.setValue(parts.get(10))
            phoneHint.setValue(parts.get(7))
        } else if (reqType == emailType) {
            emailHint.setValue(parts.get(5))
        } else if (reqType == mobileType) {
            phoneHint.setValue(parts.get(6))
        }
    }

    /**
     * Proceeds when at least one OTP is non-empty and sends both strings with the reqType. Every
     * failure path sets otpError to the reqType, so observers can tell which channel's entry was
     * rejected.
     */
    fun verifyOtp(reqType: String, phoneOtp: String, emailOtp: String) {
        if (phoneOtp.isEmpty() && emailOtp.isEmpty()) {
            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.fill_otp), null)
            return
        }

        if (userId != null) {
            val headers: MutableMap<String?, String?> = HashMap()
            val token = TokenStore.getTokenObject()
            if (token != null) {
                headers.put("Authorization", "Bearer " + token.access_token)
            }
            val call: Call<ApiJsonResponse?> = ApiClients.getBranerenRetrofit()
                .create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                .verifyOtpAndEmailOTP(userId.getValue(), reqType, headers, emailOtp, phoneOtp)
            call.enqueue(object : Callback<ApiJsonResponse?> {
                override fun onResponse(call: Call<ApiJsonResponse?>?, response: Response<ApiJsonResponse?>) {
                    if (response.body() == null) {
                        otpError.setValue(reqType)
                        return
                    }

                    if (response.body()!!.has("error")) {
                        otpError.setValue(reqType)
                        ToastHelper.showToastOnClick(response.body()!!.get("error").asString, null)
                        return
                    } else if (response.body()!!.has("status")) {
                        // Only "E" and "M" set a verified flag in markVerified; a "B" reqType
                        // reaches it without changing either flag, though the success toast still
                        // shows.
                        markVerified(reqType)
                        ToastHelper.showToastOnClick(response.body()!!.get("status").asString, null)
                    } else {
                        otpError.setValue(reqType)
                    }
                }

                override fun onFailure(call: Call<ApiJsonResponse?>?, t: Throwable?) {
                    otpError.setValue(reqType)
                }
            })
        }
    }

    /**
     * Uses postValue, so it can be called from a thread other than the main one. Because the flags
     * persist, every call made after both channels are verified logs the combined event again,
     * even when the same channel is verified twice.
     */
    fun markVerified(reqType: String) {
        if (reqType == emailType) {
            emailResendEnabled.postValue(true)
            emailVerified = true
            BranerenUtils.logEventWithContext("IRCTC_ACC_EMAIL_VERIFIED", Braneren.getAppContext())
        } else if (reqType == mobileType) {
            phoneResendEnabled.postValue(true)
            phoneVerified = true
            BranerenUtils.logEventWithContext("IRCTC_ACC_PHONE_VERIFIED", Braneren.getAppContext())
        }
        if (phoneVerified && emailVerified) {
            BranerenUtils.logEventWithContext("IRCTC_ACC_BOTH_PHONE_EMAIL_VERIFIED", Braneren.getAppContext())
        }
    }


    /**
     * Builds a new countdown with timeoutMillis. The first lambda posts each tick's value into
     * phoneInput, and the second posts an empty string when the countdown ends; the new instance
     * replaces whatever emailTimer held.
     */
    fun startEmailTimer() {
        emailTimer = TimeCountdown(timeoutMillis, { seconds -> phoneInput.postValue(seconds) }, { phoneInput.postValue("") })
        emailTimer?.start()
    }

    /**
     * Mirrors startEmailTimer, but ticks post into emailInput and the new instance is stored in
     * phoneTimer.
     */
    fun startPhoneTimer() {
        phoneTimer = TimeCountdown(timeoutMillis, { seconds -> emailInput.postValue(seconds) }, { emailInput.postValue("") })
        phoneTimer?.start()
    }
}
