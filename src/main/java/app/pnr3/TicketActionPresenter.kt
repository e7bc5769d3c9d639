/*
 * Drives a three-item action grid on a PNR screen, for filing a TDR, downloading the ticket and
 * changing the boarding station, along with the dialogs behind each action. Grid clicks come back
 * through the adapter's StatusCallback and pass an eligibility gate. They then either show a toast
 * or call into the BridaVioViewModel, which does the fetching and submitting. The public methods
 * showBoardingStationPicker and showTdrDialog read view-model state and build MaterialDialogs
 * whose choices flow into confirmBoardingChange and onTdrSubmitted. The open TDR MaterialDialog is
 * kept in dialog so that later callbacks can dismiss it, and methods that need the activity return
 * quietly when it is null.
 */
package app.pnr3

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pnradapter.ActionGridAdapter
import pnradapter.StatusCallback
import app.pnr.viewmodel.BridaVioViewModel
import com.afollestad.materialdialogs.MaterialDialog
import app.support.DialogHelper
import app.support.PermissionUtils
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.CancelTicketDialog
import `in`.braneren.trainmanandroidapp.irctcBooking.bookingDetailScreen.TdrDialog
import `in`.braneren.trainmanandroidapp.irctcBooking.models.IrctcBookingDetailsObject
import `in`.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed
import java.io.File
import androidx.core.app.ActivityCompat
import app.route.Pair2
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.Theme

/**
 * Manages the TDR / boarding station / ticket-download action grid and its
 * supporting dialogs.
 */
class TicketActionPresenter(
    private val activity: FragmentActivity?,
    private val actionList: RecyclerView?,
    private val ticketView: BridaVioViewModel?,
) : StatusCallback,
    CancelTicketDialog.CancelTicketListener,
    TdrDialog.TdrDialogListener {

    // region parameters
    private var dialog: MaterialDialog? = null
    /**
     * Form controller whose content view is wrapped by the MaterialDialog held in dialog.
     */
    private var tdrDialog: TdrDialog? = null
    private var tdrFile: File? = null
    /**
     * Compared first in onActionClick, so an id equal to this value always goes to the TDR flow,
     * even if it also equals another id below.
     */
    private var tdrActionId: Int = 0
    /**
     * The file chooser's result is delivered to the activity's onActivityResult under this request
     * code.
     */
    private val chooseFileRequestCode = 213
    private val downloadActionId = 1
    private val changeBoardingActionId = 2

    /**
     * Initializers run in textual order, so the grid is built before tdrFileHelper is assigned,
     * and setupActionGrid must not use that helper.
     */
    init {
        setupActionGrid()
    }

    private val tdrFileHelper: SpeedTracker = SpeedTracker(activity)
    // endregion

    fun setupActionGrid() {
        activity ?: return
        val list = listOf(
            Pair2(R.drawable.ic_file_tdr,                 "File TDR "),
            Pair2(R.drawable.ic_download_ticket,          "Download \n Ticket"),
            Pair2(R.drawable.ic_change_boarding_station,  "Change Boarding \n Station"),
        )

        // Three columns, one per action, so the three entries sit in a single row.
        actionList?.layoutManager = GridLayoutManager(activity, 3)
        actionList?.adapter = ActionGridAdapter(activity, list, this)
    }

    override fun onActionClick(actionId: Int) {
        // Branches are tried top to bottom, and an unknown id does nothing.
        when (actionId) {
            tdrActionId         -> onFileTdrClick()
            changeBoardingActionId -> onChangeBoardingStationClick()
            downloadActionId    -> onDownloadTicketClick()
        }
    }

    fun showBoardingStationPicker() {
        activity ?: return
        // Returns without showing anything until the view model has published a boarding-station
        // list.
        val data = ticketView?.boardingStations ?: return
        val stationsObj = data.value ?: return

        val title = activity.getString(R.string.select_boarding_station)
        MaterialDialog.Builder(activity)
            .theme(Theme.LIGHT)
            .items(stationsObj.boardingStationList)
            .title(title)
            .negativeText(R.string.cancel)
            .onNegative { dialog, _ -> dialog.dismiss() }
            .itemsCallback { dialog, _, _, text ->
                confirmBoardingChange(text.toString())
                dialog.dismiss()
            }
            .show()
    }

    fun onFileTdrClick() {
        activity ?: return
        BranerenUtils.logEventWithContext("PNR_TDR_FILE_CLICKED", activity)
        // The gate only blocks when both flags are explicitly false. A null ticketView gives null
        // == false, which is false, so the action proceeds.
        val isNonEligible = (ticketView?.partialRefund == false) && (ticketView?.taEligible == false)
        if (isNonEligible) {
            ToastHelper.showToastOnClick("Regret! You have not booked this ticket via Braneren.", null)
            return
        }

        // TDR filing is allowed only when this returns true. A null view model is treated as not
        // viable.
        val isViable = ticketView?.isDepartingWithinOneDay() == true
        if (!isViable) {
            ToastHelper.showToastOnClick("Can not File TDR", null)
            return
        }

        // The value is only checked, not kept: anything other than a CL_PNRDetailed stops the flow
        // without a message.
        ticketView?.pnrDetailedData?.value as? CL_PNRDetailed
            ?: return

        // With zero passengers on a cancelable ticket, the user first sees an auto-cancel note
        // built from getDaysRange(). Continue then fetches the reasons through onFileTdrConfirmed,
        // and dismiss just closes the note.
        if (ticketView?.passengerCount == 0 && ticketView?.cancelable == true) {
            DialogHelper.showTwoButtonDialog(
                activity,
                activity.getString(R.string.note),
                activity.getString(R.string.auto_cancel_ticket_info, ticketView?.getDaysRange()),
                true,
                activity.getString(R.string.continue_text),
                activity.getString(R.string.dismiss),
                ::onFileTdrConfirmed,
                ::dismissAutoCancelDialog
            )
        } else {
            ticketView?.fetchTdrReasons()
        }
    }

    private fun onFileTdrConfirmed(newDialog: MaterialDialog, action: DialogAction) {
        ticketView?.fetchTdrReasons()
    }

    private fun dismissAutoCancelDialog(newDialog: MaterialDialog, action: DialogAction) {
        newDialog.dismiss()
    }

    fun onDownloadTicketClick() {
        activity ?: return
        BranerenUtils.logEventWithContext("PNR_DOWNLOAD_TICKET_CLICKED", activity)
        val isNonEligible = (ticketView?.partialRefund == false) && (ticketView?.taEligible == false)
        if (isNonEligible) {
            ToastHelper.showToastOnClick("Regret! You have not booked this ticket via Braneren.", null)
            return
        }
        // Download passes the same eligibility gate but has no departure-time check.
        ticketView?.fetchErsPdf()
    }

    fun onChangeBoardingStationClick() {
        activity ?: return
        BranerenUtils.logEventWithContext("PNR_CHANGE_BOARDING_STATION_CLICKED", activity)
        val isNonEligible = (ticketView?.partialRefund == false) && (ticketView?.taEligible == false)
        if (isNonEligible) {
            ToastHelper.showToastOnClick("Regret! You have not booked this ticket via Braneren.", null)
            return
        }

        // Without booking details the click does nothing, not even a toast.
        if (ticketView?.bookingDetails != null) {
            // Boarding changes need departure at least one day away. The TDR flow instead needs
            // departure within one day.
            if (ticketView?.isDepartureAtLeastOneDayAway() == true) {
                ticketView?.showBoardingStations()
            } else {
                ToastHelper.showToastOnClick(activity.getString(R.string.boarding_change_time_err), null)
            }
        }
    }

    /**
     * The label must contain a '-'. The code is the text between the first and second '-', cut
     * before " (" and trimmed.
     */
    fun confirmBoardingChange(stationLabel: String) {
        activity ?: return
        MaterialDialog.Builder(activity)
            .theme(Theme.LIGHT)
            .title(activity.getString(R.string.confirm_update))
            .content(activity.getString(R.string.change_boarding_disclaimer, stationLabel))
            .negativeText(R.string.cancel)
            .positiveText(activity.getString(R.string.confirm))
            .onPositive { dialog, _ ->
                // second "-" separated part of the label, cut at " ("
                val code = stationLabel
                    .split("-")[1]
                    .split(" \\(".toRegex())[0]
                    .trim { it <= ' ' }
                ticketView?.setBoardingStation(code)
                dialog.dismiss()
            }
            .onNegative { dialog, _ -> dialog.dismiss() }
            .show()
    }

    fun openFileChooser() {
        activity ?: return
        var chooseFile = Intent(Intent.ACTION_GET_CONTENT)
        chooseFile.addCategory(Intent.CATEGORY_OPENABLE)
        // Accepts any MIME type, and CATEGORY_OPENABLE limits results to content that can be
        // opened as a stream.
        chooseFile.type = "*/*"

        chooseFile = Intent.createChooser(chooseFile, activity.getString(R.string.choose_file))
        ActivityCompat.startActivityForResult(activity, chooseFile, chooseFileRequestCode, null)

    }

    fun checkStoragePermission() {
        activity ?: return
        val result = PermissionUtils.checkPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // 192 means granted
        if (result != 192) {
            // Handler() binds to the calling thread's looper, so the rationale shows on that
            // thread after 1000 ms, not straight away.
            val handler = Handler()
            handler.postDelayed({ showStoragePermissionRationale(activity, this) }, 1000)
        } else {
            // Permission already held, so the chooser opens directly with no rationale.
            openFileChooser()
        }
    }

    fun showTdrDialog() {
        try {
            activity ?: return
			val tag = TdrDialog.TAG
			val personList = ticketView?.passengers
			
			val from = ticketView?.bookingDetails?.departureTime
			val date = ticketView?.bookingDetails?.boardingDate
			
			val to = ticketView?.bookingDetails?.arrivalTime
			val destArrvDate = ticketView?.bookingDetails?.destArrvDate
			
			val cancelRemark = ticketView?.cancelReasonText
			
            // The TdrDialog gets the passengers, departure and arrival times and dates, and the
            // cancel remark. A null value is passed through as it is.
            tdrDialog = TdrDialog(
                activity, this,
                personList,
                from, date, to, destArrvDate, cancelRemark
            )

            val title = activity.getString(R.string.file_tdr)
            // Stored so that onTdrSubmitted and onDialogDismissed can close it. Back press and
            // outside taps cannot, because cancelable is false.
            dialog = MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(title)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .customView(tdrDialog!!.content, true)
                .cancelable(false)
                .show()
        } catch (ignored: Exception) {
        }
    }

    override fun onTdrSubmitted(
        personList: java.util.ArrayList<IrctcBookingDetailsObject.PassengerDetail?>?,
        mobileNo: String?, emailId: String?, reason: String?, address: String?,
        city: String?, pinCode: String?, state: String?
    ) {
        try {
            // Submission only happens while a TDR dialog built by showTdrDialog is held. Otherwise
            // the callback is ignored.
            if (dialog == null) return
            dialog?.dismiss()

            // The dialog is already dismissed here, so a null passenger list closes the form
            // without submitting.
            if (personList == null) return
            // By name: the form's reason, contact and address go where submitTdr takes them.
            ticketView?.submitTdr(
                personList, tdrReason = reason, refundMode = "", ticketNumber = "", mobile = mobileNo,
                email = emailId, paymentId = "",
                remarks = listOf(mobileNo, emailId, address, city, pinCode, state).filter { !it.isNullOrEmpty() }.joinToString(", ")
            )
        } catch (ignore: Exception) {
        }
    }

    /**
     * The TdrDialog asks for storage access through this callback, which either opens the chooser
     * or shows the rationale.
     */
    override fun onStoragePermissionRequested() {
        checkStoragePermission()
    }

    override fun onDialogDismissed() {
        dialog?.dismiss()
    }

    override fun onSerialsSelected(serials: String) {
    }

    override fun onTdrFileCleared() {
        tdrFile = null
    }

    /**
     * Gives callers the SpeedTracker built from the same activity at construction.
     */
    fun getTdrFileHelper(): SpeedTracker {
        return tdrFileHelper
    }

    companion object {

        /**
         * Static so it can be posted from a Handler. It calls back into the given presenter to ask
         * for the permission.
         */
        fun showStoragePermissionRationale(activity: FragmentActivity, context: TicketActionPresenter) {
            try {
                // OK is the only button, so dismissing through it always goes on to the permission
                // request.
                MaterialDialog.Builder(activity)
                    .title(activity.getString(R.string.perm_required))
                    .theme(Theme.LIGHT)
                    .content(activity.getString(R.string.read_ext_perm_info))
                    .negativeText(activity.getString(R.string.ok))
                    .onNegative { dialog, which ->
                        dialog.dismiss()
                        context.requestStoragePermission()
                    }
                    .show()
            } catch (ignore: WindowManager.BadTokenException) {
                // the activity's window is no longer valid
            }
        }
    }

    fun requestStoragePermission() {
        activity?.let {
            // The outcome reaches the activity's onRequestPermissionsResult under request code
            // 103. This presenter does not see it directly.
            ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 103)

        }
    }
}
