/*
 * Loads a train's details, builds a running-status summary for one journey date, and turns it into
 * display strings and flags for a view held through a weak reference. The path runs from the
 * constructor through fetchTrainDetail (cached first, then a server search) and
 * onTrainDetailReady, then the PNR lookup. After that, onSessionReady and loadSessionData either
 * connect to RSService, whose onServiceReady picks an offline refresh manager or an internet data
 * manager, or set up the internet manager directly. refreshSummary then asks the chosen manager
 * for data, and the rake, progress and offline callbacks store summaryData and call the view's
 * onSelect. The getters only read trainDetail, bridaVio and summaryData, answering "--" or ""
 * until data arrives, and several of them branch on whether offlineManager is set.
 */
package app.contract;

import android.util.Log;
import android.webkit.WebView;

import app.celltower2.LocationTracker;
import app.celltower2.RsRefreshManager;
import app.celltower2.TrainSessionStore;
import app.booking.availability.TrainDetailFetcher;
import app.model.ResultCallback2;
import app.sylania.SylaNiaUtils;
import app.refresh.OfflineRefreshListener;
import app.runningstatus.search.StationSearchTask;
import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.inTrainEngagement.BranerenBaseActivityWithLifeCycle;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.internet.RSInternetDataManager;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.Coordinates;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSessionData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.offline.service.RSService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the listener for both data sources at once: it is passed as callback to RSService,
 * RSInternetDataManager and the refresh manager, so all their events arrive here.
 */
public class RunningStatusPresenter implements TransactionDetails,
        OfflineRefreshListener,
        RSService.FormValidationUiState,
        RSInternetDataManager.RakeProgressListener,
        RsRefreshManager.RsRefreshCallback {

    public String trainNumber;
    public Date journeyDate;
    /**
     * Held weakly so the presenter does not keep the view alive; getView can return null at any
     * time, which is why every view call below is null-checked.
     */
    public WeakReference<ItemActions> viewRef;
    public BranerenBaseActivityWithLifeCycle activity;
    public WebView webView;

    /**
     * At most one of internetDataManager and offlineManager is set by this class's own paths;
     * reload treats both being null as "no source chosen yet" and starts again from
     * fetchTrainDetail.
     */
    public RSInternetDataManager internetDataManager;
    public TrainSessionStore statusSession;
    public RsRefreshManager offlineManager;

    /**
     * Static, so it outlives any one presenter; loadSessionData clones it instead of building a
     * new manager when its train number matches this train.
     */
    public static RSInternetDataManager sharedDataManager;

    public TrainDetailObject trainDetail;
    public RSSummaryData summaryData;
    /**
     * PNR details for this train and date, or null when none was found; when null, the boarding
     * and upto getters fall back to the first and last route stations.
     */
    public CL_PNRDetailed bridaVio;

    public RunningStatusPresenter(String trainNumber, Date journeyDate, ItemActions view,
                               BranerenBaseActivityWithLifeCycle activity, WebView webView) {
        this.trainNumber = trainNumber;
        this.journeyDate = journeyDate;
        this.viewRef = new WeakReference<>(view);
        this.activity = activity;
        this.webView = webView;
        // Starts the asynchronous load at once, so callbacks can arrive after the constructor
        // returns; every field used by the getters may still be null then.
        init();
    }

    public final ItemActions getView() {
        return viewRef.get();
    }

    public final void init() {
        fetchTrainDetail();
    }

    @Override
    public void onOfflineRefreshSuccess(Coordinates position, StationForRunningStatus station) {
        if (getView() != null)
            getView().onDismiss();

        summaryData = offlineManager.buildSummary(journeyDate, getPnrBoardingCode(),
                getPnrUptoCode(), trainDetail.getFullRouteAdvanceObjList());

        if (getView() != null)
            getView().onSelect();
    }

    public final String getPnrUptoCode() {
        // With no PNR this takes the last element of routeList, so an empty route list throws
        // here.
        return bridaVio != null ? bridaVio.pnrReservationUptoShort : trainDetail.routeList.get(trainDetail.routeList.size() - 1).stationCode;
    }

    public final String getPnrBoardingCode() {
        return bridaVio != null ? bridaVio.pnrBoardingPointShort : trainDetail.routeList.get(0).stationCode;
    }

    @Override
    public void onOfflineRefreshStart() {
        if (getView() != null)
            getView().onRetry();
    }

    @Override
    public void notifyFailure() {
        Log.d("Here","");
        if (getView() != null)
            getView().onDismiss();

        reload();
    }

    @Override
    public void onProgress(int percent) {
        if (getView() != null)
            getView().onDismiss();

        summaryData = offlineManager.buildSummary(journeyDate, getPnrBoardingCode(), getPnrUptoCode(), trainDetail.getFullRouteAdvanceObjList());

        if (getView() != null)
            getView().onSelect();
    }

    @Override
    public void onOfflineRefreshError(int errorCode) {
    }

    @Override
    public void onPromptGps() {
    }

    @Override
    public void onRefreshRequested(Date forDate) {
        Log.d("Here","");
        if (getView() != null)
            getView().onRetry();
    }

    @Override
    public void notifyRakeList(Date date, ArrayList<TrainCompleteRunningStatusOnlineObject.RakeObject> rakes) {
        Log.d("Here","");
        String selectedJourneyDate = SylaNiaUtils.formatDateForApi(journeyDate, true);
        boolean found = false;

        // Only the first matching rake is passed on; the break stops later duplicates from
        // triggering a second parse.
        for (TrainCompleteRunningStatusOnlineObject.RakeObject rake : rakes) {
            if (selectedJourneyDate.equalsIgnoreCase(rake.startDate.trim())) {
                notifySuccess(date, rake);
                found = true;
                break;
            }
        }

        if (!found) {
            // No rake matches the journey date
            if (getView() != null)
                getView().onDismiss();
        }
    }

    @Override
    public void notifySuccess(Date date, TrainCompleteRunningStatusOnlineObject.RakeObject rake) {
        Log.d("Here","");
        if (getView() != null)
            getView().onDismiss();

        internetDataManager.parseDisplayListAsync(journeyDate, getPnrBoardingCode(),
                getPnrUptoCode(), trainDetail.getFullRouteAdvanceObjList(), data -> setSummaryData(data));
    }

    @Override
    public void notifyError(Date date, TrainCompleteRunningStatusOnlineObject.RakeObject rake, String reason, String description) {
        Log.d("Here","");
        if (getView() != null)
            getView().onDismiss();
    }

    @Override
    public void notifyLoading(int i) {
        Log.d("Here","");
        if (getView() != null)
            getView().onRetry();
    }

    @Override
    public String getBoardingDeparture() {
        if (summaryData != null && summaryData.boardingStationObj != null) {
            if (offlineManager != null) {
                return computeEstimatedTime(summaryData.boardingStationObj, true);
            } else {
                if (BranerenUtils.hasValue(summaryData.boardingStationObj.actualExpectedArrival))
                    return summaryData.boardingStationObj.actualExpectedDeparture;
            }
        }

        return "--";
    }

    @Override
    public String getNextStopName() {
        if (summaryData == null)
            return "--";
        StationForRunningStatus station = summaryData.nextMainStoppage;
        if (station != null)
            return station.stationDisplayName;
        else
            return "--";
    }

    @Override
    public String getReachedStationName() {
        if (summaryData == null)
            return "";
        StationForRunningStatus station = summaryData.stationReached;
        if (station != null)
            return station.stationDisplayName;
        else
            return "--";
    }

    @Override
    public String getMainReachedStationName() {
        if (summaryData == null)
            return "";
        StationForRunningStatus station = summaryData.stationMainReached;
        if (station != null)
            return station.stationDisplayName;
        else
            return "--";
    }

    @Override
    public String getMainStationDelay() {
        if (summaryData == null)
            return "--";
        RunningStatusAdvancedStationObject station = summaryData.stationMainReached;
        if (station != null && station.hasDelay()) {
            if (!summaryData.stationMainReached.isDelayed())
                return "No delay";
            else
                return summaryData.stationMainReached.getDelayTimeString();
        } else
            return "--";
    }

    @Override
    public String getTrainTitle() {
        // Expects trainDetail to be loaded; calling this before onTrainDetailReady throws.
        return trainDetail.trainNumber + " - " + trainDetail.trainName;
    }

    /**
     * Returns false when daysOfOperation is empty, or when the journey date falls on an operating
     * weekday within a window of days around today; otherwise true. onTrainDetailReady only starts
     * a session when this is false.
     */
    public final boolean isRunningToday() {
        if (trainDetail != null && !BranerenUtils.hasValue(trainDetail.daysOfOperation))
            return false;

        int startDayOffset = 0;

        try {
            // The window starts at minus the last route station's day of arrival: a dayArrive of
            // "2" gives an offset of -2, so days -2, -1, 0 and +1 from today are checked. A
            // non-numeric value leaves the offset at 0, so only today and tomorrow are checked.
            startDayOffset = Integer.parseInt(trainDetail.getFullRoute().get(trainDetail.getFullRoute().size() - 1).dayArrive) * -1;
        } catch (NumberFormatException ignored) {
        }

        for (int i = startDayOffset; i <= 1; i++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            // Maps Calendar.DAY_OF_WEEK (Sunday=1 … Saturday=7) to index 0=Monday … 6=Sunday:
            // Monday 2-2=0, Saturday 7-2=5, Sunday 1-2=-1, which becomes 6. daysOfOperation
            // therefore needs at least 7 characters.
            int daysOfWeekIndex = calendar.get(Calendar.DAY_OF_WEEK) - 2;
            if (daysOfWeekIndex < 0)
                daysOfWeekIndex = 6;

            // Either case of 'Y' marks the weekday as operating; the inner check compares the
            // journey date with that candidate day.
            if (trainDetail.daysOfOperation.charAt(daysOfWeekIndex) == 'Y' || trainDetail.daysOfOperation.charAt(daysOfWeekIndex) == 'y') {
                if (DateTimeUtils.allOnSameDay(journeyDate, calendar.getTime()))
                    return false;
            }
        }

        return true;
    }

    @Override
    public void reload() {
        if (internetDataManager == null && offlineManager == null) {
            fetchTrainDetail();
        } else {
            refreshSummary();
        }
    }

    @Override
    public Boolean isNextStopDelayed() {
        // In offline mode with a reached station, the flag comes from the reached station's delay;
        // otherwise it comes from the next main stoppage. Both require a next main stoppage to
        // exist.
        if (summaryData != null && summaryData.nextMainStoppage != null) {
            if (offlineManager != null && summaryData.stationReached != null) {
                return summaryData.stationReached.hasDelay() && summaryData.stationReached.isDelayed();
            } else {
                return summaryData.nextMainStoppage.hasDelay() && summaryData.nextMainStoppage.isDelayed();
            }
        } else
            return false;
    }

    @Override
    public Boolean isBoardingDelayed() {
        // The surrounding catch turns any exception, such as a null next main stoppage in the
        // online branch, into false.
        try {
            if (summaryData != null && summaryData.boardingStationObj != null) {
                if (offlineManager != null && summaryData.stationReached != null) {
                    return summaryData.stationReached.hasDelay() && summaryData.stationReached.isDelayed();
                } else {
                    return summaryData.nextMainStoppage.hasDelay() && summaryData.boardingStationObj.isDelayed();
                }
            } else
                return false;
        } catch (Exception e) { return false; }
    }

    @Override
    public Boolean isMainStationDelayed() {
        if (summaryData == null)
            return false;

        RunningStatusAdvancedStationObject station = summaryData.stationMainReached;
        if (station != null && station.hasDelay())
            return summaryData.stationMainReached.isDelayed();
        else
            return false;
    }

    @Override
    public String getDelayStatus() {
        if (summaryData == null)
            return "--";

        // Late text is the formatted delay followed by the localized "late" string; otherwise the
        // localized on-time string is returned.
        if (!summaryData.departed) {
            RunningStatusAdvancedStationObject nextStation = summaryData.nextStation;
            if (nextStation != null && nextStation.hasDelay()) {
                if (nextStation.isDelayed()) {
                    return nextStation.getDelayTimeString() + " " +
                            Braneren.getAppContext().getString(R.string.late);
                } else {
                    return Braneren.getAppContext().getString(R.string.on_time);
                }
            } else {
                return "--";
            }

        } else {
            if (summaryData.isCancelled || summaryData.hasTerminated)
                return "--";

            RunningStatusAdvancedStationObject station = summaryData.stationReached;
            if (station != null && station.hasDelay()) {
                if (station.isDelayed()) {
                    return station.getDelayTimeString() + " " +
                            Braneren.getAppContext().getString(R.string.late);
                } else {
                    return Braneren.getAppContext().getString(R.string.on_time);
                }
            } else {
                return "";
            }
        }
    }

    @Override
    public String getMainStationDeparture() {
        if (summaryData == null)
            return "--";

        RunningStatusAdvancedStationObject station = summaryData.stationMainReached;
        if (station != null)
            return station.actualExpectedDeparture;
        else
            return "--";
    }

    @Override
    public String getLastCheckedTime() {
        // A scrappedAt of zero or less counts as never checked and gives "".
        if (summaryData != null && summaryData.scrappedAt > 0)
            return CL_PNRDetailed.getShorterLastCheckTimeStringWithTime(summaryData.scrappedAt);
        else
            return "";
    }

    @Override
    public String getStatusSummary() {
        if (summaryData == null)
            return "";

        if (summaryData.isCancelled) {
            return Braneren.getAppContext().getString(R.string.train_is_cancelled);
        } else if (!summaryData.departed) {
            return Braneren.getAppContext().getString(R.string.train_yet_to_start);
        } else if (summaryData.hasTerminated) {
            // A terminated train keeps its long summary text when it mentions a short termination;
            // any other terminated train gets the generic reached-destination string.
            if (summaryData.getLongSummary().toLowerCase().contains("short terminated"))
                return summaryData.getLongSummary();
            return Braneren.getAppContext().getString(R.string.train_reached_destination);
        }

        RunningStatusAdvancedStationObject stationObj = summaryData.stationReached;
        if (stationObj != null) {
            String timeString = "";
            if (stationObj.hasLeft) {
                String actualExpectedDeparture = stationObj.actualExpectedDeparture;
                // A time is appended only when the departure text has a value, does not mention
                // "source", and passes the time-range check, so placeholders are left out of the
                // sentence.
                if (BranerenUtils.hasValue(actualExpectedDeparture) &&
                        !actualExpectedDeparture.toLowerCase().contains("source") &&
                        BranerenUtils.isValidTimeRangeText(actualExpectedDeparture)) {
                    timeString = " at " + actualExpectedDeparture;
                }

                // Departed
                return Braneren.getAppContext().getString(R.string.departed_from) + " " +
                        stationObj.stationDisplayName +
                        " " + Braneren.getAppContext().getString(R.string.departed_hindi) +
                        timeString;

            } else {
                String actualExpectedArrival = stationObj.actualExpectedArrival;
                // The same filtering applies to arrivals, with "destination" as the excluded
                // marker.
                if (BranerenUtils.hasValue(actualExpectedArrival) &&
                        !actualExpectedArrival.toLowerCase().contains("destination") &&
                        BranerenUtils.isValidTimeRangeText(actualExpectedArrival)) {
                    timeString = " at " + actualExpectedArrival;
                }

                // Arrived
                return Braneren.getAppContext().getString(R.string.arrived_at) + " " +
                        stationObj.stationDisplayName +
                        " " + Braneren.getAppContext().getString(R.string.arrived_hindi) +
                        timeString;
            }

        }

        return "";
    }

    @Override
    public Boolean hasReachedBoarding() {
        // With no summary or boarding station, this reports true, so callers treat boarding as
        // already reached until data says otherwise.
        if (summaryData != null && summaryData.boardingStationObj != null) {
            return summaryData.boardingStationObj.hasReached || summaryData.boardingStationObj.hasLeft;
        } else
            return true;
    }

    @Override
    public String getNextStopArrival() {
        // In offline mode the arrival is the scheduled arrival shifted by the delay, computed in
        // computeEstimatedTime; online, the reported arrival of the next main stoppage is used
        // when it has a value.
        if (summaryData == null)
            return "--";
        else if (offlineManager != null) {
            return computeEstimatedTime(summaryData.nextMainStoppage, false);
        } else {
            RunningStatusAdvancedStationObject stationObj = summaryData.nextMainStoppage;
            if (stationObj == null)
                return "--";

            if (BranerenUtils.hasValue(stationObj.actualExpectedArrival))
                return summaryData.nextMainStoppage.actualExpectedArrival;
            else
                return "--";
        }
    }

    @Override
    public String getDestinationName() {
        // Uses the PNR's full upto name when present, else the last route station's display name;
        // the same fallback rule applies to getBoardingName.
        return bridaVio != null ? bridaVio.pnrReservationUpto : trainDetail.routeList.get(trainDetail.routeList.size() - 1).stationDisplayName;
    }

    @Override
    public String getBoardingName() {
        return bridaVio != null ? bridaVio.pnrBoardingPoint : trainDetail.routeList.get(0).stationDisplayName;
    }

    @Override
    public String getBoardingStationName() {
        if (summaryData != null && summaryData.boardingStationObj != null)
            return summaryData.boardingStationObj.stationDisplayName;
        else
            return "--";
    }

    @Override
    public String getBoardingDistance() {
        if (summaryData != null && summaryData.boardingStationObj != null) {
            try {
                double distanceFromHereToBoardingStationKm = summaryData.boardingStationObj.getDistanceInMtr() -
                        summaryData.trainTravelled;
                if (distanceFromHereToBoardingStationKm < 0)
                    return "--";

                int km = (int) (distanceFromHereToBoardingStationKm / 1000);
                if (km > 0)
                    return km + " KM";
                else
                    return (int) distanceFromHereToBoardingStationKm + "M";
            } catch (Exception e) {
                return "--";
            }
        } else
            return "--";
    }

    @Override
    public String getNextStopDistance() {
        if (summaryData != null && summaryData.nextMainStoppage != null) {
            try {
                double distanceFromHereToNextMainStop =
                        summaryData.nextMainStoppage.getDistanceInMtr() -
                                summaryData.trainTravelled;

                if (distanceFromHereToNextMainStop < 0)
                    return "--";

                int km = (int) (distanceFromHereToNextMainStop / 1000);
                if (km > 0)
                    return km + " KM";
                else
                    return (int) distanceFromHereToNextMainStop + "M";
            } catch (Exception e) {
                return "--";
            }
        } else
            return "--";
    }

    @Override
    public float getJourneyProgress() {
        if (trainDetail == null || summaryData == null)
            return 0;

        try {
            StationForRunningStatus pntBoardingStn = getPnrBoardingStation();
            StationForRunningStatus pnrUptoStn = getPnrUptoStation();

            // Without a PNR the boarding distance is 0 and the upto distance is the train's full
            // distance, so progress is measured over the whole route.
            double pnrBoardingStationDistanceInKm = 0;
            if (pntBoardingStn != null)
                pnrBoardingStationDistanceInKm = Double.parseDouble(pntBoardingStn.distance);

            double pnrUptoStationDistanceInKm = -1;
            if (pnrUptoStn != null)
                pnrUptoStationDistanceInKm = Double.parseDouble(pnrUptoStn.distance);
            else
                pnrUptoStationDistanceInKm = Double.parseDouble(trainDetail.distance);

            double distanceBetweenBoardingAndDestInKm =
                    pnrUptoStationDistanceInKm - pnrBoardingStationDistanceInKm;

            double trainTravelledInKm =
                    summaryData.trainTravelled / 1000.0;

            double distanceFromStartToNowInKm = trainTravelledInKm - pnrBoardingStationDistanceInKm;

            float percentage = (float) (distanceFromStartToNowInKm / distanceBetweenBoardingAndDestInKm) * 100;
            // Values below zero, before the boarding station, are clamped to 0; no upper clamp is
            // applied, and any parse or null failure also gives 0.
            if (percentage < 0)
                return 0;
            else
                return percentage;

        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Boolean isAlarming() {
        if (summaryData == null)
            return false;

        return summaryData.isAlarming;
    }

    public final void refreshSummary() {
        // The first internet load, with no summary yet, calls getRakeForDate; later loads call
        // fetchRakeForDate. The offline manager is simply asked to refresh, and with neither
        // manager set nothing happens.
        if (internetDataManager != null) {
            if (summaryData == null)
                internetDataManager.getRakeForDate(journeyDate);
            else
                internetDataManager.fetchRakeForDate(journeyDate);
        } else if (offlineManager != null) {
            offlineManager.refresh();
        }
    }

    /**
     * Resolves the PNR's station codes to route entries; without both a PNR and train details this
     * returns null, and getJourneyProgress then uses its distance defaults.
     */
    public final StationForRunningStatus getPnrUptoStation() {
        if (bridaVio != null && trainDetail != null)
            return findStation(bridaVio.pnrReservationUptoShort, trainDetail.routeList);
        else
            return null;
    }

    public final StationForRunningStatus getPnrBoardingStation() {
        if (bridaVio != null && trainDetail != null)
            return findStation(bridaVio.pnrBoardingPointShort, trainDetail.routeList);
        else
            return null;
    }

    /**
     * Matches codes case-insensitively and returns the first match, or null when none matches or
     * the list is empty.
     */
    public final StationForRunningStatus findStation(String stationCode, ArrayList<StationForRunningStatus> stationsList) {
        for (StationForRunningStatus station : stationsList) {
            if (station.stationCode.equalsIgnoreCase(stationCode)) {
                return station;
            }
        }

        return null;
    }

    /**
     * Completion target for parseDisplayListAsync; it replaces the summary wholesale before
     * notifying the view.
     */
    private void setSummaryData(RSSummaryData summary) {
        summaryData = summary;
        if (getView() != null)
            getView().onSelect();
    }

    // Scheduled time of the station shifted by the delay at the last reached station, as HH:mm
    public final String computeEstimatedTime(RunningStatusAdvancedStationObject stationObj, Boolean departure) {
        // Needs a summary, a reached station with delay data, and a target station; any of these
        // missing, or a parse failure, gives "--". A negative delay is treated as 0, so estimates
        // are never earlier than the schedule.
        if (summaryData != null && summaryData.stationReached != null &&
                stationObj != null && summaryData.stationReached.hasDelay()) {
            long delay = summaryData.stationReached.getDelay();
            if (delay < 0)
                delay = 0;

            // Get start time
            String timeString = departure ? stationObj.depart : stationObj.arriveTime;
            String[] timeList = timeString.split(":");

            if (timeList.length < 2)
                return "--";

            try {
                long hours = Integer.parseInt(timeList[0].trim());
                long mins = Integer.parseInt(timeList[1].trim()) + delay;

                // Minutes overflow into hours and the hour wraps at 24. For example, "23:50" with
                // a delay of 25 gives 75 minutes, that is 1 extra hour and 15 minutes, and hour
                // (23+1)%24 = 0, so the result is "00:15".
                long extraHours = mins / 60;
                mins -= 60 * extraHours;

                hours = (hours + extraHours) % 24;

                String newTime = "";
                // Both fields are padded to two digits by hand, so 9 hours and 5 minutes become
                // "09:05".
                if (hours >= 10)
                    newTime += hours + ":";
                else
                    newTime += "0" + hours + ":";

                if (mins >= 10)
                    newTime += mins;
                else
                    newTime += "0" + mins;

                return newTime;

            } catch (Exception ignored) {
            }
        }

        return "--";
    }

    public final void loadSessionData() {
        // statusSession is only created in onSessionReady, so this does nothing before the session
        // exists.
        if (statusSession == null)
            return;

        // When a verified in-train session exists, the manager choice is deferred to
        // onServiceReady; otherwise an internet manager is set up here and the first refresh
        // starts at once.
        if (statusSession.getValidVerifiedInTrainForTrain() != null) {
            // verified pnr exists for this journey, so connect to the running status service
            RSService.startOrGetService(activity, this);
        } else {
            if (sharedDataManager != null &&
                    sharedDataManager.matchesTrainNumber(trainDetail.trainNumber)) {
                // reuse the shared data manager of the same train
                setupInternetManager(sharedDataManager);
            } else {
                setupInternetManager(null);
            }
            refreshSummary();
        }
    }

    public final void onSessionReady() {
        if (getView() != null)
            getView().onSelect();

        // The session store must be created before loadSessionData, which returns early while
        // statusSession is null; onServiceReady also reads it later.
        statusSession = new TrainSessionStore(trainDetail, journeyDate);
        loadSessionData();
    }

    // Picks the offline refresh manager or the internet data manager for this journey
    @Override
    public void onServiceReady(RSService service) {
        // check if valid for this train service
        if (service != null) {
            // Any mismatch of train or date, a missing service, or a missing saved session leads
            // to an internet manager. refreshSummary at the end then starts loading from whichever
            // manager was chosen.
            if (service.isSameTrainAndDate(trainDetail.trainNumber, journeyDate)) {
                // get session data, specifically for mode
                RSSessionData activeSession = statusSession.getLastVerifiedMode();

                if (activeSession != null) {
                    // obtain saved mode
                    int mode = activeSession.mode;

                    // Only a saved mode equal to 30022 uses the service's refresh manager, built
                    // with its location tracker and the PNR, with auto refresh on; any other mode
                    // reuses the service's internet data manager through setupInternetManager.
                    if (mode == 30022) {
                        LocationTracker tracker = service.getLocationTracker();

                        offlineManager = service.getRefreshManager()
                                .createRefreshManager(activity, tracker, bridaVio, this);

                        offlineManager.setJourneyDate(journeyDate);
                        offlineManager.setAutoRefresh(true);
                    } else {
                        setupInternetManager(service.getInternetDataManager());
                    }
                } else {
                    // no session data, use internet data
                    setupInternetManager(null);
                }
            } else {
                // train number not same or doj is different
                setupInternetManager(null);
            }
        } else {
            // no service available
            setupInternetManager(null);
        }

        refreshSummary();
    }

    public final void setupInternetManager(RSInternetDataManager m) {
        if (m != null) {
            // An existing manager is cloned and bound to this activity, WebView and listeners.
            // Without one, a new manager is built for trainDetail, so trainDetail must be loaded
            // before this call.
            internetDataManager = m.cloneWithWebView(activity, webView, this, this);
        } else {
            internetDataManager = new RSInternetDataManager(activity, webView, trainDetail, this, this);
        }

        // The manager is added as an observer of the activity's lifecycle, so it receives that
        // activity's lifecycle events.
        activity.getLifecycle().addObserver(internetDataManager);
    }

    // ===========================================================================================
    // MARK: - Helper functions
    // ===========================================================================================

    public final void fetchTrainDetail() {
        // The cache-style fetch runs first; when it reports an error, the server search in
        // fetchTrainDetailFromServer takes over.
        new TrainDetailFetcher() {

            @Override
            public void didReceiveTrainDetailObject(TrainDetailObject trainObj) {
                System.out.println("trainDetailNewObject-->" + trainObj);
                onTrainDetailReady(trainObj);
            }

            @Override
            public void errorGettingObject() {
                fetchTrainDetailFromServer();
            }

        }.getTrainDetailForTrainNumberAsync(trainNumber);
    }

    public final void onTrainDetailReady(TrainDetailObject trainObj) {
        if (getView() != null)
            getView().onDismiss();

        trainDetail = trainObj;
        // When isRunningToday is true, the view is cleared and no session is started; otherwise
        // the full advanced route list is built before the PNR lookup, because the summary
        // builders read it.
        if (isRunningToday()) {
            if (getView() != null)
                getView().onClear();
        } else {
            trainDetail.initFullRouteAdvanceObjList();

            // A null result or an error leaves bridaVio null, so the boarding and upto values
            // fall back to the route's first and last stations. Either way the session starts.
            SylaNiaUtils.findPnrAsync(trainNumber, journeyDate, new ResultCallback2() {
                @Override
                public void onSuccess(Object o) {
                    if (o != null) {
                        bridaVio = (CL_PNRDetailed) o;
                    } else {
                        bridaVio = null;
                    }

                    onSessionReady();
                }

                @Override
                public void onError(Exception e, String message) {
                    bridaVio = null;
                    onSessionReady();
                }
            });
        }
    }

    public final void fetchTrainDetailFromServer() {
        // On success the fetched details are used first and then saved through TrainDetailFetcher
        // for later fetches; on failure the view is only dismissed.
        StationSearchTask stationSearchTask = new StationSearchTask(trainNumber) {

            @Override
            public void didFindStationsWithStationsArray(TrainDetailObject trainObj) {
                System.out.println("trainDetailNewObject00-->" + trainObj);
                onTrainDetailReady(trainObj);
                new TrainDetailFetcher().saveNewFetchedTrainDetailWithObject(trainObj);
            }

            @Override
            public void didGetErrorWithException(Exception e) {
                showTrainNotFound();
            }

        };

        // Set before execute so the search returns intermediate stations, which the route-based
        // lookups and distance getters read.
        stationSearchTask.intermediateStationsRequired = true;

        if (getView() != null)
            getView().onRetry();

        stationSearchTask.execute();
    }

    public final void showTrainNotFound() {
        if (getView() != null)
            getView().onDismiss();
    }
}
