/*
 * Reuses RunningStatusForm to pick a train for seat availability and applies the locale before the
 * base onCreate. On selection it saves the search through BranerenUtils.addRunningStatusSearch and
 * opens TrainDetailMainActivity on tab index 3, with the train number under the route-screen key.
 * It then logs a "seat_map_search" event.
 */
package in.braneren.trainmanandroidapp.trainRoute;

import android.content.Intent;
import android.os.Bundle;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainFullDetailPage.TrainDetailMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;
import app.locale.ActivityLocaleHelper;

public class TrainSeatMapAvailabilityForm extends RunningStatusForm
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ActivityLocaleHelper.applyLocale(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onTrainSelected(String trainNo)
    {
        BranerenUtils.addRunningStatusSearch(trainNo,getApplicationContext());

        Intent intent = new Intent(TrainSeatMapAvailabilityForm.this, TrainDetailMainActivity.class);
        // Tab index 3 is the same one TrainSearchWithTabsActivity requests, but unlike that launch
        // no SOURCE extra is sent here.
        intent.putExtra("TRAINDETAIL_TAB_SELECTED_INTENT_KEY", 3);
        intent.putExtra("in.braneren.intent.key.routescreen.train",trainNo);
        startActivity(intent);

        //log the event
        BranerenUtils.logFirebaseEvent("seat_map_search",trainNo,this);
    }
}
