package in.braneren.trainmanandroidapp.fareCalculator;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import availability.rows.FareFetcher;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

/**
 * The fare calculator: the user gives a train number and the two stations, and sees the fare of
 * each class and quota the train offers between them. A train number can come prefilled from a
 * fare link.
 */
public class FareCalculatorFormActivity extends BaseActivityBraneren {

    public static final String INTENT_KEY_TRAIN_NUMBER = "TRAIN_NUM_KEY_FARE_CALCULATOR";

    public EditText trainNumberField;
    public EditText fromStationField;
    public EditText toStationField;
    public ProgressBar progressBar;
    public TextView messageView;
    public LinearLayout resultContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_fare_calculator_form, null, false);
        baseBranerenActivityMainLayoutContainer.addView(view);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();

        trainNumberField = findViewById(R.id.fareCalculatorTrainNumber);
        fromStationField = findViewById(R.id.fareCalculatorFromStation);
        toStationField = findViewById(R.id.fareCalculatorToStation);
        progressBar = findViewById(R.id.fareCalculatorProgress);
        messageView = findViewById(R.id.fareCalculatorMessage);
        resultContainer = findViewById(R.id.fareCalculatorResult);
        Button submit = findViewById(R.id.fareCalculatorSubmit);

        String trainNumber = getIntent().getStringExtra(INTENT_KEY_TRAIN_NUMBER);
        if (trainNumber != null) {
            trainNumberField.setText(trainNumber);
        }
        submit.setOnClickListener(v -> calculateFare());
    }

    public final void calculateFare() {
        String trainNumber = trainNumberField.getText().toString().trim();
        String from = fromStationField.getText().toString().trim().toUpperCase(Locale.ROOT);
        String to = toStationField.getText().toString().trim().toUpperCase(Locale.ROOT);
        resultContainer.removeAllViews();
        if (trainNumber.isEmpty() || from.isEmpty() || to.isEmpty()) {
            showMessage(getString(R.string.fare_calculator_missing_fields));
            return;
        }
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new FareFetcher(this, trainNumber, from, to) {
            @Override
            public void deliverFare(JSONObject fareObject) {
                progressBar.setVisibility(View.GONE);
                showFares(fareObject);
            }

            @Override
            public void deliverError(Exception exception) {
                progressBar.setVisibility(View.GONE);
                showMessage(getString(R.string.fare_calculator_no_fare));
            }
        }.fetchFare();
    }

    /**
     * One row per class and quota: the fare object maps each class code to its quotas' fares.
     */
    public final void showFares(JSONObject fareObject) {
        resultContainer.removeAllViews();
        Iterator<String> classes = fareObject.keys();
        while (classes.hasNext()) {
            String classCode = classes.next();
            JSONObject quotas = fareObject.optJSONObject(classCode);
            if (quotas == null) continue;
            Iterator<String> quotaCodes = quotas.keys();
            while (quotaCodes.hasNext()) {
                String quota = quotaCodes.next();
                String fare = quotas.optString(quota);
                if (fare.isEmpty()) continue;
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                row.setTextSize(16);
                row.setText(classCode + " (" + quota + ")  " + getString(R.string.rs) + fare);
                resultContainer.addView(row);
            }
        }
        if (resultContainer.getChildCount() == 0) {
            showMessage(getString(R.string.fare_calculator_no_fare));
        }
    }

    private void showMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
