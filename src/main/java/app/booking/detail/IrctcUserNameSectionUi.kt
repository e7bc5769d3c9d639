/*
 * Shows the IRCTC user ID part of the booking detail form. It also shows a note that the IRCTC
 * password will be needed after payment, and a three-step progress row. The view model's IRCTC
 * user ID state is collected as Compose state. A LaunchedEffect copies each Success into a
 * saveable local text and turns each Error into a red error flag. That local text decides whether
 * a placeholder or the ID is shown, whether the tick and close icons appear, and whether the
 * note's password link reacts to taps. Taps leave through the callback as a SheetType, while the
 * close icon writes Initial(false) back into the same view model state.
 */
package app.booking.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.IrctcUserIdUiState
import booking.viewmodel.BookingDetailFormViewModel
import io.AppTypography.typography as AppTypography
import io.AppTypography.fontFamily as appFontFamily
import app.ui2.conditional
import `in`.braneren.trainmanandroidapp.R

/**
 * Must be composable because colorResource needs a composition. It joins three spans, and only the
 * last one, "Get new password", sits inside the "ForgotPassword" annotation, so a tap handler can
 * tell link taps from other taps by offset. The link is greyed (dark_grey4) when the ID is empty,
 * but this only changes colour; taps are gated by the caller.
 */
@Composable
internal fun getNoteText(irctcUserId: String): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.dark_grey_v2),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = appFontFamily
            )
        ) {
            append("Note: ")
        }
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.dark_grey_v2),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
        ) {
            append("IRCTC ID Password will be required after payment to complete your booking. ")
        }
        // The tag must match the tag looked up in IrctcUserNameSectionUi's onClick. The annotation
        // covers exactly the text appended before pop().
        pushStringAnnotation(tag = "ForgotPassword", annotation = "ForgotPassword")
        withStyle(
            style = SpanStyle(
                color = colorResource(
                    if (irctcUserId.isEmpty()) {
                        R.color.dark_grey4
                    } else {
                        R.color.dark_blue
                    }
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        ) {
            // Non-breaking spaces keep the link phrase together, so a line wrap never splits it.
            append("Get\u00a0new\u00a0password")
        }
        // Without pop the annotation would stay open, and any text appended later would also count
        // as the link.
        pop()
    }
}

/**
 * These helpers only read or write value; isFlagSet goes through getBooleanValue and adds no
 * logic.
 */
private fun MutableState<Boolean>.setBooleanState(value: Boolean) {
    this.value = value
}

private fun MutableState<String>.getUserIdText() = value

private fun MutableState<String>.setUserIdText(value: String) {
    this.value = value
}

private fun MutableState<Boolean>.isFlagSet(): Boolean {
    return getBooleanValue()
}

private fun MutableState<Boolean>.getBooleanValue(): Boolean {
    return value
}

/**
 * The caller's modifier goes onto the title, the ID text and the two link texts, not onto the
 * outer layout. The layout gets its own 20.dp padding on every side.
 */
@Composable
internal fun IrctcUserNameSectionUi(
    modifier: Modifier = Modifier,
    viewModel: BookingDetailFormViewModel,
    callback: (SheetType) -> Unit
) {

    // Until the flow emits, the state is Initial(false), which the effect below ignores.
    val userDetailsState by viewModel.getIrctcUserIdState()
        .collectAsState(IrctcUserIdUiState.Initial(false))
    // Holds the displayed ID apart from the view model and survives configuration changes; ""
    // means no ID is chosen.
    val userIdText = rememberSaveable { mutableStateOf("") }
    // Set only by an Error state and cleared by Success. It turns the placeholder and the divider
    // red.
    val showIncorrectIRCTCID = rememberSaveable { mutableStateOf(false) }

    // This runs once per new state, not on every recomposition, so local edits such as clearing
    // the ID are not undone while the same state is held.
    LaunchedEffect(userDetailsState) {
    when (userDetailsState) {
        is IrctcUserIdUiState.Success -> {
            // A Success always clears the error flag before the text is replaced.
            showIncorrectIRCTCID.setBooleanState(false)
            // The test uses contains, not equality. With text "" and userId "abc", it is false, so
            // boarding stations are marked not requested. With text "abc123" and userId "abc", it
            // is true, so nothing is reset. An empty userId is contained in any text, so it never
            // resets the flag.
            if (!userIdText.getUserIdText()
                    .contains((userDetailsState as IrctcUserIdUiState.Success).userId)
            ) {
                viewModel.setBoardingStationsRequested(false)
            }
            // Overwrites the saveable text when a Success arrives, so earlier local edits are
            // replaced by the view model's ID.
            userIdText.setUserIdText((userDetailsState as IrctcUserIdUiState.Success).userId)
        }

        is IrctcUserIdUiState.Error -> showIncorrectIRCTCID.setBooleanState(true)
        else -> {}
    }
    }

    ConstraintLayout(
        modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)
    ) {
        val (titleRef, userIdRef, dividerRef, createNewIdRef, forgotIdRef, noteRef, tickIconRef, closeIconRef, verticalDividerRef) =
            createRefs()

        Text(
            text = stringResource(R.string.irctc_details_enter_your_irctc_id),
            modifier = modifier
                .padding(horizontal = 0.dp)
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            color = colorResource(R.color.text_dark_grey),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )

        // Shows "Enter IRCTC user ID*" when the text is empty, else the ID itself. Tapping either
        // asks for CHANGE_USER_DETAILS. The two conditional blocks carry the same constraints
        // under opposite conditions, so the position is the same in both cases.
        Text(
            text = if (userIdText.getUserIdText().isEmpty()) "Enter IRCTC user ID*" else userIdText.getUserIdText(),
            modifier = modifier
                .padding(horizontal = 0.dp)
                .conditional(userIdText.getUserIdText().isEmpty()) {
                    constrainAs(userIdRef) {
                        top.linkTo(titleRef.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                    }
                }
                .conditional(userIdText.getUserIdText().isNotEmpty()) {
                    constrainAs(userIdRef) {
                        top.linkTo(titleRef.bottom, margin = 8.dp)
                        start.linkTo(parent.start)
                    }
                }
                .clickable { callback(SheetType.CHANGE_USER_DETAILS) },
            fontSize = 16.sp,
            fontFamily = appFontFamily,
            style = if (userIdText.getUserIdText().isEmpty()) {
                // The placeholder is red while the error flag is set, else light grey. A filled ID
                // is dark and semibold whatever the flag says.
                TextStyle(
                    color = colorResource(
                        if (showIncorrectIRCTCID.isFlagSet()) R.color.red else R.color.light_grey
                    )
                )
            } else {
                TextStyle(
                    color = colorResource(R.color.darkest_grey_text),
                    fontWeight = FontWeight.SemiBold
                )
            }
        )

        // The tick and close icons exist only while an ID is shown. The tick is centred vertically
        // on the ID text and placed 8.dp left of the close icon, which is pinned to the parent's
        // end and centred on the tick.
        if (userIdText.getUserIdText().isNotEmpty()) {
            Box(
                modifier = Modifier
                    .constrainAs(tickIconRef) {
                        top.linkTo(userIdRef.top)
                        bottom.linkTo(userIdRef.bottom)
                        end.linkTo(closeIconRef.start, margin = 8.dp)
                    }
                    .clickable { callback(SheetType.CHANGE_USER_DETAILS) }
            ) {
                Image(
                    painter = painterResource(R.drawable.mark_completed_icon),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.Center)
                )
            }
            Image(
                painter = painterResource(R.drawable.ic_close_grey),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .constrainAs(closeIconRef) {
                        top.linkTo(tickIconRef.top)
                        bottom.linkTo(tickIconRef.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickable {
                        // Clearing the ID also clears it in the view model and marks boarding
                        // stations as not requested, the same as when a different ID arrives in
                        // Success.
                        userIdText.setUserIdText("")
                        // Resetting the shared state moves the effect's key away from Success. A
                        // later Success, even for the ID just cleared, then counts as a new key
                        // and runs the effect again.
                        viewModel.getIrctcUserIdState().value = IrctcUserIdUiState.Initial(false)
                        viewModel.setBoardingStationsRequested(false)
                    }
            )
        }

        // Red while the error flag is set. Only its top is constrained, and fillMaxWidth supplies
        // the width.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 0.dp)
                .constrainAs(dividerRef) {
                    top.linkTo(userIdRef.bottom, margin = 8.dp)
                },
            color = colorResource(if (!showIncorrectIRCTCID.isFlagSet()) R.color.grey_line else R.color.red),
            thickness = 1.dp
        )

        // Placed 16.dp below the ID text rather than below the divider. Changing the ID row's
        // spacing therefore moves the links too.
        Text(
            text = "Create New IRCTC ID",
            modifier = modifier
                .padding(horizontal = 0.dp)
                .constrainAs(createNewIdRef) {
                    top.linkTo(userIdRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                }
                .clickable { callback(SheetType.CREATE_NEW_ID) },
            color = colorResource(R.color.dark_grey2),
            textDecoration = TextDecoration.Underline,
            style = AppTypography.body2
        )

        // A thin 0.5.dp by 18.dp bar, centred vertically on "Create New IRCTC ID", that separates
        // it from "Forgot IRCTC ID" with 12.dp on each side.
        Divider(
            modifier = Modifier
                .constrainAs(verticalDividerRef) {
                    top.linkTo(createNewIdRef.top)
                    bottom.linkTo(createNewIdRef.bottom)
                    start.linkTo(createNewIdRef.end, margin = 12.dp)
                }
                .height(18.dp)
                .width(0.5.dp),
            color = colorResource(R.color.dark_grey6)
        )

        Text(
            text = "Forgot IRCTC ID",
            modifier = modifier
                .padding(horizontal = 0.dp)
                .constrainAs(forgotIdRef) {
                    top.linkTo(createNewIdRef.top)
                    start.linkTo(verticalDividerRef.end, margin = 12.dp)
                }
                .clickable { callback(SheetType.FORGOT_USER_ID) },
            color = colorResource(R.color.dark_grey2),
            textDecoration = TextDecoration.Underline,
            style = AppTypography.body2
        )

        // Built from the current text so the link colour follows the ID. The same instance is
        // searched in onClick, so tap offsets match its annotations.
        val noteText = getNoteText(userIdText.getUserIdText())
        ClickableText(
            text = noteText,
            modifier = Modifier
                .constrainAs(noteRef) {
                    top.linkTo(createNewIdRef.bottom, margin = 16.dp)
                    start.linkTo(parent.start)
                }
                .background(colorResource(R.color.dull_grey))
                .padding(12.dp),
            onClick = { offset ->
                noteText.getStringAnnotations(tag = "ForgotPassword", start = offset, end = offset)
                    .firstOrNull()?.let {
                        if (userIdText.getUserIdText().isNotEmpty()) {
                            callback(SheetType.FORGOT_PASSWORD)
                        }
                    }
            }
        )

        // Booking progress steps
        val (step1IconRef, step1LabelRef, line1Ref) = createRefs()
        // There are three steps: the first icon shows as completed and the other two as not
        // highlighted. Each connecting line fills the space between two icons through
        // fillToConstraints.
        val (step2IconRef, step2LabelRef, line2Ref) = createRefs()
        val (step3IconRef, step3LabelRef) = createRefs()

        // line1 refers to icons declared further down. ConstraintLayout resolves references by
        // ref, so the order of declaration does not matter.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(line1Ref) {
                    top.linkTo(step1IconRef.top)
                    bottom.linkTo(step1IconRef.bottom)
                    start.linkTo(step1IconRef.end)
                    end.linkTo(step2IconRef.start)
                    width = Dimension.fillToConstraints
                },
            color = colorResource(R.color.unhighlight_pg_color)
        )
        // The middle icon is centred on the whole width. The outer icons instead centre on their
        // labels.
        Image(
            painter = painterResource(R.drawable.checked_unhighlight),
            contentDescription = "completed icon",
            modifier = Modifier.constrainAs(step2IconRef) {
                top.linkTo(noteRef.bottom, margin = 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        Divider(
            modifier = Modifier
                .height(1.dp)
                .constrainAs(line2Ref) {
                    top.linkTo(step2IconRef.top)
                    bottom.linkTo(step2IconRef.bottom)
                    start.linkTo(step2IconRef.end)
                    end.linkTo(step3IconRef.start)
                    width = Dimension.fillToConstraints
                },
            color = colorResource(R.color.unhighlight_pg_color)
        )
        // Centred over its label, which is pinned to the parent's start, so the label decides
        // where this icon sits.
        Image(
            painter = painterResource(R.drawable.mark_completed_icon),
            contentDescription = "completed icon",
            modifier = Modifier.constrainAs(step1IconRef) {
                top.linkTo(noteRef.bottom, margin = 16.dp)
                start.linkTo(step1LabelRef.start)
                end.linkTo(step1LabelRef.end)
            }
        )
        // Centred over its label, which is pinned to the parent's end.
        Image(
            painter = painterResource(R.drawable.checked_unhighlight),
            contentDescription = "completed icon",
            modifier = Modifier.constrainAs(step3IconRef) {
                top.linkTo(noteRef.bottom, margin = 16.dp)
                start.linkTo(step3LabelRef.start)
                end.linkTo(step3LabelRef.end)
            }
        )
        Text(
            text = "Details\nEntered",
            modifier = Modifier.constrainAs(step1LabelRef) {
                top.linkTo(step1IconRef.bottom, margin = 4.dp)
                start.linkTo(parent.start)
            },
            color = colorResource(R.color.sub_title_grey),
            style = AppTypography.caption
        )
        Text(
            text = "Payment\nSuccessful",
            modifier = Modifier.constrainAs(step2LabelRef) {
                top.linkTo(step2IconRef.bottom, margin = 4.dp)
                start.linkTo(step2IconRef.start)
                end.linkTo(step2IconRef.end)
            },
            color = colorResource(R.color.sub_title_grey),
            style = AppTypography.caption
        )
        // Uses text_dark_grey instead of sub_title_grey, so this required step stands out from the
        // other two labels.
        Text(
            text = "Enter IRCTC\nPassword*",
            modifier = Modifier.constrainAs(step3LabelRef) {
                top.linkTo(step3IconRef.bottom, margin = 4.dp)
                end.linkTo(parent.end)
            },
            color = colorResource(R.color.text_dark_grey),
            style = AppTypography.caption
        )
    }
}
