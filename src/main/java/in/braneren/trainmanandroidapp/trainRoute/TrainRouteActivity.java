/*
 * Shows a train's route. It reads the train number from the launching intent and requests the
 * train's details, including intermediate stations, through a StationSearchTask. On success it
 * keeps the result in trainDetail, hides the coach-position button when no coach list came back,
 * and passes the result to populateRouteDetails. On failure it shows a toast and closes the
 * screen. The refresh menu action clears StationSearchTask's cache for this train number before
 * fetching again, and the coach-position button reads whatever trainDetail currently holds.
 */
package in.braneren.trainmanandroidapp.trainRoute;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.coachPosition.CoachPositionActivity;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import app.runningstatus.search.StationSearchTask;

public class TrainRouteActivity extends BaseActivityBraneren {

    /**
     * Holds the intent extra after BranerenUtils.extractStationCode; it is an empty string when
     * the extra is absent, which onCreate treats as nothing to fetch.
     */
    public String trainNo;
    public RecyclerView routeRecyclerView;
    /**
     * Result of the last successful fetch, replaced on each refresh; null until a fetch succeeds.
     */
    public TrainDetailObject trainDetail;
    public Button coachPositionButton;

    //------------------------------------------------------------------------
    // region | The méthod onCreate
    //------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //to enable Back arrow on actionbar
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // The layout has to be set before initViews, because findViewById only finds views once
        // the content view exists.
        setContentView(R.layout.train_route_activity_layout);

        initViews();
        // A null or empty train number skips the request entirely, so no loader, callback or error
        // toast follows.
        if(trainNo != null && !trainNo.equalsIgnoreCase(""))
            fetchRouteDetails();
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod onCreateOptionsMenu
    //------------------------------------------------------------------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_train_running_status, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod onOptionsItemSelected
    //------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_refereshRunningStatus)
        {
            // With no train number the refresh is still reported as handled, but nothing is
            // cleared or fetched.
            if(trainNo == null) return true;
            // Clearing the cache for this number first is what makes the refresh go back to the
            // source instead of returning the previously stored result.
            StationSearchTask.removeCacheForTrainNo(trainNo);
            fetchRouteDetails();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod onResume
    //------------------------------------------------------------------------

    @Override
    public void onResume()
    {
        super.onResume();
        // Runs on every resume, so returning from the coach-position screen records another screen
        // view.
        sendAnalyticsData();
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod sendAnalyticsData
    //------------------------------------------------------------------------

    public final void sendAnalyticsData()
    {
        ((Braneren) getApplication()).trackScreenView("Train Route Screen");
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod initViews
    //------------------------------------------------------------------------

    public final void initViews()
    {
        // The second argument makes getString return "" rather than null when the key is missing
        // from the extras.
        trainNo =  getIntent().getExtras().getString("in.braneren.intent.key.routescreen.train","");
        trainNo = BranerenUtils.extractStationCode(trainNo);

        routeRecyclerView =  (RecyclerView) findViewById(R.id.trainRouteListViewId);

        // OR-ing UNDERLINE_TEXT_FLAG into the current flags adds the underline while keeping every
        // paint flag already set.
        coachPositionButton.setPaintFlags(coachPositionButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        coachPositionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a successful fetch, or when the result carries no coach list, do
                // nothing.
                if(trainDetail != null && trainDetail.coachListString != null)
                    openCoachPosition(trainDetail);
            }
        });
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod fetchRouteDetails
    //------------------------------------------------------------------------

    public final void fetchRouteDetails()
    {
        // The loader is blocked before the task starts, and both callbacks below unblock it, so
        // each path of the request releases the UI.
        blockUIWithLoader();
        StationSearchTask stationSearchTask = new StationSearchTask(trainNo)
        {
            @Override
            public void didFindStationsWithStationsArray(TrainDetailObject trainDetailObject)
            {
                trainDetail = trainDetailObject;

                // A null or empty coach list hides the button, so users never reach a
                // coach-position screen with nothing to show.
                if(trainDetail.coachListString == null || trainDetail.coachListString.equalsIgnoreCase(""))
                    coachPositionButton.setVisibility(View.GONE);

                populateRouteDetails(trainDetailObject);
                // The UI is unblocked only after populateRouteDetails returns, so the loader stays
                // up while the route is being filled in.
                unBlockUIWithLoader();
            }

            @Override
            public void didGetErrorWithException(Exception e)
            {
                // The loader is released before finish closes this screen, and the toast uses the
                // application context so it is still shown after the activity is gone.
                unBlockUIWithLoader();
                Toast.makeText(TrainRouteActivity.this.getApplicationContext(),"Error Fetching Details. Please try again.",Toast.LENGTH_SHORT).show();
                TrainRouteActivity.this.finish();
            }
        };

        // Asks the task to include intermediate stations in the result, which a route listing
        // needs beyond the train's other details.
        stationSearchTask.intermediateStationsRequired = Boolean.TRUE;
        stationSearchTask.execute();
    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod populateRouteDetails
    //------------------------------------------------------------------------

    public final void populateRouteDetails(TrainDetailObject trainDetailObject)
    {

    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod blockUIWithLoader
    //------------------------------------------------------------------------

    public final void blockUIWithLoader()
    {

    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod unBlockUIWithLoader
    //------------------------------------------------------------------------

    public final void unBlockUIWithLoader()
    {

    }

    //endregion

    //------------------------------------------------------------------------
    // region | The méthod openCoachPosition
    //------------------------------------------------------------------------

    public final void openCoachPosition(TrainDetailObject trainDetailObject)
    {
        Intent intent = new Intent(this, CoachPositionActivity.class);
        // The whole TrainDetailObject goes into the intent under this key, so
        // CoachPositionActivity must read it back with the same key.
        intent.putExtra("in.braneren.coachposition.trainobject",trainDetailObject);
        startActivity(intent);
    }

    //endregion
}
