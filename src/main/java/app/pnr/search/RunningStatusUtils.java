/*
 * Turns live running-status summaries, train route data and a linked PNR into display strings and
 * numbers: time-ago and duration labels, delay and status lines, boarding and destination times,
 * journey progress and day offsets. Ticket stations are located through findStationInRoute, a
 * case-insensitive code match over the route list. The boarding and destination helpers therefore
 * return null when the ticket's code is not on the route. Most methods taking summary, route or
 * ticket objects answer "--", "", null or 0 for null inputs instead of throwing. The shared
 * INSTANCE keeps no state.
 */
package app.pnr.search;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;
import in.braneren.trainmanandroidapp.trainRunningStatus.TrainDetailObject;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RSSummaryData;
import in.braneren.trainmanandroidapp.trainRunningStatusNew.models.RunningStatusAdvancedStationObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class RunningStatusUtils {
    public static final RunningStatusUtils INSTANCE = new RunningStatusUtils();

    public final String formatTimeAgo(long scrappedAt) {
        long now = Calendar.getInstance().getTimeInMillis();
        // Integer division truncates to whole seconds.
        long diffInSeconds = (now - scrappedAt) / ((long) 1000);
        // Anything up to a minute old reads "just now", including future timestamps whose
        // difference is negative.
        if (diffInSeconds <= 60) {
            return "just now";
        }
        long minutes = diffInSeconds / ((long) 60);
        // Under 60 minutes gives "Nm", under 1440 gives whole hours, otherwise whole days with an
        // "s" past one; e.g. 200 minutes gives "3h", and 3000 minutes gives 3000/1440 = 2, so "2
        // days".
        String timeString = minutes < 60 ? minutes + "m" : minutes < 1440 ? "" + (minutes / ((long) 60)) + "h" : (minutes / ((long) 1440)) == 1 ? "" + (minutes / ((long) 1440)) + ' ' + ("day") : "" + (minutes / ((long) 1440)) + ' ' + ("day") + 's';
        return timeString + " ago";
    }

    public final String formatDuration(Date startDate, Date endDate) {
        long diffInSeconds = (endDate.getTime() - startDate.getTime()) / 1000;
        // Up to 60 seconds prints raw seconds, which is negative when endDate is before startDate.
        if (diffInSeconds <= 60) {
            return diffInSeconds + " sec";
        }
        long minutes = diffInSeconds / 60;
        String durationText;
        if (minutes < 60) {
            durationText = minutes + "m";
        } else {
            String hours = String.valueOf(minutes / 60);
            long remainingMinutes = minutes % 60;
            // Leftover minutes are dropped when zero: 135 minutes gives "2h 15m", while 120 gives
            // "2h".
            durationText = remainingMinutes > 0 ? hours + "h " + remainingMinutes + "m" : hours + "h";
        }
        return durationText;
    }

    public final String getScrappedAgeText(RSSummaryData mLiveTrainStatus) {
        String text = "";
        // A scrappedAt of zero or less counts as unknown and yields an empty string.
        if (mLiveTrainStatus != null && mLiveTrainStatus.scrappedAt > 0) {
            return formatTimeAgo(mLiveTrainStatus.scrappedAt);
        }
        return text;
    }

    public final String getDelayStatus(RSSummaryData finalSummaryData) {
        if (finalSummaryData == null) {
            return "--";
        }
        String info = "--";

        // Before departure the delay is read from the next station; after departure it is read
        // from the last reached station.
        if (!finalSummaryData.departed) {
            RunningStatusAdvancedStationObject nextStation = finalSummaryData.nextStation;
            if (nextStation.hasDelay()) {
                // Stations without delay data leave "--"; a station with delay data that is not
                // late shows "On time".
                info = nextStation.isDelayed() ? nextStation.getDelayTimeString() : "On time";
            }
            return info;
        }

        // A cancelled or terminated run shows "--" even when a reached station carries delay data.
        if (finalSummaryData.isCancelled || finalSummaryData.hasTerminated) {
            return "--";
        }

        RunningStatusAdvancedStationObject reachedStsn = finalSummaryData.stationReached;
        if (reachedStsn != null && reachedStsn.hasDelay()) {
            info = reachedStsn.isDelayed() ? reachedStsn.getDelayTimeString() : "On time";
            return info;
        }

        // A running train whose reached station is missing or has no delay data gets an empty
        // string, not "--".
        return "";
    }

    public final String getNextStationName(RSSummaryData finalSummaryData) {
        if (finalSummaryData == null) {
            return "--";
        }
        String nextStationName = "--";
        // Uses the next main stoppage, so minor halts in between are not named.
        StationForRunningStatus nextStation = finalSummaryData.nextMainStoppage;
        if (nextStation != null) {
            nextStationName = nextStation.stationDisplayName;
        }
        return nextStationName;
    }


    public final String getUptoArriveTime(TrainDetailObject trainDetail, CL_PNRDetailed linkedPnr) {
        StationForRunningStatus station = findUptoStation(trainDetail, linkedPnr);
        // A missing ticket, an unmatched station code or a null arrival time all give "--".
        if (station != null && station.arriveTime != null) return station.arriveTime;
        return "--";
    }

    public final StationForRunningStatus findUptoStation(TrainDetailObject trainDetail, CL_PNRDetailed linkedPnr) {
        StationForRunningStatus station = null;
        if (linkedPnr == null || trainDetail == null) return null;
        station = findStationInRoute(linkedPnr.pnrReservationUptoShort, trainDetail.routeList);

        return station;
    }

    public final String getDepartTimeText(TrainDetailObject trainDetail, CL_PNRDetailed linkedPnr) {
        StationForRunningStatus station = findBoardingStation(trainDetail, linkedPnr);
        String dayArrive = station != null ? station.dayArrive : null;
        System.out.println("dayArrive-->" + dayArrive);
        // The result is the boarding station's departure time; dayArrive is only printed to
        // standard output and does not affect it.
        if (station != null && station.depart != null) return station.depart;
        return "--";
    }

    public final StationForRunningStatus findBoardingStation(TrainDetailObject trainDetail, CL_PNRDetailed linkedPnr) {
        StationForRunningStatus station = null;
        if (linkedPnr == null || trainDetail == null) return null;
        station = findStationInRoute(linkedPnr.pnrBoardingPointShort, trainDetail.routeList);

        return station;
    }

    /**
     * True while the train is on its way: it has left its origin and has neither reached its end
     * nor been cancelled.
     */
    public final boolean isLive(RSSummaryData summaryData) {
        return summaryData != null && summaryData.departed && !summaryData.hasTerminated && !summaryData.isCancelled;
    }

    public final boolean isBoardingNotPassed(RSSummaryData finalSummaryData) {
        // True when there is no summary or boarding station object, or when the boarding station
        // has been reached or left. False only for a known boarding station the train has not
        // reached yet.
        return ((finalSummaryData != null ? finalSummaryData.boardingStationObj : null) == null)
                || finalSummaryData.boardingStationObj.hasReached || finalSummaryData.boardingStationObj.hasLeft;
    }

    public final StationForRunningStatus findFirstRouteStation(TrainDetailObject trainDetail) {
        if (trainDetail == null) return null;
        if (trainDetail.routeList != null && trainDetail.routeList.get(0) != null) {
            try {
                String firstStationCode = trainDetail.routeList.get(0).stationCode;
                // The first entry always matches its own code, so this returns routeList.get(0);
                // any exception is swallowed and the method falls through to null.
                return findStationInRoute(firstStationCode, trainDetail.routeList);
            } catch (Exception e) {

            }
        }
        return null;
    }

    public final float getJourneyProgressPercent(TrainDetailObject trainDetail, RSSummaryData finalSummaryData, CL_PNRDetailed linkedPnr) {
        if (trainDetail == null || finalSummaryData == null) return 0;
        try {
            StationForRunningStatus entryStation = findFirstRouteStation(trainDetail);
            // The start point is the route's first station, not the ticket's boarding station; the
            // end point is the ticket's destination.
            StationForRunningStatus exitStation = findUptoStation(trainDetail, linkedPnr);
            double entryStationDistance = 0;
            if (entryStation != null && entryStation.distance != null) {
                entryStationDistance = Double.parseDouble(entryStation.distance);
            }

            double exitStationDistance = 0;
            if (exitStation != null && exitStation.distance != null) {
                exitStationDistance = Double.parseDouble(exitStation.distance);
            } else {
                // Without a ticket match or a station distance, the train's total distance is used
                // as the end point.
                exitStationDistance = Double.parseDouble(trainDetail.distance);
            }
            // Progress is (trainTravelled/1000 − entry distance) / (exit − entry) × 100; e.g.
            // trainTravelled 150000, entry 0 and exit 300 give 150/300 × 100 = 50.
            float percent = (float) (((finalSummaryData.trainTravelled / 1000) - entryStationDistance) / (exitStationDistance - entryStationDistance)) * 100;
            // Negative results and any parse failure give 0; anything else, including values above
            // 100, is returned unchanged.
            if (!(percent < 0)) {
                return percent;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    // 1 when the departure hour at the boarding station is earlier than its arrival hour, i.e. the stop spans midnight
    public final int getDayCrossFlag(TrainDetailObject trainDetail, CL_PNRDetailed linkedPnr) {
        if (linkedPnr == null || trainDetail == null) return 0;

        StationForRunningStatus stationForRunningStatus = findStationInRoute(
                linkedPnr.pnrBoardingPointShort,
                trainDetail.routeList
        );
        if (stationForRunningStatus == null) return 0;

        String arrivalTime = stationForRunningStatus.arriveTime;
        String departureTime = stationForRunningStatus.depart;
        if (arrivalTime == null || departureTime == null) return 0;

        // Only the hour fields are compared: arrival 23:50 and departure 00:05 give 0 − 23 = −23,
        // so the flag is 1. A non-numeric hour makes parseInt throw out of this method.
        List<String> arrivalTimeList = StringsKt.split(arrivalTime, new String[]{":"}, false, 0);
        List<String> depatureTimeList = StringsKt.split(departureTime, new String[]{":"}, false, 0);
        if (arrivalTimeList == null || depatureTimeList == null || arrivalTimeList.isEmpty() || depatureTimeList.isEmpty())
            return 0;
        int arrivalHourDifference = Integer.parseInt(depatureTimeList.get(0)) - Integer.parseInt(arrivalTimeList.get(0));
        if (arrivalHourDifference < 0) {
            return 1;
        }
        return 0;
    }

    // Moves the given date back by the number of days the train has been running
    public final Date getJourneyStartDate(String dayArr, String trainTravelledTime, int days) {
        try {
            // Without dayArr, dayArrived stays 1 and the date is not shifted. Otherwise the date
            // moves back dayArr + days − 1 days: dayArr "3" with days 0 turns the 12th into the
            // 10th.
            int dayArrived = 1;
            if (BranerenUtils.hasValue(dayArr)) {
                dayArrived = Integer.parseInt(dayArr) + days;
            }
            Date trainTravelledDate = BranerenUtils.parseIsoDateTime(trainTravelledTime);
            Calendar trainTravelledCalendar = Calendar.getInstance();
            trainTravelledCalendar.setTime(trainTravelledDate);
            // Totals of zero or less, e.g. from a negative days argument, skip the shift entirely.
            if (dayArrived > 0) {
                trainTravelledCalendar.add(Calendar.DATE, ((dayArrived) - 1) * (-1));
            }
            return trainTravelledCalendar.getTime();
        } catch (Exception e) {
            return null;
        }

    }

    public final StationForRunningStatus findStationInRoute(
            String stationCode,
            ArrayList<StationForRunningStatus> routeList
    ) {
        // The first case-insensitive match wins; a null routeList throws.
        for (StationForRunningStatus station : routeList) {
            if (StringsKt.equals(station.stationCode, stationCode, true)) {
                return station;
            }
        }
        return null;
    }

    public final String getStatusSummary(RSSummaryData finalSummaryData) {
        String statusSummary = "";
        if (finalSummaryData == null) return statusSummary;

        // Checks run in a fixed order: cancelled, not yet departed, terminated, and only then the
        // live position.
        if (finalSummaryData.isCancelled) {
            statusSummary = "Train is cancelled";
        } else if (!finalSummaryData.departed) {
            statusSummary = "Train is yet to start";
        } else if (finalSummaryData.hasTerminated) {
            String summaryText = "Train has reached its destination";
            // if the summary states the station which trian has terminated. Let's show those
            if (finalSummaryData.getLongSummary().toLowerCase(Locale.ROOT).contains("short terminated")) {
                summaryText = finalSummaryData.getLongSummary();
            }
            statusSummary = summaryText;

        } else {
            RunningStatusAdvancedStationObject reachedStsn = finalSummaryData.stationReached;
            // A running train with no reached station leaves the summary empty.
            if (reachedStsn != null) {
                if (reachedStsn.hasLeft) {
                    String timeForDeparture = "";
                    // let's show departute time if it is fine
                    if (reachedStsn.actualExpectedDeparture != null
                            && BranerenUtils.isValidTimeRangeText(reachedStsn.actualExpectedDeparture)) {
                        timeForDeparture = " at " + reachedStsn.actualExpectedDeparture;
                    }
                    statusSummary = "Train crossed " + reachedStsn.stationDisplayName + timeForDeparture;
                } else {
                    String arrivalTimeText = "";
                    // let's show arrival time if it is fine
                    if (reachedStsn.actualExpectedArrival != null
                            && BranerenUtils.isValidTimeRangeText(reachedStsn.actualExpectedArrival)) {
                        arrivalTimeText = " at " + reachedStsn.actualExpectedArrival;
                    }
                    // Appends the localized arrived string resource from the app context between
                    // the station name and the optional time.
                    statusSummary = "Arrived at " + reachedStsn.stationDisplayName + " " + Braneren.getAppContext().getString(R.string.arrived_hindi) + arrivalTimeText;
                }
            }
        }
        return statusSummary;
    }

}
