/*
 * Builds the Compose screen for adding or editing one traveller, driven by an
 * AddEditTravellerViewModel that mainView stores in the class before any child composable reads
 * it. Each section reads the view model's current traveller and option lists during composition.
 * Selection clicks go through the private callback lambdas, which set one traveller field and then
 * assign the result of getSelectedTravellerDetails back through getTraveller(). Option rows fill
 * an empty traveller field with the first option, then highlight whichever option's dataCode
 * matches that field. A Save button, an optional save-and-add-next button, and the system back
 * handler report to the view model.
 */
package app.berth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.DataClass.GenericData
import app.di6.AddEditTravellerViewModel
import io.AppTypography.fontFamily as appFontFamily
import b2.c_2
import f1.j_2
import androidx.compose.foundation.lazy.LazyListScope
import injectors.TravellerDetailCopier
import androidx.compose.ui.focus.FocusManager
import v.i0_2
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The composables are member functions so they share the view model field and the callback lambdas
 * held by this instance.
 */
class AddAndEditPassengerLayout {
    /**
     * Null until mainView runs. Every read uses safe calls, so with no view model the callbacks do
     * nothing, the option sections are skipped and the save buttons keep their enabled colour.
     */
    var viewModel: AddEditTravellerViewModel? = null

    // Callback functions
    private val onBackClicked: (Boolean) -> Unit = { isBackClicked ->
        // Logs the back click and reports it to the view model
        BranerenUtils.logEventWithContext("ADD_TRAVELLER_BACK_CLICKED", Braneren.getAppContext())
        viewModel?.backClicked?.value = isBackClicked
    }

    /**
     * Receives the tapped gender code and stores it as the traveller's gender, then writes the
     * traveller back. It then passes the age to the view model's onAgeChanged; a null age arrives
     * there as the string "null", because that is what Kotlin's toString gives for null.
     */
    private val onAgeChanged: (String) -> Unit = { selectedGender ->
        viewModel?.getTraveller()?.value?.gender = selectedGender
        viewModel?.getTraveller()?.value = TravellerDetailCopier().getSelectedTravellerDetails(viewModel?.getTraveller()?.value)

        viewModel?.onAgeChanged(viewModel?.getTraveller()?.value?.age.toString())
    }

    /**
     * Stores the tapped code as food_choice, then writes the traveller back through
     * getSelectedTravellerDetails. PrefferedFoodLayout's option clicks call this lambda.
     */
    private val onBerthChanged: (String) -> Unit = { selectedFood ->
        viewModel?.getTraveller()?.value?.food_choice = selectedFood
        viewModel?.getTraveller()?.value = TravellerDetailCopier().getSelectedTravellerDetails(viewModel?.getTraveller()?.value)

    }

    /**
     * Stores the tapped code as berth_choice, then writes the traveller back. BerthOptionsLayout's
     * option clicks call this lambda.
     */
    private val onFoodChanged: (String) -> Unit = { selectedBerth ->
        viewModel?.getTraveller()?.value?.berth_choice = selectedBerth
        viewModel?.getTraveller()?.value = TravellerDetailCopier().getSelectedTravellerDetails(viewModel?.getTraveller()?.value)

    }

    /**
     * Sets hasOptedForBerth, then assigns the result of getSelectedTravellerDetails back to the
     * traveller holder.
     */
    private val onBerthOptionChanged: (Boolean) -> Unit = { isChecked ->
        viewModel?.getTraveller()?.value?.hasOptedForBerth = isChecked
        viewModel?.getTraveller()?.value = TravellerDetailCopier().getSelectedTravellerDetails(viewModel?.getTraveller()?.value)

    }

    /**
     * Passed to the senior citizen checkbox in BottomLayout. It records the checkbox state on the
     * traveller and writes the traveller back.
     */
    private val onSeniorCitizenChanged: (Boolean) -> Unit = { isChecked ->
        viewModel?.getTraveller()?.value?.hasOptedForSeniorCitizenConcession = isChecked
        viewModel?.getTraveller()?.value = TravellerDetailCopier().getSelectedTravellerDetails(viewModel?.getTraveller()?.value)

    }

    /**
     * Passed to the bedroll checkbox in BottomLayout. It records the checkbox state on the
     * traveller and writes the traveller back.
     */
    private val onBedrollChanged: (Boolean) -> Unit = { isChecked ->
        viewModel?.getTraveller()?.value?.hasOptedForBedroll = isChecked
        viewModel?.getTraveller()?.value = TravellerDetailCopier().getSelectedTravellerDetails(viewModel?.getTraveller()?.value)

    }

    /**
     * Handed to BlowAgeBerthLayout. It updates the view model's berth flags first, then sets
     * hasOptedForBerth and opted_berth on the traveller in place. Unlike the other callbacks, it
     * does not reassign the traveller value.
     */
    private val onBerthChoiceChanged: (Boolean) -> Unit = { isChecked ->


        viewModel?.setBerthOpted(isChecked)
        viewModel?.setAllowBerthChoice(isChecked)
        viewModel?.getTraveller()?.value?.hasOptedForBerth = isChecked

        viewModel?.getTraveller()?.value?.opted_berth = isChecked
        if (!isChecked) {
            // "NC" is not empty, so BerthOptionsLayout will not replace it with the first option.
            // An option is highlighted afterwards only if one has the code "NC".
            viewModel?.getTraveller()?.value?.berth_choice = "NC"

        }

    }



    /**
     * Section title used for the gender and food sections. It is bold 16sp with the same 20dp side
     * inset as the option rows.
     */
    @Composable
    fun headings(text: String) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp),
            style = TextStyle(
                color = colorResource(R.color.text_dark_grey),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
        )
    }

    /**
     * Stacks the form sections in a fixed top-to-bottom order. The caller's modifier supplies the
     * constraints and the vertical scroll.
     */
    @Composable
    fun MainScrollableLayout(modifier: Modifier) {

        // Read here in composition because the pointerInput block below is a suspend lambda and
        // cannot read a composition local.
        val focusManager = LocalFocusManager.current

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(com.paytm.pgsdk.R.color.white))
                .pointerInput(Unit) {
                    // The Unit key means the tap detector starts once and keeps running across
                    // recompositions. Tapping any part of the form clears the current focus.
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
        ) {
            NameNoteLayoutKt.NameNoteLayout(currentComposer, 0)

            NameField(viewModel, currentComposer, 0)

            NationalityLayoutKt.NationalityLayout(viewModel, currentComposer, 0)

            // Gets onBerthChoiceChanged, so its berth toggle updates the view model flags and the
            // traveller directly.
            BlowAgeBerthLayout.BlowAgeBerthLayout(viewModel, onBerthChoiceChanged, currentComposer, 0)

            headings("Gender")

            GenderOptionsLayout()

            UnderlineKt.Underline(R.color.light_grey_3, currentComposer, 0)

            // Berth, food, age and bottom options follow the gender row, but only while
            // isAgeEnabled() returns true.
            AdultOptionsLayout()

            BlankLayoutKt.BlankLayout(com.paytm.pgsdk.R.color.white, currentComposer, 0)
        }
    }


/**
 * The outer column is always emitted with 10dp top padding. The heading, options and underline
 * appear only when isFoodShown() returns true.
 */
@Composable
fun FoodContainer() {
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 10.dp)) {
        if (viewModel?.isFoodShown() == true) {
            headings("Preferred Food")

            PrefferedFoodLayout(Modifier)

            UnderlineKt.Underline(R.color.light_grey_3, currentComposer, 0)
        }
    }
}

@Composable
fun SaveButtonLayout(modifier: Modifier) {
    Row(modifier = modifier.fillMaxWidth()) {
        // Null when there is no view model. Only an explicit false greys the buttons and blocks
        // submits, so null behaves as enabled.
        val enabled = viewModel?.isAutoSelectEnabled()
        // Example: isAutoSelectEnabled() returning false gives grey_border, while true or null
        // gives orange_primary. The same colour is used for the outline, the text of add-next and
        // the background of Save.
        val img = if (enabled == false) {
            R.color.grey_border
        } else {
            R.color.orange_primary
        }

        // Save and add next appears only when addNextEnabled holds true. It is an outlined button
        // taking half the row and submits with true.
        if (viewModel?.addNextEnabled?.value == true) {
            Text(
                text = stringResource(R.string.save_and_add_next),
                modifier = modifier
                    .fillMaxWidth(0.5f)
                    .border(1.dp, colorResource(img))
                    .padding(top = 16.dp, bottom = 16.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            if (enabled != false) {
                                // Clicks while disabled are ignored here instead of removing the
                                // clickable, so the button still takes touches but does nothing.
                                viewModel?.submitTraveller(true)
                            }
                        }
                    ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(img),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = appFontFamily
                )
            )
        }

        // The filled Save button takes the width left in the row: all of it when add-next is
        // hidden, the other half when it is shown. The caller's modifier is chained into this text
        // as well as the row.
        Text(
            text = stringResource(R.string.save_small),
            modifier = modifier
                .fillMaxWidth()
                .background(colorResource(img))
                .padding(top = 16.dp, bottom = 16.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                    onClick = {
                        if (enabled != false) {
                            // Submits with false, the counterpart of the true passed by the
                            // add-next button.
                            viewModel?.submitTraveller(false)
                        }
                    }
                ),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorResource(R.color.pureWhite),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        )
    }
}

@Composable
fun AdultOptionsLayout() {
    // Berth, food, adult details and bottom options appear while the adult fields are enabled
    // (a new form, or an age of 0 or above 4).
    if (viewModel?.isAgeEnabled() == true) {
        // Sections stack in this order: berth, food, age field, then the notes and checkboxes.
        Column(modifier = Modifier.fillMaxSize()) {
            SelectBerthContainer()

            FoodContainer()

            AgeField(viewModel)

            BottomLayout()
        }
    }


}

@Composable
fun SelectBerthContainer() {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The berth section is gated by isBedrollShown(), not by a berth-specific check.
        if (viewModel?.isBedrollShown() == true) {

            // The heading marks the choice as not guaranteed, and the underline after the options
            // closes the section.
            preferredBerthHeading()

            BerthOptionsLayout(Modifier)



            UnderlineKt.Underline(R.color.light_grey_3, currentComposer, 0)
        }

    }

}

@Composable
fun mainView(viewModel: AddEditTravellerViewModel) {
    // Assigned on every composition before the children run, because the other composables read
    // this field instead of taking the view model as a parameter.
    this.viewModel = viewModel

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (mainLayout, saveButton) = createRefs()

        // Intercepts system back and reports true through backClicked.
        BackHandler { onBackClicked(true) }

        MainScrollableLayout(
            modifier = Modifier
                .constrainAs(mainLayout) {
                    // The form spans from the parent top to the top of the save button.
                    // fillToConstraints fixes that height, so verticalScroll, applied after the
                    // constraint, scrolls the form inside the space the button leaves.
                    top.linkTo(parent.top)
                    bottom.linkTo(saveButton.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
        )

        SaveButtonLayout(
            modifier = Modifier.constrainAs(saveButton) {
                // Only the button is pinned to the parent bottom. The form is constrained to the
                // button, not the other way round.
                bottom.linkTo(parent.bottom)
            }
        )
    }


}



@Composable
fun preferredBerthHeading() {
    // Span styles override the Text style for their ranges. The first part is bold instead of
    // Medium, and the second uses normal weight in the unselected-item colour.
    val heading = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append("Preferred Berth ")
        }
        withStyle(SpanStyle(color = colorResource(R.color.item_unselected), fontWeight = FontWeight.Normal)) {
            append("(not guaranteed)")
        }
    }
    Text(
        text = heading,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 12.dp, end = 20.dp),
        style = TextStyle(
            color = colorResource(R.color.text_dark_grey),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
    )
}

@Composable
fun GenderOptionsLayout() {
    // With no gender list, the whole row is skipped.
    val options = viewModel?.genderOptionsList?.value
    options?.let {
        // Created fresh on each composition, so the highlight is rebuilt from the traveller's
        // gender below. The click handler also sets it directly.
        var selectedGender by mutableStateOf<GenericData?>(null)
        val selectedOption = viewModel?.getTraveller()?.value?.gender

        // Example: options [M, F] with an empty gender writes "M" into the traveller in place,
        // without a write-back, and highlights M.
        if (selectedOption.isNullOrEmpty() && options.isNotEmpty()) {
            // Default selection if none is selected
            viewModel?.getTraveller()?.value?.gender = options[0].dataCode
            selectedGender = options[0]
        }

        val currentGender = viewModel?.getTraveller()?.value?.gender
        // When several options share a code, the last one wins. A gender matching no option leaves
        // nothing highlighted.
        for (op in options) {
            if (op.dataCode == currentGender) {
                selectedGender = op
            }
        }

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            items(options) { option ->
                Text(
                    text = option.dataCode ?: "",
                    modifier = Modifier.clickable {
                        selectedGender = option
                        // Routes through onAgeChanged, which stores the code as gender and passes
                        // the age on to the view model. A null code is sent as an empty string.
                        onAgeChanged(option.dataCode ?: "")
                    },
                    style = TextStyle(
                        color = colorResource(
                            if (selectedGender == option) R.color.orange_primary else R.color.text_dark_grey
                        ),
                        fontFamily = appFontFamily
                    )
                )
            }
        }
    }
}

@Composable
fun BerthOptionsLayout(modifier: Modifier) {
    Column(modifier = modifier) {
        // With no berth list, nothing inside the column is drawn.
        val options = viewModel?.berthOptions?.value

        options?.let {
            var selectedBerth by mutableStateOf<GenericData?>(null)
            val selectedOption = viewModel?.getTraveller()?.value?.berth_choice

            // Same defaulting as the gender row: a null or empty berth_choice becomes the first
            // option's code, written in place.
            if (selectedOption.isNullOrEmpty() && options.isNotEmpty()) {
                // Default selection if none is selected

                viewModel?.getTraveller()?.value?.berth_choice = options[0].dataCode
                selectedBerth = options[0]

            }


            val currentBerth = viewModel?.getTraveller()?.value?.berth_choice
            // The last option whose code equals berth_choice is highlighted. A value such as "NC"
            // matches only an option with that code.
            for (op in options) {
                if (currentBerth == op.dataCode) {
                    selectedBerth = op

                }
            }

            // Groups the options into rows of three; the last row is always added, even when empty
            val rows = ArrayList<ArrayList<GenericData>>()
            var row = ArrayList<GenericData>()
            var count = 0
            // Example: 7 options give rows of 3, 3 and 1. 6 options give 3, 3 and an empty final
            // row, which is still drawn as a LazyRow with its 16dp top padding.
            for (op in options) {
                row.add(op)
                if (++count == 3) {
                    rows.add(row)
                    row = ArrayList()
                    count = 0
                }
            }
            rows.add(row)

            rows.forEach { rowOptions ->
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    items(rowOptions) { option ->
                        Text(
                            text = option.dataCode ?: "",
                            modifier = Modifier.clickable {
                                selectedBerth = option
                                // Routes through onFoodChanged, which stores this code as
                                // berth_choice and writes the traveller back.
                                onFoodChanged(option.dataCode ?: "")
                            },
                            style = TextStyle(
                                color = colorResource(
                                    if (selectedBerth == option) R.color.orange_primary else R.color.text_dark_grey
                                ),
                                fontFamily = appFontFamily
                            )
                        )
                    }
                }
            }

        }
    }

}

@Composable
fun PrefferedFoodLayout(modifier: Modifier) {
    // With no food list, the food row is skipped.
    val options = viewModel?.foodOptions?.value
    options?.let {
        var selectedFood by mutableStateOf<GenericData?>(null)
        val selectedOption = viewModel?.getTraveller()?.value?.food_choice

        // A null or empty food_choice is set in place to the first option's code, and that option
        // is highlighted.
        if (selectedOption.isNullOrEmpty() && options.isNotEmpty()) {
            // Default selection if none is selected
            viewModel?.getTraveller()?.value?.food_choice = options[0].dataCode
            selectedFood = options[0]
        }




        // toString turns a null choice into the text "null", so only an option with that code
        // could match it.
        val currentFood = viewModel?.getTraveller()?.value?.food_choice.toString()
        for (op in options) {
            if (currentFood == op.dataCode) {
                selectedFood = op
            }
        }

        LazyRow(
            modifier = modifier,
            contentPadding = PaddingValues(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            items(options) { option ->
                Text(
                    text = option.dataCode ?: "",
                    modifier = Modifier.clickable {
                        selectedFood = option
                        // Routes through onBerthChanged, which stores this code as food_choice and
                        // writes the traveller back.
                        onBerthChanged(option.dataCode ?: "")
                    },
                    style = TextStyle(
                        color = colorResource(
                            if (selectedFood == option) R.color.orange_primary else R.color.text_dark_grey
                        ),
                        fontFamily = appFontFamily
                    )
                )
            }
        }

    }
}

@Composable
fun BottomLayout() {
    // Each flag is read once per composition, and a null result counts as hidden. The concession
    // note follows isBedrollPreferred(), and the no-senior note follows isSeniorCitizenEnabled().
    val isSeniorNoteVisible = viewModel?.isBedrollPreferred()
    val isBedrollOptionVisible = viewModel?.isBedrollShown()
    val isSeniorOptionVisible = viewModel?.isSeniorShown()
    val isNoSeniorNoteVisible = viewModel?.isSeniorCitizenEnabled()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        // Notes come before the checkboxes, and each one adds 10dp of top padding.
        if (isSeniorNoteVisible == true) {
            GenericNoteLayoutKt.GenericNoteLayout(
                Modifier.padding(top = 10.dp),
                "Note :",
                "No concessions are allowed in this train.\nFull fare is applicable in case of child passengers",
                currentComposer,
                0
            )
        }

        if (isNoSeniorNoteVisible == true) {
            GenericNoteLayoutKt.GenericNoteLayout(
                Modifier.padding(top = 10.dp),
                "Note :",
                "No senior citizen concession is allowed for this selection.",
                currentComposer,
                0
            )
        }

        if (isBedrollOptionVisible == true) {
            // The bedroll checkbox shows the traveller's bedroll choice.
            viewModel?.getTraveller()?.value?.hasOptedForBedroll?.let { isChecked ->
                CheckboxOptionLayout(
                    Modifier.padding(top = 10.dp),
                    isChecked,
                    false,
                    R.drawable.ic_checkbox_checked,
                    R.drawable.ic_checkbox_unchecked,
                    "I want Bedroll",
                    "If opted, Rs. 25 will be charges per traveller",
                    onBedrollChanged
                )
            }
        }

        if (isSeniorOptionVisible == true) {
            // The senior citizen checkbox shows the traveller's concession choice.
            viewModel?.getTraveller()?.value?.hasOptedForSeniorCitizenConcession?.let { isChecked ->
                CheckboxOptionLayout(
                    Modifier.padding(top = 10.dp),
                    isChecked,
                    false,
                    R.drawable.ic_checkbox_checked,
                    R.drawable.ic_checkbox_unchecked,
                    "I want Senior citizen discount",
                    "Please carry a valid senior citizen card while travelling in train ",
                    onSeniorCitizenChanged
                )
            }
        }
    }


}

    // Tapping the scrollable layout drops the current focus.
    private suspend fun mainScrollableLayoutEffect(
        scope: PointerInputScope,
        passenger: FocusManager,
    ) {
        // detectTapGestures keeps suspending for as long as the pointer input scope is active, so
        // this function does not return while taps are handled.
        scope.detectTapGestures(
            onTap = {
                passenger.clearFocus()
            },
        )
    }

    /**
     * Row content for a list of gender options. Each item is highlighted when the shared state
     * value equals that item, and a tap updates that state and the traveller.
     */
    class LazyRowContent(
        private val list: ArrayList<GenericData>,
        private val state: i0_2<GenericData?>,
        private val layout: AddAndEditPassengerLayout,
    ) : (LazyListScope) -> Unit {
        override fun invoke(
            lazyRow: LazyListScope,
        ) {
            // Passes the item count, no key and a null content type, followed by the item content.
            lazyRow.items(
                list.size,
                null,
                { null },
                {
                        index ->
                    val item = list[index]
                    // Each item shows its dataImage and a selected flag. The flag is computed by
                    // comparing the state's value with this item.
                    GenderLayoutKt.GenderLayout(
                        item,
                        item.dataImage,
                        state.value == item,
                        genderSelected {
                            // State is set first so the tapped item highlights, then the gender is
                            // written, the traveller is reassigned, and the age is passed to
                            // onAgeChanged, as in the onAgeChanged lambda.
                            state.value = item

                            layout.viewModel?.getTraveller()?.value?.gender = it
                            // Re-assign a copy so the form state is replaced with the updated values
                            val copier =
                                TravellerDetailCopier()
                            layout.viewModel?.getTraveller()?.value =
                                copier.getSelectedTravellerDetails(layout.viewModel?.getTraveller()?.value)
                            layout.viewModel?.onAgeChanged(layout.viewModel?.getTraveller()?.value?.age.toString())
                        },
                        currentComposer,
                        0
                    )
                },
            )
        }
    }

    /**
     * Function object that passes its stored value to a method on the receiver; it holds no other
     * state.
     */
    class ApplySemantics(val value: c_2) : (j_2) -> Unit {
        override fun invoke(receiver: j_2) {
            receiver.ZDlzPmLD4e98BCm404bC(value)
        }
    }

    class MarkValid(val flag : Boolean?, val layout: AddAndEditPassengerLayout) : () -> Unit{
        override fun invoke() {
            // Only an explicit true turns food on, and false or null does nothing. The view model
            // is read when invoked, so a null view model also makes this a no-op.
            if (flag == true) {
                layout.viewModel?.setShowFood(true)
            }
        }
    }
}

// The Java gender composable takes its callback as the obfuscated function type.
private fun genderSelected(onSelected: (String) -> Unit): Function1<String, Unit> =
    object : Function1<String, Unit> {
        override fun invoke(code: String): Unit {
            // Forwards the code unchanged and returns Unit, as Function1<String, Unit> requires.
            onSelected(code)
            return Unit
        }
    }
