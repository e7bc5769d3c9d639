/*
 * Rebuilds the running status of one train rake by sending one status request per stoppage through
 * a RunningStatusFetcher and merging each answer into the rake's station list. startScrape resets
 * the counters and calls scrape, which builds or reuses rake.stationsList and walks the stoppages
 * from last to first to choose which ones to request. Fetcher callbacks update the shared counters
 * and the rake's departed, terminated, cancellation and diversion fields. The first successful
 * answer also carries a last-location text, which pushLastLocation parses into a station, a time
 * and a delay. Once every request has been sent and fetched plus failed answers equal the number
 * sent, the callback is told of success, or of an error if nothing was fetched.
 */
package app.telderio;

import app.sylania.SylaNiaUtils;

import app.analytics.ServiceConnectionHelper;

import app.support.NoOpUtils;
import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.analytics.db.EventDM;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.TrainCompleteRunningStatusOnlineObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own fetcher's listener, so the counters below are shared between the dispatch loop
 * in scrape and the asynchronous or synchronous callbacks.
 */
public class RunningStatusScraper implements RunningStatusFetcher.RunningStatusListener {

    /**
     * Assigned only by startScrape; scrape and every callback dereference it, so startScrape must
     * run first.
     */
    public TrainCompleteRunningStatusOnlineObject.RakeObject rake;
    public TrainDetailObject trainDetail;
    /**
     * Number of fetchStatus calls made in the current scrape; completion is reached when
     * fetchedCount plus failedCount equals it.
     */
    public int totalCount;
    public int fetchedCount;
    public int failedCount;
    public Date startDate;
    /**
     * Ensures only the first successful answer's last-location text is used, even if that text
     * turns out empty.
     */
    public boolean lastLocPushed = false;
    public RakeScrapeCallback callback;
    public RunningStatusFetcher fetcher;
    public EventDM analyticsEvent;
    /**
     * Stays false while scrape is still issuing requests, so a callback that fires synchronously
     * inside fetchStatus cannot declare completion while totalCount is still growing.
     */
    public boolean requestsDispatched = false;

    public RunningStatusScraper(TrainDetailObject trainDetail, RakeScrapeCallback callback) {
        this.trainDetail = trainDetail;
        fetcher = new RunningStatusFetcher(this);
        this.callback = callback;
    }

    /**
     * Re-entrant per rake: an empty list is seeded from the full route, while a non-empty one is
     * reused and only refreshed where needed.
     */
    public final void scrape() {
        this.requestsDispatched = false;
        if (rake.stationsList == null)
            rake.stationsList = new ArrayList<>();
        log("Mntes_scrap", "full schedule stations: " + trainDetail.getFullRoute().size());

        // Stays empty when the list was just built, so every stoppage then falls into the
        // not-found branch and is fetched.
        HashMap<String, TrainCompleteRunningStatusOnlineObject.StationRunningStatus> stationMapCache = new HashMap<>();
        log("Mntes_scrap", "before building rake station list: " + rake.stationsList.size());
        logStations("Mntes_scrap", rake.stationsList);
        if (rake.stationsList.size() == 0) {
            ArrayList<StationForRunningStatus> routeSchedule = trainDetail.getFullRoute();
            log("Mntes_scrap", "building rake station list");
            for (StationForRunningStatus scheduleStation : routeSchedule)
                rake.stationsList.add(new TrainCompleteRunningStatusOnlineObject.StationRunningStatus(scheduleStation));
            log("Mntes_scrap", "\nafter built rake station list: " + rake.stationsList.size());
            logStations("Mntes_scrap", rake.stationsList);
        } else {
            for (TrainCompleteRunningStatusOnlineObject.StationRunningStatus station : rake.stationsList) {
                station.setScrapped(false);
                stationMapCache.put(station.stnCode.toLowerCase(), station);
            }
            log("Mntes_scrap", "rake already built: " + rake.stationsList.size());
        }

        // Stoppages only; the index i below is a position in this list, which is what
        // getTrainNumberForStation receives.
        ArrayList<StationForRunningStatus> schedule = trainDetail.getRouteListWithOnlyStopages();

        int lastReachedStationIndex = -1;

        // Walks backwards so the first cached station found with arr or dep is the furthest point
        // reached; everything after it in the route is always refetched.
        for (int i = schedule.size() - 1; i >= 0; i--) {
            StationForRunningStatus scheduleStation = schedule.get(i);
            logMessage("checking for this station: " + scheduleStation.stationDisplayName + " , " + scheduleStation.stationCode);
            TrainCompleteRunningStatusOnlineObject.StationRunningStatus stationFromCache = stationMapCache.get(scheduleStation.stationCode.toLowerCase());
            if (stationFromCache != null) {
                // Marks index i as the last reached station; every earlier stoppage is then
                // handled by the freeze rule below.
                if (lastReachedStationIndex == -1 && (stationFromCache.arr || stationFromCache.dep)) {
                    logMessage("found last reached, fetch this");
                    totalCount++;
                    fetcher.fetchStatus(
                            trainDetail.getTrainNumberForStation(i),
                            scheduleStation.stationCode,
                            computeArrivalDate(scheduleStation)
                    );
                    lastReachedStationIndex = i;
                } else if (lastReachedStationIndex == -1) {
                    logMessage("train not reached here, fetch this");
                    totalCount++;
                    fetcher.fetchStatus(
                            trainDetail.getTrainNumberForStation(i),
                            scheduleStation.stationCode,
                            computeArrivalDate(scheduleStation)
                    );
                } else {
                    // refetch the station just before the last reached one, and any earlier
                    // station that is not fully passed or shows a cancelled time

                    boolean shouldFetchAgain = true;

                    // A station is frozen only when it is not directly before the last reached
                    // one, is both arrived and departed, and neither actual time reads cancelled.
                    // Example: last reached at index 5, so index 4 is always refetched, while
                    // index 3 with arr and dep and times like 10:15 is skipped.
                    if (i != lastReachedStationIndex - 1 && stationFromCache.arr && stationFromCache.dep) {
                        String actArr = stationFromCache.actArr;
                        String actDep = stationFromCache.actDep;
                        if ((actArr == null || !actArr.equalsIgnoreCase("cancelled"))
                                && (actDep == null || !actDep.equalsIgnoreCase("cancelled")))
                            shouldFetchAgain = false;
                    }

                    if (shouldFetchAgain) {
                        logMessage("additional station, fetch this");
                        totalCount++;
                        fetcher.fetchStatus(
                                trainDetail.getTrainNumberForStation(i),
                                scheduleStation.stationCode,
                                computeArrivalDate(scheduleStation)
                        );
                    } else
                        logMessage("already fetched and freezed");
                }
            } else {
                // Also covers a stoppage that appears in the stoppage route but is missing from a
                // reused station list.
                logMessage("not found in cache, fetch this");
                totalCount++;
                fetcher.fetchStatus(
                        trainDetail.getTrainNumberForStation(i),
                        scheduleStation.stationCode,
                        computeArrivalDate(scheduleStation)
                );
            }
        }
        // The completion check is repeated here because all answers may have arrived during the
        // loop while requestsDispatched was still false. With zero requests, 0 + 0 == 0 and
        // fetchedCount is 0, so an empty route reports an error.
        requestsDispatched = true;
        if (fetchedCount + failedCount == totalCount) {
            if (fetchedCount == 0)
                reportError("h running status. Please try again!", "NO_STATIONS_FETCHED", ServiceConnectionHelper.ScrapStatus.FAILED.name());
            else
                reportSuccess();
        }
    }

    /**
     * Returns a relative-day label for the station's scheduled arrival day, counted from
     * startDate, or null when DateTimeUtils.isDayAfterOffset reports true for an offset of -1.
     */
    public final String computeArrivalDate(StationForRunningStatus station) {
        int dayForArrival = 0;
        try {
            // dayArrive is one-based, so day "1" gives offset 0. Any parse failure keeps whatever
            // offset was reached so far, which is 0 if dayArrive itself fails to parse.
            dayForArrival = Integer.parseInt(station.dayArrive) - 1;
            String arrivalHrs = station.arriveTime.split(":")[0];
            String depHrs = station.depart.split(":")[0];
            // When the departure hour is below the arrival hour, the offset is reduced by one but
            // never below 0. Example: dayArrive "2", arrival 23:50, departure 00:05 gives offset
            // 1, then 0 because 0 < 23.
            if (Integer.parseInt(depHrs) < Integer.parseInt(arrivalHrs)) {
                log("DAY_ARR", "day changes between arr and dep, " + station.stationDisplayName);
                if (dayForArrival >= 1)
                    dayForArrival = dayForArrival - 1;
            }
        } catch (Exception ex) {
        }
        Calendar arrivalCal = Calendar.getInstance();
        arrivalCal.setTime(startDate);
        arrivalCal.add(Calendar.DATE, dayForArrival);
        if (DateTimeUtils.isDayAfterOffset(arrivalCal.getTime(), -1))
            return null;
        return DateTimeUtils.getRelativeDayLabel(arrivalCal.getTime());
    }


    /**
     * Each successful answer counts toward completion before any merging, so a later exception in
     * merging would still leave it counted.
     */
    @Override
    public void onStatus(TrainCompleteRunningStatusOnlineObject.StationRunningStatus station, String lastLoc) {
        /**
         * push station
         * and, once, push last location
         */
        fetchedCount++;
        logMessage("fetched success, " + station.stnCode);
        logMessage("stations fetched yet: " + fetchedCount + " , total: " + totalCount);

        // Position in the stoppage-only route, or a negative value when the code is not a
        // stoppage, which the departed check below relies on.
        int stationPos = trainDetail.getStoppagePositionFromCode(station.stnCode);

        // push last loc
        if (!lastLocPushed) {
            String LOG_LOC = "PUSH_LAST_LOC";
            log(LOG_LOC, "pusing last loc: " + lastLoc);

            // Set before the value checks, so an empty or "yet to start" text on the first answer
            // disables last-location handling for the rest of the scrape.
            lastLocPushed = true;
            if (BranerenUtils.hasValue(lastLoc)) {
                if (!lastLoc.toLowerCase().contains("yet to start")) {
                    boolean isInAlterateRoute = trainDetail.isStationLiesInAlternateRoute(stationPos);
                    if (!isInAlterateRoute)
                        rake.departed = true;
                    pushLastLocation(lastLoc);
                }
            }
        }
        pushFetchedStation(station);

        // Only a departure at a known stoppage marks the rake departed.
        if (station.dep && stationPos >= 0)
            rake.departed = true;

        // Termination is recognised either at the final stoppage of the route or at a
        // short-termination station reported earlier through onTerminatesAt; a station reported
        // before that callback is not rechecked.
        if ((station.arr || station.dep) && (stationPos == trainDetail.getRouteListWithOnlyStopages().size() - 1)) {
            rake.terminated = true;
            rake.departed = true;
        } else if ((station.arr || station.dep) && station.stnCode.equalsIgnoreCase(rake.terminatedStation)) {
            rake.terminated = true;
            rake.departed = true;
        }

        // Completion may be reached on any callback; without the requestsDispatched guard, a
        // synchronous answer could end the scrape after the first request.
        if (requestsDispatched && fetchedCount + failedCount == totalCount) {
            reportSuccess();
        }

    }

    /**
     * Failures only count toward completion; if every request fails, no station was fetched and
     * the error path is taken instead of success.
     */
    @Override
    public void onFailure(String url) {
        logMessage("fetching error");
        failedCount++;
        logMessage("stations not fetched yet: " + failedCount + " , total: " + totalCount);
        if (requestsDispatched && fetchedCount + failedCount == totalCount) {
            if (fetchedCount == 0)
                reportError("h running status. Please try again!", "NO_STATIONS_FETCHED", ServiceConnectionHelper.ScrapStatus.FAILED.name());
            else
                reportSuccess();
        }
    }

    /**
     * A cancellation counts as a fetched answer, so an all-cancelled scrape still ends in success.
     */
    @Override
    public void onCancelled() {
        logMessage("train cancelled");
        fetchedCount++;
        // Marks the whole run as cancelled from the first stoppage to the last one; the route must
        // have at least one stoppage.
        rake.cncldFrmStn = trainDetail.getRouteListWithOnlyStopages().get(0).stationCode;
        rake.cncldToStn = trainDetail.getRouteListWithOnlyStopages().get(trainDetail.getRouteListWithOnlyStopages().size() - 1).stationCode;
        if (requestsDispatched && fetchedCount + failedCount == totalCount) {
            reportSuccess();
        }
    }

    /**
     * Reuses the cancelled-from and cancelled-to fields to hold the diversion endpoints,
     * upper-cased, and only when both are non-empty; this answer does not change any counter.
     */
    @Override
    public void onDiverted(String from, String to) {
        if (BranerenUtils.allNotEmpty(from, to)) {
            logMessage("train diverted");
            rake.cncldFrmStn = from.toUpperCase();
            rake.cncldToStn = to.toUpperCase();
        }
    }

    /**
     * Records a partial cancellation span only when both ends are present; this answer does not
     * change any counter.
     */
    @Override
    public void onCancelledBetween(String from, String to) {
        if (BranerenUtils.allNotEmpty(from, to)) {
            rake.cncldBwFrom = from.toUpperCase();
            rake.cncldBwTo = to.toUpperCase();
        }
    }

    /**
     * Stored for onStatus to compare against, so it only affects answers that arrive after it.
     */
    @Override
    public void onTerminatesAt(String code) {
        logMessage("train short terminated");
        rake.terminatedStation = code;
    }

    /**
     * Parses the station code in parentheses, the first time token and its following date token,
     * then marks that station arrived or departed with the computed delay.
     */
    public final void pushLastLocation(String lastLoc) {
        if (!lastLoc.contains("("))
            return;
        // Takes the text between the first "(" and the following ")"; codes longer than 7
        // characters are rejected as not being a station code.
        String lastStationCode = lastLoc.split("\\(")[1].split("\\)")[0];
        if (lastStationCode.length() > 7)
            return;
        log("PUSH_LAST_LOC", "stncode found: " + lastStationCode);
        Date arrDate = null;
        String arrTimeStr = "";

        // The first space-separated token containing ":" that has a following token is taken as
        // the time. The next token is cut at its first "." and given the current year: "10:15
        // 12-Mar." becomes "12-Mar-<year> 10:15" for parseDayMonYearTime.
        String[] locParts = lastLoc.split(" ");

        for (int idx = 0; idx < locParts.length; idx++) {
            String partTime = locParts[idx];
            if (partTime.contains(":") && idx + 1 < locParts.length) {
                String tx = locParts[idx + 1];
                tx = tx.split("\\.")[0];
                tx += "-" + Calendar.getInstance().get(Calendar.YEAR) + " " + partTime;
                arrDate = BranerenUtils.parseDayMonYearTime(tx);
                arrTimeStr = partTime;
                break;
            }
        }

        StationForRunningStatus scheduleStation = trainDetail.getStationFromCode(lastStationCode);

        // Integer.MIN_VALUE marks an unknown delay, for example when the station is not in the
        // route or no time token was found.
        int delayMinutes = Integer.MIN_VALUE;

        if (scheduleStation != null && arrDate != null) {
            int dayPos = 0;
            try {
                dayPos = Integer.parseInt(scheduleStation.dayArrive) - 1;
            } catch (Exception ex) {
            }
            Calendar arrivalCal = Calendar.getInstance();
            arrivalCal.setTime(startDate);
            arrivalCal.add(Calendar.DATE, dayPos);
            // The scheduled time uses the departure time if present, otherwise the arrival time,
            // placed on startDate plus (dayArrive - 1) days.
            String schTniStr = scheduleStation.depart;
            if (!BranerenUtils.hasValue(schTniStr))
                schTniStr = scheduleStation.arriveTime;
            arrivalCal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(schTniStr.split(":")[0]));
            arrivalCal.set(Calendar.MINUTE, Integer.parseInt(schTniStr.split(":")[1]));
            Date schTni = arrivalCal.getTime();

            // Whole minutes between the parsed actual time and the scheduled time, truncated
            // toward zero by the integer cast.
            delayMinutes = (int) (BranerenUtils.millisBetween(arrDate, schTni) / (60 * 1000));
        }

        // station can be arrival or departure
        // a departed station is also marked as arrived
        if (rake.stationsList != null) {
            for (TrainCompleteRunningStatusOnlineObject.StationRunningStatus station : rake.stationsList) {
                if (station.stnCode.equalsIgnoreCase(lastStationCode)) {
                    log("PUSH_LAST_LOC", "lastStation found in catche list: " + station.stnCode);
                    // Intermediate stations and "arrived" texts set only arrival data; a
                    // "departed" text sets both flags but records the time only as actDep. A
                    // matched station with neither wording is left unchanged.
                    if ((scheduleStation != null && scheduleStation.isIntermediateStation) || lastLoc.toLowerCase().contains("arrived")) {
                        log("PUSH_LAST_LOC", "set arr");
                        station.setScrapped(true);
                        station.arr = true;
                        if (BranerenUtils.hasValue(arrTimeStr)) {
                            station.actArr = arrTimeStr;
                        }
                        if (delayMinutes != Integer.MIN_VALUE)
                            station.setDelayArr(delayMinutes);
                    } else if (lastLoc.toLowerCase().contains("departed")) {
                        log("PUSH_LAST_LOC", "set dep");
                        station.setScrapped(true);
                        station.arr = true;
                        station.dep = true;
                        if (BranerenUtils.hasValue(arrTimeStr)) {
                            station.actDep = arrTimeStr;
                        }
                        if (delayMinutes != Integer.MIN_VALUE) {
                            station.setDelayDep(delayMinutes);
                        }
                    }
                    // Returns on the first code match whether or not any field was updated, so the
                    // intermediate-insert path below runs only for codes absent from the list.
                    return;
                }
            }
        }
        log("PUSH_LAST_LOC", "lastStation not found in catche list");

        // A code missing from the list is added only when the route marks it as intermediate, with
        // arrival and departure both set and one delay used for both.
        if (scheduleStation != null && scheduleStation.isIntermediateStation) {
            log("PUSH_LAST_LOC", "last loc is at intermediate: " + scheduleStation.stationCode);
            TrainCompleteRunningStatusOnlineObject.StationRunningStatus lastStationObject = new TrainCompleteRunningStatusOnlineObject.StationRunningStatus();
            lastStationObject.arr = true;
            lastStationObject.dep = true;

            if (delayMinutes != Integer.MIN_VALUE) {
                lastStationObject.setDelayDep(delayMinutes);
                lastStationObject.setDelayArr(delayMinutes);
            }
            if (BranerenUtils.hasValue(arrTimeStr)) {
                lastStationObject.actArr = arrTimeStr;
            }
            lastStationObject.stnCode = lastStationCode;
            log("PUSH_LAST_LOC", "intermediate pushed");
            pushFetchedStation(lastStationObject);
        }


    }

    /**
     * Entry point for each scrape run; resetting the counters and lastLocPushed here lets the same
     * scraper be reused for another rake or date.
     */
    public void startScrape(TrainCompleteRunningStatusOnlineObject.RakeObject rake) {
        analyticsEvent = new EventDM(ServiceConnectionHelper.ScrapRequestType.RUNNING_STATUS.name(), ServiceConnectionHelper.SourceApp.API.name());
        analyticsEvent.start();
        this.rake = rake;
        // startDate is the base for every day offset in computeArrivalDate and pushLastLocation.
        startDate = SylaNiaUtils.parseDate(rake.startDate);
        totalCount = 0;
        fetchedCount = 0;
        failedCount = 0;
        lastLocPushed = false;
        scrape();
    }

    /**
     * Replaces the entry with the same code, matched case-insensitively; otherwise it inserts by
     * route order as described below, and a code not in the full route is dropped.
     */
    public final void pushFetchedStation(TrainCompleteRunningStatusOnlineObject.StationRunningStatus scrappedStation) {
        if (rake.stationsList != null) {
            scrappedStation.setScrapped(true);
            // check and replace
            for (TrainCompleteRunningStatusOnlineObject.StationRunningStatus station : rake.stationsList) {
                if (station.stnCode.equalsIgnoreCase(scrappedStation.stnCode)) {
                    int i = rake.stationsList.indexOf(station);
                    rake.stationsList.set(i, scrappedStation);
                    logMessage("pushNewFetchedStationInList, set station: " + scrappedStation.stnCode);
                    return;
                }
            }
            // added from intermediate station
            StationForRunningStatus lastIntermediateStation = null;
            // Walks the full route while remembering the latest non-intermediate stop seen; an
            // intermediate station is inserted right after that stop's entry, and a
            // non-intermediate one is appended at the end.
            for (StationForRunningStatus station : trainDetail.getFullRoute()) {
                if (station.stationCode.equalsIgnoreCase(scrappedStation.stnCode)) {
                    if (station.isIntermediateStation) {
                        if (lastIntermediateStation != null) {
                            for (int i = 0; i < rake.stationsList.size(); i++) {
                                TrainCompleteRunningStatusOnlineObject.StationRunningStatus s = rake.stationsList.get(i);
                                if (s.stnCode.equalsIgnoreCase(lastIntermediateStation.stationCode)) {
                                    if (i == rake.stationsList.size() - 1)
                                        rake.stationsList.add(scrappedStation);
                                    else
                                        rake.stationsList.add(i + 1, scrappedStation);
                                }
                            }
                        }
                        // an intermediate station with no earlier stoppage is ignored
                    } else
                        rake.stationsList.add(scrappedStation);
                    return;
                }
                // Updated only after the match check, so the remembered stop is always one that
                // comes before the matched station.
                if (!station.isIntermediateStation)
                    lastIntermediateStation = station;
            }
        }
    }

    /**
     * The analytics event is closed only when a status name is given and the device reports a
     * network connection; the callback is called in every case.
     */
    public final void reportError(String err, String errHead, String trVide) {
        logMessage("call error from mntes");
        if (BranerenUtils.hasValue(trVide) && BranerenUtils.isNetworkConnected(Braneren.getAppContext())) {
            analyticsEvent.end(trVide);
            NoOpUtils.noOp("RS_SCRAP: FAILED / " + analyticsEvent.duration);
        }
        callback.onScrapeError(startDate, rake, err, errHead);
    }

    /**
     * Always closes the analytics event as a success before handing the rake to the callback.
     */
    public final void reportSuccess() {
        logMessage("call success from mntes");
        analyticsEvent.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name());
        NoOpUtils.noOp("RS_SCRAP: SUCCESS / " + analyticsEvent.duration);
        callback.onRakeScraped(startDate, rake);
    }

    /**
     * Kept as a no-op, so the log lines in scrape have no effect.
     */
    public final void logStations(String key, ArrayList<TrainCompleteRunningStatusOnlineObject.StationRunningStatus> list) {
        // no-op
    }

    /**
     * No-op, like log below; the strings built for these calls are still evaluated.
     */
    public static void logMessage(String s) {
        // no-op
    }

    public static void log(String k, String m) {
        // no-op
    }

}
