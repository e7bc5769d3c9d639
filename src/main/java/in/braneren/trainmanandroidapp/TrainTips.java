/*
 * Screen that shows train travel tips inside the base activity's container, with four underlined
 * links that open either a blog article or another screen. It sends a screen-view hit each time it
 * resumes. onCreate wires every link to this activity's onClick, which picks the target by view
 * id.
 */
package in.braneren.trainmanandroidapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.blogs.blogDetail.BlogDetailActivity;

public class TrainTips extends BaseActivityBraneren implements View.OnClickListener {

    @Override
    public void onClick(View att) {

        switch (att.getId()){


            // Both journey links open the same blog slug, which covers both break and circular
            // journeys.
            case R.id.tvIndianRailwaysCircularJourneyLink:

                Intent blogDetailIntent1 = new Intent(this, BlogDetailActivity.class);
                blogDetailIntent1.putExtra("slugBlogDetail", "break-journey-and-circular-journey");
                startActivity(blogDetailIntent1);
                break;

            case R.id.tvIndianRailwaysBreakJourneyLink:

                Intent blogDetailIntent2 = new Intent(this, BlogDetailActivity.class);
                blogDetailIntent2.putExtra("slugBlogDetail", "break-journey-and-circular-journey");
                startActivity(blogDetailIntent2);
                break;

            case R.id.tvOpenTicketStatus:

                startActivity(new Intent(this, TicketStatus.class));
                break;

            case R.id.tvOpenTorvirixBookingTips:

                startActivity(new Intent(this, TorvirixBookingTips.class));
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to the container, so the findViewById calls
        // below find the links through the activity's view tree.
        View layout = inflater.inflate(R.layout.train_tips_layout, null, false);
        baseBranerenActivityMainLayoutContainer.addView(layout);

        TextView tvIndianRailwaysCircularJourneyLink = (TextView) findViewById(R.id.tvIndianRailwaysCircularJourneyLink);
        TextView tvIndianRailwaysBreakJourneyLink = (TextView) findViewById(R.id.tvIndianRailwaysBreakJourneyLink);
        TextView tvOpenTorvirixBookingTips = (TextView) findViewById(R.id.tvOpenTorvirixBookingTips);
        TextView tvOpenTicketStatus = (TextView) findViewById(R.id.tvOpenTicketStatus);

        tvIndianRailwaysBreakJourneyLink.setOnClickListener(this);
        tvIndianRailwaysCircularJourneyLink.setOnClickListener(this);
        tvOpenTorvirixBookingTips.setOnClickListener(this);
        tvOpenTicketStatus.setOnClickListener(this);

        // OR-ing in UNDERLINE_TEXT_FLAG keeps each view's existing paint flags and only adds
        // underlining.
        tvIndianRailwaysBreakJourneyLink.setPaintFlags(tvIndianRailwaysBreakJourneyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvIndianRailwaysCircularJourneyLink.setPaintFlags(tvIndianRailwaysCircularJourneyLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvOpenTorvirixBookingTips.setPaintFlags(tvOpenTorvirixBookingTips.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvOpenTicketStatus.setPaintFlags(tvOpenTicketStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }

    /**
     * Runs on every return to the screen, so a screen view is sent each time, not just on
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendAnalyticsData();
    }

    /**
     * Does what Braneren.trackScreenView does, with a fixed screen name on the app tracker.
     */
    public void sendAnalyticsData() {

        // Obtain the shared Tracker instance.
        Braneren application = (Braneren) getApplication();
        Tracker mTracker = application.getTracker(Braneren.TrackerType.APP_TRACKER);
        mTracker.b("Train Tips Screen");
        mTracker.send(new HitBuilders.AppViewBuilder().ZDlzPmLD4e98BCm404bC());
    }

}
