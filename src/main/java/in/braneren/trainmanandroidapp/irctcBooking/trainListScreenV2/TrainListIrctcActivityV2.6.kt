package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.availability.SearchResponseFormat
import app.availability.SearchView
import app.signin.ui.SignUpSignInBottomSheet
import app.trainlist.AlternateRouteAvailablePopup
import app.trainlist.AlternateRoutesDetailBottomSheet
import app.trainlist.ConfirmTrainDetailsResult
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TopStationSheet
import trainlist.TrainListBottomSheet
import app.trainlist.TrainListV2ViewModel
import app.trainlist2.TrainItemClickListener
import app.trainlist2.TrainListAdapter
import app.screenshot.ScreenshotManager
import app.mivotro.ZenleVioBottomSheet
import ui2.setGone
import app.support.RemoteConfigStore
import teldeza.viewmodel.CybExtendedViewModel
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.custom_ui.TMFullScreenLoader
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainListBranerenResponse
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ZenleVioRefundModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Train list screen. It forwards view-model state to the presenter, the header views and the
 * availability search managers.
 */
class TrainListIrctcActivityV2 : AppCompatActivity(),

    AlternateRouteAvailablePopup.RouteOptionListener,
    SignUpSignInBottomSheet.SignInSignUpListener,
    QuotaSelectionBottomSheet.SelectionListener, SortBySelectionBottomSheet.Result,
    TrainItemClickListener, TopStationSheet.SearchSelectionListener, SearchView,
    TrainListAdapter.TrainListener, ConfirmTrainDetailsResult,
    ScreenshotManager.ScreenshotListener {

    private var isLoading = false

    private var refundAssurance: ZenleVioRefundModel? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var listViewModel: CybExtendedViewModel? = null

    private var selectedDate: Date? = null
    private var searchText: String? = null

    private var adapter: ZenleVioBottomSheet? = null

    private var alternateRouteSheet: AlternateRoutesDetailBottomSheet? = null

    private var trainListSheet: TrainListBottomSheet? = null

    private var alternateRoutePopup: AlternateRouteAvailablePopup? = null

    /**
     * Every observer is bound to this activity's lifecycle, so updates stop once it is destroyed.
     */
    fun observeViewModel() {
        viewModel.loadingLiveData.observe(this@TrainListIrctcActivityV2) {
            if (it) {
                // The strike-through price config is pushed only when loading turns true, so the
                // presenter has it before rows render.
                presenter?.setPriceConfig(viewModel.getStrikeThroughPriceConfig())
            }
        }
        viewModel.offerList.observe(this@TrainListIrctcActivityV2) {
            it?.forEach { request ->
                request.responseFormat =
                    SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT
                primarySearchManager?.requestAvailability(request)
            }

        }
        viewModel.secondaryItems.observe(this@TrainListIrctcActivityV2) {
            // The event is logged once per secondary request, not once per emitted list.
            it?.forEach { request ->
                BranerenUtils.logEventWithContext(
                    "AVL_SEARCH_TRAIN_LIST",
                    this@TrainListIrctcActivityV2
                )
                request.responseFormat =
                    SearchResponseFormat.IRCTC_API_RESPONSE_FROMAT_OBJECT
                secondarySearchManager?.requestAvailability(request)
            }
        }
        viewModel.filterData.observe(this@TrainListIrctcActivityV2) { data ->
            data?.let {
                // When a filter is applied, the header shows a green dot and tints the filter icon
                // orange. Otherwise both are cleared, and a null filter removes the tint.
                if (data.isFilterApplied) {
                    binding.headerInclude.filterContainer.findViewById<LinearLayout>(R.id.filterAppliedGreenDot)
                        .visibility = View.VISIBLE
                    binding.headerInclude.filterContainer.findViewById<ImageView>(R.id.filterIV).setColorFilter(
                        ContextCompat.getColor(this@TrainListIrctcActivityV2, R.color.orange_primary),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    );

                } else {
                    binding.headerInclude.filterContainer.findViewById<LinearLayout>(R.id.filterAppliedGreenDot)
                        .visibility = View.GONE
                    binding.headerInclude.filterContainer.findViewById<ImageView>(R.id.filterIV).setColorFilter(null);
                }
                // The filter state refresh runs on the main dispatcher because it touches views.
                lifecycleScope.launch(Dispatchers.Main) {
                    updateFilterState(this@TrainListIrctcActivityV2)

                }
            }
        }

        viewModel.recentSearch.observe(this@TrainListIrctcActivityV2) { data ->
            findViewById<TextView>(R.id.fromStationTV).text = data.fromStation
            findViewById<TextView>(R.id.toStationTV).text = data.toStation

            // The quota code from the recent search becomes the title text.
            viewModel.titleText.value = data.quotaCode
        }

        viewModel.trainListLiveData.observe(this@TrainListIrctcActivityV2) {

            // True when the list holds no train rows
            viewModel.sortEnabled.value =
                it?.none { trainListing -> trainListing?.viewType == TrainListBranerenResponse.TRAIN }
            presenter?.submitTrains(it)
        }
        viewModel.isTrainsLoading.observe(this) {
            // A refresh is scheduled each time train loading starts.
            if (it) scheduleRefreshWrapper()
        }

        viewModel.noTrainsFoundLiveData.observe(this) {
            noTrainsFoundObserver(it)
        }

        viewModel.visibility.observe(this@TrainListIrctcActivityV2) {
            if (it == TrainListV2ViewModel.Visibility.SHOW) {
                findViewById<TMFullScreenLoader>(R.id.loaderTrainList).show()
            } else {
                findViewById<TMFullScreenLoader>(R.id.loaderTrainList).setGone()
            }
        }
        viewModel.finishLiveData.observe(this@TrainListIrctcActivityV2) {
            // -1L means no request was stored. Otherwise the stored search keyed by that time is
            // deleted, whether or not the screen then finishes.
            if (this.lastRequestTime != -1L) {
                searchHelper?.deleteFieldBasedOnPrimaryKey(this.lastRequestTime)
            }
            if (it) {
                finish()
            }
        }

        viewModel.isAvailabilityVisibleLive.observe(this@TrainListIrctcActivityV2){ refundEnabled ->
            RemoteConfigStore.setToggleStatus(refundEnabled)
            // Disabling also forces the switch off, so it never stays checked while it cannot be
            // changed.
            if(!refundEnabled){
                binding.headerInclude.toggleSwitch.isChecked = false
                BranerenUtils.logEvent("listing_toggle_off")
            }
            binding.headerInclude.toggleSwitch.isEnabled = refundEnabled
            BranerenUtils.logEvent("listing_toggle_on")
            // At 0.4 alpha the disabled toggle looks dimmed. At 1.0 it is fully shown.
            val alpha = if (refundEnabled) 1.0f else 0.4f
            binding.headerInclude.toggleLayout.alpha = alpha
        }

        viewModel.count.observe(this@TrainListIrctcActivityV2) {
            lifecycleScope.launch {
                updateCount(it, this@TrainListIrctcActivityV2)
            }
        }
        viewModel.refreshEnabledLive.observe(this@TrainListIrctcActivityV2) {
            if (it) {
                if (this.lastRequestTime != -1L) {
                    searchHelper?.deleteFieldBasedOnPrimaryKey(lastRequestTime)
                }

            }

        }
        viewModel.sortEnabled.observe(this@TrainListIrctcActivityV2) {
            // True means no train rows, so the empty state is shown and loading is retried.
            if (it) {
                binding.emptyState.root.visibility = View.VISIBLE

                onLoadRetry()

            } else {
                binding.emptyState.root.visibility = View.GONE
                // Skipping the reload while a refresh is pending avoids fetching the list twice.
                if(!isPendingRefresh){
                    reloadTrains()
                }
            }

        }
        viewModel.fcsStaticData.observe(this) {
            // The listing-page view is logged on every emission of the static data.
            viewModel.logFcsViewListing()
            presenter?.setFcsStaticsData(it?.fcsPageWiseStaticData?.listingPageData)
        }
    }

    companion object
}
