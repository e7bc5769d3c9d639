/*
 * Starts home through the splash and waits until remote config holds the enquiry API base and the
 * station list has synced. It then opens Live Station from the home tile and picks NEW DELHI-
 * NDLS. The expected board comes from that same API, queried for NDLS over 8 hours. The screen's
 * heading, its row count and each row's train and departure time are compared with that board, in
 * any order.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.stationStatus.QuaroVexStatusForm;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home services tile -> live station: the user picks a station and sees the trains due there in the next hours. */
@RunWith(RobolectricTestRunner.class)
public class LiveStationJobTest extends AppTestSupport {

    @Test
    public void showsTrainsAtStation() throws Exception {
        // The enquiry app API the app's global flags name: the stand-in server's, from the remote config the start stores.
        TeldeZaMainActivityV2 home = homeFromSplash();
        String api = "https://" + System.getProperty("braneren.host") + "/crisns/AppServAnd";
        // The board is later fetched from this base, so the test waits until the app has stored
        // it.
        assertTrue(waitFor(() -> api.equals(RemoteConfigStore.getNtesAppApiBaseUrl())));

        // The app's station list, synced from the server at its start (the form reads it once, when it opens).
        assertTrue(waitFor(() -> RuntimeEnvironment.getApplication().getSharedPreferences("com.braneren.sharedprefs", 0)
                .contains("key_lastFetchedDateStations")));
        Intent start = tapHomeEntry(home, "train_information_services", "Live Station");
        assertEquals(QuaroVexStatusForm.class.getName(), start.getComponent().getClassName());
        QuaroVexStatusForm form = Robolectric.buildActivity(QuaroVexStatusForm.class, start).setup().get();
        // The form knows a station only once it has loaded the list, so the name is typed only
        // after this succeeds.
        assertTrue(waitFor(() -> form.viewModel.isStationMatch("NEW DELHI- NDLS")));
        AutoCompleteTextView from = form.findViewById(R.id.editTextQuaroVexSelectFrom);
        from.setText("NEW DELHI- NDLS");
        // Fires the field's suggestion listener directly, as picking the first entry would. The
        // test passes no parent or view.
        from.getOnItemClickListener().onItemClick(null, null, 0, 0);

        ViewGroup rows = form.findViewById(R.id.layoutQuaroVexSearches);
        assertTrue(waitFor(() -> rows.getChildCount() > 0));
        JSONArray board;
        // The station and hour window match the heading checked below, so the board's length is
        // the count the screen should state.
        try (InputStream in = new URL(api + "?service=TrainRunningMob&subService=TrainsAtStationJson&jStation=NDLS&nHr=8&jToStation=").openStream()) {
            board = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("TrainsAtStation");
        }
        assertEquals(board.length() + " Trains departing from/arriving at NEW DELHI- NDLS in next 8 Hrs.",
                ((TextView) form.findViewById(R.id.quaroVexStationSearched)).getText().toString());
        assertEquals(board.length(), rows.getChildCount());
        // Each train due there is a row with its number and name and its expected times (the app orders them itself).
        List<String> served = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < board.length(); i++) {
            JSONObject train = board.getJSONObject(i);
            // Each train's key is its number and name, a bar, then its ETD, the same shape the row
            // text is reduced to below.
            served.add(train.getString("TrainNumber") + " " + train.getString("TrainName") + "|" + train.getString("ETD"));
            View row = rows.getChildAt(i);
            String departure = ((TextView) row.findViewById(R.id.liveStationDeparture)).getText().toString();
            // The regex keeps the last HH:MM that follows an opening parenthesis in the departure
            // text, so 10:05 (10:20) gives 10:20. Text with no such time matches the second
            // branch, which leaves $1 empty.
            shown.add(((TextView) row.findViewById(R.id.liveStationTrainName)).getText() + "|" + departure.replaceAll("^.*\\((\\d\\d:\\d\\d).*$|^.*$", "$1"));
        }
        // Sorting both lists removes row order from the check, while duplicates still have to
        // match in number.
        Collections.sort(served);
        Collections.sort(shown);
        assertEquals(served, shown);
    }
}
