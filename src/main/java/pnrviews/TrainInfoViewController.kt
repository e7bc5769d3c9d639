/*
 * Builds the intent for the train detail page from the view model's current PNR value and starts
 * it from the activity.
 */
package pnrviews

import android.app.Activity
import android.content.Intent
import app.databinding.FareSummaryBinding
import app.pnr.viewmodel.BridaVioViewModel
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity

/**
 * The PNR page's train card: a tap on the train's name opens the train's live running status,
 * linked to this PNR.
 */
class TrainInfoViewController(
    private val activity: Activity?,
    binding: FareSummaryBinding,
    private val viewModel: BridaVioViewModel
) {

    fun onTrainNameClicked() {
        // Does nothing when there is no activity, no loaded PNR or no train number, so a tap
        // before the PNR loads is ignored.
        val host = activity ?: return
        val pnr = viewModel.bridaVio().value ?: return
        val trainNumber = pnr.pnrTrainNum
        if (trainNumber.isNullOrEmpty()) return
        val intent = Intent(host, TrainDetailMainActivity::class.java)
        // Number and name are joined by " - "; a null name would appear as the text null.
        intent.putExtra("in.braneren.intent.key.routescreen.train", "$trainNumber - ${pnr.pnrTrainName}")
        // Tab 1 is the running-status tab of the train detail page.
        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 1)
        intent.putExtra("INTENT_KEY_LINKED_PNR", pnr.pnrNumber)
        host.startActivity(intent)
    }
}
