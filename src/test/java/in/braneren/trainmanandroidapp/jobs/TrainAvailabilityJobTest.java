/*
 * Finds a day on which the Paschim Express (12925) shows its sleeper class first, by reading the
 * stub server's cached availability one day ahead at a time. It then opens the train list for that
 * day, taps the first row's class card, and checks that the sheet shows the sleeper class, a
 * status, a fare and a 100% chance. daySleeperFirst drives sleeperFirst, which applies seatsLeft
 * to every class of the train. confirmSheet finds the sheet only once its view exists.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.trainlist.ConfirmTrainDetailsDialogFragment;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Seat availability and fare of a train's class on the list: tapping the class card opens its availability sheet. */
@RunWith(RobolectricTestRunner.class)
public class TrainAvailabilityJobTest extends AppTestSupport {

    static Fragment confirmSheet(TrainListIrctcActivityV2 list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // The getView check skips a sheet that has been added but not yet built, so callers
            // keep polling until its views can be read.
            if (f instanceof ConfirmTrainDetailsDialogFragment && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /** Seats left of one class on the day, as the server's cached availability (the list's, quota GN) has it: 0 when none. */
    static int seatsLeft(JsonObject classes, String classCode, String date) {
        // Reads only the first status in the date's array. For example, "AVAILABLE-14" gives 14,
        // and any status without that prefix, such as a waitlist, gives 0.
        String status = classes.getAsJsonObject(classCode).getAsJsonArray(date).get(0).getAsString();
        return status.startsWith("AVAILABLE-") ? Integer.parseInt(status.substring("AVAILABLE-".length())) : 0;
    }

    /**
     * Whether the Paschim Express's sleeper class comes first on its row of the list that many days ahead: the row puts
     * the classes with seats first, most seats first (BookingFormItem), so the sleeper class has seats, and more than
     * any other class, in the server's cached availability the list shows, with two berths to spare.
     */
    static boolean sleeperFirst(String from, String to, int daysAhead) throws Exception {
        // The dd-MM-yyyy form has to match both the query parameter and the key of each class's
        // array in the response.
        String date = LocalDate.now().plusDays(daysAhead).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        JsonObject classes;
        try (InputStream in = new URL("https://" + StubServer.get().host() + "/services/cached-avl?ocode=" + from
                + "&dcode=" + to + "&quota=GN&date=" + date).openStream()) {
            // The body is decoded as UTF-8 and narrowed to cached_avl, then to train 12925. If
            // either key is missing, getAsJsonObject returns null and the later lookups throw.
            classes = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("cached_avl").getAsJsonObject("12925");
        }
        int sleeper = seatsLeft(classes, "SL", date);
        // Two more than needed, as BookTicketJobTest books two berths before its other cases search the same day.
        return sleeper > 2 && classes.keySet().stream().allMatch(c -> c.equals("SL") || seatsLeft(classes, c, date) + 2 < sleeper);
    }

    /** The first day ahead on which the Paschim Express's sleeper class comes first on its row (see sleeperFirst). */
    static int daySleeperFirst(String from, String to) throws Exception {
        // Starts at tomorrow and tries each later day. The assertion fails once the count reaches
        // 30, so only days 1 to 29 are tried.
        int days = 1;
        while (!sleeperFirst(from, to, days)) {
            assertTrue("a day with the sleeper class first", ++days < 30);
        }
        return days;
    }

    @Test
    public void classCardShowsAvailabilityAndFare() throws Exception {
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("MMCT", "NDLS", daySleeperFirst("MMCT", "NDLS"))).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        assertTrue(waitFor(() -> TrainListSortJobTest.shownTrains(rows).size() >= 2));
        // The list is first awaited to hold at least two named trains, so the first child row
        // exists before its header is clicked.
        rows.getChildAt(0).findViewById(R.id.headerLayout).performClick();

        assertTrue(waitFor(() -> confirmSheet(list) != null));
        Fragment sheet = confirmSheet(list);
        // The sheet is measured and laid out by hand at 1080 by 4000 so that views created during
        // layout are present before their texts are gathered.
        sheet.requireView().measure(0, 0);
        sheet.requireView().layout(0, 0, 1080, 4000);
        List<String> shown = TrainSearchJobTest.texts(sheet.requireView());
        // The first row is the Paschim Express's sleeper class, with seats left: a fare and a sure confirmation.
        assertTrue(shown.toString(), shown.contains("Sleeper (SL)"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("AVAILABLE")));
        // A fare here is the rupee sign followed by digits only, such as "₹755"; a fare with a
        // comma or decimals would not match.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.matches("\u20b9[0-9]+")));
        assertTrue(shown.toString(), shown.contains("100%"));
    }
}
