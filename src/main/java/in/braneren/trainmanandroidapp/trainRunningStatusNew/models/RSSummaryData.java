/*
 * Holds one computed running-status summary for a train and turns it into display strings. Callers
 * set the flags (departed, hasTerminated) and the station references, and getBlinkerMsg reads them
 * to build up to two HTML-bearing lines: a station status with a short updated-time suffix, and a
 * delay line that may carry the distance-left text from getDistanceLeftMsg. That distance text
 * comes from trainTravelled and the distances of stationReached and the chosen next station, all
 * in metres. The object is a Parcelable, so writeToParcel and the Parcel constructor must keep one
 * field order.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.DateTimeUtils;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.zalteBex.CL_PNRDetailed;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

import java.util.ArrayList;
import java.util.Date;

public class RSSummaryData implements Parcelable {
    public static final Creator<RSSummaryData> CREATOR = new Creator<RSSummaryData>() {
        @Override
        public RSSummaryData createFromParcel(Parcel in) {
            return new RSSummaryData(in);
        }

        @Override
        public RSSummaryData[] newArray(int size) {
            return new RSSummaryData[size];
        }
    };
    /**
     * Read back only through getLongSummary and getLongSummaryWithCheckedAgo.
     */
    private String longSummary;
    private String alertMessage;
    /**
     * Station code where the run ended early; getBlinkerMsg compares it with
     * stationReached.stationCode to choose the short-terminated message.
     */
    private String terminatedStation = null;
    /**
     * Passed to new Date, so it is read as epoch milliseconds; zero or a negative value turns off
     * every updated-time suffix.
     */
    public long scrappedAt;
    public boolean isAlarming;
    public boolean hasTerminated;
    public boolean isCancelled;
    public boolean departed;

    public RunningStatusAdvancedStationObject stationReached = null;
    public RunningStatusAdvancedStationObject stationMainReached = null;
    public RunningStatusAdvancedStationObject nextMainStoppage = null;
    public RunningStatusAdvancedStationObject nextStation = null;
    public RunningStatusAdvancedStationObject boardingStationObj = null;
    public RunningStatusAdvancedStationObject destinationStationObj = null;
    /**
     * Stays at -1 until set; getDistanceLeftMsg returns null unless it is above zero.
     */
    public double trainTravelled = -1.0; //in mtr

    public RSSummaryData() {
    }

    /**
     * Returns a lowercased check time in parentheses, or an empty string when scrappedAt is not
     * positive.
     */
    private String getCheckedAgo() {
        return scrappedAt > 0 ? " (" + CL_PNRDetailed.getLastCheckTimeStringWithTime(scrappedAt).toLowerCase() + ")" : "";
    }

    /**
     * Same test as getCheckedAgo, but uses the shorter time text wrapped in the updated resource
     * and an HTML small tag.
     */
    private String getShortCheckedAgo() {
        return scrappedAt > 0 ? "<small>(" + Braneren.getAppContext().getString(R.string.updated, CL_PNRDetailed.getShorterLastCheckTimeStringWithTime(scrappedAt).toLowerCase()) + ")</small>" : "";
    }

    /*
     * Index 0 holds the station status message (with the short "updated" time),
     * index 1 holds the delay and distance-left message.
     */
    public ArrayList<String> getBlinkerMsg(boolean isNextStationBlack) {
        // The list is empty when the train has departed and not terminated but stationReached is
        // null; otherwise the status line always comes first.
        String msg = "";
        ArrayList<String> blinkerMsg = new ArrayList<>();
        String shortCheckedAgo = getShortCheckedAgo();
        String delayStr = "";
        String terminatedMsg = "";
        // Not departed wins over hasTerminated, so a train that has not started never gets a delay
        // or distance line.
        if (!departed) {
            delayStr = "";
            terminatedMsg = Braneren.getAppContext().getString(R.string.yet_to_start);
        } else if (!hasTerminated) {
            if (stationReached != null) {
                if (stationReached.hasLeft) {
                    terminatedMsg = Braneren.getAppContext().getString(R.string.left_station, stationReached.stationDisplayName);
                } else if (stationReached.isTrainOrigin) {
                    terminatedMsg = Braneren.getAppContext().getString(R.string.at_station, stationReached.stationDisplayName);
                } else {
                    terminatedMsg = Braneren.getAppContext().getString(R.string.reached_station, stationReached.stationDisplayName);
                }
                // A delay of exactly zero counts as on time; an unset delay (-1) leaves delayStr
                // empty, so no delay line appears unless distance text fills it.
                if (stationReached.hasDelay()) {
                    if (stationReached.getDelay() > 0) {
                        delayStr = Braneren.getAppContext().getString(R.string.delayed_by_time, stationReached.getDelayTimeString());
                    } else {
                        delayStr = Braneren.getAppContext().getString(R.string.on_time);
                    }
                }
                // Distance is added only for an intermediate station or after leaving
                // stationReached. With no delay text it becomes the whole second line; otherwise
                // it follows a <br>.
                if (stationReached.isIntermediateStation || stationReached.hasLeft) {
                    msg = getDistanceLeftMsg(isNextStationBlack);
                    if (BranerenUtils.hasValue(msg)) {
                        if (BranerenUtils.hasValue(delayStr)) {
                            delayStr += "<br>" + msg;
                        } else {
                            delayStr = msg;
                        }
                    }
                }
            }
        } else {
            // Short termination needs a reached station that is not the train's destination, a
            // non-empty terminatedStation and matching codes; every other terminated case reports
            // the destination as reached.
            if (stationReached != null && !stationReached.isTrainDestination && BranerenUtils.hasValue(terminatedStation) && stationReached.stationCode.equals(terminatedStation)) {
                terminatedMsg = Braneren.getAppContext().getString(R.string.short_terminated);
            } else {
                terminatedMsg = Braneren.getAppContext().getString(R.string.reached_destination);
            }
        }
        // The updated time is joined only to a status line and is never shown on its own.
        if (BranerenUtils.hasValue(shortCheckedAgo) && BranerenUtils.hasValue(terminatedMsg))
            terminatedMsg += "<br>" + shortCheckedAgo;
        if (BranerenUtils.hasValue(terminatedMsg))
            blinkerMsg.add(terminatedMsg);
        if (BranerenUtils.hasValue(delayStr))
            blinkerMsg.add(delayStr);
        return blinkerMsg;
    }

    private void printlog(String tag, String msg) {
    }

    /**
     * Returns null when no message applies: no reached station, trainTravelled not positive, no
     * chosen next station, a next station not beyond stationReached, or a remaining distance
     * outside 0 to 50250 metres. Otherwise it picks one of four string resources by remaining
     * distance.
     */
    public String getDistanceLeftMsg(boolean isNextStationBlack) {
        String msg = null;

        if (stationReached != null && trainTravelled > 0) {
            StationForRunningStatus nextStation = isNextStationBlack ? this.nextStation : nextMainStoppage;
            if (nextStation != null) {
                printlog("DISTANCE_LEFT", "\n\n-----------------");
                double distanceBWStations = nextStation.getDistanceInMtr() - stationReached.getDistanceInMtr();
                // Remaining metres to the target: its cumulative distance minus trainTravelled.
                double nextStationLeft = nextStation.getDistanceInMtr() - trainTravelled;
                printlog("DISTANCE_LEFT", "distanceBWStations: " + distanceBWStations);
                if (distanceBWStations > 0 && nextStationLeft > 0 && nextStationLeft <= 50250 && nextStationLeft <= 50250) {
                    printlog("DISTANCE_LEFT", "nextStationLeft: " + nextStationLeft);

                    double upperDivisor;
                    // Above 1000 m the loop steps upperDivisor down from 50250 by 500 until it
                    // falls below the remaining distance or reaches 1000, then adds 250. For 3700
                    // m it stops at 3250, giving 3500 / 1000 = 3.5 km. Above 900 m up to 1000 m
                    // the fixed one-km message is used instead.
                    if (nextStationLeft > 1000) {
                        //in km
                        upperDivisor = 50250;
                        while (upperDivisor > 1000 && upperDivisor >= nextStationLeft) {
                            upperDivisor -= 500;
                        }
                        String kmToGo = BranerenUtils.stripTrailingZeroDecimal("" + BranerenUtils.roundHalfUp((upperDivisor + 250) / 1000, 1));
                        msg = Braneren.getAppContext().getString(R.string.km_to, kmToGo, nextStation.stationDisplayName);
                    } else if (nextStationLeft > 1000 - 100) {
                        //in km
                        msg = Braneren.getAppContext().getString(R.string.one_km_to, nextStation.stationDisplayName);
                    } else if (nextStationLeft > 100) {
                        //in mtr
                        int mtrsToGo = (int) nextStationLeft;
                        // From 101 to 900 m the value is rounded up to the next hundred, so 437
                        // gives 437 + 100 - 37 = 500 and 400 stays 400. At 100 m or less the
                        // near-station message is used.
                        int temp = mtrsToGo % 100;
                        if (temp != 0) {
                            mtrsToGo = mtrsToGo + 100 - temp;
                        }
                        msg = Braneren.getAppContext().getString(R.string.mtr_to, String.valueOf(mtrsToGo), nextStation.stationDisplayName);
                    } else {
                        //< 100mtr, near to station
                        msg = Braneren.getAppContext().getString(R.string.near_station, nextStation.stationDisplayName);
                    }
                    printlog("DISTANCE_LEFT", "result: " + msg);
                }
            }
        }

        return msg;
    }

    /**
     * Returns an empty string when scrappedAt is not positive. Times that
     * DateTimeUtils.isAfterToday accepts use BranerenUtils.formatDateTimeShort, all others
     * DateTimeUtils.formatDisplayDate, both inside the updated_at resource.
     */
    public String getLastUpdated() {
        String timeMsg = "";
        if (scrappedAt > 0) {
            Date date = new Date(scrappedAt);
            if (DateTimeUtils.isAfterToday(date)) {
                timeMsg = " (" + Braneren.getAppContext().getString(R.string.updated_at, BranerenUtils.formatDateTimeShort(date)) + ")";
            } else {
                timeMsg = " (" + Braneren.getAppContext().getString(R.string.updated_at, DateTimeUtils.formatDisplayDate(date)) + ")";
            }
        }
        return timeMsg;
    }

    public void printSummary(String tag) {
    }

    /**
     * Unlike getLongSummary, this adds the checked-ago suffix and gives an empty string instead of
     * null when there is no summary.
     */
    public String getLongSummaryWithCheckedAgo() {
        return BranerenUtils.hasValue(longSummary) ? longSummary + getCheckedAgo() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly. Booleans travel as single
        // bytes, 1 or 0, and any non-zero byte reads back as true.
        dest.writeString(this.longSummary);
        dest.writeString(this.alertMessage);
        dest.writeString(this.terminatedStation);
        dest.writeLong(this.scrappedAt);
        dest.writeByte(this.isAlarming ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasTerminated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCancelled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.departed ? (byte) 1 : (byte) 0);
        // writeParcelable also carries a null reference, which reads back as null.
        dest.writeParcelable(this.stationReached, flags);
        dest.writeParcelable(this.stationMainReached, flags);
        dest.writeParcelable(this.nextMainStoppage, flags);
        dest.writeParcelable(this.nextStation, flags);
        dest.writeParcelable(this.boardingStationObj, flags);
        dest.writeParcelable(this.destinationStationObj, flags);
        dest.writeDouble(this.trainTravelled);
    }

    public RSSummaryData(Parcel in) {
        this.longSummary = in.readString();
        this.alertMessage = in.readString();
        this.terminatedStation = in.readString();
        this.scrappedAt = in.readLong();
        this.isAlarming = in.readByte() != 0;
        this.hasTerminated = in.readByte() != 0;
        this.isCancelled = in.readByte() != 0;
        this.departed = in.readByte() != 0;
        this.stationReached = in.readParcelable(RunningStatusAdvancedStationObject.class.getClassLoader());
        this.stationMainReached = in.readParcelable(RunningStatusAdvancedStationObject.class.getClassLoader());
        this.nextMainStoppage = in.readParcelable(RunningStatusAdvancedStationObject.class.getClassLoader());
        this.nextStation = in.readParcelable(RunningStatusAdvancedStationObject.class.getClassLoader());
        this.boardingStationObj = in.readParcelable(RunningStatusAdvancedStationObject.class.getClassLoader());
        this.destinationStationObj = in.readParcelable(RunningStatusAdvancedStationObject.class.getClassLoader());
        this.trainTravelled = in.readDouble();
    }

    public String getLongSummary() {
        return longSummary;
    }

    public void setLongSummary(String longSummary) {
        this.longSummary = longSummary;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setTerminatedStation(String terminatedStation) {
        this.terminatedStation = terminatedStation;
    }
}
