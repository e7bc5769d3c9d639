/*
 * Hosts the booking form as Compose content over a view model built by the injected factory; the
 * launch intent seeds that view model in onCreate and again on refresh. The form reports what it
 * needs through onActionNeeded, which opens a bottom sheet, the signup screen, the saved
 * travellers screen or the payment page. The saved travellers screen answers through a result
 * launcher that writes the view model's travellers, and the IRCTC id sheet answers through the
 * listener methods here. A linking id in the launch intent is passed on to the travellers and
 * payment screens.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen

import android.content.Intent
import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.booking.detail.BookingDetailsUI
import app.booking.detail.BookingFillFormAppBarKt
import app.booking.detail.SheetType
import app.booking.detail.getFcsBookingEventBundle
import app.booking.injection.Refreshable
import app.gstdetails.GstDetailsBottomSheet
import app.irctc.forgot.ForgotIrctcIdBottomSheet
import app.irctc.forgot.ForgotIrctcPasswordBottomSheet
import app.irctc.forgot.IrctcIdFillBottomSheet
import app.irctc.forgot.IrctcIdFillBottomsheetListener
import booking.viewmodel.BookingDetailFormViewModel
import dagger.android.AndroidInjection
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.IrctcUserIdUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingJourneyDetailsEdit.IrctcJourneyPrefs
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.uiState.ParentLevelUiState
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingPassengerAddEdit.addPassengerV2.SavedTravellersActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingTravellerDetailObject
import `in`.braneren.trainmanandroidapp.irctcBooking.signupIrctcScreen.IrctcSignupActivity
import `in`.braneren.trainmanandroidapp.paymentRefactor.PaymentActivity
import javax.inject.Inject

/**
 * The booking form: the train chosen on the list, the IRCTC user id, travellers, contact, GST,
 * boarding station, free cancellation and trip assurance, drawn by BookingDetailsUI over the form's
 * view model. The form hands the screen the sheets it needs (IRCTC id, forgot id or password, new
 * id, GST, the saved travellers) and, once the view model has the booking with its fare, opens
 * the payment page.
 */
class BookingDetailFormActivity : AppCompatActivity(), Refreshable, IrctcIdFillBottomsheetListener {

    /**
     * Set by AndroidInjection.inject at the start of onCreate; reading it before that makes
     * lateinit throw.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this activity, so ViewModelProvider hands back the same instance after a
     * configuration change and the form's state survives it.
     */
    lateinit var viewModel: BookingDetailFormViewModel

    /** The saved travellers screen: the travellers picked there become the booking's travellers. */
    private val travellersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // An OK result replaces the travellers with the picked list; with no list extra they
            // stay as they were.
            result.data?.getParcelableArrayListExtra<IrctcBookingTravellerDetailObject>("SELECT_BOOKING_SELECTED_TRAVELLERS")
                ?.let { viewModel.travellers.value = it }
        } else if (result.data?.getBooleanExtra("ZERO_SAVED_TRAVELLER", false) == true) {
            // Any other result clears the travellers only when the screen reports that no saved
            // traveller is left.
            viewModel.travellers.value = ArrayList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory must be injected before the view model is asked for.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Asked for only after injection, so the factory can build it with its dependencies.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BookingDetailFormViewModel::class.java)
        // The train, date, class, travellers and offers the list screen passed in.
        viewModel.setDataFromIntent(intent)
        setContent {
            Column {
                BookingFillFormAppBarKt.BookingFillFormAppBar(
                    viewModel,
                    object : Function0<Unit> {
                        override fun invoke(): Unit {
                            // Routes the app bar's back arrow through the dispatcher, so
                            // registered back callbacks get it as they would get the system back.
                            onBackPressedDispatcher.onBackPressed()
                            return Unit
                        }
                    },
                    currentComposer,
                    0
                )
                // connectedToInternet is read when this content composes; nothing here observes
                // connectivity, so the value changes only when the block composes again.
                BookingDetailsUI(
                    viewModel = viewModel,
                    paddingValues = PaddingValues(0.dp),
                    mRefreshableCallback = this@BookingDetailFormActivity,
                    connectedToInternet = BranerenUtils.isNetworkConnected(this@BookingDetailFormActivity),
                    onActionNeeded = ::onActionNeeded
                )
            }
        }
    }

    /** Refreshes the form's data, e.g. after the free-cancellation texts were read. */
    override fun refresh() {
        viewModel.setDataFromIntent(intent)
    }

    /**
     * Opens what the form asked for. MoveToPaymentPage carries the booking the server accepted.
     */
    fun onActionNeeded(type: SheetType, data: Any?) {
        // With no id in the view model, the sheets get an empty string rather than null.
        val userId = viewModel.getIrctcUserId() ?: ""
        // Types without a branch fall to the empty else and do nothing.
        when (type) {
            // The GSTIN pattern from the train's booking config goes to the sheet; it is empty
            // when the train, its fetched response or the config is missing.
            SheetType.GST -> GstDetailsBottomSheet.newInstance(
                viewModel.train?.fetchedResponse?.bkgCfg?.gstinPattern ?: ""
            ).show(supportFragmentManager, "GST")

            SheetType.IrctcUserIdPopup, SheetType.CHANGE_USER_DETAILS ->
                IrctcIdFillBottomSheet.Companion().newInstance(userId).show(supportFragmentManager, "IRCTC_ID")

            SheetType.ForgotIrctcPassword, SheetType.FORGOT_PASSWORD ->
                ForgotIrctcPasswordBottomSheet.companion.newInstance(userId).show(supportFragmentManager, "FORGOT_PASSWORD")

            SheetType.FORGOT_USER_ID -> ForgotIrctcIdBottomSheet().show(supportFragmentManager, "FORGOT_ID")

            SheetType.CREATE_NEW_ID -> startActivity(Intent(this, IrctcSignupActivity::class.java))

            // Data of any other type is ignored, so the payment page never opens without a
            // SuccessUi.
            SheetType.MoveToPaymentPage -> (data as? ParentLevelUiState.SuccessUi)?.let { openPayment(it) }

            SheetType.AddMoreTraveller -> openSavedTravellers()

            else -> {}
        }
    }

    /** The IRCTC id sheet's id, checked and linked: the form books with it, and with it next time. */
    override fun onUserIdSelected(userId: String) {
        IrctcJourneyPrefs.setValidIrctcId(userId, this)
        viewModel.getIrctcUserIdState().value = IrctcUserIdUiState.Success(userId)
    }

    // The sheet's links open what the form's own links for the same actions open.
    override fun onForgotPassword() = onActionNeeded(SheetType.ForgotIrctcPassword, null)

    override fun onForgotUserId() = onActionNeeded(SheetType.FORGOT_USER_ID, null)

    override fun onCreateIdClicked() = onActionNeeded(SheetType.CREATE_NEW_ID, null)

    /**
     * Only the message is shown; the error and success flags are not read.
     */
    override fun onAccountResult(error: Boolean?, success: Boolean?, message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** Opens the saved travellers with the booking's travellers picked, for the train's booking rules and quota. */
    private fun openSavedTravellers() {
        // Without the fetched train response there are no booking rules or quota to pass, so the
        // tap does nothing.
        val response = viewModel.train?.fetchedResponse ?: return
        val intent = Intent(this, SavedTravellersActivity::class.java)
        intent.putExtra("INTENT_KEY_SELECT_BOOKING_CONFIG", response.bkgCfg)
        intent.putExtra("INTENT_KEY_SELECT_QUOTA", response.quota)
        // A new ArrayList copy goes into the extra, so later changes to the form's list do not
        // reach it before launch.
        intent.putExtra("INTENT_KEY_EXISTING_TRAVELLERS", ArrayList(viewModel.travellers.value))
        intent.putExtra("INTENT_KEY_CHECK_ON_RESULT", false)
        // -1 means no linked entry: a form opened with linking id 42 passes 42 on, and one opened
        // without the extra passes nothing.
        val linkingId = this.intent.getLongExtra("INTENT_KEY_CYB_LINKING", -1L)
        if (linkingId != -1L) {
            intent.putExtra("INTENT_KEY_CYB_LINKING", linkingId)
        }
        travellersLauncher.launch(intent)
    }

    private fun openPayment(state: ParentLevelUiState.SuccessUi) {
        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("INTENT_KEY_IRCTC_RESPONSE_WITH_PASSENGER", state.response)
        intent.putExtra("INTENT_KEY_IRCTC_REQUEST_OBJ", state.request)
        // The train and the date are each left out when the view model lacks them.
        viewModel.train?.let { intent.putExtra("INTENT_KEY_TRAIN_DATA", it) }
        viewModel.getTravelDate()?.let { intent.putExtra("INTENT_KEY_DATE", BranerenUtils.formatDayMonthYearDash(it)) }
        val linkingId = this.intent.getLongExtra("INTENT_KEY_CYB_LINKING", -1L)
        if (linkingId != -1L) {
            intent.putExtra("INTENT_KEY_CYB_LINKING", linkingId)
        }
        // The event bundle is built from the view model as it stands at this tap.
        intent.putExtra("INTENT_KEY_EVENT_PAYLOAD", getFcsBookingEventBundle(viewModel))
        intent.putExtra("is_ta_opted", viewModel.isZenleVioOptedIn())
        // Started without a launcher, so no result from payment comes back here.
        startActivity(intent)
    }
}
