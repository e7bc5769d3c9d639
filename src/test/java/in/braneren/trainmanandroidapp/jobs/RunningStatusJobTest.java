/*
 * Follows running status from the home screen to the station list, then checks the shown time and
 * delay against a direct request to the same enquiry API. Order matters. The remote config must
 * name the API before anything is searched, and the form's train list must be fetched before
 * typing a number. The picked row opens the detail page on tab 1, and then yesterday's date tab is
 * selected. The texts and shownText helpers read only visible TextViews, because the detail page's
 * rows appear only once the list is laid out.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home -> running status: the user picks a train and sees where it is and how late. */
@RunWith(RobolectricTestRunner.class)
public class RunningStatusJobTest extends AppTestSupport {

    /**
     * Joins the text of every shown TextView under v, depth first, each followed by '|', so a
     * caller can match a whole value as '|value|'. A hidden TextView adds nothing, and a ViewGroup
     * only passes on what its children add.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return v.isShown() ? ((TextView) v).getText() + "|" : "";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given string exactly.
     * It returns null when none matches, which lets callers poll until it appears.
     */
    private static View shownText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsWhereTheTrainIs() throws Exception {
        // The enquiry app API the app's global flags name: the stand-in server's, from the remote config the start stores.
        TeldeZaMainActivityV2 home = homeFromSplash();
        String api = "https://" + System.getProperty("braneren.host") + "/crisns/AppServAnd";
        // Polls until the remote config holds this host's API, so the direct request below reaches
        // the server the app itself reads from.
        assertTrue(waitFor(() -> api.equals(RemoteConfigStore.getNtesAppApiBaseUrl())));

        // Home's running-status option opens the form; the user types the train and picks it.
        Intent start = tapOpens(home, homeRow(home, "primary_options").itemView.findViewById(R.id.layout_running_status));
        assertEquals(RunningStatusForm.class.getName(), start.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(RunningStatusForm.class, start).setup().get();
        // The form fetches its train list before it can search; the test waits for this timestamp
        // key in the shared prefs before it types a number.
        assertTrue(waitFor(() -> form.getSharedPreferences("com.braneren.sharedprefs", 0).contains("key_lastFetchedDateTrains")));
        ((EditText) form.findViewById(R.id.searchEditText)).setText("12951");
        RecyclerView results = form.findViewById(R.id.searchedTrainsRecyclerView);
        // Results arrive after the text change, so the first row is clicked only once one exists.
        assertTrue(waitFor(() -> results.getChildCount() > 0));
        results.getChildAt(0).performClick();
        Intent next = shadowOf(form).getNextStartedActivity();
        // The form must ask the detail page for tab 1; the default of 0 would also mean the extra
        // was missing.
        assertEquals(1, next.getIntExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 0));
        TrainDetailMainActivity detail = Robolectric.buildActivity(TrainDetailMainActivity.class, next).setup().get();
        View page = detail.findViewById(android.R.id.content);

        // The user picks yesterday's start (that run has always left its origin, Mumbai, by now).
        String yesterday = new SimpleDateFormat("dd MMM, EE", Locale.US).format(new Date(System.currentTimeMillis() - 86_400_000L));
        // Tab labels use the "dd MMM, EE" pattern in the US locale. Yesterday is taken as the
        // current time minus 86,400,000 ms, which is 24 hours.
        assertTrue(waitFor(() -> shownText(page, yesterday) != null));
        // From the matching label, the loop below climbs parent by parent to the TabLayout holding
        // the date tabs. It then selects the tab whose text matches, using contentEquals because
        // tab text is a CharSequence.
        View tabs = shownText(page, yesterday);
        while (!(tabs instanceof TabLayout)) tabs = (View) tabs.getParent();
        for (int i = 0; i < ((TabLayout) tabs).getTabCount(); i++) {
            TabLayout.Tab tab = ((TabLayout) tabs).getTabAt(i);
            if (yesterday.contentEquals(tab.getText())) tab.select();
        }

        // Where the enquiry API has that run now: its last station, when it got there or left, how late.
        JSONObject run;
        // Queries the same train and origin station as the selected tab. LTIME carries the last
        // reported time, then more text after a space, and LDEL carries the delay in minutes.
        try (InputStream in = new URL(api + "?service=TrainRunningMob&subService=FullRunningJson&trainNo=12951&jStation=MMCT&jDateType=YS").openStream()) {
            run = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // Only the part before the first space is compared; for example, "14:05 ..." gives
        // "14:05".
        String time = run.getString("LTIME").split(" ")[0];
        String late = run.getString("LDEL") + " min";
        // The host's screen leaves the list of stations no height (the header, date tabs and PNR card fill it), so the
        // one row laid out is wherever the scroll to the reached station stopped: the list is laid out as a taller
        // screen shows it.
        RecyclerView stations = page.findViewById(R.id.rsStationsRecycler);
        // The forced layout is repeated on every poll, because the data can land after an earlier
        // layout left the list at zero height. The time must match a whole '|time|' entry, so a
        // longer text that merely contains it does not count.
        assertTrue(waitFor(() -> {
            stations.measure(0, 0);
            stations.layout(0, 0, 1080, 4000);
            return texts(page).contains("|" + time + "|") && texts(page).contains(late);
        }));
    }
}
