/*
 * Builds the bottom-sheet form for GST details: GSTIN, name on GST, flat or building, and pincode.
 * Each field's text is local Compose state seeded from the sheet's saved info, and every edit asks
 * the sheet whether the four values are valid. The save button is pinned to the bottom and passes
 * the current values to the sheet. The scrolling column fills the space above the button. Its
 * header can delete the saved info, which also clears the fields, or dismiss the sheet.
 */
package app.gstdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import `in`.braneren.trainmanandroidapp.R
import com.paytm.pgsdk.R as PaytmR
import theme.appTypography
import widgets.AppOutlinedTextField

/**
 * Declared as an extension on ConstraintLayoutScope, so it can only be called inside a
 * ConstraintLayout, whose constraint references it creates and uses.
 */
@Composable
internal fun ConstraintLayoutScope.GstBenefitsContent(sheet: GstDetailsBottomSheet, textFieldColors: TextFieldColors) {
    // Two references are taken: one anchors the save button to the bottom, and the other fits the
    // form between the parent's top and that button.
    val (button, content) = createRefs()

    // Without remember keys, each field takes the saved value only on the first composition; if
    // savedUserInfo changes later, the field keeps what the user typed. A null savedUserInfo or
    // field starts as an empty string.
    var gstIn by remember { mutableStateOf(sheet.savedUserInfo?.gstIn ?: "") }
    var nameOnGst by remember { mutableStateOf(sheet.savedUserInfo?.nameOnGst ?: "") }
    var flat by remember { mutableStateOf(sheet.savedUserInfo?.flat ?: "") }
    var pin by remember { mutableStateOf(sheet.savedUserInfo?.pin ?: "") }
    // The false start value lasts only until the assignment below, which runs on every
    // recomposition.
    var isValid by remember { mutableStateOf(false) }

    // Re-validated on every recomposition so the save button follows the current input.
    isValid = sheet.isGstInfoValid(gstIn, nameOnGst, flat, pin)

    // The button is declared before the form, but its constraint places it at the bottom. It stays
    // disabled until isGstInfoValid accepts all four current values.
    Button(
        onClick = { sheet.saveGstInfo(gstIn, nameOnGst, flat, pin) },
        modifier = Modifier
            .constrainAs(button) { bottom.linkTo(parent.bottom) }
            .fillMaxWidth(),
        enabled = isValid,
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.orange_color_app))
    ) {
        // The label is computed from the current GSTIN text, so it can change while the user
        // types.
        Text(text = sheet.saveButtonLabel(gstIn))
    }

    Column(
        modifier = Modifier
            .constrainAs(content) {
                top.linkTo(parent.top)
                bottom.linkTo(button.top)
                // fillToConstraints gives the column exactly the height between the parent's top
                // and the button's top, so scrolled content never slides under the button.
                height = Dimension.fillToConstraints
            }
            .background(colorResource(PaytmR.color.white))
            .verticalScroll(rememberScrollState())
    ) {
        Row(headerRowModifier) {
            // The weight of 1f makes the title take the spare width and pushes both icons to the
            // row's end.
            Text("GST Benefits", Modifier.weight(1f), style = appTypography.sectionTitle)
            // The trash icon appears only when saved info exists.
            if (sheet.savedUserInfo != null) {
                Icon(
                    painterResource(R.drawable.ic_trash_new),
                    "",
                    Modifier
                        .padding(end = 24.dp)
                        .clickable {
                            // After the stored info is deleted, all four local fields are reset
                            // and isValid is forced to false, so the button is disabled at once.
                            sheet.deleteSavedGstInfo()
                            gstIn = ""
                            nameOnGst = ""
                            flat = ""
                            pin = ""
                            isValid = false
                        }
                )
            }
            // The close icon is always shown and only calls the sheet's dismiss, with no save.
            Icon(
                Icons.Filled.Close,
                "",
                Modifier
                    .padding(end = 8.dp)
                    .clickable { sheet.dismiss() }
            )
        }

        Spacer(Modifier.height(40.dp))
        // Each field's onValueChange stores the new text first, then re-checks validity with all
        // four current values. The other three fields follow the same pattern.
        AppOutlinedTextField(
            value = gstIn,
            onValueChange = {
                gstIn = it
                isValid = sheet.isGstInfoValid(gstIn, nameOnGst, flat, pin)
            },
            modifier = Modifier.fillMaxWidth().pointerInput(Unit) { },
            textStyle = TextStyle(fontSize = 14.sp),
            label = { Text("GSTIN") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { }),
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors
        )

        Spacer(Modifier.height(8.dp))
        AppOutlinedTextField(
            value = nameOnGst,
            onValueChange = {
                nameOnGst = it
                isValid = sheet.isGstInfoValid(gstIn, nameOnGst, flat, pin)
            },
            modifier = Modifier.fillMaxWidth().pointerInput(Unit) { },
            textStyle = TextStyle(fontSize = 14.sp),
            label = { Text("Name on GST") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { }),
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors
        )

        Spacer(Modifier.height(8.dp))
        AppOutlinedTextField(
            value = flat,
            onValueChange = {
                flat = it
                isValid = sheet.isGstInfoValid(gstIn, nameOnGst, flat, pin)
            },
            modifier = Modifier.fillMaxWidth().pointerInput(Unit) { },
            textStyle = TextStyle(fontSize = 14.sp),
            label = { Text("Flat / Building") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { }),
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors
        )

        Spacer(Modifier.height(8.dp))
        // KeyboardType.Number only changes which keyboard is offered. The text is stored as typed,
        // with no filtering, so checking the pincode's content is left to isGstInfoValid.
        AppOutlinedTextField(
            value = pin,
            onValueChange = {
                pin = it
                isValid = sheet.isGstInfoValid(gstIn, nameOnGst, flat, pin)
            },
            modifier = Modifier.fillMaxWidth().pointerInput(Unit) { },
            textStyle = TextStyle(fontSize = 14.sp),
            label = { Text("Pincode") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { }),
            singleLine = true,
            maxLines = 1,
            colors = textFieldColors
        )
    }
}
