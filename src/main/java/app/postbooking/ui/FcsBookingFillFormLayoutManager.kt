/*
 * Reads the texts from the view model's static data once per bind and hands them to a Compose
 * tree. After that, only the checkbox state held in checked changes. Every tap goes through
 * select, which writes the choice back to the view model and redraws.
 */
package app.postbooking.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import app.booking.injection.Refreshable
import app.faq.di.TrainBookingDetailFillFormViewModel
import app.support.LanguageHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsChargeModel
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule

/**
 * Draws the free-cancellation opt-in of the booking form in its ComposeView: the heading from the
 * address page's static data, the per-person charge, and a checkbox that writes the choice into
 * the form's view model. With trip assurance on, the texts for that case are used. The info row
 * hands taps to infoClickListener.
 */
class FcsBookingFillFormLayoutManager(
    private val composeView: ComposeView,
    private val context: Context,
    private val viewModel: TrainBookingDetailFillFormViewModel,
    private val infoClickListener: Refreshable
) {
    /**
     * Seeded once from the view model, so a later change to fcsChecked made elsewhere does not
     * reach the checkbox.
     */
    private val checked = mutableStateOf(viewModel.fcsChecked)

    fun bind(zenleVioEnabled: Boolean, fcsCharge: FcsChargeModel?) {
        // Read at bind time, so static data that arrives later shows only after another bind.
        val page = viewModel.fcsStaticData.value?.fcsPageWiseStaticData?.addressPageData
        val heading = text(page?.headingContent) ?: context.getString(R.string.fcs_fill_form_heading)
        // Missing or blank text in either case falls back to the bundled string.
        val optIn = text(if (zenleVioEnabled) page?.taAvailableFcsCheckboxSelectedData else page?.taNotAvailableFcsYesCheckboxText)
            ?: context.getString(R.string.fcs_fill_form_opt_in)
        // Null when there is no charge model or no per-person charge, which drops the charge line.
        val charge = fcsCharge?.chargePerPerson?.let { context.getString(R.string.fcs_fill_form_charge, it) }
        composeView.setContent {
            Column {
                Text(heading)
                charge?.let { Text(it) }
                // Tapping the row flips the current value, while the checkbox passes its new value
                // itself.
                Row(modifier = Modifier.clickable { select(!checked.value) }) {
                    Checkbox(checked = checked.value, onCheckedChange = { select(it) })
                    Text(optIn)
                }
                if (viewModel.fcsErrorVisible.value) Text(context.getString(R.string.fcs_fill_form_error), color = Color.Red)
                Text(context.getString(R.string.fcs_fill_form_info), modifier = Modifier.clickable { infoClickListener.refresh() })
            }
        }
    }

    /**
     * Writes the same value to both view model flags and hides the error before redrawing.
     */
    private fun select(value: Boolean) {
        viewModel.fcsChecked = value
        viewModel.fcsEnabled = value
        viewModel.fcsErrorVisible.value = false
        checked.value = value
    }

    // The text (else the title) in the app's language.
    private fun text(module: GenericWidgetTextDataModule?): String? {
        // Text wins over title. A null module, or one with neither, yields null.
        val localized = module?.text ?: module?.title ?: return null
        val value = if (LanguageHelper.isHindi()) localized.hindiText else localized.englishText
        return value?.takeIf { it.isNotBlank() }
    }
}
