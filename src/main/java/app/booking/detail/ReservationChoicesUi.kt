/*
 * Draws a collapsible "Reservation choices" section for the booking form. It reads two flows from
 * BookingDetailFormViewModel and sends every user change back to it rather than keeping the
 * choices locally. A tap on the header flips a local flag that drives both the arrow rotation and
 * the animated show or hide of the body. Each choice row sends its toggle to
 * onReservationChoiceChanged, except turning on GST before GST details have loaded, which opens
 * the GST sheet through the callback instead. When the berth-preference choice is selected, radio
 * buttons and a coach-number field appear beneath it and report to onBerthPreferenceSelected and
 * onPreferredCoachChanged.
 */
package app.booking.detail

import `in`.braneren.trainmanandroidapp.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.form.BerthOption as BerthPreference
import app.booking.form.GstInfoState
import app.booking.form.BookingOption as ReservationChoiceType
import app.booking.form.ReservationState
import booking.viewmodel.BookingDetailFormViewModel
import io.AppTypography.getFontFamily as appFontFamily
import theme.appTypography
import app.ui2.conditional
import app.ui2.toSpanned
import app.ui2.toAnnotatedString

/**
 * Renders the collapsible "Reservation choices" block: one checkbox per reservation choice,
 * the berth preference radio buttons and the preferred coach number field.
 */
@Composable
fun ReservationChoicesUi(
    viewModel: BookingDetailFormViewModel,
    callback: (SheetType) -> Unit
) {
    // Expanded or collapsed flag for the whole section, starting collapsed; remember keeps it
    // across recompositions of this composable only, so leaving composition resets it to false.
    var showSleeper by remember { mutableStateOf(false) }
    // Text of the coach-number field, held here rather than read from the view model, so the field
    // always starts empty and shows the S10 placeholder on first composition.
    var bedroll by remember { mutableStateOf("") }
    // Mirrors the berth-preference choice's isSelected; it is written inside the choice loop and
    // read immediately after, deciding whether the radio group and coach field are drawn.
    var setPrefrences by remember { mutableStateOf(false) }

    // Only the ReservationState.Reservation case produces rows; any other state leaves the
    // expanded area empty apart from its padding.
    val pnrRealtimeResponse by viewModel.reservationChoicesState.collectAsState()
    // GstInfoState.GstSuccess is treated as "GST details are available"; it gates both the GST
    // checkbox behaviour and the edit icon below.
    val warningResponse by viewModel.gstDetailsState.collectAsState()
    // Animates between 0 and 180 degrees, so the down-arrow flips to point up while the section is
    // open and back when it closes.
    val rotation by animateFloatAsState(if (showSleeper) 180f else 0f)

    // Same 20dp is applied horizontally and vertically around the whole block.
    val padding = 20.dp

    Column(
        modifier = Modifier
            .background(colorResource(com.paytm.pgsdk.R.color.white))
            .padding(horizontal = padding, vertical = padding)
    ) {
        // The whole header row is the tap target; the extra 16dp bottom padding is added through
        // conditional only while expanded, separating the header from the list.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { showSleeper = !showSleeper }
                .conditional(showSleeper) { padding(bottom = 16.dp) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all leftover width so the arrow image sits at the far end
            // of the row.
            Text(getReservationChoiceHeaderText(), Modifier.weight(1f))
            Image(
                painterResource(R.drawable.ic_new_down_arrow),
                "arrow_icon",
                Modifier.rotate(rotation)
            )
        }

        // Rows are composed only while showSleeper is true, with the default enter and exit
        // animations of AnimatedVisibility.
        AnimatedVisibility(visible = showSleeper) {
            Column {
                // Any other ReservationState falls through silently with no placeholder or error
                // text.
                if (pnrRealtimeResponse is ReservationState.Reservation) {
                    // Delegated state can't be smart cast, hence the explicit cast.
                    val reservation = pnrRealtimeResponse as ReservationState.Reservation
                    // A null reservations list draws nothing; otherwise rows appear in list order,
                    // and the berth controls are inserted right after the BertPref row wherever it
                    // sits.
                    reservation.reservations?.forEach { choice ->
                        if (choice.reservationCode != ReservationChoiceType.BertPref) {
                            // Generic row used for every choice except BertPref; the GST choice
                            // gets extra gating and an edit icon here.
                            Row(
                                modifier = Modifier.padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The checked state comes only from choice.isSelected, so the box
                                // changes only after the view model publishes a new reservation
                                // state.
                                Checkbox(
                                    checked = choice.isSelected,
                                    onCheckedChange = { checked ->
                                        if (choice.reservationCode == ReservationChoiceType.GST && checked &&
                                            warningResponse !is GstInfoState.GstSuccess
                                        ) {
                                            // Example: GST is unchecked and details are not yet
                                            // GstSuccess; tapping opens the GST sheet and the view
                                            // model is not told, so the box stays unchecked.
                                            // Unchecking GST never reaches this branch.
                                            callback(SheetType.GST)
                                        } else {
                                            // All non-GST toggles, unchecking GST, and checking
                                            // GST once details exist go straight to the view
                                            // model.
                                            viewModel.onReservationChoiceChanged(choice, checked)
                                        }
                                    },
                                    modifier = Modifier.size(20.dp),
                                    colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.orange_primary))
                                )
                                // The description is converted through toSpanned and then
                                // toAnnotatedString, so any markup it carries is shown as styling;
                                // weight(1f) pushes the GST edit icon to the row end.
                                Text(
                                    text = choice.reservationCode.description.toSpanned().toAnnotatedString(),
                                    modifier = Modifier
                                        .alignByBaseline()
                                        .clickable {
                                            // Same gate as the checkbox above, but the intended
                                            // new value is computed as !choice.isSelected; both
                                            // handlers must keep the same rule or tapping the
                                            // label and tapping the box would behave differently.
                                            if (choice.reservationCode == ReservationChoiceType.GST && !choice.isSelected &&
                                                warningResponse !is GstInfoState.GstSuccess
                                            ) {
                                                callback(SheetType.GST)
                                            } else {
                                                viewModel.onReservationChoiceChanged(choice, !choice.isSelected)
                                            }
                                        }
                                        .padding(horizontal = 12.dp)
                                        .weight(1f),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = appFontFamily(),
                                    textAlign = TextAlign.Start
                                )
                                // GST details can only be edited once they have been loaded.
                                if (choice.reservationCode == ReservationChoiceType.GST && warningResponse is GstInfoState.GstSuccess) {
                                    // Lets the user reopen the GST sheet to edit loaded details;
                                    // it shows whenever details are GstSuccess, even if the GST
                                    // box itself is unchecked.
                                    Image(
                                        painterResource(R.drawable.ic_edit_pen),
                                        "edit GST",
                                        Modifier.clickable { callback(SheetType.GST) }
                                    )
                                }
                            }
                        } else {
                            // Row for the BertPref choice; it has no GST-style gate, so both box
                            // and label forward the toggle directly.
                            Row(
                                modifier = Modifier.padding(vertical = 8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // As with the other rows, checked reflects the view model's state,
                                // not a local toggle.
                                Checkbox(
                                    checked = choice.isSelected,
                                    onCheckedChange = { checked ->
                                        viewModel.onReservationChoiceChanged(choice, checked)
                                    },
                                    modifier = Modifier.size(20.dp),
                                    colors = CheckboxDefaults.colors(checkedColor = colorResource(R.color.orange_primary))
                                )
                                // Unlike the generic label, this one has no weight or explicit
                                // textAlign, so it only takes the width its text needs.
                                Text(
                                    text = choice.reservationCode.description.toSpanned().toAnnotatedString(),
                                    modifier = Modifier
                                        .alignByBaseline()
                                        .clickable { viewModel.onReservationChoiceChanged(choice, !choice.isSelected) }
                                        .padding(horizontal = 12.dp),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = appFontFamily()
                                )
                                // Because only BertPref reaches this branch, setPrefrences ends up
                                // tracking that choice; if the list has no BertPref entry it keeps
                                // its previous value.
                                setPrefrences = choice.isSelected
                            }
                            // The radio group and coach field render only while berth preference
                            // is checked, directly below its row inside the same Column.
                            if (setPrefrences) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    val noneSelected = remember { mutableStateOf(false) }
                                    // Which radio is selected comes only from
                                    // reservation.berthCode. A click has no visible effect
                                    // until the view model emits a new state.
                                    RadioButton(
                                        selected = reservation.berthCode == BerthPreference.NONE,
                                        onClick = {
                                            noneSelected.value = true
                                            viewModel.onBerthPreferenceSelected(BerthPreference.NONE)
                                        },
                                        modifier = Modifier.size(20.dp),
                                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.orange_primary))
                                    )
                                    // Each option label is coloured text_dark_grey when it matches
                                    // reservation.berthCode and light_grey otherwise, and tapping
                                    // the label sends the same value as tapping its radio button.
                                    Text(
                                        "None",
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .clickable {
                                                noneSelected.value = true
                                                viewModel.onBerthPreferenceSelected(BerthPreference.NONE)
                                            }
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        style = TextStyle(
                                            color = colorResource(
                                                if (reservation.berthCode == BerthPreference.NONE) R.color.text_dark_grey
                                                else R.color.light_grey
                                            ),
                                            fontSize = 14.sp,
                                            fontFamily = appFontFamily()
                                        )
                                    )
                                }
                                // AllBerth option; selection, click handling and label colour
                                // follow the same pattern as None.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    RadioButton(
                                        selected = reservation.berthCode == BerthPreference.AllBerth,
                                        onClick = { viewModel.onBerthPreferenceSelected(BerthPreference.AllBerth) },
                                        modifier = Modifier.size(20.dp),
                                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.orange_primary))
                                    )
                                    Text(
                                        BerthPreference.AllBerth.description,
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .clickable { viewModel.onBerthPreferenceSelected(BerthPreference.AllBerth) }
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        style = TextStyle(
                                            color = colorResource(
                                                if (reservation.berthCode == BerthPreference.AllBerth) R.color.text_dark_grey
                                                else R.color.light_grey
                                            ),
                                            fontSize = 14.sp,
                                            fontFamily = appFontFamily()
                                        )
                                    )
                                }
                                // LB1 option; enabled = true matches the RadioButton default, so
                                // it behaves the same as the options without it.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    RadioButton(
                                        selected = reservation.berthCode == BerthPreference.LB1,
                                        onClick = { viewModel.onBerthPreferenceSelected(BerthPreference.LB1) },
                                        modifier = Modifier.size(20.dp),
                                        enabled = true,
                                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.orange_primary))
                                    )
                                    Text(
                                        BerthPreference.LB1.description,
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .clickable { viewModel.onBerthPreferenceSelected(BerthPreference.LB1) }
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        style = TextStyle(
                                            color = colorResource(
                                                if (reservation.berthCode == BerthPreference.LB1) R.color.text_dark_grey
                                                else R.color.light_grey
                                            ),
                                            fontSize = 14.sp,
                                            fontFamily = appFontFamily()
                                        )
                                    )
                                }
                                // LB2 option, the last radio in the group; none of the options is
                                // disabled at any point.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    RadioButton(
                                        selected = reservation.berthCode == BerthPreference.LB2,
                                        onClick = { viewModel.onBerthPreferenceSelected(BerthPreference.LB2) },
                                        modifier = Modifier.size(20.dp),
                                        enabled = true,
                                        colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.orange_primary))
                                    )
                                    Text(
                                        BerthPreference.LB2.description,
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .clickable { viewModel.onBerthPreferenceSelected(BerthPreference.LB2) }
                                            .padding(horizontal = 12.dp, vertical = 6.dp),
                                        style = TextStyle(
                                            color = colorResource(
                                                if (reservation.berthCode == BerthPreference.LB2) R.color.text_dark_grey
                                                else R.color.light_grey
                                            ),
                                            fontSize = 14.sp,
                                            fontFamily = appFontFamily()
                                        )
                                    )
                                }
                                // Hint above the coach field, styled by getPreferredCoachText with
                                // the example value in bold.
                                Text(
                                    getPreferredCoachText(),
                                    modifier = Modifier.padding(top = 10.dp, bottom = 24.dp),
                                    color = colorResource(R.color.text_dark_grey),
                                    fontSize = 14.sp,
                                    fontFamily = appFontFamily()
                                )
                                // Each keystroke first updates the local bedroll text, which is
                                // what the field displays, then forwards the raw value to the view
                                // model; no trimming or validation happens here.
                                BasicTextField(
                                    value = bedroll,
                                    onValueChange = { value ->
                                        bedroll = value
                                        viewModel.onPreferredCoachChanged(value)
                                    },
                                    modifier = Modifier
                                        .padding(horizontal = 0.dp)
                                        .fillMaxWidth(),
                                    textStyle = appTypography.body,
                                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                                    singleLine = true,
                                    decorationBox = { innerTextField ->
                                        if (bedroll.isEmpty()) {
                                            // Placeholder drawn only while the field is empty; it
                                            // sits in the same decoration box as innerTextField,
                                            // so the first typed character removes it. It uses
                                            // default Text styling, not appTypography.body.
                                            Text("S10")
                                        }
                                        innerTextField()
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the coach hint as two spans, normal weight for the sentence and bold for the sample value
 * S10, which matches the field's placeholder text.
 */
@Composable
fun getPreferredCoachText(): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
        append("Preferred coach number, Example-")
    }
    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
        append("S10")
    }
}

@Composable
fun getReservationChoiceHeaderText(): AnnotatedString = buildAnnotatedString {
    withStyle(
        SpanStyle(
            fontWeight = FontWeight.SemiBold,
            color = colorResource(R.color.darkest_grey),
            fontFamily = appFontFamily(),
            fontSize = 16.sp
        )
    ) {
        // The trailing space is what separates the title from the "(Optional)" span, since the two
        // are appended back to back.
        append("Reservation choices ")
    }
    withStyle(
        SpanStyle(
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.dark_grey4),
            fontFamily = appFontFamily(),
            fontSize = 14.sp
        )
    ) {
        // Second span, styled separately so the optional marker reads lighter and smaller than the
        // title.
        append("(Optional)")
    }
}
