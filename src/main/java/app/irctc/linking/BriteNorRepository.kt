/*
 * Wraps three calls on the injected API interface, each passed through safeApiCall, so callers get
 * that helper's result rather than the raw response. The shared instance keeps no state besides
 * the service.
 */
package app.irctc.linking

import app.support.safeApiCall
import `in`.braneren.trainmanandroidapp.api.TMCashApiInterface
import `in`.braneren.trainmanandroidapp.models.NewLinkingAccountIrctcModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BriteNorRepository @Inject constructor(val apiService: TMCashApiInterface) {

  suspend fun submitNewIrctcAccount(model: NewLinkingAccountIrctcModel) =
    safeApiCall { apiService.submitUserTypedNewIrctcAccount(model) }

  /**
   * Both arguments go to the API call unchanged.
   */
  suspend fun validateIrctcUserId(irctcTypedUserId: String, checkValidity: Boolean) =
    safeApiCall { apiService.checkUserValidityForIrctc(irctcTypedUserId, checkValidity) }

  suspend fun getLinkedIrctcAccount() = safeApiCall { apiService.getAlreadyLinkedIrctc() }

}
