package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.availability.SearchRequestData
import app.availability.SearchView
import com.afollestad.materialdialogs.MaterialDialog
import com.squareup.timessquare.CalendarPickerView
import app.model.DeepLinkRouter
import dialogs.DialogTheme
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse.Train
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioFlightsModel
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity
import org.json.JSONObject
import app.screenshot.ScreenshotManager
import app.signin.ui.SignUpSignInBottomSheet
import app.trainlist.AlternateRouteAvailablePopup
import app.trainlist.AlternateRoutesDetailBottomSheet
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.NCallMode
import app.trainlist.RouteOptionListener
import app.trainlist.TopStationSheet
import app.trainlist.TrainClassSelector
import app.trainlist2.TrainItemClickListener
import app.trainlist.SearchSelectionListener
import app.trainlist2.TrainListAdapter

class TrainListIrctcActivityV2 : AppCompatActivity(), ConfirmTrainDetailsDialogFragment.Result,
    TrainItemClickListener, SearchSelectionListener, TopStationSheet.TopStationListener, SearchView,
    TrainListAdapter.TrainListener, SignUpSignInBottomSheet.SignInSignUpListener,
    ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult, ScreenshotManager.ScreenshotListener,
    RouteOptionListener
{

    private var zenleVioFlights: ZenleVioFlightsModel? = null
    private var alternateRouteSheet: AlternateRoutesDetailBottomSheet? = null
    private var presenter: AlternateRouteAvailablePopup? = null
    private var mode = 0
    private var dateDialog: MaterialDialog? = null
    private var listingFragment: SignUpSignInBottomSheet? = null
    private var availabilityRepository: ConfirmTrainDetailsDialogFragment? = null
    // registerForActivityResult must run before the activity reaches STARTED, and a property
    // initializer meets that. The result callback is empty.
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun showSearchSummarySheet() {
        val query = viewModel.recentQuery.value
        // The sheet appears only when a recent query exists. Otherwise show is called on null and
        // does nothing.
        if (query != null) {
            TopStationSheet.newInstance(query)
        } else {
            null
        }?.show(supportFragmentManager, null)
    }

    override fun onIrctcFareConfirmed(train: Train?, trainClass: String?, flights: ZenleVioFlightsModel?, refund: ZenleVioRefundModel?) {
        // The confirm sheet is dismissed before the null checks, so it closes even when booking
        // does not proceed.
        this.availabilityRepository?.dismiss()
        if (trainClass == null || train == null) {
            return
        }
        BranerenUtils.logEventWithContext("view_item", this)
        // A null torvirix flag counts as not selected.
        val torvirixSelected = viewModel.torvirixFlag.value == true
        if (torvirixSelected) {
            BranerenUtils.logEvent("listing_toggle_book_tap")
        }
        proceedToBooking(train, trainClass, flights, refund)
    }

    private fun launchTrainFilter() {
        val intent = Intent(this, TrainFilterActivity::class.java)
        // A null filter state is passed as a null extra.
        intent.putExtra(TrainFilterActivity.getFilterStateKey(), viewModel.filterState.value as Parcelable?)
        filterLauncher.launch(intent)
    }

    override fun onSearchResponse(
        jsonObject: JSONObject?,
        searchRequestData: SearchRequestData?,
        source: String?
    ) {
        if (jsonObject == null || source == null || searchRequestData == null) {
            return
        }
        val isRetry = searchRequestData.isRetryEnabled
        viewModel.resolveTrain(jsonObject, searchRequestData, source, isRetry) { trainObjectAfterParsing ->
            handleParsedTrain(trainObjectAfterParsing)
            // A "message" other than "OK" (in any case) ends the flow here, after
            // handleParsedTrain has already run on the parsed train.
            if (jsonObject.has("message") && !jsonObject.getString("message").equals("OK", true)) {
                return@resolveTrain
            }
            // A response with no "message" but with a "status" field also stops here, so the
            // booking sheet never opens for it.
            if (!jsonObject.has("message") && jsonObject.has("status")) {
                return@resolveTrain
            }
            val updatedTrainObject = trainObjectAfterParsing.copy()
            // Continue only for a retried fallback search matching the selected train, class and quota
            if (!searchRequestData.isRetryEnabled || !searchRequestData.isFallbackSearch ||
                getSelectedAvailability()?.tcode?.lowercase() != searchRequestData.searchedTrainCode?.lowercase()) {
                return@resolveTrain
            }
            // Train, class and quota are compared lowercased. A null on both sides also counts as
            // a match, since null equals null.
            val selectedClass = getSelectedAvailability()?.trainClass?.lowercase()
            val searchedClass = searchRequestData.searchedClassCode?.lowercase()
            if (selectedClass != searchedClass) {
                return@resolveTrain
            }
            if (getSelectedAvailability()?.trainQuotaCode?.lowercase() != searchRequestData.searchedQuotaCode?.lowercase()) {
                return@resolveTrain
            }
            val quotaCode: String = searchRequestData.searchedQuotaCode
            val classCode: String = searchRequestData.searchedClassCode
            val journeyDate = viewModel.recentQuery.value?.journeyDate
            updatedTrainObject.selectedQuotaCode = quotaCode
            TrainClassSelector.selectClassIndex(updatedTrainObject, classCode)
            viewModel.presenter.onTrainSelectedWithMode(
                this@TrainListIrctcActivityV2,
                updatedTrainObject,
                journeyDate,
                NCallMode.WITHOUT_N_API_CALL) {
                showTrainAvailabilitySheet(updatedTrainObject, classCode)
            }
        }
    }

    fun showTrainAvailabilitySheet(train: Train?, classCode: String?) {
        if (train == null) {
            return
        }
        try {
            // Both isVisible and isAdded are checked, so a sheet that is attached but not yet
            // shown also blocks a second one. This stops rapid taps or repeated retry responses
            // from stacking sheets.
            if (availabilityRepository != null && availabilityRepository!!.isVisible) {
                return
            }
            if (availabilityRepository != null && availabilityRepository!!.isAdded) {
                return
            }
            // The class index is set before the sheet is created so that the sheet opens on
            // classCode.
            TrainClassSelector.selectClassIndex(train, classCode)
            val recentQuery = viewModel.recentQuery.value
            // Without a recent query no sheet is shown, and no message is given.
            if (recentQuery != null) {
                val autoTorvirix = viewModel.presenter.isTorvirixEnabled(train, classCode)
                this.availabilityRepository =
                    ConfirmTrainDetailsDialogFragment.factory.create(train, recentQuery, autoTorvirix, viewModel.priceConfig)
                availabilityRepository?.show(supportFragmentManager, null)
            }
        } catch (e: Exception) {
        }

    }

    fun showStationSheet() {
        val query = viewModel.recentQuery.value
        if (query != null) {
            presenter = AlternateRouteAvailablePopup.newInstance(query.fromStation, query.toStation)
            presenter?.show(this@TrainListIrctcActivityV2.supportFragmentManager, null)
        }
    }

    override fun onTrainSelected(trainObect: Train) {
        BranerenUtils.logEventWithContext("alternate_check_now_clicked", this)
        // The alternate route is looked up by the train's current selected date. With no entry,
        // the alternate flag stays unset and no sheet opens.
        val route = trainObect.alternateRouteDataMap[trainObect.currentSelectedDate]
        route?.let {
            viewModel.setAlternateFlag(true)
            alternateRouteSheet = AlternateRoutesDetailBottomSheet.newInstance(it, trainObect.short_name)
            alternateRouteSheet?.show(this@TrainListIrctcActivityV2.supportFragmentManager, null)
        }

    }

    // The popup is dismissed whether or not the URL resolves to an intent.
    fun launchIntentAndDismiss(str: String?, dialog: PopupWindow) {
        val urlIntent = DeepLinkRouter.buildIntentForUrl(str, this)
        if (urlIntent != null) {
            startActivity(urlIntent)
        }
        dialog.dismiss()
    }

    fun showDatePicker(datePickerView: CalendarPickerView) {
        dateDialog = MaterialDialog.Builder(this)
            .title("CHOOSE DATE")
            .theme(DialogTheme.LIGHT)
            .customView(datePickerView, false)
            .negativeText("CANCEL")
            .onNegative { materialDialog, dialogAction -> onDialogDismissClick(materialDialog, dialogAction) }
        .show()
    }

    private fun showListingFragment() {
        val args = Bundle()
        args.putInt(
            SignUpSignInBottomSheet.argUserLoginState,
            SignUpSignInBottomSheet.codeSignedInSkippable
        )
        args.putString(
            SignUpSignInBottomSheet.argSource,
            "listing"
        )
        // Only a visible sheet blocks a new one. An added but hidden sheet is replaced.
        if (listingFragment != null && listingFragment!!.isVisible) {
            return
        }
        listingFragment = SignUpSignInBottomSheet.newInstance()
        listingFragment?.setArguments(args)
        listingFragment?.show(supportFragmentManager, null)
    }

    override fun onAvailabilityClicked(
        position: Int,
        item: TrainListAvailabilityValObject,
        train: Train
    ) {
        BranerenUtils.logEventWithContext("AVAILABLITY_TAP_LISTING_PAGE", this)
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3)
        // The route label joins code and name, e.g. tcode "12951" and tname "X" give "12951 - X".
        intent.putExtra("in.braneren.intent.key.routescreen.train", train.tcode + " - " + train.tname)
        intent.putExtra("FROM_STATION_SEARCHED_LISTING", train.ocode)
        intent.putExtra("TO_STATION_SEARCHED_LISTING", train.dcode)
        intent.putExtra("IS_BOOKING_FLOW", true)
        startActivity(intent)
    }

    companion object
}
