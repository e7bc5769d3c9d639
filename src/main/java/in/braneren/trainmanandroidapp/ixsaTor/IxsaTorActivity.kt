/*
 * Shows a list of trains loaded through a view model, and lets the user share a screenshot of the
 * screen or open a train's detail page. onCreate adds the layout to the base container, sets up
 * the header and registers the observers before it asks for data. Three live data streams drive
 * the screen: the list fills the recycler view, the count sets the summary line, and the status
 * shows or hides the loader. An empty list or a status of 3 closes the activity. The share icon
 * takes a screenshot, and sharing falls back to plain text when there is no image.
 */
package `in`.braneren.trainmanandroidapp.ixsaTor

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.covid.ValriNixAdapter
import app.covid.IxsaTorViewModel
import app.covid.callbacks.ValriNixListener
import app.screenshot.ScreenshotManager
import app.support.DialogHelper
import app.support.RemoteConfigStore
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.BranerenMaterialLoader
import `in`.braneren.trainmanandroidapp.ixsaTor.models.ValriNix
import `in`.braneren.trainmanandroidapp.custom_ui.RippleBackground
import `in`.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity

class IxsaTorActivity : BaseActivityBraneren(), ScreenshotManager.ScreenshotListener, ValriNixListener {

    /**
     * Assigned only in the train list observer, so reading it before the first non-empty list
     * arrives throws because it is lateinit.
     */
    lateinit var adapter: ValriNixAdapter

    /**
     * Scoped to this activity through ViewModelProvider and created on first access, which happens
     * in observeViewModel.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(IxsaTorViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, then added by hand to the base activity's container, so this
        // screen's content sits inside the shared base layout.
        val view = inflater.inflate(R.layout.activity_covid_trains, null, false)
        baseBranerenActivityMainLayoutContainer.addView(view)

        dissableToggleLetfHomeButtonToWorkLikeBackButton()

        setupActionBar()
        observeViewModel()

        // Runs after observeViewModel, so the list, count and status observers are already
        // registered when the fetch reports results.
        viewModel.fetchIxsaTor("YOUR_API_KEY")

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_train_list_irctc_screen, menu)
        val shareIcon = menu.findItem(R.id.action_sharePNRResult)
        val relativeLayout: RelativeLayout = shareIcon.actionView as RelativeLayout
        val rippleBackground = relativeLayout.findViewById<RippleBackground>(R.id.ripple)
        // The ripple highlight shows only while the remote config flag for "train_list" allows it;
        // a tap on the icon sets that flag to false and stops the animation.
        if (RemoteConfigStore.canShowHighlight("train_list")) {
            rippleBackground.visibility = View.VISIBLE
            rippleBackground.startRippleAnimation()
        } else {
            rippleBackground.visibility = View.GONE
        }

        // The listener goes on the action view layout because a menu item with a custom action
        // view does not send its clicks to onOptionsItemSelected.
        relativeLayout.setOnClickListener {
            RemoteConfigStore.setCanShowHighlight("train_list", false)
            rippleBackground.stopRippleAnimation()
            rippleBackground.visibility = View.GONE
            // When this check returns false, no screenshot is taken here; one is taken only later,
            // when onRequestPermissionsResult gets a grant for request code 104.
            if (ScreenshotManager.checkStoragePermission(this)) {
                takeScreenshotAndShare()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the disclaimer item is handled here; every other item, including home, goes to the
        // base class.
        if (item.itemId == R.id.action_infoDisclaimerQuaroVex) {
            showDisclaimerIrctc()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    private fun showDisclaimerIrctc() {
        DialogHelper.showDismissDialog(this, getString(R.string.disclaimer), "Railmate does not hold any responsibility if the covid train details mentioned comes out to be incorrect. Please verify the facts and details at your end.", true)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            104 -> {
                // Only the first grant result is read, so a request for several permissions is
                // judged by its first one; an empty array, as on a cancelled request, does
                // nothing.
                if (grantResults.isNotEmpty()) {
                    when {
                        grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                            takeScreenshotAndShare()
                        }
                        grantResults[0] == PackageManager.PERMISSION_DENIED -> {
                            ToastHelper.showToastOnClick(Braneren.getAppContext().getString(R.string.write_ext_perm_denied, Braneren.getAppContext().getString(R.string.screenshot)), null)
                            // After the denial toast, the user still gets a text-only share, so
                            // the share action does not just end.
                            BranerenUtils.shareText("Check covid trains on Railmate app.\nhttps://railmate.example/app_install", this)
                        }
                    }
                }
            }
        }
    }

    private fun takeScreenshotAndShare() {
        // This activity is passed as the listener, so the result comes back through
        // onScreenshotSaved or onScreenshotFailed.
        ScreenshotManager.getInstance().startCapture(this, "(Screenshot) covid-trains", this)
    }

    override fun onScreenshotSaved(capturedFileUri: Uri) {
        shareScreenshot(capturedFileUri)
    }

    override fun onScreenshotFailed() {
        // A failed capture falls back to the same plain text share used when permission is denied.
        BranerenUtils.shareText("Check covid trains on Railmate app.\nhttps://railmate.example/app_install", this)
    }

    private fun shareScreenshot(contentUri: Uri?) {
        val i = Intent(this@IxsaTorActivity, ViewScreenShotActivity::class.java)
        // The uri and the share text go to ViewScreenShotActivity under the "data" and "text"
        // keys.
        i.putExtra("data", contentUri)
        i.putExtra("text", "Check covid trains on Railmate app.\nhttps://railmate.example/app_install")
        startActivity(i)
    }

    private fun observeViewModel() {
        viewModel.trainsLiveData.observe(this) {
            // A null or empty list counts as no trains: a toast is shown and the activity
            // finishes. Each non-empty list builds a new layout manager and adapter instead of
            // updating the old ones.
            if (it != null && it.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.ixsaTorRecyclerView).apply {
                    layoutManager = LinearLayoutManager(this@IxsaTorActivity)
                    this.setHasFixedSize(true)
                    this@IxsaTorActivity.adapter = ValriNixAdapter(it, this@IxsaTorActivity)
                    this.adapter = this@IxsaTorActivity.adapter
                }
            } else {
                ToastHelper.showToastOnClick("Sorry, No Trains Found.",null)
                finish()
            }
        }

        viewModel.countLiveData.observe(this) {
            // A count of 0 hides the summary line; a count of 12 shows "Total 12 COVID SPECIAL
            // trains are running."
            if (it != 0) {
                findViewById<TextView>(R.id.totalTrainsTextView).text = "Total $it COVID SPECIAL trains are running."
            } else {
                findViewById<TextView>(R.id.totalTrainsTextView).visibility = View.GONE
            }
        }

        // 1 shows the loader, 3 is a failed load
        viewModel.statusLiveData.observe(this) {
            if (it == 1) {
                findViewById<BranerenMaterialLoader>(R.id.loaderTrainListIrctcActivity).visibility = View.VISIBLE
            } else {
                findViewById<BranerenMaterialLoader>(R.id.loaderTrainListIrctcActivity).visibility = View.GONE
                if (it == 3) {
                    ToastHelper.showToastOnClick(getString(R.string.general_error),null)
                    finish()
                }
            }
        }
    }

    private fun setupActionBar() {

        // The title is empty so that only the custom header view shows text.
        title = ""

        supportActionBar?.run {
            setDisplayOptions(20)
            setDisplayShowCustomEnabled(true)
            setCustomView(R.layout.train_list_irctc_activity_header)

            // The header layout has station, arrow and date views; all are hidden except the
            // from-station text, which is reused to hold the screen title.
            customView.let { headerToolbar ->
                val fromStnCodeTv = headerToolbar.findViewById<TextView>(R.id.fromStsnCodeTrainListHeader)
                val toStnCodeTv = headerToolbar.findViewById<TextView>(R.id.toStsnCodeTrainListHeader)
                val stName = headerToolbar.findViewById<ImageView>(R.id.arrowImageView)

                toStnCodeTv.visibility = View.GONE
                fromStnCodeTv.text = "COVID Special Trains"
                stName.visibility = View.GONE

                val date = headerToolbar.findViewById<TextView>(R.id.dateTvTrainListHeader)
                val prevDate = headerToolbar.findViewById<ImageView>(R.id.prevDateImageButton)
                val nextDate = headerToolbar.findViewById<ImageView>(R.id.nextDateImageButton)
                nextDate.visibility = View.GONE
                prevDate.visibility = View.GONE
                date.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the detail page on tab index 3, with the train passed as code and name joined by " -
     * "; a tcode of 0001 and a tname of Sample give "0001 - Sample".
     */
    override fun onTrainSelected(train: ValriNix) {
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3)
        intent.putExtra("in.braneren.intent.key.routescreen.train", train.tcode + " - " + train.tname)
        startActivity(intent)
    }

    override fun onTrainCleared(train: ValriNix) {
        // Same as onTrainSelected but without the tab extra, so the detail page opens on the tab
        // it picks when none is given.
        val intent = Intent(this, TrainDetailMainActivity::class.java)
        intent.putExtra("in.braneren.intent.key.routescreen.train", train.tcode + " - " + train.tname)
        startActivity(intent)
    }
}
