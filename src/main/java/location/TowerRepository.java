package location;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.sylania.SylaNiaUtils;

import bolts.Task;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.CellTowerDBEntity;
import in.braneren.trainmanandroidapp.sqlite.runningStatus.RunningStatusLocationData;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import com.google.gson.JsonObject;

/**
 * Repository for cell tower and running status location data.
 * Handles database operations for cell tower mapping and running status data.
 */
public class TowerRepository {

    public BranerenDatabase database;

    public interface PendingDataCallback {
        void onPendingDataLoaded(RunningStatusLocationData[] dataList);
    }

    public interface LocationInsertCallback {
        void onLocationInserted(int count, Coordinates coords, StationForRunningStatus station);
    }

    public interface TowerMappingCallback {
        void onTowersMapped(ArrayList<CellTowerDBEntity> mapped, ArrayList<CellTowerDBEntity> notMapped);
    }

    public TowerRepository(Context context) {
        database = BranerenDatabase.instance(context);
    }

    public static void log(TowerRepository repository, String message) {
        repository.logMessage(message);
    }

    /**
     * Static accessor that InsertLocationTask uses to reach the database.
     */
    public static BranerenDatabase getDatabase(TowerRepository repository) {
        return repository.database;
    }

    public final void logMessage(String message) {
        // Empty method for logging
    }

    /**
     * Deletes entries from the running status database which are older than
     * the given timestamp.
     *
     * @param timestamp entries older than this timestamp will be deleted
     */
    public void deleteOldRunningData(final long timestamp) {
        // The callable exists only for its side effect, and its null return carries nothing.
        Task.callInBackground(new Callable<RunningStatusLocationData>() {
                                       @Override
                                       public RunningStatusLocationData call() {
                                           logMessage("deleteOldRunningData");
                                           database.runningStatusLocationDao()
                                                   .deleteOlder(timestamp);
                                           return null;
                                       }
                                   }
        );
    }

    /**
     * Maps cell towers to their corresponding stations and segregates mapped and unmapped towers.
     *
     * @param cellTowers List of cell towers to map
     * @param callbackListener Callback to receive mapped and unmapped towers
     */
    public void mapCellTowersToStations(final ArrayList<CellTowerDBEntity> cellTowers, final TowerMappingCallback callbackListener) {
        // Work runs on AsyncTask's background executor, not on the calling thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<CellTowerDBEntity> unMapped = new ArrayList<>();
                final ArrayList<CellTowerDBEntity> mapped = new ArrayList<>();

                if (cellTowers != null && cellTowers.size() > 0) {
                    String trainNo = null;
                    int index = 2;
                    // Two header slots plus one per tower. Each pass fills exactly one slot, so
                    // three towers give five entries and none stay null.
                    String[] logs = new String[2 + cellTowers.size()];
                    logs[0] = "VERIFICATION_CALC";
                    logs[1] = "Get station from cell tower";

                    for (CellTowerDBEntity newTower : cellTowers) {

                        if (!BranerenUtils.hasValue(trainNo)) {
                            trainNo = newTower.trainNo;
                        }

                        String trainNo2 = SylaNiaUtils.toOddDayCount(newTower.trainNo);
                        CellTowerDBEntity tower = database.cellTowerDao().findTower(newTower.lac, newTower.cid, newTower.mcc, newTower.mnc, trainNo2);
                        if (tower == null) {

                            //put in not mapped
                            unMapped.add(newTower);
                            logs[index] = newTower.mcc + "," + newTower.mnc + "," + newTower.lac + "," + newTower.cid + " (Not mapped)";
                        } else {
                            //put in mapped and update
                            tower.trainNo = trainNo;
                            mapped.add(tower);
                            logs[index] = newTower.mcc + "," + newTower.mnc + "," + newTower.lac + "," + newTower.cid + " (Mapped)";
                        }
                        index++;
                    }

                    SylaNiaUtils.rsLogger.log(logs);
                }

                // Always posted to the main thread, with two empty lists when the input is null or
                // empty. A null callback is skipped.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callbackListener != null) {
                            callbackListener.onTowersMapped(mapped, unMapped);
                        }
                    }
                });
            }
        });
    }

    /**
     * Deletes all cell tower data associated with a specific train number.
     *
     * @param trainNo the train number for which towers should be deleted
     */
    public void deleteTowersForTrain(final String trainNo) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Normalized the same way updateTowersFromJson stores rows, so the rows written
                // there are the ones matched.
                String newTrain = SylaNiaUtils.toOddDayCount(trainNo);
                logMessage("deleteTowersForTrain: " + newTrain);
                database.cellTowerDao().deleteByKey(newTrain);
            }
        });
    }

    /**
     * Updates tower data in the database from a JSON response.
     * Parses JSON containing cell tower information and stores it locally.
     *
     * @param responseJSON the JSON response containing tower data
     * @param trainNo the train number associated with these towers
     */
    public void updateTowersFromJson(final JsonObject responseJSON, final String trainNo) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String newTrain = SylaNiaUtils.toOddDayCount(trainNo);
                logMessage("updateDbWithTowersJson :" + newTrain);

                // Any exception, including a parse failure in a single entry, is swallowed and
                // aborts the whole batch, since insertAll only runs after the loop.
                try {
                    boolean success = responseJSON.get("success").getAsBoolean();
                    if (success) {
                        ArrayList<CellTowerDBEntity> links = new ArrayList<>();
                        if (responseJSON.has("towers")) {
                            JsonObject towersObject = responseJSON.getAsJsonObject("towers");
                            //suppose we get towers as following:
                            //"towers": {
                            //    "310|260|103|13458": "BLP",
                            //    "310|260|103|13457": "BLP"
                            //  }
                            JsonObject coords = responseJSON.getAsJsonObject("coords");
                            JsonObject confidence = responseJSON.getAsJsonObject("confidence");
                            Iterator<String> towerIterator = towersObject.keySet().iterator();
                            Iterator<String> coordsIterator = coords.keySet().iterator();
                            Iterator<String> confIterator = confidence.keySet().iterator();

                            // Coordinates and confidence are paired with towers by iteration
                            // position, not by key. A skipped tower key leaves both iterators
                            // where they are, so the next tower takes the values positioned for
                            // the skipped one.
                            while (towerIterator.hasNext()) {
                                String key = towerIterator.next();
                                String stationCode = towersObject.get(key).getAsString();
                                String[] tower = key.split("\\|");

                                // Keys must split into exactly four parts, read as mcc, mnc, lac
                                // and cid, so "310|260|103|13458" gives lac 103 and cid 13458. Any
                                // other key is dropped.
                                if (tower.length == 4) {
                                    CellTowerDBEntity link = new CellTowerDBEntity();
                                    link.mcc = tower[0];
                                    link.mnc = tower[1];
                                    link.lac = Integer.parseInt(tower[2]);
                                    link.cid = Integer.parseInt(tower[3]);
                                    // Stored under the toOddDayCount form, the same form that
                                    // findTower and deleteByKey receive elsewhere in this
                                    // class.
                                    link.trainNo = newTrain;
                                    link.stationCode = stationCode;

                                    if (coordsIterator.hasNext()) {
                                        String coordinates = coords.get(coordsIterator.next()).getAsString();

                                        String[] coordsArray = coordinates.split("\\|");
                                        // With fewer than two parts, latitude and longitude stay
                                        // unset on the link.
                                        if (coordsArray.length >= 2) {
                                            link.latitude = Double.parseDouble(coordsArray[0]);
                                            link.longitude = Double.parseDouble(coordsArray[1]);
                                        }
                                    }

                                    if (confIterator.hasNext()) {
                                        // Confidence must be an integer string; anything else
                                        // throws and drops every tower from this response.
                                        link.confidence = Integer.parseInt(confidence.get(confIterator.next()).getAsString());
                                    }


                                    links.add(link);
                                }
                            }

                        } else {
                            logMessage("doesn't have tower key");
                        }

                        // Logged even when the count is zero, unlike the insert below, which is
                        // skipped for an empty list.
                        SylaNiaUtils.rsLogger.log("CELL_TOWER", "Tower got from server: "+links.size());

                        if (links.size() > 0) {
                            logMessage("inserted towers: " + links.size());
                            database.cellTowerDao().insertAll(links);
                        }

                    } else {
                        logMessage("success key false");
                    }

                } catch (Exception ignored) {

                }
            }
        });
    }

    /**
     * Fetches pending running status location data from the database.
     * Only returns data within the configured running status location cap time window.
     *
     * @param callbackListener Callback to receive pending data
     */
    public void getPendingDataAsync(PendingDataCallback callbackListener) {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final long currentTime = System.currentTimeMillis();
                // The default window is 24 hours, 86,400,000 ms. The remote value is in minutes,
                // so "120" becomes 7,200,000 ms. An unparsable value, null included, throws
                // NumberFormatException before the multiplication and keeps the default.
                long runningStatusLocCapTime = 24 * 60 * 60 * 1000;

                try {
                    String capTimeMins = RemoteConfigStore.getRunningStatusLocCap();
                    runningStatusLocCapTime = Long.parseLong(capTimeMins);
                    runningStatusLocCapTime = runningStatusLocCapTime * 60 * 1000;
                } catch (NumberFormatException ignored) {

                }

                // For example, a 120-minute window at a current time of 10,000,000 ms gives a
                // cutoff of 2,800,000 ms. A null result is handed to the callback as is.
                final long newTime = currentTime - runningStatusLocCapTime;
                final RunningStatusLocationData[] locationDatas = database.runningStatusLocationDao().getLocations(newTime);

                if (locationDatas != null) {
                    logMessage("getPendingDataFromDBAsync: " + locationDatas.length);
                } else {
                    logMessage("getPendingDataFromDBAsync: nothing to return");
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callbackListener != null) {
                            callbackListener.onPendingDataLoaded(locationDatas);
                        }
                    }
                });
            }
        });
    }

    /**
     * Inserts location data into the database.
     * Enriches location data with cell tower coordinates before storing.
     *
     * @param dataList List of location data to insert
     * @param statusCode value passed back to the callback
     * @param coords coordinates passed back to the callback
     * @param station station passed back to the callback
     * @param callbackListener Callback to receive insertion completion notification
     */
    public void insertLocationData(final ArrayList<RunningStatusLocationData> dataList, final int statusCode, final Coordinates coords, final StationForRunningStatus station, final LocationInsertCallback callbackListener) {
        InsertLocationTask insertLocationTask = new InsertLocationTask(this, dataList, callbackListener, statusCode, coords, station);
        AsyncTask.execute(insertLocationTask);

    }


}
