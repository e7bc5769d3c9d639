package app.gstdetails

import androidx.compose.runtime.MutableState

// Stores the typed GST number and re-validates all GST fields.
fun GstFieldChangeHandler(
    gstDetails: GstDetailsBottomSheet,
    gstNumberState: MutableState<String>,
    companyNameState: MutableState<String>,
    addressState: MutableState<String>,
    pincodeState: MutableState<String>,
    isValidState: MutableState<Boolean>
): (String) -> Unit = {
    gstNumberState.value = it
    isValidState.value = gstDetails.isGstDetailsValid(
        gstNumberState.value,
        companyNameState.value,
        addressState.value,
        pincodeState.value
    )
}
