/*
 * Robolectric test of the launch path. It builds SplashScreen, waits for the activity it starts
 * and checks that it is TeldeZaMainActivityV2. It then builds that activity from the same intent
 * and waits until the home fragment and a non-empty widget list are present. waitFor from
 * AppTestSupport runs the main looper between checks, so network replies and posted work can
 * arrive.
 */
package in.braneren.trainmanandroidapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start: the launcher splash opens the home shell, which shows its home page. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestSupport {

    @Test
    public void splashOpensHome() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Robolectric records started activities instead of launching them, so the test polls
        // until one is recorded and then takes it.
        assertTrue(waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(TeldeZaMainActivityV2.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent gives the home activity the same extras the splash put
        // on it.
        TeldeZaMainActivityV2 home = Robolectric.buildActivity(TeldeZaMainActivityV2.class, next).setup().get();
        assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.homeMainActivityMainFragmentLayout) != null));
        assertNotNull(home.findViewById(R.id.homeMainActivityMainFragmentLayout));
        // the widget rows show, though the view model re-posts its list while the first page is on its way
        assertTrue(waitFor(() -> {
            RecyclerView rows = home.findViewById(R.id.recyclerViewForHomePageWidget);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0;
        }));
    }
}
