package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import app.support.PnrSaveUtils;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.SavedPNRObject;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The signed-in user's journey of today shows as a card on the home page. */
@RunWith(RobolectricTestRunner.class)
public class JourneyCardJobTest extends AppTestSupport {

    @Test
    public void showsTodaysJourneyOnHome() throws Exception {
        signIn();
        // The user checked two PNRs of journeys that left yesterday on the PNR page, which saved them: a confirmed one,
        // and one still waitlisted when the chart was prepared, which does not travel and gets no card.
        PnrStatusJobTest.openPnrPage("6203948571").finish();
        PnrStatusJobTest.openPnrPage("5306172849").finish();
        ActivityController<TeldeZaMainActivityV2> home = SettingsJobTest.startHome();

        // The card is built 1.5 s after the saved journeys load.
        assertTrue(waitFor(() -> home.get().findViewById(R.id.layout_journey_card_parent) != null));
        String card = texts(home.get().findViewById(R.id.layout_journey_card_parent));
        assertTrue(card, card.contains("PNR-6203948571"));
        assertTrue(card, card.contains("12301-Howrah New Delhi Rajdhani Express"));
        assertTrue(card, card.contains("CNF/A1/22/UB"));
    }

    /** A journey that arrived within the last day, at another clock time than it left, still has its card. */
    @Test
    public void journeyArrivedWithinTheDayKeepsItsCard() throws Exception {
        signIn();
        PnrStatusJobTest.openPnrPage("4512983076").finish();
        // Its saved answer, as for a run that left yesterday at 00:00 and arrived at 23:59 that day;
        // in the day's last minutes that arrival would fall over a day back, so wait for the next day.
        while (LocalTime.now().isAfter(LocalTime.of(23, 57))) Thread.sleep(1000);
        String left = LocalDate.now().minusDays(1) + "T00:00:00";
        assertTrue(waitFor(() -> PnrStatusJobTest.savedPnrs().size() == 1));
        ArrayList<SavedPNRObject> saved = PnrStatusJobTest.savedPnrs();
        JSONObject answer = saved.get(0).getPnrResponse();
        answer.getJSONObject("pnr_data").put("travel_date", left).put("depart_time", "00:00")
                .put("arrive_time", "23:59").put("day_offset", "0");
        saved.get(0).setPnrResponse(answer);
        PnrSaveUtils.INSTANCE.savePNRList(new ArrayList<>(saved));
        String[] date = {null};
        assertTrue(waitFor(() -> {
            PnrSaveUtils.INSTANCE.findSavedPNR("4512983076", found -> {
                date[0] = found.getPnrResponse().optJSONObject("pnr_data").optString("travel_date");
                return kotlin.Unit.INSTANCE;
            });
            return left.equals(date[0]);
        }));
        ActivityController<TeldeZaMainActivityV2> home = SettingsJobTest.startHome();

        assertTrue(waitFor(() -> home.get().findViewById(R.id.layout_journey_card_parent) != null));
        String card = texts(home.get().findViewById(R.id.layout_journey_card_parent));
        assertTrue(card, card.contains("PNR-4512983076"));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
