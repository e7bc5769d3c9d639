package app.gstdetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import io.AppTypography.typography as AppTypography

// Button label: "Save" while no GST info exists yet and a GST number was typed, "Update" otherwise.
fun GstSaveButtonContent(
    gstDetails: GstDetailsBottomSheet,
    gstNumber: MutableState<String>
): @Composable RowScope.() -> Unit = {
    Text(
        text = if (gstDetails.gstInfo != null || gstNumber.value.length <= 0) "Update" else "Save",
        color = colorResource(com.paytm.pgsdk.R.color.white),
        style = AppTypography.typography.button
    )
}
