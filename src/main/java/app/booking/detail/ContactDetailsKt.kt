/*
 * Shows the contact part of a booking form: a heading, a mobile-number field, a note, and an email
 * field, with red error text under either field when its flag is set. The section collects the
 * view model's user-details flow and copies each Success or ErrorUi state into saveable local
 * state, which the fields then read. Typing does not write to that local state; it calls the view
 * model, so a field only changes when the flow emits a new state carrying the new text. The focus
 * requesters and next-field targets also come from the view model.
 */
package app.booking.detail

import `in`.braneren.trainmanandroidapp.R
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.booking.form.ContactUiState.ContactUiInitial
import app.booking.form.ContactUiState.ContactUiError as ErrorUi
import app.booking.form.ContactUiState.ContactUiSuccess as Success
import io.AppTypography.fontFamily as appFontFamily
import app.theme.bodySmall
import app.theme.titleMedium
import booking.viewmodel.BookingDetailFormViewModel

@Composable
internal fun ContactDetailsSectionUi(
    modifier: Modifier = Modifier,
    viewModel: BookingDetailFormViewModel,
    scrollState: ScrollState
) {
    // The initial ContactUiInitial(false) falls into the empty else branch below, so until the
    // flow emits, both fields show the saved or empty text and no error.
    val uiState = viewModel.getUserDetailsState().collectAsState(initial = ContactUiInitial(false))
    // The saved value lasts only until the next Success or ErrorUi state, because the when block
    // below overwrites it on every recomposition.
    val contactNumber = rememberSaveable { mutableStateOf("") }  // for TextField
    val emailText = rememberSaveable { mutableStateOf("") }  // for TextField
    val isError = rememberSaveable { mutableStateOf(false) }
    val isContactError = rememberSaveable { mutableStateOf(false) }

    // This block runs on every recomposition. A Success state clears both error flags, while an
    // ErrorUi state sets each flag from its own field.
    when (val state = uiState.value) {
        is Success -> {
            contactNumber.value = state.contactNumber
            emailText.value = state.emailId
            isError.value = false
            isContactError.value = false
        }

        is ErrorUi -> {
            contactNumber.value = state.contactNumber
            emailText.value = state.emailId
            // Comparing with true means only a true flag shows the error; false or null clears it.
            isError.value = state.emailIdError == true
            isContactError.value = state.contactNumError == true
        }
        else -> {}
    }

    // Makes the selection handle and the selection highlight transparent for every text field
    // inside this layout.
    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = Color.Transparent,
            backgroundColor = Color.Transparent
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .background(color = colorResource(id = R.color.white))
                .padding(horizontal = 20.dp, vertical = 20.dp),
            content = {
                val contactRef = createRef()
                val contactNumberRef = createRef()
                val contactErrorRef = createRef()
                val emailRef = createRef()
                val emailErrorRef = createRef()
                val topText = createRef()
                val noteText = createRef()

                BasicText(
                    text = stringResource(R.string.contact_details),
                    style = titleMedium().copy(fontWeight = FontWeight.Medium),
                    modifier = Modifier.constrainAs(topText) {
                        top.linkTo(parent.top, 0.dp)
                        start.linkTo(parent.start, 0.dp)
                    }
                )
                BasicText(
                    text = stringResource(R.string.enter_contact_details),
                    style = bodySmall().copy(fontWeight = FontWeight.Normal),
                    modifier = Modifier.constrainAs(contactRef) {
                        // Sits 5dp under the heading and stretches between the parent's edges, so
                        // long instruction text wraps instead of overflowing.
                        top.linkTo(topText.bottom, 5.dp)
                        start.linkTo(parent.start, 0.dp)
                        end.linkTo(parent.end, 0.dp)
                        width = Dimension.fillToConstraints
                    }
                )

                val errorColor = Color.Red

                ContactDetailsTextFiled(
                    modifier = modifier.constrainAs(contactNumberRef) {
                        // Placed directly under the instruction text with no margin. The
                        // constraints are added to the caller's modifier, so anything the caller
                        // set on it applies to this field only.
                        top.linkTo(contactRef.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    label = "Mobile Number",
                    isError = isContactError.value,
                    text = contactNumber.value,
                    onTextChange = { number ->
                        viewModel.onContactNumberChange(number)
                    },
                    keyboardType = KeyboardType.Phone,
                    focusRequester = viewModel.contactNumberFocusRequester,
                    focusDirection = viewModel.contactNumberFocus
                )

                if (isContactError.value) {
                    // Composed only while the contact error flag is set. It sits 3dp below the
                    // mobile field and matches that field's width.
                    BasicText(
                        text = "Please enter contact details",
                        style = bodySmall()
                            .copy(fontWeight = FontWeight.Medium, color = errorColor),
                        modifier = Modifier.constrainAs(contactErrorRef) {
                            top.linkTo(contactNumberRef.bottom, 3.dp)
                            start.linkTo(contactNumberRef.start, 0.dp)
                            end.linkTo(contactNumberRef.end, 0.dp)
                            width = Dimension.fillToConstraints
                        }
                    )
                }

                val noteFontSize1 = bodySmall()
                val noteText1: AnnotatedString = getNoteText()

                BasicText(
                    text = noteText1,
                    style = noteFontSize1,
                    modifier = Modifier.constrainAs(noteText) {
                        // Anchored to the mobile field itself, not to contactErrorRef, so the note
                        // keeps the same position whether or not the error text is shown.
                        top.linkTo(contactNumberRef.bottom)
                        start.linkTo(parent.start)
                    }
                )

                ContactDetailsTextFiled(
                    modifier = Modifier.constrainAs(emailRef) {
                        // Kept 15dp below the note, so the email field moves with the note rather
                        // than with the mobile field.
                        top.linkTo(noteText.bottom, 15.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                    label = "Email ID",
                    isError = isError.value,
                    text = emailText.value,
                    onTextChange = { email ->
                        viewModel.onEmailChange(email)
                    },
                    keyboardType = KeyboardType.Email,
                    focusRequester = viewModel.emailFocusRequester,
                    focusDirection = viewModel.emailFocus
                )
                if (isError.value) {
                    // Follows the same pattern as the contact error: composed only while isError
                    // is true, placed 3dp under the email field, with the same width.
                    BasicText(
                        text = "Invalid email id",
                        style = bodySmall()
                            .copy(fontWeight = FontWeight.Medium, color = errorColor),
                        modifier = Modifier.constrainAs(emailErrorRef) {
                            top.linkTo(emailRef.bottom, 3.dp)
                            start.linkTo(emailRef.start, 0.dp)
                            end.linkTo(emailRef.end, 0.dp)
                            width = Dimension.fillToConstraints
                        }
                    )
                }
            }
        )
    }

}

/**
 * Marked composable because colorResource reads resources from the current composition. It builds
 * two spans with the same grey colour and app font family, differing only in weight: bold for
 * "Note: " and medium for the sentence that follows.
 */
@Composable
fun getNoteText(): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.dark_grey_v2),
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
        ) {
            append("Note: ")
        }

        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.dark_grey_v2),
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        ) {
            append("Ticket details will be sent to entered mobile number and email-id")
        }
    }
}

/**
 * One contact field: a single-line text field with its label, shown in error when [isError]. IME
 * Next moves to [focusDirection] when there is one; the field itself answers [focusRequester].
 */
@Composable
internal fun ContactDetailsTextFiled(
    modifier: Modifier,
    label: String,
    isError: Boolean,
    text: String,
    onTextChange: (String) -> Unit,
    keyboardType: KeyboardType,
    focusRequester: FocusRequester,
    focusDirection: FocusRequester?
) {
    // The IME action depends on whether a next-focus target exists. With a non-null focusDirection
    // the keyboard shows Next, and onNext moves focus to that target. With null it shows Done, and
    // no onDone handler is set here. The modifier passed in gets the focusRequester added, so the
    // view model can focus this field through that same requester.
    TextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier.focusRequester(focusRequester),
        label = { Text(text = label) },
        isError = isError,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = if (focusDirection != null) ImeAction.Next else ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onNext = { focusDirection?.requestFocus() }),
        singleLine = true
    )
}
