/*
 * Builds the booking details screen in Compose: a scrolling list of form sections above a fixed
 * proceed button, with dialogs for FCS, the remember-password prompt and the boarding station
 * picker layered over it. The view model drives everything through flows: the boarding station,
 * user id, FCS and parent-level states are collected here, and local remembered flags decide which
 * dialog is open. A proceed tap lets the view model open the FCS popup, and each answer there sets
 * proceedEvent and scrolls to the top. The parent-level state is read once per emission and then
 * reset to LoadingUi(false), so a success moves to payment once and an error shows its toast and
 * scroll once. The list rows come from bookingDetailsItems, whose row order the error scroll
 * indexes depend on.
 */
package app.booking.detail

import android.os.Bundle
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.booking.dialog.BoardingStationsDialogKt
import app.booking.dialog.OptFcsDialog
import app.booking.dialog.RememberPasswordDialogKt
import app.booking.injection.Refreshable
import app.support.EventManager
import io.AppTypography.fontFamily as appFontFamily
import app.ticketstatus.YesNoNone
import booking.viewmodel.BookingDetailFormViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.BoardingStationUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.FcsUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.IrctcUserIdUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.ParentLevelUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBoardingStationListResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Forwards an edited traveller to the view model's updateTraveller unchanged.
 */
val travellerDetailCallback: (IrctcBookingTravellerDetailObject, BookingDetailFormViewModel) -> Unit =
    { traveller, viewModel ->
        viewModel.updateTraveller(traveller)
    }

/**
 * Booking details screen: the traveller form list with a "proceed to book" button,
 * plus the FCS, IRCTC user id and boarding station dialogs.
 */
@Composable
fun BookingDetailsUI(
    viewModel: BookingDetailFormViewModel,
    paddingValues: PaddingValues,
    mRefreshableCallback: Refreshable,
    connectedToInternet: Boolean,
    onActionNeeded: (SheetType, Any?) -> Unit,
) {
    val context = LocalContext.current
    // Set by the boarding station header tap and cleared by either picker callback.
    var isStationPickerPopupVisible by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val boardingStationUiState by viewModel.getBoardingStationState()
        .collectAsState(initial = BoardingStationUiState.Initial(false))
    val userVerificationState by viewModel.getIrctcUserIdState()
        .collectAsState(initial = IrctcUserIdUiState.Initial(false))
    val bookingState by viewModel.getParentLevelUiState()
        .collectAsState(initial = ParentLevelUiState.LoadingUi(false))
    // Mirrors the isLoading flag of the latest parent-level state and decides whether the centred
    // spinner is drawn.
    var isLoadingVisible by remember { mutableStateOf(false) }
    var isUserIdPromptVisible by remember { mutableStateOf(false) }
    var isFcsPopupVisible by remember { mutableStateOf(false) }
    // Null means no scroll is pending; the error branch writes a list index here and the effect
    // below consumes it.
    var errorScrollIndex by remember { mutableStateOf<Int?>(null) }

    // Shows the remember-password prompt each time a user id verification succeeds here; the id
    // the screen opened with was not verified on it.
    val openingUserIdState = remember { viewModel.getIrctcUserIdState().value }
    // Keyed on the collected state, so it runs again for each new value; the identity check means
    // a Success object that differs from the one captured at open reopens the prompt even if it
    // holds the same user id.
    LaunchedEffect(userVerificationState) {
        if (userVerificationState is IrctcUserIdUiState.Success && userVerificationState !== openingUserIdState) isUserIdPromptVisible = true
    }

    // Scrolls to the item picked by the error branch; lives at screen level so it outlasts that branch.
    LaunchedEffect(errorScrollIndex) {
        // Resetting to null after the scroll lets the same index be requested again later, since
        // an unchanged key would not restart the effect.
        errorScrollIndex?.let {
            listState.animateScrollToItem(it)
            errorScrollIndex = null
        }
    }

    // Shared ending for both FCS answers: closes the popup, marks the offer selected, raises
    // proceedEvent for the view model's observers and scrolls the list back to the first row.
    fun afterOptFcsPopup() {
        isFcsPopupVisible = false
        viewModel.setTaSelected(true)
        viewModel.proceedEvent.value = true
        CoroutineScope(Dispatchers.Main).launch {
            listState.animateScrollToItem(0)
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .fillMaxHeight()
    ) {
        // The loader gets its own reference, which is only constrained while the spinner is drawn.
        val (listRef, buttonRef) = createRefs()
        val (loaderRef) = createRefs()

        LazyColumn(
            modifier = Modifier
                .constrainAs(listRef) {
                    top.linkTo(parent.top)
                    // Linking the list's bottom to the button's top with fillToConstraints lets
                    // the list take all the height above the button, which stays pinned to the
                    // bottom.
                    bottom.linkTo(buttonRef.top)
                    height = Dimension.fillToConstraints
                }
                .background(colorResource(com.paytm.pgsdk.R.color.white)),
            state = listState,
        ) {
            bookingDetailsItems(
                viewModel = viewModel,
                onActionNeeded = onActionNeeded,
                onBoardingStationClick = { isStationPickerPopupVisible = true },
                context = context,
                listState = listState,
                refreshableCallback = mRefreshableCallback,
                connectedToInternet = connectedToInternet,
            )
        }

        if (isLoadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(loaderRef) { centerTo(parent) },
                color = colorResource(R.color.orange_primary),
            )
        }

        Text(
            text = "PROCEED TO BOOK".uppercase(),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                fontFamily = appFontFamily,
                color = colorResource(R.color.pureWhite),
            ),
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.orange_color_app))
                .padding(top = 16.dp, bottom = 16.dp)
                .wrapContentHeight()
                .constrainAs(buttonRef) { bottom.linkTo(parent.bottom) }
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                ) {
                    // The view model decides whether the FCS popup is needed; it only opens if
                    // onProceedClicked invokes this callback.
                    viewModel.onProceedClicked { isFcsPopupVisible = true }
                },
            textAlign = TextAlign.Center,
        )
    }

    if (isFcsPopupVisible) {
        // FCS state is collected only while the popup flag is set, starting from Initial(false)
        // until the flow emits.
        val bookingFormState by viewModel.fcsState.collectAsState(initial = FcsUiState.Initial(false))
        var fcsOpted by remember { mutableStateOf(YesNoNone.NONE) }
        if (bookingFormState is FcsUiState.Success) {
            fcsOpted = (bookingFormState as FcsUiState.Success).fcsOpted
        }
        if (bookingFormState is FcsUiState.Success) {
            // The dialog and its view event appear only when the train's fetched response carries
            // FCS charge data; without it the flag stays set but nothing is shown.
            viewModel.train?.fetchedResponse?.fcsChargeData?.let {
                EventManager.logEvent("fcs_booking_popup_view", getFcsBookingEventBundle(viewModel))
                // Refund total is worked out by the view model from the current travellers and the
                // per-person refund taken from the charge data.
                val refundAmount = viewModel.getTotalRefundAmount(
                    viewModel.travellers.value,
                    viewModel.train?.fetchedResponse?.fcsChargeData?.refundedAmountPerPerson?.toInt()
                )
                val chargePerPerson =
                    viewModel.train?.fetchedResponse?.fcsChargeData?.chargePerPerson?.toInt()
                // Address page texts come from the FCS success state's static data and may be null
                // anywhere along the chain.
                val addressPageData = (bookingFormState as FcsUiState.Success).staticData
                    ?.fcsPageWiseStaticData?.addressPageData
                OptFcsDialog(
                    context,
                    refundAmount,
                    chargePerPerson,
                    mRefreshableCallback,
                    addressPageData,
                    onYesSelected = {
                        viewModel.setFcsOptedStatus(YesNoNone.YES)
                        afterOptFcsPopup()
                    },
                    onNoSelected = {
                        afterOptFcsPopup()
                        viewModel.setFcsOptedStatus(YesNoNone.NO)
                    }
                )
            }
        }
    }

    // The prompt needs both a verified user id and the flag set by the effect above; each button
    // clears the flag and marks the user logged in.
    if (userVerificationState is IrctcUserIdUiState.Success && isUserIdPromptVisible) {
        RememberPasswordDialogKt.RememberPasswordDialog(
            (userVerificationState as IrctcUserIdUiState.Success).userId,
            object : Function0<Unit> {
                override fun invoke(): Unit {
                    viewModel.setUserLoggedIn(true)
                    isUserIdPromptVisible = false
                    // Continuing after the prompt raises proceedEvent, the same signal the FCS
                    // answers use.
                    viewModel.proceedEvent.value = true
                    return Unit
                }
            },
            object : Function0<Unit> {
                override fun invoke(): Unit {
                    viewModel.setUserLoggedIn(true)
                    isUserIdPromptVisible = false
                    // The other button hands control to the host through the ForgotIrctcPassword
                    // sheet with no payload.
                    onActionNeeded(SheetType.ForgotIrctcPassword, null)
                    return Unit
                }
            },
            currentComposer,
            0
        )
    }

    // The header tap starts the fetch and sets the flag together, so the picker shows once the
    // fetch reaches Success; a null station list shows nothing.
    if (boardingStationUiState is BoardingStationUiState.Success && isStationPickerPopupVisible) {
        (boardingStationUiState as BoardingStationUiState.Success).stationListResponse?.let { stations ->
            // The rows mark the next day counted from the current boarding station.
            BoardingStationsDialogKt.BoardingStationDialog(
                stations.boardingStationList,
                viewModel.train?.boardingCode,
                viewModel.getTravelDate()!!,
                object : Function0<Unit> {
                    override fun invoke(): Unit {
                        isStationPickerPopupVisible = false
                        return Unit
                    }
                },
                object : Function1<IrctcBoardingStationListResponse.BoardingStationObject, Unit> {
                    override fun invoke(station: IrctcBoardingStationListResponse.BoardingStationObject): Unit {
                        isStationPickerPopupVisible = false
                        // Only the chosen station's stnNameCode is passed on to the view model.
                        viewModel.setBoardingStation(station.stnNameCode)
                        return Unit
                    }
                },
                currentComposer,
                0
            )
        }
    }

    //Handle Parent UI Layer
    if (bookingState is ParentLevelUiState.LoadingUi) {
        // A loading state only toggles the spinner.
        isLoadingVisible = bookingState.isLoading
    } else if (bookingState is ParentLevelUiState.SuccessUi) {
        isLoadingVisible = bookingState.isLoading
        // The success state itself is handed to the host as the payload for moving to the payment
        // page.
        onActionNeeded(SheetType.MoveToPaymentPage, bookingState)
        // Resetting to LoadingUi(false) stops a later recomposition from opening the payment page
        // a second time.
        viewModel.getParentLevelUiState().update { ParentLevelUiState.LoadingUi(false) }
    } else if (bookingState is ParentLevelUiState.ErrorUi) {
        //Handle Error cases
        if (!(bookingState as ParentLevelUiState.ErrorUi).errorMsg.isNullOrEmpty()) {
            // No toast is shown for a null or empty message, but the scroll below still runs.
            Toast.makeText(
                context,
                (bookingState as ParentLevelUiState.ErrorUi).errorMsg,
                Toast.LENGTH_SHORT
            ).show()
        }
        // List item to scroll to for each error code
        val targetIndex: Int =
            when ((bookingState as ParentLevelUiState.ErrorUi).errorCode) {
                // When the two offer rows are in the list, 6 is the travellers row, 4 the user id
                // row and 8 the contact details row.
                99, 100 -> 6
                101 -> 4
                103 -> 8
                // Example for 104: with FCS not opted, 1 - 2 gives -1, which coerceAtLeast lifts
                // to 0, the header row.
                104 -> 1
                else -> 0
            }
        // Hands the target to the screen-level scroll effect, which keeps running after this branch
        // leaves composition. Example: code 103 scrolls to item 8, or to item 6 when FCS is not
        // opted.
        SideEffect {
            // Non-zero targets move up by two when FCS is not opted
            errorScrollIndex =
                (if (!viewModel.isFcsOpted() && targetIndex != 0) targetIndex - 2 else targetIndex)
                    .coerceAtLeast(0)
        }
        // Clearing the error back to LoadingUi(false) keeps the toast and scroll from repeating on
        // recomposition.
        viewModel.getParentLevelUiState().update { ParentLevelUiState.LoadingUi(false) }
    }
}

/**
 * Analytics parameters for the FCS booking popup.
 */
fun getFcsBookingEventBundle(viewModel: BookingDetailFormViewModel): Bundle {
    // Builds a fresh bundle on each call; every value is read from the view model's train at that
    // moment, so a missing train yields null strings.
    val bundle = Bundle()
    bundle.putString("source", "Android")
    // The origin code sent is the boarding code, while the origin name is the train's ocity.
    bundle.putString("from_code", viewModel.train?.boardingCode)
    bundle.putString("from", viewModel.train?.ocity)
    bundle.putString("to_code", viewModel.train?.dcode)
    bundle.putString("to", viewModel.train?.dcity)
    bundle.putString("travel_date", BranerenUtils.formatDayMonthYearDash(viewModel.getTravelDate()))
    bundle.putString("quota", viewModel.train?.selectedQuotaCode)
    bundle.putString("class", viewModel.train?.tclass)
    bundle.putString("train_number", viewModel.train?.tcode)
    // If getTaMode throws, ta_mode is left out and the remaining keys are still filled.
    try {
        bundle.putString("ta_mode", viewModel.getTaMode().toString())
    } catch (e: Exception) {
    }
    bundle.putString("duration", viewModel.train?.duration)
    bundle.putString("dep_time", viewModel.train?.depart)
    bundle.putString("arr_time", viewModel.train?.arrive)
    // City names are sent a second time under the to_city and from_city keys.
    bundle.putString("to_city", viewModel.train?.dcity)
    bundle.putString("from_city", viewModel.train?.ocity)
    // A missing fare goes through Kotlin's nullable toString and is sent as the text "null".
    bundle.putString("fare", viewModel.train?.fetchedResponse?.totalFare.toString())
    return bundle
}

/**
 * The rows of the booking details list, in display order: the boarding station, the trip
 * assurance offer when the train has one, the IRCTC user id, the travellers, the contact details, the
 * reservation choices and the closing notes, with the screen's spacers between them. The
 * sections report the sheets they need through [onActionNeeded].
 */
fun LazyListScope.bookingDetailsItems(
    viewModel: BookingDetailFormViewModel,
    onActionNeeded: (SheetType, Any?) -> Unit,
    onBoardingStationClick: () -> Unit,
    context: Context,
    listState: LazyListState,
    refreshableCallback: Refreshable,
    connectedToInternet: Boolean,
) {
    // Row 0 is always the boarding station header.
    item { BoardingStationHeader(viewModel, onBoardingStationClick) }
    // The offer adds two rows, a spacer and the offer itself, which shifts every later row's index
    // by two.
    if (viewModel.hasZenleVioOffer()) {
        item(null, null, spacer(BookingDetailsLambda1.INSTANCE))
        item { BookingDetailsItem(viewModel, context).invoke(this, currentComposer, 0) }
    }
    item(null, null, spacer(BookingDetailsLambda2.INSTANCE))
    // Each section's sheet request is passed up with a null payload.
    item { IrctcUserNameSectionUi(Modifier, viewModel) { onActionNeeded(it, null) } }
    item(null, null, spacer(BookingDetailsLambda3.INSTANCE))
    item { TravellersSectionUi(viewModel) { onActionNeeded(it, null) } }
    item(null, null, spacer(BookingDetailsLambda4.INSTANCE))
    // The scroll state is remembered inside this item's content, so it belongs to the item while
    // it is composed.
    item { ContactDetailsSectionUi(Modifier, viewModel, rememberScrollState()) }
    item(null, null, spacer(BookingDetailsLambda5.INSTANCE))
    item { ReservationChoicesUi(viewModel) { onActionNeeded(it, null) } }
    item(null, null, spacer(BookingDetailsLambda6.INSTANCE))
    // Three fixed rows close the list after the reservation choices.
    item(null, null, spacer(BookingDetailsLambda7.INSTANCE))
    item(null, null, spacer(BookingDetailsLambda8.INSTANCE))
}

// The screen's fixed rows, written in the calling convention (scope, composer, changed).
@Suppress("UNCHECKED_CAST")
private fun spacer(row: Any): Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> =
    row as Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit>

/**
 * The train and the station it is boarded at. A tap asks IRCTC for the boarding stations and
 * opens the picker.
 */
@Composable
private fun BoardingStationHeader(viewModel: BookingDetailFormViewModel, onBoardingStationClick: () -> Unit) {
    // Train may be null; each text falls back to empty values instead of failing.
    val train = viewModel.train
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(com.paytm.pgsdk.R.color.white))
            .padding(horizontal = 20.dp, vertical = 12.dp)
    ) {
        // Trimming drops the stray space when the code or name is missing; with both missing the
        // line is empty.
        Text(
            text = "${train?.tcode ?: ""} ${train?.tname ?: ""}".trim(),
            style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 14.sp, fontFamily = appFontFamily),
        )
        // The name falls back from boardingStation to ostation and the code from boardingCode to
        // ocode; the parenthesised code is left out when neither code is set, giving for example
        // "label: name (CODE)".
        Text(
            text = stringResource(R.string.boarding_station) + ": " +
                (train?.boardingStation ?: train?.ostation ?: "") +
                (train?.boardingCode ?: train?.ocode)?.let { " ($it)" }.orEmpty(),
            style = TextStyle(fontSize = 14.sp, fontFamily = appFontFamily, color = colorResource(R.color.orange_primary)),
            modifier = Modifier.clickable {
                // The station fetch starts before the picker flag is raised, and the dialog waits
                // for that fetch to reach Success.
                viewModel.fetchBoardingStations()
                onBoardingStationClick()
            }
        )
    }
}
