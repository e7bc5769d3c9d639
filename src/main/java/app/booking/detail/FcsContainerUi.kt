/*
 * Renders FCS options on a booking form from the view model's fcsState flow, but only once that
 * flow emits Success and the train's fetched response carries fcsChargeData. It computes the
 * refund fare over the current travellers and passes it, with charge and TA flags, to
 * FcsOptionsLayouts.fcsOptionsAddressForm. Switch changes return through
 * viewModel.setFcsOptedStatus.
 */
package app.booking.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.booking.form.ScreenState
import app.booking.injection.Refreshable
import app.ticketstatus.YesNoNone
import booking.viewmodel.BookingDetailFormViewModel
import dordatix.layouts.FcsOptionsLayouts
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject

@Composable
fun Content(
    viewModel: BookingDetailFormViewModel,
    refreshable: Refreshable,
    isEnabled: Boolean,
    knowMoreFcs: (url: String?) -> Unit
) {
    // Starting from Loading(false) means nothing is drawn until the flow first emits.
    val uiState by viewModel.fcsState.collectAsState(initial = ScreenState.Loading(false))
    var selectedOption by remember { mutableStateOf(YesNoNone.NONE) }

    // On each Success recomposition the view model's isFcsOpted overwrites the remembered choice,
    // so the layout follows the view model, not local edits.
    if (uiState is ScreenState.Success) {
        selectedOption = (uiState as ScreenState.Success).isFcsOpted
    }

    if (uiState is ScreenState.Success) {
        val train = viewModel.train
        val responseVal = train?.fetchedResponse

        responseVal?.fcsChargeData?.let { fcsData ->
            val list = viewModel.travellers.value
            // A null per-person refund stays null after toInt; a value such as 250.9 truncates to
            // 250.
            val fare = viewModel.getTotalRefundAmount(list as ArrayList<IrctcBookingTravellerDetailObject>, fcsData.refundedAmountPerPerson?.toInt())
            val charge = fcsData.chargePerPerson?.toInt()
            val isFcsAvl = fcsData.isFcsAvl
            val isTaAvailable = (uiState as ScreenState.Success).isTaAvailable
            // These state holders are rebuilt each recomposition, seeded from the latest Success
            // values.
            val isTaOpted = mutableStateOf((uiState as ScreenState.Success).isTaOpted)

            val fields = (uiState as ScreenState.Success).fcsModel?.fcsPageWiseStaticData?.addressPageData
            val showError = mutableStateOf((uiState as ScreenState.Success).showError)

            FcsOptionsLayouts.fcsOptionsAddressForm(
                fare = fare,
                charge = charge,
                isFcsAvl = isFcsAvl,
                isTaAvailable = isTaAvailable,
                isTaSelected = isTaOpted,
                fields = fields,
                showError = showError,
                fcsTermsRedirectionClick = { value ->
                    val url = (uiState as ScreenState.Success).fcsModel?.fcsExtraInfoModule?.fcsTermsAndConditionsUrl

                    knowMoreFcs(url)
                },
                fcsSwitchChange = { opt -> viewModel.setFcsOptedStatus(opt) },
                fcsState = selectedOption,
                isEnabled = isEnabled,
                viewModel = viewModel,
                refreshable = refreshable
            )
        }
    }
}
