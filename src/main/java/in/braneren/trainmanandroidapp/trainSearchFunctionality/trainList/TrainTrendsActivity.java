/*
 * Shows booking-status trends for one train journey. initViews reads the journey parameters from
 * intent extras and shows a progress bar. onCreate then closes the screen if the network is
 * unavailable; otherwise StatusCallback.fetchTrends sends an asynchronous Retrofit request built
 * from those same fields. handleResponse parses a successful body into CL_Trend objects and passes
 * them to onTrendsLoaded, which fills the RecyclerView. A failed call, an empty body, a non-OK
 * message or any parse exception goes to showError instead, which hides the progress bar and shows
 * an error in the "no trends" label.
 */
package in.braneren.trainmanandroidapp.trainSearchFunctionality.trainList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.CL_Trend;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.api.TMTrainDataApiInterface;
import in.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren;

import java.util.ArrayList;

import app.pnr.adapter.TrendingAdapter;
import fare.ApiJsonResponse;
import fare.JsonArrayWrapper;
import app.network.ApiClients;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrainTrendsActivity extends BaseActivityBraneren {

    public TextView tvTrainName;
    public TextView tvTrainStationFarom;
    public TextView tvTrainClass;
    public TextView tvTrainStationTo;
    public RecyclerView rvTrendsList;
    public TextView tvNoTrendsFound;
    public ProgressBar progressBar;
    /**
     * Journey parameters shared by initViews and the request. They stay null when the intent has
     * no extras.
     */
    public String origin, destination, date, trainClass, quota, trainNo, trainName, statusIfFetched;

    public final void initViews() {
        rvTrendsList = findViewById(R.id.listTrends);
        tvNoTrendsFound = findViewById(R.id.tvNoTrendsFound);
        tvTrainName = findViewById(R.id.tvTrainNameTrends);
        tvTrainClass = findViewById(R.id.tvTrainClassTrends);
        tvTrainStationFarom = findViewById(R.id.tvTrainFromTrends);
        tvTrainStationTo = findViewById(R.id.tvTrainToTrends);
        progressBar = findViewById(R.id.progressBarTrainSearchTrends);
        // When extras exist, a missing key falls back to "Name Unavailable" for the train name and
        // to the literal string "Null" for every other field.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            trainName = bundle.getString("in.braneren.trainsearch.trends.trainname", "Name Unavailable");
            origin = bundle.getString("in.braneren.trainsearch.trends.origin", "Null");
            destination = bundle.getString("in.braneren.trainsearch.trends.dest", "Null");
            trainClass = bundle.getString("in.braneren.trainsearch.trends.class", "Null");
            date = bundle.getString("in.braneren.trainsearch.trends.date", "Null");
            quota = bundle.getString("in.braneren.trainsearch.trends.quota", "Null");
            trainNo = bundle.getString("in.braneren.trainsearch.trends.trainno", "Null");
            statusIfFetched = bundle.getString("in.braneren.trainsearch.trends.statusiffetched", "Null");
        }
        // The progress bar stays visible until showTrends or showError hides it.
        progressBar.setVisibility(View.VISIBLE);
        tvNoTrendsFound.setVisibility(View.INVISIBLE);
        tvTrainName.setText(trainName);
        tvTrainStationTo.setText(destination);
        tvTrainStationFarom.setText(origin);
        tvTrainClass.setText(trainClass);
    }

    /**
     * An empty list still goes on to showTrends, so the progress bar is hidden and the "no trends"
     * label shows above an empty list.
     */
    public void onTrendsLoaded(ArrayList<CL_Trend> trendsList) {
        if (trendsList.isEmpty()) {
            tvNoTrendsFound.setVisibility(View.VISIBLE);
        }
        showTrends(trendsList);
    }

    /**
     * Builds a new adapter and layout manager on every call rather than updating an existing one.
     */
    public void showTrends(ArrayList<CL_Trend> trendsList) {
        TrendingAdapter adapter = new TrendingAdapter(this);
        adapter.setItems(trendsList);
        rvTrendsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvTrendsList.setHasFixedSize(true);
        rvTrendsList.setAdapter(adapter);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View trainSearchContainerView = inflater.inflate(R.layout.train_search_trends, null, false);
        baseBranerenActivityMainLayoutContainer.addView(trainSearchContainerView);
        dissableToggleLetfHomeButtonToWorkLikeBackButton();
        initViews();
        // The views are already set up at this point, but returning after finish keeps any request
        // from being sent.
        if (!Braneren.getInstance().isNetworkAvailable()) {
            finish();
            return;
        }
        new StatusCallback().fetchTrends();
    }

    /**
     * An inner class, so its methods write directly to the activity's views and fields. Retrofit
     * on Android delivers enqueue callbacks on the main thread, which makes these view updates
     * possible.
     */
    public class StatusCallback {
        public void fetchTrends() {
            TMTrainDataApiInterface requestInterface = ApiClients.getBranerenRetrofit().create(TMTrainDataApiInterface.class);
            // An empty or null statusIfFetched is sent as null rather than as an empty string.
            Call<ApiJsonResponse> responseCall = requestInterface.requestTrends(origin, destination, date, trainClass, quota, trainNo, "YOUR_API_KEY", ((statusIfFetched == null || statusIfFetched.isEmpty()) ? null : statusIfFetched));
            responseCall.enqueue(new Callback<ApiJsonResponse>() {
                @Override
                public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                    // A non-2xx response and a 2xx response with no body are both treated as
                    // errors.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            handleResponse(response.body());
                        } else {
                            showError();
                        }
                    } else {
                        showError();
                    }
                }

                @Override
                public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                    showError();
                }
            });
        }

        /**
         * Hides the progress bar and reuses the "no trends" label to show the error text. The
         * failure is also reported through Braneren's exception tracking.
         */
        public final void showError() {
            progressBar.setVisibility(View.INVISIBLE);
            tvNoTrendsFound.setVisibility(View.VISIBLE);
            tvNoTrendsFound.setText("Some error occurred while fetching the trends :(");
            Braneren.getInstance().trackException("Some error occurred while fetching the trends", false);
        }

        /**
         * Expects a "message" equal to "OK" (case ignored) and a "trends" array whose entries are
         * positional arrays: [date, status int, from, to, holidays]. A missing or wrongly typed
         * field throws, and the catch turns that into showError, so one bad entry discards the
         * whole list.
         */
        public final void handleResponse(ApiJsonResponse response) {
            try {
                //If API request was successful
                if (response.getObject("message").getString().equalsIgnoreCase("OK")) {
                    //Array containing all the trends
                    JsonArrayWrapper trendsResponse = response.getArray("trends");
                    ArrayList<CL_Trend> trends = new ArrayList<>();
                    //Iterating over the trends array
                    for (int i = 0; i < trendsResponse.size(); i++) {
                        //Each trend is an array of its fields
                        JsonArrayWrapper trendObject = trendsResponse.get(i).getArray();
                        String onDate = trendObject.get(0).getString();
                        int status = trendObject.get(1).getInt();
                        String fromStation = trendObject.get(2).getString();
                        String toStation = trendObject.get(3).getString();
                        // Stays null when the holidays array is empty, so that trend carries no
                        // note.
                        String note = null;
                        JsonArrayWrapper holidaysArray = trendObject.get(4).getArray();
                        // Only the first holiday in the array is used for the note.
                        if (holidaysArray.size() > 0) {
                            //This object contains the festival and its relative difference from the journey date
                            ApiJsonResponse holidayObject = holidaysArray.get(0).getObject();
                            String festivalName = holidayObject.getObject("festival").getString();
                            int diff = holidayObject.getObject("days").getInt();

                            // The sign of days sets the wording. For example, -3 with festival F
                            // gives "Journey 3 days before F.", 2 gives "Journey 2 days after F.",
                            // and 0 gives "Journey was on F.".
                            if (diff < 0) {
                                note = "Journey " + diff * (-1) + " days before " + festivalName + ".";
                            } else if (diff > 0) {
                                note = "Journey " + diff + " days after " + festivalName + ".";
                            } else {
                                note = "Journey was on " + festivalName + ".";
                            }
                        }
                        CL_Trend trend = new CL_Trend(onDate, fromStation, toStation, status, note);
                        trends.add(trend);
                    }
                    onTrendsLoaded(trends);
                } else {
                    showError();
                }
            } catch (Exception e) {
                showError();
            }
        }
    }
}
