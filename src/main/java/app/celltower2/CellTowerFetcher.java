/*
 * Downloads cell tower data for one train and stores it through TowerRepository, reporting
 * progress through a CellTowerFetcherCallback. The constructor loads the train's tower entries
 * from LocationTracker. checkAndFetchTowers starts a walk over those entries, using retryCount as
 * the cursor. For each entry, getTowersWithConnectedTower either skips it (saved data not yet
 * expired) or calls execute, which sends an asynchronous Retrofit request. saveTowerResponse or
 * onTowerError then advances the cursor and recurses into the next entry. The shared fields
 * callback, retryCount and fetchAttempted carry state across these asynchronous steps, so
 * checkAndFetchTowers must be called first to set the callback.
 */
package app.celltower2;

import android.content.Context;

import app.analytics.ServiceConnectionHelper;
import app.booking.availability.TrainDetailDataManager;
import app.network.ApiClients;
import app.sylania.SylaNiaUtils;

import fare.ApiJsonResponse;
import fare.JsonConverter;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.api.TMTrainDataApiInterface;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;

import location.TowerRepository;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CellTowerFetcher {
    public TowerRepository towerDb;
    public ArrayList<CellTowerDBEntity> towers;
    public String trainNo;
    public CellTowerFetcherCallback callback;
    public EventDM towerEvent;
    /**
     * Set once any response body is parsed, or after one full restart. onTowerError restarts the
     * whole walk only while this is still false.
     */
    public boolean fetchAttempted = false;
    /**
     * Despite its name, this is the index into towers of the entry being processed. It is reset to
     * 0 per walk and incremented after each entry, whether that entry was skipped, saved or
     * failed.
     */
    public int retryCount;

    public CellTowerFetcher(Context context, LocationTracker locationTracker, String trainNo) {
        this.towerDb = new TowerRepository(context);
        this.trainNo = trainNo;
        // May be null or empty; checkAndFetchTowers replaces either case with a single entry built
        // from the saved providers.
        this.towers = locationTracker.getAllCellTowers(context, trainNo);
        towerEvent = new EventDM(ServiceConnectionHelper.ScrapRequestType.GET_CT.name(), ServiceConnectionHelper.SourceApp.TM.name());
    }

    // Step tracing hook; intentionally does nothing.
    public static void logStep(String args) {
    }

    public void deleteTowers() {
        towerDb.deleteTowersForTrain(trainNo);
    }

    public void checkAndFetchTowers(CellTowerFetcherCallback callback) {
        this.callback = callback;
        logStep("checkAndFetchTowerData");
        if (towers == null || towers.size() == 0) {
            CellTowerDBEntity towerDBEntity = new CellTowerDBEntity();
            towerDBEntity.trainNo = trainNo;
            String providers = LocationTracker.getSavedCellTowerProviders();
            String mcc = "", mnc = "";
            if (BranerenUtils.hasValue(providers)) {
                // The providers string is split on ':' into mcc and mnc. For example, "404:45"
                // gives mcc "404" and mnc "45". With fewer than two parts, both stay empty
                // strings.
                String[] providers_array = providers.split(":");
                if (providers_array.length > 1) {
                    mcc = providers_array[0];
                    mnc = providers_array[1];
                }
            }
            towerDBEntity.mcc = mcc;
            towerDBEntity.mnc = mnc;
            towers = new ArrayList<>();
            towers.add(towerDBEntity);
            SylaNiaUtils.rsLogger.log("CELL_TOWER", "No tower found, fetching dummy tower");
        }
        else {
            SylaNiaUtils.rsLogger.log("CELL_TOWER", "Fetching tower, total: "+towers.size());
        }
        if (towers != null) {
            if (towers.size() > 0) {
                logStep("fetch towers: " + towers.size());
                // Resetting the cursor here makes a restart from onTowerError begin again at the
                // first entry.
                retryCount = 0;
                getTowersWithConnectedTower(towers.get(0));
            } else
                callback.onDone(false);
        } else {
            callback.onDone(false);
            logStep("no towers to fetch");
        }
    }

    public final void getTowersWithConnectedTower(final CellTowerDBEntity towerDBEntity) {
        logStep("getTowersWithConnectedTower");
        // A true result means the saved detail for this train, mcc and mnc has expired and must be
        // refetched. onTowerValid is signalled before every request.
        boolean isEmpty = TrainDetailDataManager.isTrainDetailSaveExpired(towerDBEntity.trainNo, towerDBEntity.mcc, towerDBEntity.mnc);
        if (isEmpty) {
            callback.onTowerValid();
            execute(towerDBEntity);
        } else {
            logStep("tower has not expired yet");
            // Skipping an unexpired entry advances the cursor. Running past the end reports
            // onDone(true), because the stored data is still current.
            retryCount++;
            if (BranerenUtils.isValidIndex(towers, retryCount))
                getTowersWithConnectedTower(towers.get(retryCount));
            else {
                callback.onDone(true);
            }
        }
    }

    public final void execute(final CellTowerDBEntity towerDBEntity) {
        logStep("execute");
        String addonUrl = SylaNiaUtils.getCtApi();
        // Starts timing for this request; onResponse or onFailure ends it with SUCCESS or FAILED.
        towerEvent.start();
        TMTrainDataApiInterface tmApiInterface = ApiClients.getBranerenRetrofit().create(TMTrainDataApiInterface.class);
        Call<ApiJsonResponse> call = tmApiInterface.getTowersData(addonUrl, towerDBEntity.trainNo, towerDBEntity.mcc, towerDBEntity.mnc, true, "YOUR_API_KEY");
        // Control continues in these callbacks, not after execute returns, so any later step runs
        // asynchronously.
        call.enqueue(new Callback<ApiJsonResponse>() {
            @Override
            public void onResponse(Call<ApiJsonResponse> call, Response<ApiJsonResponse> response) {
                logStep("onResponse");
                ApiJsonResponse responseJSONObject = response.body();
                // A non-2xx status or an empty body takes the same path as a network failure, so
                // the next entry is still tried.
                if (!response.isSuccessful() || responseJSONObject == null) {
                    towerEvent.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
                    onTowerError(towerDBEntity, new Exception("HTTP " + response.code()));
                    return;
                }
                towerEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
                saveTowerResponse(towerDBEntity, responseJSONObject);
            }

            @Override
            public void onFailure(Call<ApiJsonResponse> call, Throwable throwable) {
                // The event is ended as FAILED only when the device is connected, so an offline
                // failure leaves it unended.
                if (BranerenUtils.isNetworkConnected(Braneren.getAppContext()))
                    towerEvent.end(ServiceConnectionHelper.ScrapStatus.FAILED.name());
                logStep("onErrorResponse: " + throwable.getMessage());
                onTowerError(towerDBEntity, new Exception());
            }
        });

    }

    public final void saveTowerResponse(CellTowerDBEntity towerDBEntity, ApiJsonResponse responseJSONObject) {
        try {
            fetchAttempted = true;
            // If "success" is missing, an exception is thrown and caught below, giving
            // onDone(false). A false value stops the whole walk without trying later entries,
            // unlike onTowerError.
            boolean success = responseJSONObject.get("success").asBoolean();
            if (success) {
                // Only the first entry clears stored towers, so later entries add on top. With two
                // entries, index 0 deletes then inserts, and index 1 only inserts.
                if (retryCount == 0) {
                    logStep("delete tower before inserting");
                    towerDb.deleteTowersForTrain(towerDBEntity.trainNo);
                }
                // Marking the save lets a later run skip this train/mcc/mnc until it expires.
                TrainDetailDataManager.markTrainDetailSaved(towerDBEntity.trainNo, towerDBEntity.mcc, towerDBEntity.mnc);
                towerDb.updateTowersFromJson(new JsonConverter().fromTree(responseJSONObject, JsonObject.class), towerDBEntity.trainNo);
                retryCount++;
                SylaNiaUtils.rsLogger.log("CELL_TOWER", "Saved fetched towers: "+retryCount);
                if (BranerenUtils.isValidIndex(towers, retryCount)) {
                    getTowersWithConnectedTower(towers.get(retryCount));
                } else {
                    callback.onDone(true);
                }
            } else {
                logStep("response is not success");
                callback.onDone(false);
            }
        } catch (Exception e) {
            logStep("exception: " + e.getLocalizedMessage());
            callback.onDone(false);
        }
    }

    public final void onTowerError(CellTowerDBEntity towerDBEntity, Exception error) {
        // A failed entry is counted as done, and the walk moves on to the next one.
        retryCount++;
        SylaNiaUtils.rsLogger.log("CELL_TOWER", "Error in fetching tower: "+retryCount+" , "+error.getMessage());
        if (BranerenUtils.isValidIndex(towers, retryCount)) {
            getTowersWithConnectedTower(towers.get(retryCount));
        } else {
            // Restart the whole fetch once before reporting failure
            if (!fetchAttempted) {
                // checkAndFetchTowers resets the cursor to 0. The flag is set after it returns,
                // before the asynchronous responses arrive. If two entries both fail twice, the
                // first pass restarts and the second reports onDone(false).
                checkAndFetchTowers(callback);
                fetchAttempted = true;
            } else
                callback.onDone(false);
        }
    }

    /**
     * onDone(true) means the walk reached the end with data fetched or still current.
     * onDone(false) means a failure or an unusable response.
     */
    public interface CellTowerFetcherCallback {
        void onDone(boolean fetched);

        void onTowerValid();
    }

}
