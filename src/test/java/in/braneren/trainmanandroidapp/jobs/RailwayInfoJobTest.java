/*
 * Opens each railway information page from the home's More menu and checks that it shows, and
 * checks that a helpline number in the text dials. The open helper taps More, waits for the menu
 * item to be shown, taps it and waits until the fragment is resumed, finding it by a tag equal to
 * its class's full name. The loop goes back after each page, so More is opened afresh for the next
 * one.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.info.FaqFragment;
import app.info.HelplineNumbersFragment;
import app.info.IrctcQnaFragment;
import app.info.TicketStatusFragment;
import app.info.TorvirixTipsFragment;
import app.info.TrainTipsFragment;
import app.info.TrendsAnalysisFragment;
import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The railway information pages More links to: each opens with its content; a helpline number dials. */
@RunWith(RobolectricTestRunner.class)
public class RailwayInfoJobTest extends AppTestSupport {

    /**
     * Pages are looked up by a tag equal to the class's full name, so a page added under any other
     * tag is never found and the wait fails.
     */
    private static Fragment open(TeldeZaMainActivityV2 home, int menuItem, Class<? extends Fragment> page) {
        home.findViewById(R.id.moreOption).performClick();
        assertTrue(waitFor(() -> home.findViewById(menuItem) != null && home.findViewById(menuItem).isShown()));
        home.findViewById(menuItem).performClick();
        // The assertion message is the page's simple class name, so a failure names the page that
        // did not open.
        assertTrue(page.getSimpleName(), waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(page.getName()) != null
                && home.getSupportFragmentManager().findFragmentByTag(page.getName()).isResumed()));
        return home.getSupportFragmentManager().findFragmentByTag(page.getName());
    }

    @Test
    public void tapsAHelplineNumberToDial() {
        TeldeZaMainActivityV2 home = SettingsJobTest.startHome().get();
        Fragment page = open(home, R.id.helplineNumbers, HelplineNumbersFragment.class);
        ViewGroup rows = page.getView().findViewById(R.id.mainLayoutHelplineNumbers);
        TextView catering = null;
        // Every row is cast to TextView; if no row contains the number, catering stays null and
        // the Spanned cast below throws.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().contains("1800111139")) catering = (TextView) rows.getChildAt(i);
        }
        Spanned text = (Spanned) catering.getText();
        // The row's text holds two clickable spans; tapping the first must start a dial intent,
        // not a call, for that number.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(catering);

        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1800111139", dial.getDataString());
    }

    @Test
    public void eachInfoPageOpensFromMore() {
        TeldeZaMainActivityV2 home = SettingsJobTest.startHome().get();
        // The two arrays run in parallel: the menu item at index i opens the page class at the
        // same index, so they must keep the same order and length.
        int[] items = {R.id.irctcQna, R.id.ticketStatusButton, R.id.torvirixBookingTips, R.id.trainTips, R.id.trendsAnalysis, R.id.faqs};
        Class<?>[] pages = {IrctcQnaFragment.class, TicketStatusFragment.class, TorvirixTipsFragment.class, TrainTipsFragment.class,
                TrendsAnalysisFragment.class, FaqFragment.class};
        for (int i = 0; i < items.length; i++) {
            @SuppressWarnings("unchecked")
            Fragment page = open(home, items[i], (Class<? extends Fragment>) pages[i]);
            assertTrue(pages[i].getSimpleName(), page.getView() != null && page.getView().isShown());
            // Back pops the page; waiting until it is removed lets the next page open from a
            // settled More screen.
            home.getOnBackPressedDispatcher().onBackPressed();
            waitFor(() -> !page.isAdded());
        }
    }
}
