/*
 * Wires a debug panel row of the running-status list to developer actions: toggling debug logs,
 * opening the local log viewer, setting a mock location, and wiping session, offline or tower
 * data. bindClickListeners must run before any of this works, because it looks up the buttons in
 * itemView and routes each click to a private handler in the companion object. Each handler
 * receives the holder, so it can reach the presenter, the session store and the tower fetcher.
 * Destructive actions first show a confirmation dialog, and its positive callback does the delete
 * and then dismisses. Every step that needs a context reads it from presenter, so a null presenter
 * makes those steps do nothing.
 */
package runningstatus

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.celltower2.CellTowerFetcher
import app.celltower2.LocationTracker
import app.celltower2.TrainSessionStore
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.Theme
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.ViewLocalDebugLogsActivity
import `in`.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSOfflineData
import app.support.ToastHelper

/**
 * Holds nullable collaborators, so each handler checks for null itself instead of failing when one
 * of them is absent.
 */
class DebugOptionsViewHolder(
    view: View,
    var presenter: RunningStatusView?,
    val actions: TrainSessionStore?,
    val listener: CellTowerFetcher?
    ) : RecyclerView.ViewHolder(view) {

    var rootView: View = view

    /**
     * Stored as a field, unlike the other buttons, because onToggleDebuggerClicked reads its label
     * later to decide which way to toggle.
     */
    var showHideDebuggerButton: Button? = null

    fun bindClickListeners() {
        val resumeStatusView = itemView.findViewById<LinearLayout>(R.id.rsBottomFeebackEntryPoint)
        val enterMockLocationButton = itemView.findViewById<Button>(R.id.enterMockLocation)
        showHideDebuggerButton = itemView.findViewById<Button>(R.id.showHideDebugger)
        val clearSessionButton = itemView.findViewById<Button>(R.id.clearAllSessionData)
        val clearOfflineButton = itemView.findViewById<Button>(R.id.clearOfflineData)
        val clearTowersButton = itemView.findViewById<Button>(R.id.clearTowerData)
        val viewAllLogsButton = itemView.findViewById<Button>(R.id.viewAlllogs)

        // The feedback entry layout is looked up with a safe call, so the row still binds when
        // that view is absent.
        resumeStatusView?.setOnClickListener {
            onFeedbackClicked(this, it)
        }
        showHideDebuggerButton?.setOnClickListener {
            onToggleDebuggerClicked(this, it)
        }

        // Every lambda passes this holder explicitly, because the companion handlers are static
        // and have no other way to reach the holder's fields.
        enterMockLocationButton.setOnClickListener {
            onMockLocationClicked(this, it)
        }

        clearSessionButton.setOnClickListener {
            onClearSessionClicked(this, it)
        }
        clearOfflineButton.setOnClickListener {
            onClearOfflineClicked(this, it)
        }
        clearTowersButton.setOnClickListener {
            onClearTowerClicked(this, it)
        }
        viewAllLogsButton.setOnClickListener {
            onViewLogsClicked(this, it)
        }
    }

    fun showClearSessionDialog() {
        // If there is no presenter there is no context for the dialog, so the clear-session action
        // silently does nothing.
        val presenter = this.presenter ?: return
        MaterialDialog.Builder(presenter.context2)
            .title("Are you sure?")
            .theme(Theme.LIGHT)
            .cancelable(false)
            .positiveText(presenter.context2.getString(R.string.delete_pnr_yes))
            .onPositive { dialog, which ->
                onClearSessionConfirmed(this, dialog, which)
            }
            .build()
            .run {
                // cancelable(false) stops a back press or an outside tap from closing the dialog,
                // so only the button callbacks can close it.
                show()
            }
    }

    /**
     * Uses the same dialog setup as the session dialog, but the confirm callback deletes tower
     * data through listener.
     */
    fun showClearTowerDialog() {
        val presenter = this.presenter ?: return
        MaterialDialog.Builder(presenter.context2)
            .title("Are you sure?")
            .theme(Theme.LIGHT)
            .cancelable(false)
            .positiveText(presenter.context2.getString(R.string.delete_pnr_yes))
            .onPositive { dialog, which ->
                onClearTowerConfirmed(this, dialog, which)
            }
            .build()
            .run {
                show()
            }
    }

    /**
     * The confirm callback gets no holder, because clearing offline data goes through
     * RSOfflineData and not through any field of the holder.
     */
    fun showClearOfflineDialog() {
        val presenter = this.presenter ?: return
        MaterialDialog.Builder(presenter.context2)
            .title("Are you sure?")
            .theme(Theme.LIGHT)
            .cancelable(false)
            .positiveText(presenter.context2.getString(R.string.delete_pnr_yes))
            .onPositive { dialog, which ->
                onClearOfflineConfirmed(dialog, which)
            }
            .build()
            .run {
                show()
            }
    }

    fun showCoordsDialog() {
        val presenter = this.presenter ?: return
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(presenter.context2, R.style.AppCompatAlertDialogStyle)
        alertDialog.setTitle("Set coords")
        alertDialog.setCancelable(true)

        // A single free-text field, so latitude and longitude must be typed together as one
        // comma-separated pair.
        val input = EditText(presenter.context2)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        input.layoutParams = lp
        alertDialog.setView(input)

        alertDialog.setPositiveButton(
            "Okay"
        ) { dialog, which ->
            onCoordsEntered(input, presenter, dialog, which)
        }

        alertDialog.show()
    }

    fun hideDebugViews() {
        val itemView = this.itemView
        // When actions is null this returns before anything is hidden, so the debug containers
        // stay visible and debugVisible is left unchanged.
        val actions = this.actions ?: return
        val debugOptionsContainer = itemView.findViewById<View>(R.id.rsDebugOptionContainer)
        val debugBottomContainer = itemView.findViewById<View>(R.id.logsBottomSheetContainer)
        (presenter as StatusFragment).debugVisible = false
        // Hides both the options container and the logs bottom sheet, so neither panel stays on
        // screen after a toggle.
        debugOptionsContainer.visibility = View.GONE
        debugBottomContainer.visibility = View.GONE

    }

    companion object {
        private fun onToggleDebuggerClicked(holder: DebugOptionsViewHolder, view: View) {
            // If the button is missing, the null text becomes the string "null", which has no
            // "show", so the clear branch runs.
            val buttonText = holder.showHideDebuggerButton?.text.toString().lowercase()
            // A label such as "Show debugger" lowercases to contain "show" and saves the flag. Any
            // other label clears the flag.
            if (buttonText.contains("show")) {
                holder.actions?.saveCanShowDebugLogs()
            } else {
                holder.actions?.clearCanShowDebugLogs()
            }
            // Runs in both branches, so the panel closes whether logging was just enabled or
            // disabled.
            holder.hideDebugViews()
        }

        private fun onViewLogsClicked(holder: DebugOptionsViewHolder, view: View) {
            val context2 = holder.presenter?.context2
            if (context2 != null) {
                val intent = Intent(context2, ViewLocalDebugLogsActivity::class.java)
                // The extra tells the viewer activity which log file to open.
                intent.putExtra("file_name", "TM_RS_LOGS")
                context2.startActivity(intent)
            }
        }

        private fun onMockLocationClicked(holder: DebugOptionsViewHolder, view: View) {
             holder.showCoordsDialog()
        }

        private fun onFeedbackClicked(resumeStatus: DebugOptionsViewHolder, view: View) {
           resumeStatus.presenter?.clearCache()
        }

        private fun onClearOfflineClicked(resumeStatus: DebugOptionsViewHolder, view: View) {
            resumeStatus.showClearOfflineDialog()
        }

        private fun onClearSessionClicked(holder: DebugOptionsViewHolder, view: View) {
            holder.showClearSessionDialog()
        }

        private fun onClearTowerClicked(holder: DebugOptionsViewHolder, view: View) {
            holder.showClearTowerDialog()
        }

        private fun onClearTowerConfirmed(
            holder: DebugOptionsViewHolder,
            dialog: MaterialDialog,
            which: DialogAction
        ) {
            // With no listener the tower delete is skipped, but the dialog is still dismissed
            // below.
            val listener = holder.listener
            if (listener != null) {
                listener.deleteTowers()
            }
            dialog.dismiss()
        }

        private fun onClearOfflineConfirmed(
            dialog: MaterialDialog,
            which: DialogAction
        ) {
            RSOfflineData.clearAllOfflineData()
            dialog.dismiss()
        }

        private fun onClearSessionConfirmed(
            holder: DebugOptionsViewHolder,
            dialog: MaterialDialog,
            which: DialogAction
        ) {
            // With no actions store the session wipe is skipped, but the dialog still closes.
            val actions = holder.actions
            if (actions != null) {
                actions.clearSessionData()
            }
            dialog.dismiss()
        }

        private fun onCoordsEntered(
            input: EditText,
            presenter: RunningStatusView,
            dialog: DialogInterface,
            which: Int
        ) {
            var enteredCoord = input.text.toString()
            // Text that hasValue rejects gets the same invalid toast as a badly formatted pair.
            if (BranerenUtils.hasValue(enteredCoord)) {
                // For example, "12.5,77.3" splits into two parts that parse to 12.5 and 77.3.
                // "12.5" gives one part, so long is null. "1,2,3" gives three parts.
                val coordsList = enteredCoord.split(",")
                val lat = coordsList.getOrNull(0)?.toDoubleOrNull()
                val long = coordsList.getOrNull(1)?.toDoubleOrNull()
                // All three checks must hold. The size check rejects extra fields, which getOrNull
                // would otherwise quietly ignore.
                if (coordsList.size == 2 && lat != null && long != null) {
                    LocationTracker.setMockLocation(
                        lat,
                        long
                    )

                    // Wait for the data to reflect
                    ToastHelper.showToastOnClick("Wait for it to reflect", null)
                    // The handler is bound to the main looper, so the delayed refresh runs on the
                    // UI thread.
                    val handler = Handler(Looper.getMainLooper())
                    // The delay is in milliseconds, so the presenter is refreshed 3 seconds after
                    // the mock location is set.
                    val recheckDelay = 3000L
                    handler.postDelayed(
                        {
                           // The delayed lambda holds this presenter, so the call still runs even
                           // if the row has been recycled by then.
                           refreshPresenter(presenter)
                        },
                        recheckDelay
                    )
                } else {
                    ToastHelper.showToastOnClick("invalid coords", null)
                }
            } else {
                ToastHelper.showToastOnClick("invalid coords", null)
            }
        }

        private fun refreshPresenter(presenter: RunningStatusView) {
            presenter.showNoData()
        }
    }

}
