/*
 * Submits a signup request to the booking API and reports the result through FormViewModel state
 * and LiveData. The constructor reads a bearer token from TokenStore and builds the API service.
 * signUp cancels any pending call, sets the form's error-state flag to true until a response or
 * failure sets it back to false, and then reads the response. An error list goes to errorMessage,
 * a status goes to the form message, and a regFlag of "true" marks the form valid and may save the
 * entered credentials. onCleared cancels the pending call.
 */
package `in`

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.irctc.storage.CredentialStore
import app.network.ApiClients
import app.form.FormViewModel

import fare.JsonConverter

import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupRequest
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcSignupResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcUserIdValidationResponse
import `in`.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject

import auth.TokenStore

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IrctcSignupViewModel : ViewModel(), SignupRequestHolder {

    /**
     * Sent with every signup call. init fills it once with the Authorization header.
     */
    private val headers = HashMap<String, String>()

    val signupUiState = FormViewModel()
    /**
     * The UI fills this shared instance through getRequestData before calling signUp. signUp sends
     * this same object and later reads userName and passWord from it.
     */
    private val requestData = IrctcSignupRequest()

    override fun getRequestData(): IrctcSignupRequest = requestData

    val errorMessage = MutableLiveData<String>()

    val navigationEvents: MutableLiveData<app.support.Result<*>> = MutableLiveData()

    /**
     * When true, a successful signup stores the submitted username and password through
     * CredentialStore.
     */
    var loginAfterSignup = true

    /**
     * Holds at most one signup call. Each signUp replaces it, and both signUp and onCleared cancel
     * the previous one.
     */
    private var signupCall: Call<IrctcSignupResponse?>? = null

    val apiService: BranerenRetrofitIrctcBookingApiInterface

    init {
        // The !! throws if no token is stored, so this view model cannot be created before a token
        // exists.
        val branerenTokenObject: BranerenTokenObject = TokenStore.getToken()!!
        headers["Authorization"] = "Bearer " + branerenTokenObject.access_token
        apiService = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
    }

    fun signUp() {
        signupUiState.reset()
        signupUiState.getErrorState().value = true

        // Retrofit calls onFailure for a cancelled call, so the earlier request still runs its
        // failure branch.
        if (signupCall != null) {
            signupCall!!.cancel()
        }
        signupCall = apiService.makeIrctcSignupRequestWithUserDetails(headers, requestData)
        signupCall?.enqueue(object : Callback<IrctcSignupResponse?> {
            override fun onResponse(call: Call<IrctcSignupResponse?>, response: Response<IrctcSignupResponse?>) {
                // Retrofit calls this for any HTTP status. body() is null for non-2xx codes, which
                // leads to the generic message in the outer else.
                signupUiState.getErrorState().value = false
                val irctcSignupResponse = response.body()
                if (irctcSignupResponse != null) {
                    // errorList takes priority: when it is present, status and regFlag are
                    // ignored.
                    if (irctcSignupResponse.errorList != null) {
                        val errorList: MutableList<String?> = ArrayList<String?>()
                        // errorList can hold a single message or a list of them
                        val elements = JsonConverter().convert(irctcSignupResponse.errorList)
                        // For example, ["Invalid mobile","Email taken"] becomes two lines joined
                        // by a newline. Elements whose asString throws are skipped. If the value
                        // is neither an array nor a string, errorMessage is set to an empty
                        // string.
                        if (elements.isArray) {
                            val array = elements.asArray()
                            for (i in 0..<array.size()) {
                                try {
                                    val `object` = array.get(i)
                                    errorList.add(`object`.asString())
                                } catch (_: Exception) {
                                }
                            }
                        } else if (elements.isString) {
                            try {
                                val `object` = elements
                                errorList.add(`object`.asString())
                            } catch (_: Exception) {
                            }
                        }
                        val error = TextUtils.join("\n", errorList)
                        errorMessage.value = error
                        BranerenUtils.logEventWithContext("IRCTC_SIGN_UP_FAILURE", Braneren.getAppContext())
                    } else if (irctcSignupResponse.status != null) {
                        // The status text is shown whether or not registration succeeded.
                        signupUiState.getErrorMessage().setValue(irctcSignupResponse.status)
                        // The comparison ignores case, so "TRUE" also counts as success.
                        if (irctcSignupResponse.regFlag.equals("true", ignoreCase = true)) {
                            signupUiState.getValidState().setValue(true)
                            BranerenUtils.logEventWithContext("IRCTC_SIGN_UP_SUCCESS", Braneren.getAppContext())

                            if (loginAfterSignup) {
                                val userName: String = requestData.userName
                                val password: String = requestData.passWord
                                CredentialStore().saveCredentials(userName, password)
                            }
                        } else {
                            BranerenUtils.logEventWithContext("IRCTC_SIGN_UP_FAILURE", Braneren.getAppContext())
                        }
                    } else {
                        // Used when the body has neither an errorList nor a status.
                        signupUiState.getErrorMessage().setValue(Braneren.getAppContext().getString(R.string.not_able_to_sign_up))
                        BranerenUtils.logEventWithContext("IRCTC_SIGN_UP_FAILURE", Braneren.getAppContext())
                    }
                } else {
                    signupUiState.getErrorMessage().setValue(Braneren.getAppContext().getString(R.string.not_able_to_sign_up))
                    BranerenUtils.logEventWithContext("IRCTC_SIGN_UP_FAILURE", Braneren.getAppContext())
                }
            }

            override fun onFailure(call: Call<IrctcSignupResponse?>, t: Throwable) {
                signupUiState.getErrorState().value = false
                // The message depends on connectivity at the moment of failure, so a failure while
                // online gets the general error text.
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    signupUiState.getErrorMessage().setValue(Braneren.getAppContext().getString(R.string.general_error))
                } else {
                    signupUiState.getErrorMessage().setValue(Braneren.getAppContext().getString(R.string.please_check_your_internet_connection))
                }
                BranerenUtils.logEventWithContext("IRCTC_SIGN_UP_FAILURE", Braneren.getAppContext())
            }
        })
    }

    /**
     * Cancelling here stops the callback from updating state after the view model is cleared.
     */
    override fun onCleared() {
        if (signupCall != null) {
            signupCall!!.cancel()
        }
    }

       /**
        * The coroutine only enqueues the call and then ends, because the result arrives on the
        * Retrofit callback. Any exception thrown while building the call is swallowed.
        */
       fun checkUserIrctcAccount(irctcTypedUserId: String, forceCheck: Boolean) {
           viewModelScope.launch {
               try {
                   val call = apiService.checkUserValidityForIrctc(irctcTypedUserId, forceCheck)
                   if (call != null) {
                       call.enqueue(IrctcUserIdValidationCallback())
                   }
               } catch (_: Exception) {}
           }
    }

    private class IrctcUserIdValidationCallback : Callback<IrctcUserIdValidationResponse> {
        override fun onResponse(call: Call<IrctcUserIdValidationResponse>, response: Response<IrctcUserIdValidationResponse>) {
        }

        override fun onFailure(call: Call<IrctcUserIdValidationResponse>, t: Throwable) {
        }
    }
}
