/*
 * Overrides the form's train-selection hook. It records the search, starts the coach composition
 * screen with a source tag and the train number, then logs an analytics event with the full picked
 * text.
 */
package in.braneren.trainmanandroidapp;

import android.content.Intent;

import in.braneren.trainmanandroidapp.seatMapFunctionality.CoachCompositionMainActivity;
import in.braneren.trainmanandroidapp.trainRunningStatus.RunningStatusForm;

/**
 * Running-status form variant that opens the coach composition of the chosen train.
 */
public class TrainCoachCompositionFormACtivity extends RunningStatusForm
{

    @Override
    public void onTrainSelected(String trainNo)
    {
        // Recorded among the recent running-status searches before navigating.
        BranerenUtils.addRunningStatusSearch(trainNo,getApplicationContext());

        // The picked text reads "number - name"; the coach screen takes the number alone.
        Intent intent = new Intent(TrainCoachCompositionFormACtivity.this, CoachCompositionMainActivity.class);
        // Both extras are plain strings under literal keys, so the receiving screen has to read
        // exactly these keys.
        intent.putExtra("SOURCE", "FORM_TO_COACH");
        intent.putExtra("in.braneren.intent.key.seatmapscreen.trainnumber", BranerenUtils.extractStationCode(trainNo));
        startActivity(intent);

        //log the event
        BranerenUtils.logFirebaseEvent("coach_position_search",trainNo,this);
    }
}
