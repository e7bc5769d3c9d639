/*
 * Signs in, opens two PNRs through the PNR page helper so both are saved, then starts home and
 * waits until the journey card view exists. texts() flattens the card's text, which is then
 * checked for the confirmed PNR, its train and its status line; nothing is asserted about the
 * waitlisted PNR.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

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
        // The joined text is passed as each assertion's message, so a failure prints everything
        // the card shows.
        String card = texts(home.get().findViewById(R.id.layout_journey_card_parent));
        assertTrue(card, card.contains("PNR-6203948571"));
        assertTrue(card, card.contains("12301-Howrah New Delhi Rajdhani Express"));
        assertTrue(card, card.contains("CNF/A1/22/UB"));
    }

    /**
     * Joins, depth first, the text of every TextView under the view, each followed by a bar: a
     * group holding TextViews A and B gives A|B|. Views that are neither a TextView nor a
     * ViewGroup add nothing, and a null view gives an empty string.
     */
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
