/*
 * Shows the PNR result screen, a view pager with a tab strip, for the PNR number and optional
 * detailed JSON passed in the launching intent. In the shown code, onCreate and the refresh action
 * both leave the pager without an adapter. When no JSON arrives with a PNR number, the progress
 * bar is shown. An analytics screen name is sent when the selected tab changes and on each resume.
 * The share action builds a text summary from the ticket list and the journey fields, which must
 * already hold values before it is used.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import app.model.PnrUrlHelper;

import com.astuetz.PagerSlidingTabStrip;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

import java.util.ArrayList;

import org.json.JSONObject;

public class ZalteBexResult extends BaseActivityBraneren {

    public String detailedPnrJson;
    public String pnrNumber;
    public PagerSlidingTabStrip tabStrip;
    public ProgressBar progressBar;
    public ViewPager viewPager;
    public ArrayList<CL_PNRDetailed_Ticket> tickets;
    public String dateOfJourney, trainNumber, boardingStation, departureTime,
            boardingStationName, destinationStation;
    //Apsalar Tracking url for PNR Status
    public String apsalarTrackingUrlOne = "http://ad.apsalar.com/api/v1/ad?re=1&st=APSALAR_TRACKER_ID_1&s=Railmate&idfa=&cl=transaction_id&h=APSALAR_HASH_1&aifa=&andi=";
    public String apsalarTrackingUrlTwo = "http://ad.apsalar.com/api/v1/ad?re=1&st=APSALAR_TRACKER_ID_2&s=Railmate&idfa=&cl=transaction_id&h=APSALAR_HASH_2&aifa=&andi=";

    /**
     * Used on first load without data and by the refresh menu action. It empties the pager and
     * shows the progress bar, and nothing here hides the bar again.
     */
    public void clearPagerAndShowProgress() {
        viewPager.setAdapter(null);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Position 0 maps to the detail screen and position 1 to the trends screen. Any other position
     * sends a view hit under whatever screen name the tracker last had.
     */
    public void sendScreenAnalytics(int position) {
        Tracker googleAnalyticsTracker =
                ((Braneren) getApplication()).getTracker(Braneren.TrackerType.APP_TRACKER);

        if (position == 0) {
            Log.wtf("com.railmate", "Sending analytics for PNR Details");
            googleAnalyticsTracker.setScreenName("PNR Detail Screen");
        } else if (position == 1) {
            Log.wtf("com.railmate", "Sending analytics for PNR Trends");
            googleAnalyticsTracker.setScreenName("PNR Trends Screen");
        }
        googleAnalyticsTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.pnr_search_result);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = (ProgressBar) findViewById(R.id.progressBarZalteBexResult);
        progressBar.setVisibility(View.INVISIBLE);
        viewPager = (ViewPager) findViewById(R.id.viewPagerPNRResult);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.topIndicator);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            pnrNumber = bundle.getString("in.braneren.key.pnrnum", null);
            detailedPnrJson = bundle.getString("in.braneren.key.detailed.pnr", "");
            // An empty JSON string together with a PNR number counts as "still loading". A
            // non-empty string goes through the parse attempt, where a malformed string is
            // swallowed, and then the tab strip is attached to the pager.
            if (detailedPnrJson.equalsIgnoreCase("") && pnrNumber != null) {
                clearPagerAndShowProgress();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(detailedPnrJson);
                    viewPager.setAdapter(null);
                    tabStrip.setViewPager(viewPager);
                } catch (Exception e) {
                }
            }
        }

        // Listens on the tab strip rather than the pager directly, so tab swipes and taps both
        // report the newly selected page to analytics.
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                sendScreenAnalytics(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pnr_result, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refereshCyroRen:
                clearPagerAndShowProgress();
                break;
            case R.id.action_sharePNRResult:
                String strPnrNum = "";
                int count = 0;
                // Builds one line per passenger, "P<n>-<current status>", and adds the booking
                // status in brackets unless the confirmation-chance state is 0 or 4. For example,
                // two tickets where only the second has state 2 give "P1-CNF" followed by a
                // newline and "P2-WL 5(<booking status>)". No newline follows the last line.
                for (CL_PNRDetailed_Ticket ticket : tickets) {
                    String currentStatus = ticket.getCurrentStatus();
                    int chanceState = ticket.getConfirmationChanceState();
                    strPnrNum = strPnrNum + "P" + (++count) + "-" + currentStatus;
                    if (chanceState != 0 && chanceState != 4) {
                        strPnrNum = strPnrNum + "(" + ticket.getBookingStatusToDisplay() + ")";
                    }
                    if(tickets.size() != count){
                        strPnrNum = strPnrNum + "\n";
                    }
                }
                BranerenUtils.shareSubjectAndText("Railmate PNR Info",
                        "PNR:" + pnrNumber + " (www.railmate.example/pnr/"+ PnrUrlHelper.buildPnrUrl(pnrNumber) +")"
                                + "\nTRAIN:" + trainNumber + ", DOJ:" + dateOfJourney
                                + "\nDEP:" + boardingStation + ", " + departureTime + ", "
                                + boardingStationName + " to " + destinationStation
                                + "\n"+ strPnrNum, ZalteBexResult.this);
                // Returns true so the share action is treated as handled; the refresh case falls
                // through to the superclass instead.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Reports the page that is visible on return. A NullPointerException, for example when
            // the pager is null, is caught and only logged.
            sendScreenAnalytics(viewPager.getCurrentItem());
        }catch (NullPointerException e){
            Log.d("com.railmate", "For some reason, pager got detached");
        }
    }
}
