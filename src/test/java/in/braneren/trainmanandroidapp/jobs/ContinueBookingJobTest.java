/*
 * Seeds the local database with one unfinished search through CYBRepository, then opens home and
 * checks the "continue your booking" card. Tapping the card must relaunch that search's train
 * list. The repository's suspend function is called from Java through BuildersKt.runBlocking,
 * passing the continuation as done, and yields the inserted row id. The launched Intent must carry
 * that id back under INTENT_KEY_CYB_LINKING. Dates use dd-MM-yyyy in Locale.ROOT, the string the
 * relaunched query's journeyDate must equal.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cyb.repo.CYBRepository;
import app.home.ui.HomeWidgetAdapter;
import app.support.SearchIntentKeys;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.home.model.Widget;
import in.braneren.trainmanandroidapp.home.viewholder.continueYourBooking.model.CYBMainModel;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainRecentSearchIrctcQuery;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A search left at the train list shows as a "continue your booking" card on home; tapping it reopens that list. */
@RunWith(RobolectricTestRunner.class)
public class ContinueBookingJobTest extends AppTestSupport {

    @Test
    public void continuesARecentSearchFromHome() throws Exception {
        signIn();
        // the unfinished booking: a search left at its train list (status 1)
        Calendar day = Calendar.getInstance();
        // A week ahead keeps the journey date in the future.
        day.add(Calendar.DAY_OF_MONTH, 7);
        String date = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(day.getTime());
        CYBMainModel row = new CYBMainModel();
        row.setBookingStatus(1);
        row.setFromStnCode("HWH");
        row.setFromStnName("Howrah Jn");
        row.setToStnCode("NDLS");
        row.setToStnName("New Delhi");
        row.setOriginallySelectedFromStn("HWH");
        row.setOriginallySelectedToStn("NDLS");
        row.setJourneyDateAsString(date);
        row.setDateOfJourneyWhenPage(day.getTime());
        row.setTimeStamp(System.currentTimeMillis());
        CYBRepository repository = new CYBRepository(BranerenDatabase.instance(RuntimeEnvironment.getApplication()));
        // runBlocking waits for the suspend insert; done is its continuation, and the boxed result
        // is cast to Long to get the row id.
        long id = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> repository.addCYBIntoLocalDB(row, done));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeldeZaMainActivityV2.class);
        intent.putExtra("INTENT_KEY_PAGE_FIRST_LAUNCH", true);
        intent.putExtra("INTENT_KEY_PAGE_FIRST_APP_LAUNCH", false);
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class, intent).setup().get();
        // homeRows comes from AppTestSupport; this polls until the home widget list has at least
        // one adapter item.
        assertTrue("widget rows", waitFor(() -> homeRows(home) != null && homeRows(home).getAdapter().getItemCount() > 0));

        // the user scrolls down to the "continue your booking" row
        RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
        List<String> types = new ArrayList<>();
        // The differ's current list is in adapter order, so an index into types is also the
        // adapter position of that widget row.
        for (Widget w : ((HomeWidgetAdapter) rows.getAdapter()).getWidgetDiffer().getCurrentList()) {
            types.add(w.getWidget_type().getType());
        }
        assertTrue("CYB card", waitFor(() -> {
            // Scrolls inside each poll, because the nested card list exists only after its row has
            // been bound.
            rows.scrollToPosition(types.indexOf("recent_searches"));
            RecyclerView cards = home.findViewById(R.id.cybRecyclerView);
            // A view holder at position 0 means the first card is laid out and can be clicked.
            return cards != null && cards.isShown() && cards.findViewHolderForAdapterPosition(0) != null;
        }));
        RecyclerView cards = home.findViewById(R.id.cybRecyclerView);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        // The title joins both station names with a right arrow.
        assertEquals("Howrah Jn \u2192 New Delhi", ((TextView) card.findViewById(R.id.cybTitle)).getText().toString());

        // "continue": the train list of that search reopens, linked to its row
        shadowOf(home).clearNextStartedActivities();
        // Earlier launches were cleared just above, so the Intent awaited next can only come from
        // this click.
        card.performClick();
        assertTrue("train list opened", waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainListIrctcActivityV2.class.getName(), next.getComponent().getClassName());
        // The id returned by the insert must come back unchanged; -1 is only the default when the
        // extra is missing.
        assertEquals(id, next.getLongExtra("INTENT_KEY_CYB_LINKING", -1));
        assertEquals(0, next.getIntExtra("cybItemPosition", -1));
        TrainRecentSearchIrctcQuery query = next.getParcelableExtra(SearchIntentKeys.intentTrainlistIrctcSearchQueryKey);
        assertNotNull(query);
        assertEquals("HWH", query.fromCode);
        assertEquals("NDLS", query.toCode);
        assertEquals(date, query.journeyDate);
        // Quota GN and class ALL are not set on the row, so the app fills them in when it rebuilds
        // the query.
        assertEquals("GN", query.quotaCode);
        assertEquals("ALL", query.classCode);
    }
}
