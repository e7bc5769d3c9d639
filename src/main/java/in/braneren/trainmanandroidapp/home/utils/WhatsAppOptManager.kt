/*
 * For a logged-in session, asks the backend whether the user has opted into WhatsApp and passes
 * the returned data to WebEngageUtils. A 401 error logs the session out. init starts this work in
 * a new IO-dispatched coroutine scope and returns at once. isWhatsOptIn wraps the API call in
 * safeApiCall, and init branches on the Result it returns.
 */
package `in`.braneren.trainmanandroidapp.home.utils

import app.support.Result
import app.support.SessionManager
import app.support.safeApiCall
import app.webengage.WebEngageUtils
import `in`.braneren.trainmanandroidapp.api.WhatsAppOptInInterface
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.WhatsAppOptedResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WhatsAppOptManager @Inject constructor(whatsAppOPtInInterface: WhatsAppOptInInterface) {
    private val whatsAppOptInApi: WhatsAppOptInInterface

    init {
        whatsAppOptInApi = whatsAppOPtInInterface
    }

    fun init() {
        if (SessionManager.isLoggedIn()) {
            CoroutineScope(Dispatchers.IO).launch {
                val result = isWhatsOptIn()

                when (result) {
                    is Result.Success -> {
                        WebEngageUtils.updateWhatsAppStatus(result.value?.data)
                    }

                    is Result.GenericError -> {
                        // A null code, or any code other than 401, leaves the session as it is;
                        // all other result types are ignored.
                        if (result.code != null && result.code == 401)
                            SessionManager.logout()
                    }

                    else -> {
                    }
                }
            }
        }

    }

    suspend fun isWhatsOptIn(): Result<WhatsAppOptedResponse>? {
        return safeApiCall { whatsAppOptInApi.checkWhatsAppOpted() }
    }


}
