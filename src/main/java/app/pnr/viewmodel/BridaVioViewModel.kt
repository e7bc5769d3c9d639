package app.pnr.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import fare.ApiJsonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import app.pnr.di.TrainBridaVioRepository
import app.support.Result
import app.support.ToastHelper

class BridaVioViewModel(override val repo: TrainBridaVioRepository): BaseViewModel() {

    /**
     * Stays null until getTicket first succeeds; a failed call posts nothing, so observers get no
     * update.
     */
    val ticketResponseLiveData: LiveData<ResponseBody?> = MutableLiveData()
    fun getInvoicePdf(pnr: String){
        viewModelScope.launch(Dispatchers.IO) {
            val result = repo.getInvoicePdf(ApiJsonResponse().apply { put("pnr", pnr) })
            if (result is Result.Success) {
                // LiveData values are set on the main thread
                withContext(Dispatchers.Main) {
                    (ticketResponseLiveData as MutableLiveData<ResponseBody?>).value = (result as Result.Success).value
                }
            }
        }
    }

    val pdfResponseLiveData: LiveData<ResponseBody?> = MutableLiveData()
    /**
     * Sends the id in a JSON body; only a success updates pdfResponseLiveData.
     */
    fun getInvoicePdfForNonBookedTa(invoiceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val requestBody = ApiJsonResponse().apply {
                put("invoice_id", invoiceId)
            }
            val result = repo.getInvoicePdfForNonBookedTa(requestBody)
            if (result is Result.Success) {
                withContext(Dispatchers.Main) {
                    (pdfResponseLiveData as MutableLiveData<ResponseBody?>).value = (result as Result.Success).value
                }
            }
        }
    }

    fun requestRalvaZaRefund(invoiceId: String) {
        // viewModelScope runs on the main dispatcher, so the failure toast is shown on the main
        // thread.
        viewModelScope.launch {
            val requestBody = ApiJsonResponse().apply {
                put("gateway_order_id", invoiceId)
            }
            val result = repo.requestRalvaZaRefund(requestBody)
            if (result is Result.Success) {
                // The orders list is refetched only after a successful refund request.
                fetchRalvaZaOrders()
            } else {
                ToastHelper.showToastOnClick("Something Went Wrong ", null)
            }
        }
    }
}
