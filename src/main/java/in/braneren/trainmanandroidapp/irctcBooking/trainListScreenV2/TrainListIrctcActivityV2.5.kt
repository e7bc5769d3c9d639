package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.availability.ScraperConfig
import app.availability.SearchView
import app.screenshot.ScreenshotManager
import app.signin.ui.SignUpSignInBottomSheet
import app.submit.ApiConstants
import app.submit.SubmitData
import app.submit.SubmitDataSender
import app.support.RemoteConfigStore
import app.support.UserProfilePrefs
import app.trainlist.ConfirmTrainDetailsDialogFragment
import app.trainlist.QuotaSelectionBottomSheet
import app.trainlist.RouteOptionListener
import app.trainlist.SortBySelectionBottomSheet
import app.trainlist.TopStationSheet
import app.trainlist2.DateSelectAdapter
import app.trainlist2.TrainItemClickListener
import app.trainlist2.TrainListAdapter
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager
import `in`.braneren.trainmanandroidapp.branerenUserLogin.models.BranerenUserSavedSearchesObject
import java.util.Date

class TrainListIrctcActivityV2 : AppCompatActivity(),
                                      QuotaSelectionBottomSheet.SelectionListener,
                                      SortBySelectionBottomSheet.Result,
                                      TrainItemClickListener,
                                      TopStationSheet.SearchSelectionListener,
                                      SearchView,
                                      TrainListAdapter.TrainListener,
                                      SignUpSignInBottomSheet.SignInSignUpListener,
                                      ConfirmTrainDetailsDialogFragment.ConfirmTrainDetailsResult,
                                      ScreenshotManager.ScreenshotListener,
                                      RouteOptionListener{
    var primaryAvailability: AvailabilitySearchManager? = null
    var secondaryAvailability: AvailabilitySearchManager? = null
    var selectedDate: Date? = null
    var adapter2: DateSelectAdapter? = null
    var recentQuery: TrainRecentSearchIrctcQuery? = null

    fun sendUserEvent() {
        // The secure-settings read can return null, hence String?. Any exception falls back to an
        // empty string, so the send still goes ahead.
        val deviceId: String? = try {
            Settings.Secure.getString(
                Braneren.getAppContext().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (ignored: Exception) {
            ""
        }

        val userProfile: BranerenUserSavedSearchesObject? = UserProfilePrefs.getUserProfile()
        // The user id is null when the profile or any nested link is missing.
        val profileUserId: Int? = userProfile?.data?.user?.id?.toInt()

        SubmitDataSender(
            SubmitData(ApiConstants.baseUrl, null, deviceId, profileUserId)
        )
    }

    /**
     * Reset always runs before any source is chosen. With a new quota, the source moves only when
     * the quota crosses between special and non-special. A switch within the same kind leaves the
     * manager reset with no new source.
     */
    fun updateManagerSource(
        manager: AvailabilitySearchManager?,
        newQuota: String?,
        oldQuota: String?
    ) {
        val availability = manager ?: return
        availability.reset()
        when {
            BranerenUtils.hasValue(newQuota) -> {
                when {
                    !BranerenUtils.isSpecialQuota(oldQuota) && BranerenUtils.isSpecialQuota(newQuota) -> {
                        availability.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
                    }

                    BranerenUtils.isSpecialQuota(oldQuota) && !BranerenUtils.isSpecialQuota(newQuota) -> {
                        availability.forwardStatus(ScraperConfig.getScrapeSource())
                    }
                }
            }

            // With no new quota, the old quota alone decides. A non-special old quota goes to the
            // remote-config scraper URL, and a special one goes to the scraper config source.
            !BranerenUtils.isSpecialQuota(oldQuota) -> {
                availability.forwardStatus(RemoteConfigStore.getAvailabilityScrapperUrl())
            }

            else -> {
                availability.forwardStatus(ScraperConfig.getScrapeSource())
            }
        }
    }

    fun shareScreenshot() {
        var title: String? = null
        // The title is set only when recentQuery is non-null. Its text comes from the view model's
        // live query, so the capture may run with a null title.
        recentQuery?.let { query ->
            title = "(Screenshot) ${viewModel.recentQueryLiveData.value?.fromCode}-${viewModel.recentQueryLiveData.value?.toCode}-${viewModel.recentQueryLiveData.value?.journeyDate}"
        }
        ScreenshotManager.getInstance().startCapture(
            this,
            title,
            this
        )
    }

    fun checkQueryChanged(query: TrainRecentSearchIrctcQuery) {
        val freshFrom = query.fromCode
        val existingFrom = viewModel.recentQueryLiveData.value?.fromCode
        val candidateTo = query.toCode
        val currentTo = viewModel.recentQueryLiveData.value?.toCode
        // Search state is reset only when the from or to station changes. A date-only change keeps
        // the current state.
        if (freshFrom != existingFrom || candidateTo != currentTo) {
            viewModel.resetSearchState()
        }
    }

    fun showResults() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.loadingState.root.visibility = View.VISIBLE
        viewModel.refreshResults()
    }

    /**
     * Each manager gets its own web view, so the primary and secondary searches run independently.
     */
    fun initSearchManagers() {
        primaryAvailability = AvailabilitySearchManager(binding.primaryWebView, this)
        secondaryAvailability = AvailabilitySearchManager(binding.secondaryWebView, this)
        attachAvailabilityManager(primaryAvailability)
        attachAvailabilityManager(secondaryAvailability)
    }

    fun initAdapter() {
        adapter2 = DateSelectAdapter(this, this)
        binding.recyclerView.adapter = adapter2
        // Without a journey date, no date is selected in the adapter and selectedDate keeps its
        // earlier value.
        viewModel.recentQueryLiveData.value?.journeyDate?.let {
            adapter2?.setSelectedDate(it)
            selectedDate = BranerenUtils.parseDayMonthYearDashed(it)
        }
    }

    companion object
}
