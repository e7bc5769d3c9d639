/*
 * Opens the MMCT to NDLS train list and drives its two bottom sheets. The sort sheet, used through
 * pickSort, must change which train comes first, and the quota sheet must switch the cards to
 * Tatkal labels. shownTrains and quotaLabels read the list by laying out the RecyclerView by hand
 * and scanning its child rows. sheet and quotaSheet find an open sheet among the activity's
 * fragments. shownTrains and daysToFriday are also used by the availability and search tests.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.trainlist.SortBySelectionBottomSheet;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sorting the train list: the sort sheet's choice re-orders the trains shown. */
@RunWith(RobolectricTestRunner.class)
public class TrainListSortJobTest extends AppTestSupport {

    /**
     * Only these three names are recognised; a train under any other name never appears in
     * shownTrains' result.
     */
    static final String[] NAMES = {"MMCT Rajdhani", "Paschim Exp", "MMCT Duronto"};

    /** The trains named in the list's rows, top to bottom. */
    static List<String> shownTrains(RecyclerView rows) {
        // Measuring and laying out at 1080 by 8000 by hand lets the rows be created. The height
        // bounds how many rows exist to scan.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String text : TrainSearchJobTest.texts(rows.getChildAt(i))) {
                for (String name : NAMES) {
                    // Each name is added once, at its first matching row, so the result follows
                    // first appearance. For example, rows Duronto then Rajdhani give [MMCT
                    // Duronto, MMCT Rajdhani].
                    if (text.contains(name) && !out.contains(name)) {
                        out.add(name);
                    }
                }
            }
        }
        return out;
    }

    static void pickSort(TrainListIrctcActivityV2 list, String title) {
        list.findViewById(R.id.tabButton).performClick();
        assertTrue(waitFor(() -> sheet(list) != null && sheet(list).getView() != null));
        RecyclerView options = sheet(list).requireView().findViewById(R.id.sortByRecyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 2000);
        // Every option row whose texts contain the title is clicked, not only the first. Apply is
        // pressed afterwards whether or not any row matched.
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (TrainSearchJobTest.texts(row).contains(title)) {
                row.performClick();
            }
        }
        sheet(list).requireView().findViewById(R.id.sort_by_apply_btn).performClick();
        // The result of this wait is not asserted, so callers wait on their own for the new order
        // to appear.
        waitFor(() -> sheet(list) == null || !sheet(list).isVisible());
    }

    static Fragment sheet(TrainListIrctcActivityV2 list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortBySelectionBottomSheet) {
                return f;
            }
        }
        return null;
    }

    /** The Duronto leaves Mumbai on Tuesdays and Fridays (data.json): search a Friday, two or more days ahead. */
    static int daysToFriday() {
        // Worked example: from a Wednesday, two days ahead is Friday, giving 2. From a Thursday,
        // two days ahead is Saturday and the loop steps to the next Friday, giving 8. The result
        // is always between 2 and 8.
        int days = 2;
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    @Test
    public void sortReordersTrains() {
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "NDLS", daysToFriday())).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        assertTrue(waitFor(() -> shownTrains(rows).size() >= 2));

        pickSort(list, "Late Departure");
        // "Late Departure" must put the Duronto first, and then "Fastest Train" must put the
        // Rajdhani first, so the order changes twice on the same list.
        assertTrue(waitFor(() -> shownTrains(rows).get(0).equals("MMCT Duronto")));

        pickSort(list, "Fastest Train");
        assertTrue(waitFor(() -> shownTrains(rows).get(0).equals("MMCT Rajdhani")));
    }

    @Test
    public void quotaChangeShowsThatQuotasAvailability() {
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "NDLS", 1)).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        assertTrue(waitFor(() -> shownTrains(rows).size() >= 2));
        // Before the change, no card shows a visible quota label, so a label that appears later
        // comes from the quota choice.
        assertTrue(quotaLabels(rows).toString(), quotaLabels(rows).isEmpty());

        // The quota sheet opens from sortButton, while pickSort opens the sort sheet from
        // tabButton.
        list.findViewById(R.id.sortButton).performClick();
        assertTrue(waitFor(() -> quotaSheet(list) != null));
        RecyclerView quotas = quotaSheet(list).requireView().findViewById(R.id.quotaRecyclerView);
        quotas.measure(0, 0);
        quotas.layout(0, 0, 1080, 2000);
        for (int i = 0; i < quotas.getChildCount(); i++) {
            if (TrainSearchJobTest.texts(quotas.getChildAt(i)).contains("Tatkal")) {
                quotas.getChildAt(i).performClick();
            }
        }
        quotaSheet(list).requireView().findViewById(R.id.select_quota_apply_btn).performClick();
        // The cards now hold the Tatkal quota's availability and say so.
        assertTrue(waitFor(() -> quotaLabels(rows).contains("Tatkal")));
    }

    static List<String> quotaLabels(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View label = rows.getChildAt(i).findViewById(R.id.quotaTV);
            // isShown needs the label and all its ancestors to be visible, so hidden labels are
            // left out.
            if (label != null && label.isShown()) {
                out.add(((android.widget.TextView) label).getText().toString());
            }
        }
        return out;
    }

    static Fragment quotaSheet(TrainListIrctcActivityV2 list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Like confirmSheet, only a sheet whose view exists counts, whereas sheet returns the
            // sort sheet as soon as it is added.
            if (f instanceof app.trainlist.QuotaSelectionBottomSheet && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
