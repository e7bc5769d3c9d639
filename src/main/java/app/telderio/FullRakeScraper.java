/*
 * Fetches whole-route running status for one rake and merges it into the rake's station list.
 * startScrape records an analytics event, fills an empty station list from the train route, picks
 * a start station code and day label, and asks FullRakeFetcher for data. The fetcher answers
 * through onFullRakeFetched, whose merge runs on a background thread and posts success to the main
 * looper, or through onFullRakeError, which hands the rake to InternetScraper for its fallback.
 * rake, startDate and analyticsEvent are set by startScrape and read by these callbacks, so
 * startScrape must run before any fetch result arrives.
 */
package app.telderio;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;

import app.analytics.ServiceConnectionHelper;
import app.fullrake.FullRakeFetcher;
import app.sylania.SylaNiaUtils;
import app.support.DateTimeUtils;
import app.support.NoOpUtils;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSNtesApiFullRakeDM;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSNtesApiRakeStationDM;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FullRakeScraper implements FullRakeFetcher.FetchListener {
    /**
     * The rake passed to startScrape; applyFullRakeResponse updates its stations and flags in
     * place, and the same object goes to the callback or to the fallback scraper.
     */
    public TrainCompleteRunningStatusOnlineObject.RakeObject rake;
    public TrainDetailObject trainDetail;
    public RakeScrapeCallback callback;
    public FullRakeFetcher fetcher;

    /**
     * Parsed from rake.startDate in startScrape; daysSinceStart measures from it and
     * onScrapSuccess reports it with the rake.
     */
    public Date startDate;
    public InternetScraper scraper;
    /**
     * Created and started on each startScrape call, and ended with SUCCESS only when the response
     * has stations; onScrapSuccess reads its duration after that.
     */
    public EventDM analyticsEvent;

    public FullRakeScraper(TrainDetailObject object, RakeScrapeCallback callback, InternetScraper scraper) {
        this.trainDetail = object;
        this.callback = callback;
        this.scraper = scraper;
        fetcher = new FullRakeFetcher(this);
    }


    private void onScrapSuccess() {
        NoOpUtils.noOp("RS_SCRAP: SUCCESS / " + analyticsEvent.duration);
        callback.onRakeScraped(startDate, rake);
    }

    /**
     * Runs on a background thread (see onFullRakeFetched) and ends by posting either success or
     * error to the main looper, so both outcomes reach listeners on the main thread.
     */
    private void applyFullRakeResponse(RSNtesApiFullRakeDM apiResponse) {

        /* apply data */

        if (apiResponse.getSTNS() != null && apiResponse.getSTNS().size() != 0) {

            // Tracks route changes among stoppages: a missing first stoppage marks a rescheduled
            // start, and a missing last stoppage marks a short termination.
            String rescheduledToStnCode = "";
            boolean rescheduledFlag = false;
            String shortTerminatedAtStnCode = "";
            boolean terminatedFlag = false;

            // Walks the schedule, not the response, so response stations absent from
            // rake.stationsList are ignored.
            for (int i = 0; i < rake.stationsList.size(); i++) { // loops through schedule stations
                TrainCompleteRunningStatusOnlineObject.StationRunningStatus schStation = rake.stationsList.get(i);
                StationForRunningStatus stn = this.trainDetail.getStationFromCode(schStation.stnCode);
                // Stations the train detail can't resolve are left untouched and can't set either
                // route-change flag.
                if (stn == null) {
                    log("schedule station is null, skip");
                    continue;
                }

                boolean found = false;
                for (int j = 0; j < apiResponse.getSTNS().size(); j++) { // loops through response stations
                    RSNtesApiRakeStationDM rsStation = apiResponse.getSTNS().get(j);
                    if (schStation.stnCode.equalsIgnoreCase(rsStation.getSC())) {
                        found = true;

                        schStation.setDelayDep(rsStation.getDelayDepInMin());
                        schStation.setDelayArr(rsStation.getDelayArrInMin());

                        schStation.arr = rsStation.getISA();
                        schStation.dep = rsStation.getISD();

                        schStation.actArr = parseTimeToken(rsStation.getActArr());
                        schStation.actDep = parseTimeToken(rsStation.getActDep());

                        schStation.setLastUpdateTime(apiResponse.getLUPDT());
                        schStation.setScrapped(true);

                        // The response's last reported station counts as arrived even when ISA is
                        // false, and as departed too when the last event is "DR".
                        if (schStation.stnCode.equalsIgnoreCase(apiResponse.getLSTN())) {
                            schStation.arr = true;
                            if (apiResponse.getLEVNT() != null && apiResponse.getLEVNT().equalsIgnoreCase("DR")) {
                                schStation.dep = true;
                            }
                        }

                        Log.d("FR_STN_DATA",
                                schStation.stnCode + " , " +
                                        schStation.arr + " , " +
                                        schStation.dep + " , " +
                                        schStation.getDelayArr() + " , " +
                                        schStation.getDelayDep() + " , " +
                                        schStation.actArr + " , " +
                                        schStation.actDep
                        );

                        // Arrival at the final entry of the response list marks the rake
                        // terminated; any arrival or departure at a matched station marks it
                        // departed.
                        if (j == apiResponse.getSTNS().size() - 1 && schStation.arr == true) {
                            rake.terminated = true;
                        }
                        if (schStation.arr || schStation.dep) {
                            rake.departed = true;
                        }

                        break;
                    } else if (stn.isIntermediateStation &&
                            schStation.stnCode.equalsIgnoreCase(apiResponse.getLSTN())) {
                        found = true;

                        try {
                            // A non-numeric LDEL leaves the arrival delay unchanged while the
                            // other fields are still set.
                            schStation.setDelayArr(Integer.parseInt(apiResponse.getLDEL()));
                        } catch (NumberFormatException e) {
                            log("last delay not numeric, skip delay");
                        }
                        schStation.arr = true;
                        schStation.dep = true;
                        schStation.actArr = parseTimeToken(apiResponse.getLTIME());
                        schStation.actDep = parseTimeToken(apiResponse.getLTIME());

                        schStation.setLastUpdateTime(apiResponse.getLUPDT());
                        schStation.setScrapped(true);

                        rake.departed = true;

                        Log.d("FR_STN_DATA", "last station is intermediate");

                        Log.d("FR_STN_DATA",
                                schStation.stnCode + " , " +
                                        schStation.arr + " , " +
                                        schStation.dep + " , " +
                                        schStation.getDelayArr() + " , " +
                                        schStation.getDelayDep() + " , " +
                                        schStation.actArr + " , " +
                                        schStation.actDep
                        );
                        break;
                    }

                }

                // Only non-intermediate stops feed the route-change flags.
                if (!stn.isIntermediateStation) {

                    if (found == false) {

                        // Example: with schedule A,B,C,D and a response lacking A, rescheduledFlag
                        // is set at A, and B, the first later stoppage found, becomes
                        // rescheduledToStnCode.
                        if (i == 0) {
                            rescheduledFlag = true;
                        }

                        // Example: if D is missing and the response ends at C, terminatedFlag is
                        // set at D and C, the last response station, becomes
                        // shortTerminatedAtStnCode.
                        if (i == rake.stationsList.size() - 1) {
                            terminatedFlag = true;
                        }

                        if (terminatedFlag && !BranerenUtils.hasValue(shortTerminatedAtStnCode)) {
                            shortTerminatedAtStnCode = apiResponse.getSTNS().get(apiResponse.getSTNS().size() - 1).getSC();
                            log("shortTerminatedAtStnCode: " + shortTerminatedAtStnCode);
                        }
                    } else {

                        if (rescheduledFlag && !BranerenUtils.hasValue(rescheduledToStnCode)) {
                            rescheduledToStnCode = schStation.stnCode;
                            log("rescheduledToStnCode: " + rescheduledToStnCode);
                        }
                    }
                }

            }

            if (rescheduledFlag == true && BranerenUtils.hasValue(rescheduledToStnCode)) {
                rake.cncldBwFrom = rake.stationsList.get(0).stnCode;
                rake.cncldBwTo = rescheduledToStnCode;
            }

            // Applied after the rescheduling block, so when both occur cncldBwFrom and cncldBwTo
            // describe the short-terminated end.
            if (terminatedFlag == true && BranerenUtils.hasValue(shortTerminatedAtStnCode)) {
                rake.cncldBwFrom = shortTerminatedAtStnCode;
                rake.cncldBwTo = rake.stationsList.get(rake.stationsList.size() - 1).stnCode;
                rake.terminatedStation = shortTerminatedAtStnCode;
            }

            if (BranerenUtils.allNotEmpty(rake.cncldBwFrom, rake.cncldBwTo)) {
                log("cancelled between: " + rake.cncldBwFrom + " , " + rake.cncldBwTo);
            }

            log("rake departed: " + rake.departed + " ,terminated: " + rake.terminated);

            BranerenUtils.noOpLog("FULL_RAKE_SCRAP_RESULT", rake);

            analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
            new Handler(Looper.getMainLooper()).post(this::onScrapSuccess);
        } else {
            // An empty or missing STNS list counts as a failure and leads to the fallback through
            // onFullRakeError.
            log("no station list in response, fallback");
            new Handler(Looper.getMainLooper()).post(this::onFullRakeError);
        }
    }

    public void startScrape(TrainCompleteRunningStatusOnlineObject.RakeObject currentRake) {
        analyticsEvent = new EventDM(
                ServiceConnectionHelper.ScrapRequestType.RUNNING_STATUS.name(),
                ServiceConnectionHelper.SourceApp.API.name());
        analyticsEvent.start();

        this.rake = currentRake;
        this.startDate = SylaNiaUtils.parseDate(currentRake.startDate);

        // Only an empty station list is rebuilt from the full route, so a rake that already has
        // stations keeps them and their earlier values.
        if (rake.stationsList.size() == 0) {
            log("no stationList in currentRake, build list");
            ArrayList<StationForRunningStatus> fullRoute = this.trainDetail.getFullRoute();

            for (StationForRunningStatus stn : fullRoute) {
                TrainCompleteRunningStatusOnlineObject.StationRunningStatus rakeStn = new TrainCompleteRunningStatusOnlineObject.StationRunningStatus(stn);
                this.rake.stationsList.add(rakeStn);
            }
        }

        // By default the query uses the first stoppage and DateTimeUtils' relative label for
        // startDate; when that label is null, currentStationPair picks a stoppage and a "TD" or
        // "YS" label from the days elapsed.
        String startstnCode = trainDetail.getRouteListWithOnlyStopages().get(0).stationCode;
        String currentCurrStnDate = DateTimeUtils.getRelativeDayLabel(startDate
        );

        if (currentCurrStnDate == null) {
            Pair<StationForRunningStatus, String> currStnPair = this.currentStationPair();
            startstnCode = currStnPair.first.stationCode;
            currentCurrStnDate = currStnPair.second;
        }

        this.fetcher.fetchFullRake(this.trainDetail.trainNumber, startstnCode, currentCurrStnDate);
    }

    /**
     * Returns the first stoppage whose dayArrive parses to currentDay, skipping entries whose
     * dayArrive is not a number, or null when none matches.
     */
    public final StationForRunningStatus findStationByDay(long currentDay) {
        ArrayList<StationForRunningStatus> stationsForRunningStatuses = this.trainDetail.getRouteListWithOnlyStopages();

        long dayArrival = 0;

        for (int i = 0; i < stationsForRunningStatuses.size(); i++) {

            final StationForRunningStatus currentStation = stationsForRunningStatuses.get(i);
            String dayStnArr = null;

            try {
                dayStnArr = currentStation.dayArrive;
                dayArrival = Long.parseLong(dayStnArr);
                if (dayArrival == currentDay) {
                    return currentStation;
                }
            } catch (Exception e) {
                continue;
            }

        }

        return null;
    }

    /**
     * Counts whole days from startDate to now, truncated, plus one, so the start day is day 1; for
     * example, 30 hours after the start time toDays gives 1 and this returns 2.
     */
    public final long daysSinceStart() {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(startDate);
        // This local shadows the startDate field and holds milliseconds.
        long startDate = calendar1.getTimeInMillis();
        Calendar todayCalendar = Calendar.getInstance();
        long todayDate = todayCalendar.getTimeInMillis();
        long currentDay = TimeUnit.MILLISECONDS.toDays(todayDate - startDate) + 1;
        return currentDay;
    }

    /**
     * Starts from the first stoppage and "TD"; railwayDays is the last stoppage's dayArrive, which
     * must be numeric or Long.parseLong throws.
     */
    public final Pair<StationForRunningStatus, String> currentStationPair() {

        long currentDay = this.daysSinceStart();

        String currentCurrStnDate = "TD";
        StationForRunningStatus stationToFetch = null;

        int numberOfRoutes = this.trainDetail.getRouteListWithOnlyStopages().size();
        StationForRunningStatus lastStation = this.trainDetail.getRouteListWithOnlyStopages().get(numberOfRoutes - 1);
        String strdayArr = lastStation.dayArrive;
        long railwayDays = Long.parseLong(strdayArr);

        StationForRunningStatus startingStn = this.trainDetail.getRouteListWithOnlyStopages().get(0);

        // Within the run, the stoppage reached on that day is used with "TD"; a day with no
        // stoppage, or currentDay below 1, keeps the defaults.
        if (currentDay > 0 && currentDay <= railwayDays) {
            stationToFetch = this.findStationByDay(currentDay);
            if (stationToFetch != null) {
                startingStn = stationToFetch;
            }
        } else if (currentDay > railwayDays) {

            // Wrap the day count into the train's running days.
            long newCurrentDizz = currentDay % railwayDays;


            // Example: with railwayDays 3 and currentDay 5, 5 % 3 = 2 and the lookup is day 1,
            // labelled "YS"; currentDay 6 gives remainder 0 and looks up day 3.
            stationToFetch = this.findStationByDay(railwayDays - newCurrentDizz);
            if (stationToFetch != null) {
                startingStn = stationToFetch;
                currentCurrStnDate = "YS";
            }


        }

        return new Pair<>(startingStn, currentCurrStnDate);
    }

    public void log(String s) {
    }

    @Override
    public void onFullRakeError() {
        log("onReceiveFullRakeError");
        // Hands the same rake to InternetScraper, which retries it with the single-rake scraper.
        scraper.onFullRakeFailed(rake);
    }

    /**
     * Splits on single spaces and returns the first non-empty token accepted by
     * BranerenUtils.isValidTimeRangeText, or the whole input if none is accepted; a null input
     * throws on split.
     */
    public final String parseTimeToken(String timeRaw) {
        String[] tokens = timeRaw.split(" ");

        for (String token : tokens) {
            if (BranerenUtils.hasValue(token)
                    && BranerenUtils.isValidTimeRangeText(token)) {
                return token;
            }
        }

        return timeRaw;
    }

    @Override
    public void onFullRakeFetched(RSNtesApiFullRakeDM object) {
        // The merge runs off the fetcher's calling thread; applyFullRakeResponse posts the outcome
        // back to the main looper.
        BranerenUtils.runInBackground(() -> {
            applyFullRakeResponse(object);
        });
    }

    /**
     * Implemented by InternetScraper to receive rakes whose full-rake fetch failed.
     */
    public interface FailureListener {
        void onFullRakeFailed(TrainCompleteRunningStatusOnlineObject.RakeObject currentRake);
    }
}
