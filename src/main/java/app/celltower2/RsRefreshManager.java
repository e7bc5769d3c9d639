/*
 * Drives repeated offline position checks for one train run and turns the last position found into
 * a running-status summary. refresh starts a TrainLocationVerifier, and its answer comes back
 * through onLocationInserted or onError. Each answer goes to the callback and, with auto refresh
 * on, posts refreshRunnable on the main handler, which calls refresh again. lastCoordinates,
 * lastStation and lastRefreshTime are written by results and by setVerifiedData and read by
 * buildSummary. refresh does nothing until a journey date is set, and the verifier is created on
 * the first refresh that has one.
 */
package app.celltower2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.support.RemoteConfigStore;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * Offline running status of one train and start date: each refresh locates the user (GPS, else
 * cell towers) through a TrainLocationVerifier and reports the station the train has reached; the
 * summary is built from the last station found. With auto refresh on, the next refresh is
 * scheduled after every result, every crowd-source interval (the short one while the owner runs
 * in the foreground).
 */
public class RsRefreshManager implements TrainLocationVerifier.VerificationListener {

    /**
     * Receives the outcome of each refresh. A screen that shows no loading state or GPS prompt
     * needn't implement the start or the GPS call.
     */
    public interface RsRefreshCallback {
        default void onOfflineRefreshStart() {
        }

        void onOfflineRefreshSuccess(Coordinates coordinates, StationForRunningStatus station);

        void onOfflineRefreshError(int errorCode);

        default void onPromptGps() {
        }
    }

    public final Context context;
    public final LocationTracker locationTracker;
    public final TrainDetailObject trainDetail;
    public final CL_PNRDetailed pnrDetail;
    public final RsRefreshCallback callback;
    public Date journeyDate;
    public TrainLocationVerifier verifier;
    public boolean autoRefresh = false;
    /**
     * foreground only picks the interval of the next scheduled refresh; it neither starts nor
     * stops one.
     */
    public boolean foreground = false;
    public Coordinates lastCoordinates;
    public StationForRunningStatus lastStation;
    /**
     * Wall-clock millis of the last stored station, 0 until one arrives; buildSummary reports it
     * as scrappedAt.
     */
    public long lastRefreshTime = 0;
    /**
     * Bound to the main looper, so scheduled refreshes run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single stored Runnable lets removeCallbacks find and drop the pending refresh; a new
     * method reference each time would not match.
     */
    public final Runnable refreshRunnable = this::refresh;

    public RsRefreshManager(Context context, LocationTracker locationTracker, TrainDetailObject trainDetail,
                            CL_PNRDetailed pnrDetail, RsRefreshCallback callback) {
        this.context = context;
        this.locationTracker = locationTracker;
        this.trainDetail = trainDetail;
        this.pnrDetail = pnrDetail;
        this.callback = callback;
    }

    /**
     * A manager of the same train and start date for another screen; it keeps the last station
     * found, so its summary is available before its first refresh ends.
     */
    public RsRefreshManager createRefreshManager(Context context, LocationTracker locationTracker,
                                                 CL_PNRDetailed pnrDetail, RsRefreshCallback callback) {
        // The new manager shares the same trainDetail object but builds its own verifier, and it
        // starts with auto refresh and foreground off.
        RsRefreshManager manager = new RsRefreshManager(context, locationTracker, trainDetail, pnrDetail, callback);
        manager.setJourneyDate(journeyDate);
        manager.lastCoordinates = lastCoordinates;
        manager.lastStation = lastStation;
        manager.lastRefreshTime = lastRefreshTime;
        return manager;
    }

    public void setJourneyDate(Date journeyDate) {
        this.journeyDate = journeyDate;
        if (verifier != null) {
            verifier.updateJourneyDate(journeyDate);
        }
    }

    public void setAutoRefresh(boolean autoRefresh) {
        // Turning auto refresh on schedules nothing by itself, because only the next result of
        // refresh does. Turning it off drops the pending run.
        this.autoRefresh = autoRefresh;
        if (!autoRefresh) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /** Whether this manager tracks the given train on the given start date. */
    public boolean isForTrain(String trainNumber, Date date) {
        // The train number matches ignoring case, and the dates must be equal to the millisecond,
        // so the same day at another time does not match. A null number or date never matches.
        return trainDetail != null && trainDetail.trainNumber != null
                && trainDetail.trainNumber.equalsIgnoreCase(trainNumber)
                && journeyDate != null && date != null
                && journeyDate.getTime() == date.getTime();
    }

    /**
     * Starts locating the train; ignored while a refresh is running. The verifier answers through
     * onLocationInserted or onError.
     */
    public void refresh() {
        // Dropping the pending run first means a manual refresh replaces the scheduled one instead
        // of adding a second.
        handler.removeCallbacks(refreshRunnable);
        // This path sends no callback and schedules nothing, so an auto refresh cycle stops here
        // until refresh is called again with a date set.
        if (journeyDate == null || trainDetail == null) {
            return;
        }
        if (verifier == null) {
            verifier = new TrainLocationVerifier(context, trainDetail, journeyDate, pnrDetail, locationTracker, this);
        }
        // The running check's own result calls scheduleNextRefresh, so skipping here still leaves
        // the cycle going.
        if (verifier.verifying) {
            return;
        }
        callback.onOfflineRefreshStart();
        if (!LocationTracker.isLocationOn(context)) {
            // Without GPS the verifier falls back on cell towers; the user is asked to turn it on.
            callback.onPromptGps();
        }
        verifier.verifyUserInTrain(false);
    }

    public void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
        if (verifier != null) {
            verifier.resetVerifying();
        }
    }

    /** Cancels the running refresh, and with stopAutoRefresh the scheduled ones too. */
    public void cancelRefresh(boolean stopAutoRefresh) {
        // Leaves autoRefresh as it is unless stopAutoRefresh is true.
        cancelRefresh();
        if (stopAutoRefresh) {
            setAutoRefresh(false);
        }
    }

    /** Takes a position the user confirmed as the last one found. */
    public void setVerifiedData(int verifiedCode, Date date, Coordinates coordinates, StationForRunningStatus station) {
        // The date is taken even when station is null. Only a non-null station replaces the last
        // position, stamped with the current time rather than the date given.
        setJourneyDate(date);
        if (station != null) {
            lastCoordinates = coordinates;
            lastStation = station;
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onLocationInserted(int locationSource, Coordinates myCoord, StationForRunningStatus stationForRunningStatus) {
        // The position is stored before the callback runs, so a callback that calls buildSummary
        // already sees this station.
        lastCoordinates = myCoord;
        lastStation = stationForRunningStatus;
        lastRefreshTime = System.currentTimeMillis();
        callback.onOfflineRefreshSuccess(myCoord, stationForRunningStatus);
        scheduleNextRefresh();
    }

    @Override
    public void onError(int errCode) {
        // The last station is kept on error, so buildSummary still reports the older position and
        // its time.
        callback.onOfflineRefreshError(errCode);
        scheduleNextRefresh();
    }

    public void scheduleNextRefresh() {
        if (autoRefresh) {
            // Intervals are seconds from remote config. Multiplying by 1000L makes the product a
            // long, so 300 becomes 300000 ms with no int overflow.
            int seconds = foreground ? RemoteConfigStore.getCrowdSourceIntervalShort() : RemoteConfigStore.getCrowdSourceInterval();
            handler.removeCallbacks(refreshRunnable);
            handler.postDelayed(refreshRunnable, seconds * 1000L);
        }
    }

    /**
     * The summary of the given route as of the last station found: stations before it are passed,
     * it is reached (the train leaves it now), the next one is ahead; the long summary names it.
     * Null when no station has been found yet, or when it is not on the route.
     */
    public RSSummaryData buildSummary(Date date, String boardingCode, String uptoCode,
                                      ArrayList<RunningStatusAdvancedStationObject> stations) {
        if (lastStation == null || stations == null || stations.isEmpty()) {
            return null;
        }
        int reachedIndex = -1;
        for (int i = 0; i < stations.size(); i++) {
            // The first station whose code matches ignoring case is taken. A null code on
            // lastStation matches nothing, so the result is null.
            if (stations.get(i).stationCode != null && stations.get(i).stationCode.equalsIgnoreCase(lastStation.stationCode)) {
                reachedIndex = i;
                break;
            }
        }
        if (reachedIndex < 0) {
            return null;
        }
        RSSummaryData summary = new RSSummaryData();
        summary.scrappedAt = lastRefreshTime;
        // Every station object in the list is reset and its flags rewritten, so the caller's list
        // itself carries the new state. For example, five stations reached at index 2 give indices
        // 0 and 1 reached and left, index 2 reached only, and 3 and 4 neither.
        for (int i = 0; i < stations.size(); i++) {
            RunningStatusAdvancedStationObject station = stations.get(i);
            station.reset();
            station.hasReached = i <= reachedIndex;
            station.hasLeft = i < reachedIndex;
            // Only the reached station gets offline times filled in from the date, and only when a
            // date is given.
            if (date != null && i == reachedIndex) {
                station.autoSetActualExpectedDepartureForOffline(date);
            }
            // Boarding and destination stay null when no code matches; a later duplicate code
            // overwrites the earlier one.
            if (station.stationCode != null && station.stationCode.equalsIgnoreCase(boardingCode)) {
                summary.boardingStationObj = station;
            }
            if (station.stationCode != null && station.stationCode.equalsIgnoreCase(uptoCode)) {
                summary.destinationStationObj = station;
            }
            // This is rewritten at each main station up to the reached one, so it ends as the last
            // non-intermediate station at or before it.
            if (i <= reachedIndex && !station.isIntermediateStation) {
                summary.stationMainReached = station;
            }
            // Set once, to the first non-intermediate station after the reached one; null when
            // none follows.
            if (i > reachedIndex && summary.nextMainStoppage == null && !station.isIntermediateStation) {
                summary.nextMainStoppage = station;
            }
        }
        summary.stationReached = stations.get(reachedIndex);
        summary.nextStation = reachedIndex + 1 < stations.size() ? stations.get(reachedIndex + 1) : null;
        // departed is always true here, even when the reached station is the origin.
        summary.departed = true;
        summary.hasTerminated = reachedIndex == stations.size() - 1;
        String name = BranerenUtils.hasValue(summary.stationReached.stationDisplayName) ? summary.stationReached.stationDisplayName : summary.stationReached.stationCode;
        if (summary.hasTerminated) {
            summary.setLongSummary(context.getString(R.string.train_reached_destination));
        } else {
            // At the origin the at-station text is used, elsewhere the reached-station text, and
            // both are filled with the display name or, failing that, the code.
            summary.setLongSummary(context.getString(summary.stationReached.isTrainOrigin ? R.string.at_station : R.string.reached_station, name));
        }
        return summary;
    }
}
