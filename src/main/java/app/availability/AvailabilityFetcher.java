/*
 * Decides how one availability search is served and reports the outcome to a
 * CompletableSearchCallback. start stores the query and asks isServerSideAllowed, which needs a
 * login, a stored access token and a positive remote daily limit not yet used up. If all three
 * hold, fetchFareFromIrctc runs. Otherwise fetchTrainStatus runs when remote config enables it,
 * and if not, the listener is told to fall back through onResult. Server answers arrive as JSON
 * tagged "SERVER_SIDE" through onSearchResponse. The daily usage counter and its timestamp live in
 * shared preferences and are shared by incrementDayCount, applyDayCount and isServerSideAllowed.
 */
package app.availability;

import android.content.Context;
import android.content.SharedPreferences;

import auth.TokenStore;

import app.network.ApiClients;

import app.support.RemoteConfigStore;
import app.support.SessionManager;

import fare.ApiJsonResponse;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitTrainsAvailabilityInterface;
import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.util.Calendar;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

// Fetches availability server-side, tracking a per-day usage count in shared preferences.
public class AvailabilityFetcher {
    /**
     * Set by start and read by both fetch methods and their async callbacks, so a fetch method
     * called before start would dereference null.
     */
    public SearchRequestData query;
    /**
     * Receives every outcome: onSearchResponse with parsed JSON, onResult as the fallback signal,
     * or onSearchFailed when the device is offline.
     */
    public CompletableSearchCallback listener;

    public interface AvailabilityListener {
        void onResult(SearchRequestData query);
    }

    public AvailabilityFetcher(CompletableSearchCallback listener) {
        this.listener = listener;
    }

    /**
     * Sends the query with a fixed payload to the within-limit fare endpoint and handles the reply
     * asynchronously. A reply carrying a non-empty errorMessage, or one that cannot be read or
     * parsed, leads to onResult. Any other reply counts one use of the daily limit and is passed
     * on as JSON.
     */
    public final void fetchFareFromIrctc() {
        ApiJsonResponse payLoad = new ApiJsonResponse();
        payLoad.put("masterId", "YOUR_MASTER_ID");
        payLoad.put("moreThanOneDay", "True");
        payLoad.put("reservationMode", "MOBILE_ANDROID");
        payLoad.put("platform", "android");
        payLoad.put("version", "10.1.5.6");

        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitTrainsAvailabilityInterface availabilityInterface = retrofit.create(BranerenRetrofitTrainsAvailabilityInterface.class);
        Call<ResponseBody> call = availabilityInterface.getFareAvlForTrainFromIrctcWithinLimit(this.query.searchedTrainCode,
                formatDateKey(this.query.searchedDate),
                this.query.searchedSourceStationCode,
                this.query.searchedDestinationStationCode,
                this.query.searchedClassCode,
                this.query.searchedQuotaCode,
                1, payLoad);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // For an unsuccessful HTTP response Retrofit's body() is null, so this throws
                    // and the outer catch reports onResult.
                    JSONObject responseJson = new JSONObject(response.body().string());
                    if (responseJson.has("errorMessage")) {
                        // Check if limit is reached
                        try {
                            String errorMessage = responseJson.getString("errorMessage");
                            if (BranerenUtils.hasValue(errorMessage)) {
                                // Storing limit + 1 makes usedCount < dayCount fail in
                                // isServerSideAllowed for the rest of that day; with a limit of 5,
                                // 6 is stored and 6 < 5 is false.
                                if (errorMessage.equalsIgnoreCase("Availability via irctc limit reached")) {
                                    applyDayCount(RemoteConfigStore.getAvlViaIrctcUserDayLimit() + 1);
                                }
                                // Any non-empty errorMessage ends here without counting a use; an
                                // empty one falls through to the success path below.
                                listener.onResult(query);
                                return;
                            }
                        } catch (JSONException e) {

                        }
                    }
                    // Only replies that reach this point consume one unit of the daily allowance.
                    incrementDayCount();
                    listener.onSearchResponse(responseJson, query, "SERVER_SIDE");
                } catch (Exception e) {
                    listener.onResult(query);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure while connected is treated as a soft failure and falls back;
                // only when offline does the listener get an error message.
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
                    listener.onResult(query);
                } else {
                    String errorString = Braneren.getAppContext().getString(R.string.please_check_your_internet_connection);
                    listener.onSearchFailed(errorString, query, t.getLocalizedMessage());
                }
            }
        });

    }

    /**
     * Reverses the order of the first three dash-separated parts and joins them without
     * separators, so day-month-year text becomes a compact year-month-day key; fewer than three
     * parts gives "".
     */
    public final String formatDateKey(Date jDate) {
        String[] split = BranerenUtils.formatDayMonthYearDash(jDate).split("-");
        if (split.length >= 3)
            return split[2] + split[1] + split[0];
        return "";
    }

    /**
     * Queries the train status endpoint with the date in dash format and the class code passed
     * twice; a successful non-null body is re-parsed from its string form and passed on as JSON,
     * while a null body, an HTTP error or a transport failure all lead to onResult.
     */
    public final void fetchTrainStatus() {
        Retrofit retrofit = ApiClients.getBranerenRetrofit();
        BranerenRetrofitTrainsAvailabilityInterface availabilityInterface = retrofit.create(BranerenRetrofitTrainsAvailabilityInterface.class);
        String appKey = "YOUR_TRAIN_STATUS_APP_KEY";
        Call<ApiJsonResponse> call = availabilityInterface.getTrainStatus(BranerenUtils.formatDayMonthYearDash(this.query.searchedDate),
                appKey,
                this.query.searchedClassCode,
                this.query.searchedSourceStationCode,
                this.query.searchedDestinationStationCode,
                this.query.searchedTrainCode,
                this.query.searchedQuotaCode,
                this.query.searchedClassCode, false);
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                if (response.isSuccessful()) {
                    ApiJsonResponse trainListAvailabilityIrctcResponse = response.body();
                    if (trainListAvailabilityIrctcResponse != null) {
                        try {
                            JSONObject responseJson = new JSONObject(trainListAvailabilityIrctcResponse.toString());
                            listener.onSearchResponse(responseJson, query, "SERVER_SIDE");
                        } catch (JSONException e) {

                        }
                    } else {
                        listener.onResult(query);
                    }
                } else {
                    listener.onResult(query);
                }
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable t) {
                listener.onResult(query);
            }
        });
    }

    /**
     * Adds one to the stored daily count and refreshes the timestamp that isServerSideAllowed uses
     * to decide whether the day has changed; each value is written through its own apply call.
     */
    public final void incrementDayCount() {
        Context appContext = Braneren.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        int usedCount = sharedPreferences.getInt("key_avl_via_irctc_user_day_count", 0);
        sharedPreferences.edit().putInt("key_avl_via_irctc_user_day_count", usedCount + 1).apply();
        sharedPreferences.edit().putLong("server_side_disabled_timestamp", System.currentTimeMillis()).apply();
    }

    /**
     * Overwrites the daily count rather than adding to it, and also refreshes the timestamp, so a
     * reset to 0 starts a new counting day.
     */
    public final void applyDayCount(int dayCount) {
        Context appContext = Braneren.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("key_avl_via_irctc_user_day_count", dayCount).apply();
        sharedPreferences.edit().putLong("server_side_disabled_timestamp", System.currentTimeMillis()).apply();
    }

    /**
     * Returns false for a logged-out user, a missing token or empty access_token, or a remote
     * daily limit of zero or less; otherwise the answer depends on the stored count and the day of
     * the stored timestamp.
     */
    public final boolean isServerSideAllowed() {
        if (!SessionManager.isLoggedIn()) {
            return false;
        }
        BranerenTokenObject branerenTokenObject = TokenStore.getToken();
        if (branerenTokenObject == null || !BranerenUtils.hasValue(branerenTokenObject.access_token)) {
            return false;
        }
        Context appContext = Braneren.getAppContext();
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        int usedCount = sharedPreferences.getInt("key_avl_via_irctc_user_day_count", 0);
        int dayCount = RemoteConfigStore.getAvlViaIrctcUserDayLimit();
        if (dayCount > 0) {
            // check for day elapsed
            long disabledTimeStamp = sharedPreferences.getLong("server_side_disabled_timestamp", -1);
            // No timestamp has ever been stored; resetting to 0 also writes one, so later calls
            // compare against today.
            if (disabledTimeStamp == -1) {
                applyDayCount(0);
                return true;
            }
            Calendar disabledTimeCalendar = Calendar.getInstance();
            disabledTimeCalendar.setTime(new Date(disabledTimeStamp));
            Calendar currentDateCalendar = Calendar.getInstance();
            // Only DAY_OF_MONTH is compared; month and year are not consulted.
            int disabledDay = disabledTimeCalendar.get(Calendar.DAY_OF_MONTH);
            int currentDay = currentDateCalendar.get(Calendar.DAY_OF_MONTH);
            // Example with a limit of 5: a stamp and the current time on the same day with 3 used
            // returns true, and 5 used returns false; on a different day the count resets to 0 and
            // the call returns true.
            if (disabledDay == currentDay) {
                return usedCount < dayCount;
            } else {
                applyDayCount(0);
                return true;
            }
        }
        return false;
    }

    /**
     * query must be stored before isServerSideAllowed runs, because either fetch method and the
     * final fallback read or pass it.
     */
    public void start(SearchRequestData query) {
        this.query = query;
        if (isServerSideAllowed()) {
            this.query = query;
            fetchFareFromIrctc();
        } else if (RemoteConfigStore.isTrainStatusFetchEnabled()){
            fetchTrainStatus();
        } else {
            listener.onResult(query);
        }
    }
}
