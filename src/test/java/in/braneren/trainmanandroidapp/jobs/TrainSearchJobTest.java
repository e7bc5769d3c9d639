/*
 * Tests searching for trains and picking stations. searchIntent builds the train-list intent for a
 * route and a day offset. The tests check that the list shows trains or an empty state, and that
 * the station picker returns a chosen station, lists the stations of a saved recent search, and
 * returns cancelled when left without a pick. They also check that the search form keeps an edited
 * station across a stop and restart. texts collects every TextView's text under a view, depth
 * first, and is shared with the other list tests. Screens that load asynchronously are awaited
 * with waitFor before their rows are laid out by hand and read.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking6.RecentSearchManager;
import app.support.SearchIntentKeys;
import app.support.TrainSearchIntentKeys;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.homePage.StationSearchModalActivity;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;
import in.braneren.trainmanandroidapp.irctcBooking.TrainsSearchFormIrctcActivity;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Searching trains between two stations for a date: the home search opens the train list, which shows the trains. */
@RunWith(RobolectricTestRunner.class)
public class TrainSearchJobTest extends AppTestSupport {

    /** The intent the home search card's onSearch builds (HomeFragmentV2.onSearch). */
    static Intent searchIntent(String from, String to, int daysAhead) {
        // The codes are also used as station names, so the list receives "MMCT" as both code and
        // name.
        TrainRecentSearchIrctcQuery query = new TrainRecentSearchIrctcQuery();
        query.fromCode = from;
        query.fromStation = from;
        query.toCode = to;
        query.toStation = to;
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year ends. The English locale keeps the formatted
        // digits ASCII whatever the device locale.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        query.journeyDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(day.getTime());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainListIrctcActivityV2.class);
        // The query travels as an object extra, so TrainRecentSearchIrctcQuery must be
        // Serializable or Parcelable for this putExtra to compile.
        intent.putExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey, query);
        intent.putExtra("IS_BOOKING_FLOW", true);
        // The long literal matters: a Bundle read with getLongExtra returns the default when the
        // stored value is an int.
        intent.putExtra("INTENT_KEY_CYB_LINKING", 1L);
        return intent;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Unlike the pipe-joined texts in TrainDetailJobsTest, each TextView becomes its own list
        // entry, so callers test single entries with contains or startsWith.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void searchShowsTrainsBetweenStations() {
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                searchIntent("NDLS", "MMCT", 3)).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        // The wait is on the adapter's item count, because child rows exist only after the manual
        // measure and layout that follow.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        List<String> shown = texts(rows);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Rajdhani")));
    }

    @Test
    public void searchWithNoTrainRunningShowsEmptyState() {
        // The only Bhopal - New Delhi train (12001, data.json) does not run on Fridays.
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                searchIntent("BPL", "NDLS", TrainListSortJobTest.daysToFriday())).setup().get();
        TextView title = list.findViewById(R.id.emptyTitle);
        // The title must be both shown and start with "No Trains Running"; a visible title with
        // other text keeps the wait going.
        assertTrue(waitFor(() -> title.isShown() && title.getText().toString().startsWith("No Trains Running")));
    }

    @Test
    public void stationSearchReturnsThePickedStation() {
        // The intent the home search card's "to" field builds (HomeFragmentV2.onToStationChanged).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationSearchModalActivity.class);
        intent.putExtra(StationSearchModalActivity.activityTagKey, 0);
        StationSearchModalActivity modal = Robolectric.buildActivity(StationSearchModalActivity.class, intent).setup().get();
        ((EditText) modal.findViewById(R.id.editText_from_station)).setText("Mumbai");
        RecyclerView found = modal.findViewById(R.id.searchedQueryStationsRV);
        assertTrue(waitFor(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0));
        found.measure(0, 0);
        found.layout(0, 0, 1080, 2000);
        // The first suggestion for "Mumbai" must be the station whose code is MMCT, as the final
        // assertion requires.
        found.getChildAt(0).performClick();
        // Idling the main looper runs the work the click posted, so the pick is handled before
        // back is pressed and the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        modal.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(modal).getResultCode());
        Station picked = shadowOf(modal).getResultIntent().getParcelableExtra(StationSearchModalActivity.selectedStationKey);
        assertEquals("MMCT", picked.code);
    }

    @Test
    public void stationSearchListsTheStationsOfARecentSearch() {
        // A search made earlier, Mumbai Central to New Delhi, is kept as a recent route.
        TrainRecentSearchIrctcQuery query = new TrainRecentSearchIrctcQuery();
        query.fromCode = "MMCT";
        query.fromStation = "Mumbai Central";
        query.toCode = "NDLS";
        query.toStation = "New Delhi";
        query.journeyDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        // Saved before the modal is built, so the modal finds the route when it loads its recent
        // stations.
        RecentSearchManager.saveRecentSearchWithObject(query, RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationSearchModalActivity.class);
        intent.putExtra(StationSearchModalActivity.activityTagKey, 0);
        StationSearchModalActivity modal = Robolectric.buildActivity(StationSearchModalActivity.class, intent).setup().get();
        // Its two stations show in the recent stations list.
        RecyclerView recent = modal.findViewById(R.id.recentlySearchedCityStationRecyclerView);
        // Exactly two items: the one saved route yields its from and to stations.
        assertTrue(waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 2));
        recent.measure(0, 0);
        recent.layout(0, 0, 1080, 2000);
        List<String> shown = texts(recent);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Mumbai Central")) && shown.stream().anyMatch(t -> t.contains("New Delhi")));
    }

    @Test
    public void backWithoutPickingReturnsNoStation() {
        // The home's search card passes the other field's station in (HomeFragmentV2.onToStationChanged).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationSearchModalActivity.class);
        intent.putExtra(StationSearchModalActivity.activityTagKey, 0);
        intent.putExtra(StationSearchModalActivity.otherStationKey, new Station("NDLS", "New Delhi", 0L));
        StationSearchModalActivity modal = Robolectric.buildActivity(StationSearchModalActivity.class, intent).setup().get();
        // The user taps the other station's label, then goes back without picking one.
        modal.findViewById(R.id.labelToStationLayout).performClick();
        // Runs the tap's posted work first. With no station picked, back must leave
        // RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idle();
        modal.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(modal).getResultCode());
    }

    @Test
    public void searchFormKeepsTheStationTypedWhenTheAppComesBack() {
        // The intent TripActions builds for a trip: its boarding and destination stations.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainsSearchFormIrctcActivity.class);
        intent.putExtra(TrainSearchIntentKeys.stationFromKey, "MMCT");
        intent.putExtra(TrainSearchIntentKeys.stationToKey, "NDLS");
        ActivityController<TrainsSearchFormIrctcActivity> form =
                Robolectric.buildActivity(TrainsSearchFormIrctcActivity.class, intent).setup();
        TextView from = form.get().findViewById(R.id.etTrainSearchFromIrctc);
        // The form fills the from field from the stationFromKey code as text ending in " - MMCT";
        // the name before it is not checked.
        assertTrue(waitFor(() -> from.getText().toString().endsWith(" - MMCT")));

        from.setText("Surat - ST");
        // Takes the activity through a full pause, stop, restart and resume, as when the app goes
        // to the background and returns.
        form.pause().stop().restart().start().resume();
        int[] ticks = {0};
        // The wait ends early if the text changes, or otherwise after 21 unchanged polls. Its
        // result is ignored, so the assertEquals below decides the outcome.
        waitFor(() -> !from.getText().toString().equals("Surat - ST") || ++ticks[0] > 20);
        assertEquals("Surat - ST", from.getText().toString());
    }
}
