/*
 * Builds the free-cancellation opt-in dialog from an optional server page of bilingual texts, with
 * app strings as fallbacks. Every optional line is drawn only when its value exists, so a null
 * page still gives a working dialog with a heading, the info link and two buttons. The dialog
 * keeps no state, and each answer goes to the caller.
 */
package app.booking.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.AndroidDialog_androidKt
import app.booking.injection.Refreshable
import app.support.LanguageHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsAddressFormPage
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.GenericWidgetTextDataModule

/**
 * Asks, before booking, whether to add free cancellation: the refund the travellers get back and
 * the charge per person, with the page's texts. Yes and No each report the answer; closing the
 * dialog counts as No. "How free cancellation works" goes to the screen's refresh callback.
 */
@Composable
fun OptFcsDialog(
    context: Context,
    refundAmount: Int?,
    chargePerPerson: Int?,
    refreshable: Refreshable,
    page: FcsAddressFormPage?,
    onYesSelected: () -> Unit,
    onNoSelected: () -> Unit
) {
    // Because localized accepts a null receiver, a null page, a missing subline, or a subline that
    // is blank in the current language all fall through to the fixed heading string.
    val heading = page?.headerSubline.localized() ?: context.getString(R.string.fcs_fill_form_heading)
    AndroidDialog_androidKt.Dialog(
        { onNoSelected() },
        null,
        { _: Any?, _: Any? ->
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.pureWhite))
                    .padding(16.dp)
            ) {
                Text(text = heading)
                refundAmount?.let { Text(text = context.getString(R.string.fcs_dialog_refund, it)) }
                // The charge goes in as a Float, so 50 reaches the format as 50.0. A null charge,
                // like a null refund on the line above, leaves its line out.
                chargePerPerson?.let { Text(text = context.getString(R.string.fcs_fill_form_charge, it.toFloat())) }
                page?.dialogBulletOne.localized()?.let { Text(text = it) }
                page?.dialogBulletTwo.localized()?.let { Text(text = it) }
                // Only this line is clickable, and a tap calls refresh without answering Yes or
                // No.
                Text(
                    text = context.getString(R.string.fcs_fill_form_info),
                    modifier = Modifier.clickable { refreshable.refresh() }
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Neither button closes the dialog; it stays while the caller keeps composing
                    // it.
                    Button(onClick = { onNoSelected() }) { Text(text = context.getString(R.string.fcs_dialog_no)) }
                    Button(onClick = { onYesSelected() }, modifier = Modifier.padding(start = 8.dp)) {
                        Text(text = context.getString(R.string.fcs_dialog_yes))
                    }
                }
            }
        },
        currentComposer,
        0,
        0
    )
}

// The text (else the title) in the app's language.
private fun GenericWidgetTextDataModule?.localized(): String? {
    // Whenever text is present it is used instead of title, even if its chosen language is blank,
    // and title is then never tried. For example, with Hindi on, a text whose hindiText is blank
    // gives null even when title holds Hindi.
    val localized = this?.text ?: this?.title ?: return null
    val value = if (LanguageHelper.isHindi()) localized.hindiText else localized.englishText
    // A blank value becomes null, so callers can drop the line or fall back with ?:.
    return value?.takeIf { it.isNotBlank() }
}
