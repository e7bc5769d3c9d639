/*
 * Loads train and station data. It then reports the result either through overridable delegate
 * methods (instance fetches) or through callback interfaces (static database lookups). Instance
 * fetches go through TrainDetailDataManager, and afterFetching* turns each outcome into exactly
 * one of didReceive* or errorGettingObject. The static lookups query BranerenDatabase on a Bolts
 * background thread and post the result to the main looper. saveNewFetchedTrainDetailWithObject
 * writes in the background and reports nothing.
 */
package app.booking.availability;

import android.os.Handler;
import android.os.Looper;

import app.model.ResultCallback2;
import app.reminder.model.TrainInfo;

import bolts.Task;
import bolts.Continuation;

import in.braneren.trainmanandroidapp.sqlite.BranerenDatabase;
import in.braneren.trainmanandroidapp.sqlite.entities.Station;
import in.braneren.trainmanandroidapp.trainFullDetailPage.SavedTrainDetailObject;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainDetailModels.TrainFullDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;

import java.util.concurrent.Callable;

/**
 * Used by subclassing and overriding the delegate methods. Without an override, the fetch results
 * are ignored.
 */
public class TrainDetailFetcher {

    // region Public Methods

    public void getTrainDetailForTrainNumberAsync(String trainNumber) {
        // An error is mapped to null so that both outcomes share one path. The caller sees only
        // didReceiveTrainDetailObject or errorGettingObject.
        TrainDetailDataManager.fetchSavedTrainDetail(trainNumber, new ResultCallback2() {
            @Override
            public void onSuccess(Object o) {

                // This cast assumes the data manager returns a TrainDetailObject for this call.
                // Any other type throws ClassCastException inside the callback.
                TrainDetailObject savedTrainDetailObject = (TrainDetailObject) o;
                afterFetchingDetailObject(savedTrainDetailObject);
            }

            @Override
            public void onError(Exception e, String errorMsg) {
                afterFetchingDetailObject(null);
            }
        });
    }

    public void getTrainDetailFullObjectForTrainNumberAsync(String trainNumber) {
        // Same as the fetch above, but for the full-detail object, reported through
        // didReceiveTrainDetailFullObject.
        TrainDetailDataManager.fetchSavedTrainFullDetail(trainNumber, new ResultCallback2() {
            @Override
            public void onSuccess(Object o) {

                TrainFullDetailObject savedTrainDetailObject = (TrainFullDetailObject) o;
                afterFetchingFullDetailObject(savedTrainDetailObject);
            }

            @Override
            public void onError(Exception e, String errorMsg) {
                afterFetchingFullDetailObject(null);
            }
        });
    }

    /**
     * A null database returns no station, so the lookup ends in onNotFound. A null callback drops
     * the result silently.
     */
    public static void getStationDetailFromCodeInDBAsync(final String stationCode,
                                                         final BranerenDatabase branerenDatabase,
                                                         final StationLookupCallback callback) {

        Callable<Station> callable = new Callable<Station>() {
            @Override
            public Station call() {
                Station stn = null;
                if (branerenDatabase != null) {
                    stn = branerenDatabase.stationDao().getStationByCode(stationCode);
                }
                return stn;
            }
        };

        // Execute the callable in a background thread
        Task.callInBackground(callable).continueWith(new Continuation<Station, Void>() {
            @Override
            public Void then(Task<Station> task) throws Exception {
                // Update UI thread
                final Station station = task.getResult();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (callback != null) {
                            if (station != null) {
                                callback.onSuccess4(station);
                            } else {
                                callback.onNotFound();
                            }

                        }

                    }
                });
                return null;
            }
        });

    }

    /**
     * Mirrors the station lookup above for TrainInfo. A missing database, a missing row or a
     * failed query all end in onNotFound on the main thread.
     */
    public static void getTrainDetailForTrainNumberInDBAsync(final String trainNumber,
                                                             final BranerenDatabase branerenDatabase,
                                                             final TrainDetailCallback callback) {


        Callable<TrainInfo> callable = new Callable<TrainInfo>() {
            @Override
            public TrainInfo call() {
                TrainInfo trainInfo = null;
                if (branerenDatabase != null) {
                    // Train info is read through stationDao, not through a separate DAO.
                    trainInfo = branerenDatabase.stationDao().getTrainInfoByNumber(trainNumber);
                }
                return trainInfo;
            }
        };

        // Execute the callable in a background thread
        Task.callInBackground(callable).continueWith(new Continuation<TrainInfo, Void>() {
            @Override
            public Void then(Task<TrainInfo> task) throws Exception {
                // Update UI thread
                final TrainInfo trainInfo = task.getResult();

                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (callback != null) {
                            if (trainInfo != null) {
                                callback.onSuccess3(trainInfo);
                            } else {
                                callback.onNotFound();
                            }

                        }

                    }
                });
                return null;
            }
        });

    }

    /**
     * Fire-and-forget: the returned Task is discarded, so a failure while saving is never reported
     * to the caller.
     */
    public void saveNewFetchedTrainDetailWithObject(TrainDetailObject trainDetail) {

        Callable<Void> callable = new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The detail is converted to its saved form before TrainDetailDataManager stores
                // it.
                TrainDetailDataManager.saveTrainDetail(SavedTrainDetailObject.getSavedTrainObjectFromTrainDetail(trainDetail));
                return null;
            }
        };

        Task.callInBackground(callable);
    }

    // endregion


    // region Private Methods

    private void afterFetchingDetailObject(TrainDetailObject savedTrainDetailObject) {
        if(savedTrainDetailObject != null) {
            didReceiveTrainDetailObject(savedTrainDetailObject);
        } else {
            errorGettingObject();
        }
    }

    private void afterFetchingFullDetailObject(TrainFullDetailObject savedTrainDetailObject) {
        if(savedTrainDetailObject != null) {
            didReceiveTrainDetailFullObject(savedTrainDetailObject);
        } else {
            errorGettingObject();
        }
    }

    // endregion


    // region Delegates

    public void didReceiveTrainDetailObject(TrainDetailObject trainDetailObject) { }
    /**
     * These are empty hooks. Each instance fetch calls exactly one of the three once its
     * data-manager callback arrives.
     */
    public void didReceiveTrainDetailFullObject(TrainFullDetailObject trainDetailObject) { }
    public void errorGettingObject() { }

    // endregion


    // region Interfaces

    public interface StationLookupCallback {
        /**
         * Called on the main thread when no station is found, the query fails or the database is
         * null.
         */
        void onNotFound();
        void onSuccess4(Station station);
    }


    /**
     * Callback for getTrainDetailForTrainNumberInDBAsync. Exactly one method runs on the main
     * thread, and only when the callback is non-null.
     */
    public interface TrainDetailCallback {
        void onNotFound();
        void onSuccess3(TrainInfo trainInfo);
    }

    // endregion

}
