/*
 * Follows one route and day from the IRCTC train list to the availability trends screen. The first
 * row's class sheet is opened, and its trends link is tapped. The captured intent is then built
 * into the trends activity. Its list is measured and laid out by hand before the screen's texts
 * are gathered and checked.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList.TrainTrendsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Availability trends: the class sheet's "Check trends" opens the trends of that train and class. */
@RunWith(RobolectricTestRunner.class)
public class TrainTrendsJobTest extends AppTestSupport {

    @Test
    public void checkTrendsShowsPastStatus() throws Exception {
        // A day on which the Paschim Express's sleeper class is the first card of the list's first row.
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "NDLS", TrainAvailabilityJobTest.daySleeperFirst("MMCT", "NDLS"))).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        // At least two shown trains guarantee that row 0 exists before its header is clicked, and
        // the day picked puts the sleeper class first on that row.
        assertTrue(waitFor(() -> TrainListSortJobTest.shownTrains(rows).size() >= 2));
        rows.getChildAt(0).findViewById(R.id.headerLayout).performClick();
        assertTrue(waitFor(() -> TrainAvailabilityJobTest.confirmSheet(list) != null));
        TrainAvailabilityJobTest.confirmSheet(list).requireView().findViewById(R.id.checkTrendsTV).performClick();

        // Robolectric only records the started intent, so the trends screen is built from it here
        // after its target class is checked.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(TrainTrendsActivity.class.getName(), next.getComponent().getClassName());
        TrainTrendsActivity trends = Robolectric.buildActivity(TrainTrendsActivity.class, next).setup().get();
        RecyclerView trendRows = trends.findViewById(R.id.listTrends);
        assertTrue(waitFor(() -> trendRows.getAdapter() != null && trendRows.getAdapter().getItemCount() > 0));
        // A RecyclerView creates its rows only in a layout pass, so without measure and layout its
        // texts would be missing from the list gathered below.
        trendRows.measure(0, 0);
        trendRows.layout(0, 0, 1080, 4000);
        View root = trends.findViewById(android.R.id.content);
        List<String> shown = TrainSearchJobTest.texts(root);
        // The tapped class and, per past journey, how its status moved up to the chart.
        assertTrue(shown.toString(), shown.contains("Paschim Express") && shown.contains("SL"));
        // U+2192 is the right arrow, and a text like "X → Y" with spaces around the arrow shows a
        // past journey's status moving on.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains(" \u2192 ")));
    }
}
