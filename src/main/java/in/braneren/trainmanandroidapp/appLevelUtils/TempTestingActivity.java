/*
 * An activity that receives availability-search results through the SearchView callbacks and hands
 * some of them to AvailabilityCallbacks, with itself as the view. Its content is inflated into the
 * container of BaseActivityBraneren, and most callbacks do nothing.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.models.TrainListAvailabilityIrctcResponse;

import app.availability.AvailabilityCallbacks;
import app.availability.SearchRequestData;
import app.availability.SearchView;

import org.json.JSONObject;

public class TempTestingActivity extends BaseActivityBraneren implements SearchView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and then added to the base activity's container, so layout_
        // attributes on the layout's root element are not applied.
        View childActivityView = inflater.inflate(R.layout.activity_temp_testing, null, false);
        baseBranerenActivityMainLayoutContainer.addView(childActivityView);

        // An empty string clears the title shown for this activity.
        setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_refereshTrainDetail) {

        }

        // Every item, including the refresh one, ends up in the base class handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearchResponse(JSONObject searchJson, SearchRequestData requestData, String source) {
    }

    @Override
    public void setLoading(boolean isLoading) {
    }

    @Override
    public Context getContext2() {
        // The activity itself serves as the Context for search code that asks for one.
        return this;
    }

    @Override
    public void onSearchFailed(String errorMessage, SearchRequestData requestData, String source) {
        // Forwards the failure message, request and source to AvailabilityCallbacks with this
        // activity as the view.
        AvailabilityCallbacks.reportSuccess(this, errorMessage, requestData, source);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_testing_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onSearchCancelled(String sourceName, SearchRequestData requestData, String source) {

    }

    @Override
    public void onTrainListAvailable(TrainListAvailabilityIrctcResponse trainListAvailabilityIrctcResponse, String outputText, SearchRequestData requestData, String source) {


        // Passes the train list and its text form on, with this activity as the view.
        AvailabilityCallbacks.reportResponse(this, trainListAvailabilityIrctcResponse, outputText, requestData, source);

    }
}
