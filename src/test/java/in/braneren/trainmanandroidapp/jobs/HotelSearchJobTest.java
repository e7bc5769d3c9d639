/*
 * Opens the home, waits for the remote config's more-services list to be stored, and taps the
 * row's Hotels entry. It then builds the web activity that entry starts. The test checks the exact
 * URL the web view loads, and that the loader stays visible until the WebViewClient is told the
 * page finished.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.BookingDotComActivity;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hotel search from the home's more-services row: the hotels page opens in the screen's web view. */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchJobTest extends AppTestSupport {

    @Test
    public void moreServicesOpensHotelsPage() {
        // the more-services entry the remote config lists (stored by the start before the user scrolls to the row)
        TeldeZaMainActivityV2 home = homeFromSplash();
        // The Hotels entry is found in the row that this stored list fills, so the list must be
        // present before the tap.
        assertTrue(waitFor(() -> RemoteConfigStore.getHomepageMoreServices() != null));
        Intent intent = tapHomeEntry(home, "more_services", "Hotels");
        assertEquals(BookingDotComActivity.class.getName(), intent.getComponent().getClassName());
        BookingDotComActivity activity = Robolectric.buildActivity(BookingDotComActivity.class, intent).setup().get();
        // The result is ignored; the call is made only for the wait it gives before the views are
        // checked.
        waitFor(() -> true);

        WebView web = activity.findViewById(R.id.bookingDotComWebView);
        assertEquals("https://m.booking.com/index.html?aid=1663879&selected_currency=INR", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loader_container).getVisibility());

        // Robolectric's WebView never finishes a load, so the test calls onPageFinished itself.
        // That call is what must hide the loader.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.loader_container).getVisibility());
    }
}
