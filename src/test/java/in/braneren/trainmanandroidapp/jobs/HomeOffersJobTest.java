/*
 * Checks that the home screen's widget rows come from the server, using homeFromSplash and the row
 * helpers of AppTestSupport. The first test reads each widget's type from the adapter's differ
 * list, in order, and checks the first page of rows. The second checks how many offers the offers
 * row holds and where the first one leads. The third checks the sponsored icon ads and the single
 * banner ad, each by item count and by the screen a tap opens.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.home.SearchViewHolder;
import app.home.ui.HomeWidgetAdapter;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.home.model.Widget;
import in.braneren.trainmanandroidapp.inTrainEngagement.InTrainEngagementActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.refer.ReferAndEarnActivity;
import in.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetails.WalletDetailsActivity;
import in.braneren.trainmanandroidapp.teldeZa.TeldeZaMainActivityV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's widget rows come from the server: the app fetches them at its start, and the home then shows them (the offers and sponsored rows with the server's offers and ads). */
@RunWith(RobolectricTestRunner.class)
public class HomeOffersJobTest extends AppTestSupport {

    @Test
    public void homeShowsTheServersWidgetRows() {
        TeldeZaMainActivityV2 home = homeFromSplash();
        RecyclerView rows = homeRows(home);
        List<String> types = new ArrayList<>();
        // getCurrentList is the list the differ last committed, so its order is the order the
        // adapter binds the rows in.
        for (Widget w : ((HomeWidgetAdapter) rows.getAdapter()).getWidgetDiffer().getCurrentList()) {
            types.add(w.getWidget_type().getType());
        }
        // data.json's visible widgets, by seq_no
        // (the first page of seven; the blog, news and banner rows come as the user scrolls to the end)
        assertEquals(Arrays.asList("search", "primary_options", "offers", "recent_searches", "train_information_services",
                "more_services", "sponsored_ads"), types);
        // The search row must bind to SearchViewHolder, not just carry the "search" type.
        assertTrue(homeRow(home, "search") instanceof SearchViewHolder);
    }

    @Test
    public void offersRowShowsTheServersOffersAndATapOpensItsLink() {
        TeldeZaMainActivityV2 home = homeFromSplash();
        RecyclerView offers = homeEntries(home, "offers");
        // data.json's active offers, by sort_order: the wallet promo, then refer and earn
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals(WalletDetailsActivity.class.getName(), tapOpens(home, offers.getChildAt(0)).getComponent().getClassName());
        // Braneren.prisaNoKey is checked after the tap on the first offer and must hold "RAIL50".
        assertEquals("RAIL50", Braneren.prisaNoKey);
    }

    @Test
    public void sponsoredRowsShowTheServersAdsAndATapOpensTheirLink() {
        TeldeZaMainActivityV2 home = homeFromSplash();
        // the active icon ads (Hotels, Games); Games opens the in-app games
        assertEquals(2, homeEntries(home, "sponsored_ads").getAdapter().getItemCount());
        assertEquals(InTrainEngagementActivity.class.getName(),
                tapHomeEntry(home, "sponsored_ads", "Games").getComponent().getClassName());
        // the one active banner ad, which opens refer and earn
        RecyclerView banners = homeEntries(home, "banner");
        // Exactly one active banner ad gives a single item, and tapping it must open refer and
        // earn.
        assertEquals(1, banners.getAdapter().getItemCount());
        assertEquals(ReferAndEarnActivity.class.getName(), tapOpens(home, banners.getChildAt(0)).getComponent().getClassName());
    }
}
