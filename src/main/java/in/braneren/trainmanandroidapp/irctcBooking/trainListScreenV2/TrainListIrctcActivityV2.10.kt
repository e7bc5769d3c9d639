package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.squareup.timessquare.CalendarPickerView
import app.booking6.DispatchQueue
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityValObject
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models.TrainFilterData
import java.util.Date
import java.util.HashSet
import javax.inject.Inject
import app.databinding.AbstractWebScreenBinding
import app.screenshot.ScreenshotManager
import app.availability.SearchView
import app.signin.ui.SignUpSignInBottomSheet
import state.ScreenState
import app.support.ToastHelper
import app.trainlist2.TrainItemClickListener
import app.trainlist2.TrainListAdapter
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.RouteOptionListener
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TopStationSheet
import app.trainlist.TrainListV2ViewModel
import app.ui2.setGone
import app.trainlist.ui.TrainViewHolder2
import teldeza.viewmodel.CybExtendedViewModel

class TrainListIrctcActivityV2 : AppCompatActivity(), QuotaSelectionBottomSheet.SelectionListener,
    SortBySelectionBottomSheet.Result, TrainItemClickListener,
    TopStationSheet.SearchSelectionListener,
    SearchView, TrainListAdapter.TrainListener,
    SignUpSignInBottomSheet.SignInSignUpListener,
    ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult,
    ScreenshotManager.ScreenshotListener,
    RouteOptionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: TrainListV2ViewModel
    var listViewModel: CybExtendedViewModel? = null
        /**
         * Readable from outside, but only this activity assigns it.
         */
        private set
    lateinit var binding: AbstractWebScreenBinding
    private var calendarPicker: CalendarPickerView? = null
    var recentQuery: TrainRecentSearchIrctcQuery? = null
        private set
    var dialogController: TrainListAdapter? = null
        private set
    private var screenState: ScreenState? = null

    /**
     * Bound to the main looper, so posted callbacks always run on the UI thread whichever thread
     * posts them.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * A set, so adding a key twice keeps one entry.
     */
    val pendingTrainKeys: HashSet<String> = HashSet()
    private var cybItemId: Long = 0L
    private var selectedDate: Date? = null

    private var isLoading: Boolean = false


    /**
     * Each call queues a separate one-second delayed run of trackVisibleTrains, so repeated calls
     * within that second make it run once per call.
     */
    private fun scheduleRefresh() {
        mainHandler.postDelayed({
            trackVisibleTrains()
        }, 1000)
    }


    override val context2: Context
        get() = this@TrainListIrctcActivityV2

    override fun setLoading(isLoading: Boolean) {
    }

    private fun bindSortButton() {
        binding.headerInclude.sortButton.setOnClickListener {
            showQuotaDialog()
        }
    }

    private fun bindTabButton() {
        binding.headerInclude.tabButton.setOnClickListener {
            showSortByDialog()
        }
    }


    override fun onScreenshotSaved(uri: Uri?) {
        // A null uri shares nothing here; onScreenshotFailed is the path that shares the URL
        // instead.
        if (uri != null) {
            shareScreenshot(uri)
        }
    }

    /**
     * When no screenshot is available, the share falls back to the URL from buildShareUrl as plain
     * text.
     */
    override fun onScreenshotFailed() {
        BranerenUtils.shareText(viewModel.buildShareUrl(), this@TrainListIrctcActivityV2)
    }


    private fun hideLoader() {
        binding.loaderTrainList.setGone()
    }

    private fun showToast(message: String?) {
        ToastHelper.showToastOnClick(message, null)
    }

    private fun resetLoaderState() {
        binding.loaderTrainList.show()
    }

    private fun handleTrainSelection(
        holder: TrainViewHolder2,
        train: TrainListBranerenResponse.Train?,
        avail: TrainListAvailabilityValObject
    ) {
        // A null train is ignored, so no selection happens for that row.
        train?.let { selectTrain(holder, it, avail) }
    }

    override fun onResume() {
        super.onResume()
    }


    // Looks up the city pair of the searched route; the callback sends the event.
    private fun fireWebEngageEvent(eventName: String?, eventValue: String?) {
            DispatchQueue.instance.launch {

                // If listViewModel or its repository is null, the chain stops and no event is
                // sent; a null recentQuery passes null station codes through.
                listViewModel?.cybRepository?.getCityPairByStationCodes(
                    recentQuery?.fromCode,
                    recentQuery?.toCode,
                    WebEngageEventCallback(
                        context = this@TrainListIrctcActivityV2,
                        eventValue = eventValue,
                        eventName = eventName
                    )
                )
            }

    }

    private fun fireWebEngageFilterEvent(filter: TrainFilterData?) {
            DispatchQueue.instance.launch {

                // The same lookup as fireWebEngageEvent, but the callback reports the chosen
                // filter; a null filter is still passed on.
                listViewModel?.cybRepository?.getCityPairByStationCodes(
                    recentQuery?.fromCode,
                    recentQuery?.toCode,
                    WebEngageFilterCallback(context = this@TrainListIrctcActivityV2, filterData = filter)
                )
            }
    }

    companion object
}
