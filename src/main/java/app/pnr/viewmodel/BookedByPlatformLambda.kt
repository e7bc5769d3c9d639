/*
 * Asks the view model's repository whether a PNR was booked on this platform. A success is stored
 * in paymentStatus before onBooked runs; any other result shows an error toast.
 */
package app.pnr.viewmodel

import app.booking5.TicketBookedResponse
import app.support.Result
import app.support.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookedByPlatformLambda(
    pnr: String?,
    vm: BridaVioViewModel,
    onBooked: () -> Unit,
) {
  // A null PNR does nothing: there is no lookup, callback or toast.
  if (pnr == null) return
  when (val result = vm.repository.isBookedByOurPlatform(pnr)) {
    is Result.Success<TicketBookedResponse> -> {
      // The answer is stored, and onBooked and the toast run, on the main dispatcher.
      withContext(Dispatchers.Main) {
        vm.paymentStatus.value = result.value
        onBooked()
      }
    }
    else -> withContext(Dispatchers.Main) {
      ToastHelper.showToastOnClick("Some error occurred please try again", null)
    }
  }
}
