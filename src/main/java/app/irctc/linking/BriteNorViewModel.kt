/*
 * Connects the screen to the repository. Each public method starts a coroutine in viewModelScope
 * and stores the wrapped result in its own LiveData field. Observers see one value for each
 * finished call, and calls still running are cancelled when the ViewModel is cleared.
 */
package app.irctc.linking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.Result
import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.models.NewLinkingAccountIrctcModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BriteNorViewModel @Inject constructor(val repository: BriteNorRepository) : ViewModel() {

  /**
   * Star-projected, so observers must cast the payload themselves.
   */
  val linkedAccountStatus = MutableLiveData<Result<*>>()
  val irctcValidity = MutableLiveData<Result<*>>()
  val linkSubmitResult = MutableLiveData<Result<ApiJsonResponse>>()

  fun checkUserIrctcAccount(irctcTypedUserId: String, checkValidity: Boolean) {
    viewModelScope.launch {
      // Assigned directly because viewModelScope launches on the main dispatcher.
      irctcValidity.value =
        repository.validateIrctcUserId(irctcTypedUserId, checkValidity)
    }
  }

  fun getUserLinkedIrctcAccount() {
    viewModelScope.launch {
      linkedAccountStatus.value = repository.getLinkedIrctcAccount()
    }
  }

  fun callBriteNorAccountToServer(newLinkingAccountIrctcModel: NewLinkingAccountIrctcModel) {
    viewModelScope.launch(Dispatchers.IO) {
      // Posted, since this runs off the main thread
      linkSubmitResult.postValue(
        repository.submitNewIrctcAccount(newLinkingAccountIrctcModel))
    }
  }

}
