/*
 * Requests the referral FAQ through FaqRepository as soon as the view model is created and turns
 * the first entry's answer into a HowItWorksModel held in Compose state. An empty result, an error
 * result or a thrown exception sets retryVisible instead, and loadData is public so it can be run
 * again.
 */
package app.wallet.faq

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.Result
import app.support.ToastHelper
import com.google.gson.JsonParser
import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.irctcBooking.wallet.models.HowItWorksModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class HowItWorksViewModel @Inject constructor(
    var repository: FaqRepository
) : ViewModel() {

    /**
     * Compose state, so composables reading howItWorks recompose once the parsed model is stored.
     */
    private val howItWorksData = mutableStateOf<HowItWorksModel?>(null)

    var howItWorks: HowItWorksModel?
        get() = howItWorksData.value
        set(value) {
            howItWorksData.value = value
        }

    var retryVisible = MutableLiveData(false)

    init {
        loadData()
    }

    fun loadData() = viewModelScope.launch {
        try {
            val response = repository.getFaq("REFERRAL_FAQ")
            val json = Gson()
            when (response) {
                is Result.Success -> {
                    val body = response.value
                    if (body.results.isNotEmpty()) {
                        val encodedString = body.results.first().answer
                        // The answer is a JSON string literal wrapping escaped JSON; parsing it
                        // and taking asString strips one layer, e.g. "{\"a\":1}" becomes {"a":1},
                        // which Gson then maps onto HowItWorksModel.
                        val decodedString = JsonParser.parseString(encodedString)
                        howItWorks = json.fromJson(decodedString.asString, HowItWorksModel::class.java)
                    } else {
                        retryVisible.value = true
                    }
                }

                is Result.GenericError -> {
                    ToastHelper.showToastOnClick("Retry again after sometime", null)
                    retryVisible.value = true
                }

                is Result.Idle -> {
                    ToastHelper.showToastOnClick("Retry again after sometime", null)
                    retryVisible.value = true
                }

                is Result.Idle -> TODO()
                else -> {}
            }
        } catch (e: Exception) {
            // Also catches parse errors from a malformed answer, revealing retry without showing a
            // toast.
            retryVisible.value = true
        }
    }
}
