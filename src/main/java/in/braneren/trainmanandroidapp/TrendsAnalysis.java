/*
 * Screen that puts the trends analysis layout into the base activity's container and sends a
 * "Trends Analysis Screen" view to the app tracker on every resume.
 */
package in.braneren.trainmanandroidapp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

public class TrendsAnalysis extends BaseActivityBraneren {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then attached to the container supplied by
        // BaseActivityBraneren.
        View layout = inflater.inflate(R.layout.trends_analysis_layout, null, false);
        baseBranerenActivityMainLayoutContainer.addView(layout);


    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalyticsData();
    }

    public void sendAnalyticsData() {

        // Obtain the shared Tracker instance.
        Braneren application = (Braneren) getApplication();
        Tracker mTracker = application.getTracker(Braneren.TrackerType.APP_TRACKER);
        mTracker.b("Trends Analysis Screen");
        mTracker.send(new HitBuilders.AppViewBuilder().ZDlzPmLD4e98BCm404bC());
    }

}
