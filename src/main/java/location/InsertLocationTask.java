/*
 * Runs on a background thread to give each queued running-status location the coordinates of its
 * matching cell tower from the local database, then saves the whole batch in one call.
 * TowerRepository.insertLocationData builds the task and passes it to AsyncTask.execute. The task
 * reaches the repository's database through TowerRepository.getDatabase. After the save, or after
 * skipping it for a null or empty list, the callback is posted to the main looper with the status
 * code, coordinates and station it was given.
 */
package location;

import android.os.Handler;
import android.os.Looper;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;

import java.util.ArrayList;

public class InsertLocationTask implements Runnable {
    public final TowerRepository towerRepository;
    public final ArrayList<RunningStatusLocationData> dataList;
    public final TowerRepository.LocationInsertCallback callbackListener;
    public final int statusCode;
    public final Coordinates coords;
    public final StationForRunningStatus station;

    public InsertLocationTask(TowerRepository towerRepository,
                              ArrayList<RunningStatusLocationData> dataList,
                              TowerRepository.LocationInsertCallback callbackListener,
                              int statusCode,
                              Coordinates coords,
                              StationForRunningStatus station) {
        this.towerRepository = towerRepository;
        this.dataList = dataList;
        this.callbackListener = callbackListener;
        this.statusCode = statusCode;
        this.coords = coords;
        this.station = station;
    }

    @Override
    public void run() {
        // A null list and an empty list both skip the database but still fall through to the
        // posted callback below, so the listener is notified in every case.
        if (dataList != null && dataList.size() > 0) {

            towerRepository.logMessage("insertLocationData: " + dataList.size());
            // The array has the same size as the list, so index i matches entry i and saveAll
            // receives every location, whether or not a tower was found for it.
            RunningStatusLocationData[] data = new RunningStatusLocationData[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                RunningStatusLocationData location = dataList.get(i);

                CellTowerDBEntity tower = TowerRepository.getDatabase(towerRepository).cellTowerDao().findTower(
                        location.lac,
                        location.cell_id,
                        location.mcc,
                        location.mnc,
                        location.train_number);
                // When no tower matches, ct_lat and ct_lng keep whatever values the location
                // already had, and the entry is still saved.
                if (tower != null) {
                    // The location objects are changed in place, so the caller's list entries also
                    // gain the tower coordinates.
                    location.ct_lat = tower.latitude;
                    location.ct_lng = tower.longitude;
                }

                data[i] = location;

                towerRepository.logMessage("insert: " + BranerenUtils.emptyText(dataList.get(i)));
            }

            TowerRepository.getDatabase(towerRepository).runningStatusLocationDao().saveAll(data);
        } else {
            towerRepository.logMessage("insertLocationData: nothing to insert");
        }
        // run() executes on a background thread, so the callback is posted to the main looper so
        // that listeners can safely touch the UI.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbackListener != null) {
                    callbackListener.onLocationInserted(statusCode, coords, station);
                }
            }
        });
    }
}
