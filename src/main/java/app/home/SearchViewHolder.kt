/*
 * Runs the home page's train search row inside a RecyclerView, wrapping a TrainSearchCard built on
 * the row's root view together with an optional Compose FCS opt-in banner and a remote-config
 * offer strip. The Compose state fcsChecked is shared by the banner, station-change handling,
 * reset and refresh, and every write to it is paired with ImageUrlHelper.setFcsSelection. Station
 * picks arrive as Intents from StationSearchModalActivity, recent searches fill the form, and
 * analytics bundles are read back from the form's current route and date.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import dordatix.layouts.FcsOptHomePageAndListingLayoutKt
import app.helper.ImageUrlHelper
import app.booking6.RecentSearchManager
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.BranerenUtils
import `in`.braneren.trainmanandroidapp.dordaTixScheme.models.FcsHomePageStaticData
import `in`.braneren.trainmanandroidapp.homePage.StationSearchModalActivity
import `in`.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery
import `in`.braneren.trainmanandroidapp.sqlite.entities.Station
import java.util.Calendar
import app.covid.views.TrainSearchCard
import app.support.EventManager
import app.support.RemoteConfigStore
import theme.AppTheme as BranerenAppTheme

/**
 * showFcs is fixed at construction and decides whether setUpFcs draws the banner at all.
 */
class SearchViewHolder(
    mainView: View,
    private val context: Context,
    homePageTrainSearchFormHolderEventListener: TrainSearchCard.SearchCardListener,
    childFragmentManager: FragmentManager,
    homeFragment: Fragment,
    private val showFcs: Boolean
) : RecyclerView.ViewHolder(mainView) {
    val rootView: View = mainView
    val fcsBanner: ComposeView by lazy { rootView.findViewById(R.id.fcs_compose_view_holder) }
    val offerStrip: ComposeView by lazy { rootView.findViewById(R.id.offerStrip) }
    val cardView: ConstraintLayout by lazy { rootView.findViewById(R.id.cardLayout) }
    private val bookTicketButton: Button by lazy { rootView.findViewById(R.id.button_book_ticket) }

    /**
     * Read from ImageUrlHelper once, at construction, and again only in refreshFcsChecked; because
     * setContent reads it, assigning it recomposes the banner.
     */
    val fcsChecked: MutableState<Boolean> =
        mutableStateOf(ImageUrlHelper.getFcsSelection())
    /**
     * The cast requires the row's root to be a ViewGroup, otherwise construction throws
     * ClassCastException.
     */
    val searchForm = TrainSearchCard(rootView as ViewGroup, homePageTrainSearchFormHolderEventListener, context)

    fun resetSearchState() {
        searchForm.resetForm()
        // The FCS choice is cleared only when a saved selection exists; otherwise reset leaves it
        // untouched.
        if (ImageUrlHelper.hasSavedFcsSelection()) {
            fcsChecked.value = false
            ImageUrlHelper.setFcsSelection(false)
        }
    }

    /**
     * When data is null the content is still set, but the theme wraps nothing, so the banner area
     * stays empty.
     */
    fun setUpFcs(data: FcsHomePageStaticData?) {
        if (showFcs) {
            fcsBanner.setContent {
                BranerenAppTheme {
                    data?.let {
                        FcsOptHomePageAndListingLayoutKt.FcsOptHomePageAndListingLayout(
                            fcsBanner.context,
                            data.fcsSelected,
                            data.fcsUnselected,
                            data.backgroundImage,
                            fcsChecked.value,
                            Modifier
                                .height(48.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            { isFcsChecked ->
                                setFcsSelection(isFcsChecked)
                                // The helper is updated before the state, so anything recomposed
                                // by this write already sees the new stored value.
                                fcsChecked.value = isFcsChecked
                                // Only opting in is logged; unchecking records no event.
                                if (isFcsChecked) {
                                    BranerenUtils.logEventWithContext(
                                        "fcs_opt_home",
                                        Braneren.getAppContext()
                                    )
                                    // Same event name as the call above, but this one carries the
                                    // route and date from buildAnalyticsBundle.
                                    EventManager.logEvent(
                                        "fcs_opt_home",
                                        buildAnalyticsBundle()
                                    )
                                }
                            },
                            currentComposer, 0, 0
                        )
                    }
                }
            }
        }
    }

    fun setUpOfferStrip() {
        val offerStripModel = RemoteConfigStore.getHomepageOffer()
        // A missing model and an inactive offer both hide the strip.
        if (offerStripModel != null && offerStripModel.isOfferActive) {
            val lp =
                cardView.layoutParams as ConstraintLayout.LayoutParams
            // Moves the card down by 40dp converted to pixels while the strip is shown.
            lp.topMargin = BranerenUtils.dpToPx(40)
            offerStrip.setContent {
                BranerenAppTheme { OfferStripKt.OfferStrip(offerStripModel, currentComposer, 0) }
            }
            offerStrip.visibility = View.VISIBLE
        } else {
            offerStrip.visibility = View.GONE
        }
    }

    /**
     * Each getter runs inside the try, so an exception keeps whatever keys were put before it; a
     * null station yields null values rather than an exception.
     */
    fun buildAnalyticsBundle(): Bundle {
        val bundle = Bundle()
        try {
            bundle.putString("source", "Android")
            bundle.putString("from_code", searchForm.getOriginStation()?.code)
            bundle.putString("to_code", searchForm.getDestinationStation()?.code)
            bundle.putString("from", searchForm.getOriginStation()?.name)
            bundle.putString("to", searchForm.getDestinationStation()?.name)
            // Concatenating with an empty string stores the date's string form, whatever its type.
            bundle.putString("travel_date", "" + searchForm.selectedDate)
        } catch (ignored: Exception) {
        }
        return bundle
    }

    fun handleStationIntent(intent: Intent) {
        // Both extras reads use !!, so an Intent with no extras throws; a missing mode defaults to
        // 0.
        val mode = intent.extras!!.getInt(StationSearchModalActivity.activityTagKey, 0)
        val selectedStation = intent.extras!!.getParcelable<Station>(StationSearchModalActivity.selectedStationKey)
            ?: return
        val otherStation = intent.getParcelableExtra<Station>(StationSearchModalActivity.otherStationKey)
        // Mode 0 means the selected station is the origin; anything else means the destination.
        when (mode) {
            0 -> {
                // Checked before the form is updated, so the comparison is against the route shown
                // before this pick.
                checkStationChange(selectedStation, otherStation)
                searchForm.setFromStation(selectedStation)
                otherStation?.let { searchForm.setToStation(it) }
            }

            else -> {
                // Arguments are swapped so the helper always receives origin first, destination
                // second.
                checkStationChange(otherStation, selectedStation)
                searchForm.setToStation(selectedStation)
                otherStation?.let { searchForm.setFromStation(it) }
            }
        }
    }

    // Clears the FCS opt-in when no selection is saved and the route differs from the form's current one.
    fun checkStationChange(fromStation: Station?, toStation: Station?) {
        // Example: no saved selection, form shows A to B, new pick A to C; destination codes
        // differ, so the opt-in is cleared.
        if (
            !ImageUrlHelper.hasSavedFcsSelection()
            && (fromStation?.code != searchForm.getOriginStation()?.code || toStation?.code != searchForm.getDestinationStation()?.code)
        ) {
            fcsChecked.value = false
            ImageUrlHelper.setFcsSelection(false)
        }
    }

    fun searchByTrainNo(trainNo: String) = searchForm.setSelectedTrain(trainNo)

    fun searchRecent(trainSearchQuery: TrainRecentSearchIrctcQuery) = applyRecentSearch(trainSearchQuery)

    /**
     * Sets both stations without calling checkStationChange, so the FCS choice is not touched
     * here.
     */
    fun applyRecentSearch(newQuery: TrainRecentSearchIrctcQuery) {
        searchForm.setFromStation(Station(newQuery.fromCode, newQuery.fromStation, 0L))
        searchForm.setToStation(Station(newQuery.toCode, newQuery.toStation, 0L))
        val journeyDate = newQuery.getJourneyDateInDateFormat()
        val daysAdvance =
            BranerenUtils.daysBetweenDates(journeyDate, Calendar.getInstance().time)
        // The journey date is selected only when daysBetweenDates(journeyDate, now) is positive;
        // otherwise the form keeps its current date.
        if (daysAdvance > 0) {
            searchForm.selectDate(journeyDate)
        }
    }

    /**
     * Re-syncs the banner state with whatever ImageUrlHelper now holds, for example after another
     * screen changed it.
     */
    fun refreshFcsChecked() {
        fcsChecked.value = ImageUrlHelper.getFcsSelection()
    }

    /**
     * Only writes the helper; callers must also update fcsChecked to keep the banner in step.
     */
    private fun setFcsSelection(isChecked: Boolean) {
        ImageUrlHelper.setFcsSelection(isChecked)
    }

    fun openClassPicker() = searchForm.openClassPicker()

    fun openQuotaPicker() = searchForm.openQuotaPicker()

    // Fills the form from the newest saved recent search.
    fun refreshRecentSearches() =
        RecentSearchManager.getAllSavedRecentSearches { searches -> searches.firstOrNull()?.let { applyRecentSearch(it) } }

    /**
     * Drops any train number chosen through searchByTrainNo whenever the form resumes.
     */
    fun onFormResume() {
        searchForm.clearTrain()
    }

    fun onFormPause() {
        searchForm.notifyToStationSelected()
    }

    fun onFormDestroy() {
        searchForm.notifyFromStationSelected()
    }

    companion object {
        /**
         * One value shared by every instance of this holder for the life of the process.
         */
        var savedSearchSource: String = ""
    }
}
