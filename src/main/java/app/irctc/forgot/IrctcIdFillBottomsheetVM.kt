/*
 * A view model for a bottom sheet that recovers IRCTC credentials. It sends forgot-password
 * requests, recovers an id from an email or mobile number plus date of birth, checks a typed user
 * id, and loads already linked accounts. Every call goes through the injected repository inside
 * viewModelScope, and the three credential calls send the same header map. Results are published
 * through shared LiveData flags, and reset clears the outcome flags between attempts.
 */
package app.irctc.forgot

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.TokenStore
import app.support.LanguageHelper
import app.support.Result
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.models.AlreadyLinkedIrctcAccountModel
import kotlinx.coroutines.launch
import javax.inject.Inject

class IrctcIdFillBottomsheetVM @Inject constructor(
    val repository: IrctcIdRepository
) : ViewModel() {
    /**
     * Filled from the server's error text or the first errorList entry; an empty string means no
     * message.
     */
    val errorMessage = MutableLiveData("")
    val isError = MutableLiveData(false)
    val isSuccess = MutableLiveData(false)
    // Whether the recovery form's contact and date of birth are filled in validly; the sheet sets it.
    val isFormValid = MutableLiveData(false)
    val linkedAccounts = MutableLiveData(ArrayList<AlreadyLinkedIrctcAccountModel>())
    val headers: HashMap<String, String>

    init {
        headers = HashMap()
        // The header is built once at construction, so every request from this instance carries
        // the token read here.
        headers["Authorization"] = "Bearer " + TokenStore.getTokenObject()?.access_token
        // Starts loading linked accounts as soon as the instance is created, with no user action
        // needed.
        fetchAlreadyLinkedAccounts()
    }

    /**
     * Only the outcome flags are cleared; isFormValid and linkedAccounts keep their values.
     */
    fun reset() {
        errorMessage.value = ""
        isSuccess.value = false
        isError.value = false
    }

    /**
     * Requests a password reset for userId by mobile, passing "M" and a null third argument to the
     * repository.
     */
    fun sendPasswordToMobile(userId: String, mobileNumber: String) = viewModelScope.launch {
        isError.value = false
        when (val result =
            repository.makeForgotPasswordRequest(userId, mobileNumber, null, "M", headers)) {
            is Result.Success -> {
                result.value?.let {
                    // The error text is checked first, then errorList, then status. The first one
                    // present decides the outcome, so a response with both an error and a status
                    // shows only the error.
                    if (it.error != null && it.error.isNotEmpty()) {
                        errorMessage.value = it.error.toString()
                        return@launch
                    }
                    if (!it.errorList.isNullOrEmpty()) {
                        errorMessage.value = it.errorList[0]
                        return@launch
                    }
                    // A success body with no error, no errorList and no status changes no flag.
                    if (it.status != null) {
                        ToastHelper.showToastOnClick(it.status, null)
                        isSuccess.value = true
                    }
                } ?: run {
                    isError.value = true
                }
            }
            is Result.GenericError -> {
                isError.value = true
            }
            is Result.Idle -> {
                isError.value = true
            }
        }
    }

    /**
     * Unlike the other calls, isError is not reset before this request starts.
     */
    fun recoverIRCTCId(contact: String, dob: String) = viewModelScope.launch {
        val params = HashMap<String, String>()
        if (BranerenUtils.matchesEmailPattern(contact))
            params["email"] = contact
        else
            params["mobile"] = contact
        when (
            val result = repository.makeForgotIrctcIdRequest(
                dob,
                hashKeyHeader = headers,
                params = params
            )
        ) {
            is Result.Success -> {
                // The response is handled in the same precedence as in sendPasswordToMobile.
                result.value?.let {
                    if (it.error != null && it.error.isNotEmpty()) {
                        errorMessage.value = it.error.toString()
                        return@launch
                    }
                    if (!it.errorList.isNullOrEmpty()) {
                        errorMessage.value = it.errorList[0]
                        return@launch
                    }
                    if (it.status != null) {
                        ToastHelper.showToastOnClick(it.status, null)
                        isSuccess.value = true
                    }
                } ?: run {
                    isError.value = true
                }
            }
            is Result.GenericError -> {
                isError.value = true
            }
            is Result.Idle -> {
                isError.value = true
            }
        }
    }

    fun fetchAlreadyLinkedAccounts() = viewModelScope.launch {
        val result = repository.getAlreadyLinkedIrctc()
        // A failed fetch leaves the previous list in place.
        if (result is Result.Success) {
            linkedAccounts.value = result.value.data
        }
    }

    /**
     * Checks the id with the repository, then hands the outcome to the listener instead of only
     * setting flags.
     */
    fun verifyUserIdAndProceed(
        userId: String,
        listener: IrctcIdFillBottomsheetListener?
    ) = viewModelScope.launch {
        isError.value = false
        val result = repository.checkUserValidityForIrctc(userId, true, headers)
        if (result is Result.Success) {
            isError.value = true
            val response = result.value
            if (response == null) {
                isError.value = true
            } else if (!response.error.isNullOrEmpty()) {
                errorMessage.value = response.error
            } else if (!response.errorList.isNullOrEmpty()) {
                errorMessage.value = response.errorList[0]
            } else {
                response.status?.let {
                    // The status is a '#'-separated list of flags; at least four are expected
                    val status = it.split("#").toTypedArray()
                    // Example: "1#1#0#1" calls onUserIdSelected with the id from the response.
                    // "0#1#1#0" calls onAccountResult(false, true, userId). "1#0#1#1" and "1#1"
                    // both show the invalid-id message.
                    if (status.size < 4 || status[1].equals("0", true)) {
                        errorMessage.value = LanguageHelper.getStringById(R.string.invalid_id)
                    } else {
                        if (status[0].equals("1", true)) {
                            listener?.onUserIdSelected(response.userId)
                        } else {
                            val linkedByMobile = status[2].equals("1", ignoreCase = true)
                            val hasInFactsAccount = status[3].equals("1", ignoreCase = true)
                            listener?.onAccountResult(hasInFactsAccount, linkedByMobile, userId)
                        }
                        // isSuccess is set after either listener branch; it is not set on the
                        // invalid-id path.
                        isSuccess.value = true
                    }
                }
            }
        } else if (result is Result.GenericError || result is Result.Idle) {
            // Any other Result type changes no flag.
            isError.value = true
        }
    }
}
