/*
 * When a train is picked in the inherited RunningStatusForm, this screen saves the search through
 * BranerenUtils.addRunningStatusSearch. It then opens TrainDetailMainActivity, tagged with source
 * "FORM_TO_ROUTE" and carrying the train number under the route-screen key. Last, it logs a
 * "train_route_search" event for that number.
 */
package in.braneren.trainmanandroidapp.trainRoute;

import android.content.Intent;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;

public class TrainRouteFormActivity extends RunningStatusForm
{

    @Override
    public void onTrainSelected(String trainNo)
    {
        BranerenUtils.addRunningStatusSearch(trainNo,getApplicationContext());
        Intent intent = new Intent(TrainRouteFormActivity.this, TrainDetailMainActivity.class);
        // No tab index extra is sent here, unlike the seat-map form, so the detail screen opens on
        // its default tab.
        intent.putExtra("SOURCE", "FORM_TO_ROUTE");
        intent.putExtra("in.braneren.intent.key.routescreen.train",trainNo);
        startActivity(intent);

        //log the event
        BranerenUtils.logFirebaseEvent("train_route_search",trainNo,this);
    }
}
