package in.braneren.trainmanandroidapp.coachPosition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.booking.availability.CoachPositionFragment;
import app.booking.availability.TrainDetailFetcher;
import app.route.CoachPositionViewModel;
import app.route.TrainDetailFormattedModelForCoachPosition;
import app.support.ToastHelper;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

/**
 * The coach position of the train the route screen shows: the train's full detail (its rake
 * composition) is read by number, handed to the coach position view model, and the coach
 * position fragment shows it.
 */
public class CoachPositionActivity extends BaseActivityBraneren {

    public static final String INTENT_KEY_TRAIN_OBJECT = "in.braneren.coachposition.trainobject";

    public TrainDetailObject trainDetail;
    public CoachPositionViewModel viewModel;
    public View progressBar;
    private TrainFullDetailObject pendingTrainFullDetail;
    private boolean hasPendingTrainFullDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_coach_position, null, false);
        baseBranerenActivityMainLayoutContainer.addView(view);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        progressBar = findViewById(R.id.coachPositionProgressBar);

        trainDetail = getIntent().getParcelableExtra(INTENT_KEY_TRAIN_OBJECT);
        if (trainDetail == null || trainDetail.trainNumber == null) {
            ToastHelper.showToastOnClick("Unable to show details, please try again", null);
            finish();
            return;
        }
        setTitle(trainDetail.trainNumber + " - " + trainDetail.trainName);

        viewModel = new ViewModelProvider(this).get(CoachPositionViewModel.class);
        // A recreated activity keeps its fragment and view model, so nothing is fetched again.
        if (getSupportFragmentManager().findFragmentById(R.id.coachPositionFragmentContainer) != null) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        new TrainDetailFetcher() {
            @Override
            public void didReceiveTrainDetailFullObject(TrainFullDetailObject trainFullDetail) {
                showCoachPosition(trainFullDetail);
            }

            @Override
            public void errorGettingObject() {
                if (isFinishing()) return;
                ToastHelper.showToastOnClick("Coach position not available for this train.", null);
                finish();
            }
        }.getTrainDetailFullObjectForTrainNumberAsync(trainDetail.trainNumber);
    }

    public final void showCoachPosition(TrainFullDetailObject trainFullDetail) {
        if (isFinishing()) return;
        if (getSupportFragmentManager().isStateSaved()) {
            // Kept until the activity is back in front, when it is shown.
            pendingTrainFullDetail = trainFullDetail;
            hasPendingTrainFullDetail = true;
            return;
        }
        progressBar.setVisibility(View.GONE);
        if (trainFullDetail == null || trainFullDetail.getRoutes() == null || trainFullDetail.getRoutes().isEmpty()) {
            ToastHelper.showToastOnClick("Coach position not available for this train.", null);
            finish();
            return;
        }
        // The first route is shown; the fragment lets the user pick the station along it.
        viewModel.getTrainDetailData().setValue(new TrainDetailFormattedModelForCoachPosition(
                trainFullDetail, 0, "", trainDetail.trainNumber, trainDetail, "", ""));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.coachPositionFragmentContainer, CoachPositionFragment.newInstance())
                .commit();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (hasPendingTrainFullDetail) {
            hasPendingTrainFullDetail = false;
            TrainFullDetailObject pending = pendingTrainFullDetail;
            pendingTrainFullDetail = null;
            showCoachPosition(pending);
        }
    }
}
