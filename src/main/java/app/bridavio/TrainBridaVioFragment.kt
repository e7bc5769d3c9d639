package app.bridavio

import fare.ApiJsonResponse
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.RegisterPnrResponse
import `in`.braneren.trainmanandroidapp.ralvaZaTa.model.ValidatePnrForTaResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.pnr.viewmodel.BridaVioViewModel

internal class TrainBridaVioFragment {

    object NoOpActionE : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionD : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionC : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionB : () -> Unit {
        override fun invoke() {

        }
    }

    object NoOpActionA : () -> Unit {
        override fun invoke() {

        }
    }



    object NoOpActionG : () -> Unit {
        override fun invoke() {

        }
    }

    fun BridaVioViewModel.setUpFlows(scope: CoroutineScope, fragment: TrainBridaVioFragment) {
        // Collects the register and validate PNR flows in the given scope
        scope.launch {
            getRegisterPnrFlow().collect(RegisterPnrCollector(fragment))
        }
        // Each collection gets its own launch because collect suspends until its flow ends, so in
        // one coroutine the validate flow would wait behind the register flow.
        scope.launch {
            getValidatePnrFlow().collect(ValidatePnrCollector(fragment))
        }

    }
    class BookNowClickAction(private val fragment: TrainBridaVioFragment) : () -> Unit {
        override fun invoke() {
            onBookNowClick()
        }

        private fun onBookNowClick() {
            BranerenUtils.logEventWithContext("nbta_booknow_click", fragment.context)
            fragment.openHomeScreen()

        }
    }

    class StickyClickAction(private val fragment: TrainBridaVioFragment) : () -> Unit {
        override fun invoke() {
            onStickyClick()
        }

        private fun onStickyClick() {
            BranerenUtils.logEventWithContext("nbta_sticky_click", fragment.context)
            fragment.retryLogin()
        }
    }

    class RegisterPnrCollector(private val fragment: TrainBridaVioFragment) : FlowCollector<RegisterPnrResponse?> {
        override suspend fun emit(response: RegisterPnrResponse?) {
            // A null response passes null data on instead of being dropped.
            fragment.onRegisterResult(response?.data)
        }
    }

    class ValidatePnrCollector(private val fragment: TrainBridaVioFragment) : FlowCollector<ValidatePnrForTaResponse?> {
        override suspend fun emit(response: ValidatePnrForTaResponse?) {
            // A null response only releases the payment sheet's presenter and skips every later
            // step.
            if (response == null) {
                fragment.getPaymentSheet()?.releasePresenter()
                return
            }
            // There is no return here, so an ineligible PNR still reaches updateRegisterData after
            // the sheet is dismissed.
            if (response.data?.isTaAvlOnPnr == false) {
                fragment.showIneligiblePopup()
                fragment.getPaymentSheet()?.dismiss()
                fragment.updateBannerOf(true)
            }
            fragment.getPaymentSheet()?.updateRegisterData(response.data)
            // Both flags must be non-null. Null data or a null flag matches neither branch and
            // only updates the sheet.
            if (response.data?.isTaAvlOnPnr == true && response.data?.taFeeChanged == false) {
                val amountObject = ApiJsonResponse()
                // These ids come from the view model's stored register-validate data, not from
                // this response.
                amountObject.put("pb_id", fragment.getPnrViewModelOf().getRegisterValidateData()?.id)
                amountObject.put("gateway_id", fragment.getPnrViewModelOf().getRegisterValidateData()?.gatewayId)
                fragment.getHelperLauncher()?.fetchOrderId(amountObject)
            } else if (response.data?.taFeeChanged == true) {
                fragment.getPaymentSheet()?.releasePresenter()
                BranerenUtils.logEventWithContext("nbta_amount_revised", fragment.context)
            }
        }
    }
}
