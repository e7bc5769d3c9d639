package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.trainlist.ConfirmTrainDetailsDialogFragment;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seat availability and fare of a train's class on the list: tapping the class card opens its availability sheet. */
@RunWith(RobolectricTestRunner.class)
public class TrainAvailabilityJobTest extends AppTestSupport {

    static Fragment confirmSheet(TrainListIrctcActivityV2 list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConfirmTrainDetailsDialogFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void classCardShowsAvailabilityAndFare() {
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "NDLS", 3)).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        assertTrue(waitFor(() -> TrainListSortJobTest.shownTrains(rows).size() >= 2));
        rows.getChildAt(0).findViewById(R.id.headerLayout).performClick();

        assertTrue(waitFor(() -> confirmSheet(list) != null));
        Fragment sheet = confirmSheet(list);
        sheet.requireView().measure(0, 0);
        sheet.requireView().layout(0, 0, 1080, 4000);
        List<String> shown = TrainSearchJobTest.texts(sheet.requireView());
        // The first row is the Paschim Express's sleeper class, with seats left: a fare and a sure confirmation.
        assertTrue(shown.toString(), shown.contains("Sleeper (SL)"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("AVAILABLE")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\u20b9[0-9]+")));
        assertTrue(shown.toString(), shown.contains("100%"));
    }
}
