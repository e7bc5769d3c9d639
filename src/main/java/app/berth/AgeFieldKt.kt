/*
 * Renders an age input for the traveller form and keeps it in step with AddEditTravellerViewModel.
 * AgeField seeds a remembered text state from the view model's traveller. When the view model's
 * reset flag is set, it clears that state and the error. It then draws a numeric text field with
 * an error layout below it. Each edit goes to onAgeChangedInline, which filters the input, writes
 * an accepted age into the view model and traveller, and sets the view model's ageValid flag and
 * the error text. The MutableState extensions at the end only read or write the value of either
 * state.
 */
package app.berth

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import app.di6.AddEditTravellerViewModel
import app.ui3.TextFieldWithoutLabelPadding

@Composable
fun AgeField(
    viewModel: AddEditTravellerViewModel?,
) {
    val focusManager: FocusManager = LocalFocusManager.current
    // A missing age and an age of 0 both start the field empty, so a traveller whose age is 0
    // shows as unset rather than as "0".
    val initialAge: String =
        if (viewModel?.getTraveller()?.value?.age != null && (viewModel.getTraveller().value)?.age != 0) {
            viewModel.getTraveller().value?.age.toString()
        } else {
            ""
        }
    // remember keeps the seeded value across recompositions, so a later change to the traveller's
    // age does not reseed the field.
    val ageText: MutableState<String> = remember { mutableStateOf(initialAge) }
    // The unfocused label turns orange once any text is present, such as "2", and stays grey while
    // the field is empty.
    val labelColorRes = if (ageText.getAgeText() != "") R.color.orange_primary else R.color.item_unselected
    val errorText: MutableState<String> = remember { mutableStateOf("") }
    
    // Clear the field when the view model requests a reset.
    if (viewModel?.getResetFields()?.value == true) {
        ageText.setAgeText("")
        errorText.setErrorText("")
        // Lowering the flag right after clearing stops the reset from running again on every later
        // recomposition.
        viewModel.getResetFields().value = false
    }
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .background(colorResource(id = com.paytm.pgsdk.R.color.white))
    ) {
        // Positional call of the Java text field: the bits of the last argument mark the
        // parameters left at their defaults (enabled, readOnly, placeholder, leading and trailing
        // icons, isError, visualTransformation, interactionSource and shape).
        TextFieldWithoutLabelPadding.textField(
            ageText.getAgeText(),
            { age: String ->
                onAgeChangedInline(age, viewModel, ageText, errorText)
            },
            Modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // Tapping the field clears focus, the same as pressing Done on the number
                    // keyboard.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                },
            false,
            false,
            TextStyle(fontSize = 14.sp),
            { _: Composer, _: Int -> Text(text = "Age") },
            null,
            null,
            null,
            false,
            null,
            KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            KeyboardActions(onDone = { focusManager.clearFocus() }),
            true,
            1,
            null,
            null,
            TextFieldDefaults.textFieldColors(
                textColor = colorResource(id = R.color.text_dark_grey),
                backgroundColor = colorResource(id = com.paytm.pgsdk.R.color.white),
                cursorColor = colorResource(id = R.color.orange_primary),
                focusedIndicatorColor = colorResource(id = R.color.orange_primary),
                unfocusedIndicatorColor = colorResource(id = R.color.text_view_underline),
                focusedLabelColor = colorResource(id = R.color.orange_primary),
                unfocusedLabelColor = colorResource(id = labelColorRes),
            ),
            currentComposer,
            0,
            0,
            200600,
        )
        val errorMessage = errorText.getErrorText()
        // The error layout is drawn only while the error text is non-empty, so showing an empty
        // error removes it.
        if (errorMessage.isNotEmpty()) {
            GenericErrorLayoutKt.GenericErrorLayout(errorMessage, null, currentComposer, 48)
        }
    }
}

private fun onAgeChangedInline(
    age: String,
    viewModel: AddEditTravellerViewModel?,
    ageText: MutableState<String>,
    errorText: MutableState<String>,
) {
    // An empty field clears the text, marks the age invalid and reports "0" to the view model,
    // which matches how an age of 0 is treated as unset when seeding.
    if (age.isNotEmpty()) {
        // Input longer than three characters only sets ageValid to false and never reaches the
        // text state, so the field keeps its previous value.
        if (age.length <= 3) {
            // Text that fails the parse check shows the error and is likewise not written to the
            // text state.
            if (BranerenUtils.isLongParseable(age)) {
                val ageInt = Integer.parseInt(age)
                // Falls back to 125 when the booking config has no usable limit.
                val maxAge = try {
                    viewModel?.getBookingConfig()?.maxPassengerAge?.let { it.toInt() } ?: 125
                } catch (e: Exception) {
                    125
                }
                
                // The accepted range is 1 to maxAge inclusive, so with the fallback of 125, "125"
                // passes while "126" and "0" show the error.
                if (ageInt <= maxAge && ageInt > 0) {
                    viewModel?.onAgeChanged(age)
                    // The traveller's age is set directly as well as through onAgeChanged.
                    viewModel?.getTraveller()?.value?.age = Integer.parseInt(age)
                    errorText.showError("")
                    viewModel?.ageValid()?.value = true
                } else {
                    errorText.showError("Please fill a valid age for adult")
                    viewModel?.ageValid()?.value = false
                }
                // The text is stored whether or not the value was in range, so an out-of-range age
                // stays visible next to its error.
                ageText.updateAgeText(age)
            } else {
                errorText.showError("Please fill a valid age for adult")
                viewModel?.ageValid()?.value = false
            }
        } else {
            viewModel?.ageValid()?.value = false
        }
    } else {
        ageText.updateAgeText(age)
        viewModel?.ageValid()?.value = false
        viewModel?.onAgeChanged("0")
    }
}

/**
 * Each helper here only reads or writes value, so any of them works on either state, and the name
 * is the only thing that differs between them.
 */
private fun MutableState<String>.getErrorText(): String {
    return this.value
}

private fun MutableState<String>.getAgeText(): String {
    return this.value
}

private fun MutableState<String>.showError(text: String) {
    this.setErrorText(text)
}

private fun MutableState<String>.setAgeText(text: String) {
    this.value = text
}

private fun MutableState<String>.updateAgeText(age: String) {
    this.setAgeText(age)
}

private fun MutableState<String>.setErrorText(text: String) {
    this.value = text
}
