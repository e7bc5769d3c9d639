package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.support.PnrSaveUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        String pnr = "6203948571";
        try (InputStream in = new URL("https://" + System.getProperty("braneren.host") + "/services/predictPnr?pnr=" + pnr).openStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            ArrayList<SavedPNRObject> saved = new ArrayList<>();
            saved.add(SavedPNRObject.getSavedPnrObjectNew(answer, pnr));
            PnrSaveUtils.INSTANCE.savePNRList(new ArrayList<>(saved));
        }
        ActivityController<TeldeZaMainActivityV2> home = SettingsJobTest.startHome();

        // The card is built 1.5 s after the saved journeys load.
        assertTrue(waitFor(() -> home.get().findViewById(R.id.layout_journey_card_parent) != null));
        String card = texts(home.get().findViewById(R.id.layout_journey_card_parent));
        assertTrue(card, card.contains("PNR-6203948571"));
        assertTrue(card, card.contains("12301-Howrah New Delhi Rajdhani Express"));
        assertTrue(card, card.contains("CNF/A1/22/UB"));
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
