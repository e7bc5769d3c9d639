/*
 * Adds one station's live running status to the schedule data of StationForRunningStatus: reached
 * and left flags, arrival and departure delays, expected and predicted times, and crowd and view
 * settings. Delays use -1 for unknown. getDelay picks the arrival or departure delay by the
 * station's role, and hasDelay, isDelayed and getDelayTimeString build on it. newObjectFromOld
 * lifts a plain station into this type, reset clears the live part for reuse, and the Parcel
 * constructor reads fields in the order writeToParcel writes them.
 */
package in.braneren.trainmanandroidapp.trainRunningStatusNew.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.sylania.SylaNiaUtils;

import runningstatus.StatusFragment;

import in.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel;
import in.braneren.trainmanandroidapp.trainRunningStatus.StationForRunningStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class RunningStatusAdvancedStationObject extends StationForRunningStatus {
    public static final Creator<RunningStatusAdvancedStationObject> CREATOR = new Creator<RunningStatusAdvancedStationObject>() {
        @Override
        public RunningStatusAdvancedStationObject createFromParcel(Parcel in) {
            return new RunningStatusAdvancedStationObject(in);
        }

        @Override
        public RunningStatusAdvancedStationObject[] newArray(int size) {
            return new RunningStatusAdvancedStationObject[size];
        }
    };
    /**
     * Same -1 value that the delay checks below compare against as a literal.
     */
    public static final int INVALID_DELAY = -1;
    /**
     * Boxed so that writeValue and readValue carry them through a Parcel.
     */
    public Boolean hasReached = false;
    public Boolean hasLeft = false;
    public String actualExpectedArrival;
    public String actualExpectedDeparture;
    /**
     * -1 marks an unknown delay; getDelayTimeString shows the value as minutes.
     */
    private long arrDelay = -1L;
    private long depDelay = -1L;
    public int numberOfIntermediateStations = 0;
    public int device_count = -1;
    public int location_count = -1;
    public String pred_arr;
    public String pred_dep;
    public String pred_arr_date;
    public String pred_dep_date;
    public String m_arr;
    public String m_dep;
    private boolean arr_from_crowd = false;
    private boolean dep_from_crowd = false;
    public int viewType = StatusFragment.VIEW_TYPE_UNSET;
    public ArrayList<ValtaVioModel> valtaVioData = new ArrayList<>();

    public RunningStatusAdvancedStationObject() {
    }

    /**
     * Formats whole minutes: 60 stays "60 min", 61 gives "1 hr 1 min" and 125 gives "2 hr 5 min".
     * Negative input, including -1, takes the minute branch.
     */
    public static String getDelayStringFromIntDelay(int delay) {
        String delayStr = "";
        if (delay > 60) {
            int hr = delay / 60;
            int min = delay % 60;
            delayStr += hr + " hr " + min + " min";
        } else {
            delayStr += delay + " min";
        }
        return delayStr;
    }

    /**
     * Copies only the schedule and role fields listed, so every live-status field keeps its
     * default: both delays at -1 and both flags false.
     */
    public static RunningStatusAdvancedStationObject newObjectFromOld(StationForRunningStatus stationObject) {
        RunningStatusAdvancedStationObject runningStatusAdvancedStationObject = new RunningStatusAdvancedStationObject();
        runningStatusAdvancedStationObject.stationDisplayName = stationObject.stationDisplayName;
        runningStatusAdvancedStationObject.distance = stationObject.distance;
        runningStatusAdvancedStationObject.arriveTime = stationObject.arriveTime;
        runningStatusAdvancedStationObject.depart = stationObject.depart;
        runningStatusAdvancedStationObject.halt = stationObject.halt;
        runningStatusAdvancedStationObject.dayArrive = stationObject.dayArrive;
        runningStatusAdvancedStationObject.stationCode = stationObject.stationCode;
        runningStatusAdvancedStationObject.platformNumber = stationObject.platformNumber;
        runningStatusAdvancedStationObject.latitude = stationObject.latitude;
        runningStatusAdvancedStationObject.longitude = stationObject.longitude;
        runningStatusAdvancedStationObject.isIntermediateStation = stationObject.isIntermediateStation;
        runningStatusAdvancedStationObject.isTrainOrigin = stationObject.isTrainOrigin;
        runningStatusAdvancedStationObject.isTrainDestination = stationObject.isTrainDestination;
        return runningStatusAdvancedStationObject;
    }

    /**
     * Sets the expected departure to the device's current clock as zero-padded HH:mm, so 9:05
     * becomes "09:05". For a station that is not intermediate it also stores the result of
     * SylaNiaUtils.minutesToArrival as the departure delay, skipping -1 and clamping negative
     * results to 0.
     */
    public void autoSetActualExpectedDepartureForOffline(Date dateOfJourneyObj) {
        Calendar calendarNow = Calendar.getInstance();
        int hour = calendarNow.get(Calendar.HOUR_OF_DAY);
        int min = calendarNow.get(Calendar.MINUTE);
        String depTime_pre_zero = hour < 10 ? "0" : "";
        String depTime_min_zero = min < 10 ? "0" : "";
        actualExpectedDeparture = depTime_pre_zero + hour + ":" + depTime_min_zero + min;
        if (!isIntermediateStation) {
            long delay = SylaNiaUtils.minutesToArrival(this, dateOfJourneyObj, true);
            if (delay != -1L) {
                setDepDelay(delay < 0 ? 0 : delay);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass makes a subclass instance never equal to this class. equals and hashCode
        // compare the same fields and both leave out valtaVioData, so keep the two lists in
        // step.
        if (o == null || this.getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RunningStatusAdvancedStationObject that = (RunningStatusAdvancedStationObject) o;
        return !(this.arrDelay != that.arrDelay || this.depDelay != that.depDelay || this.numberOfIntermediateStations != that.numberOfIntermediateStations || this.device_count != that.device_count || this.location_count != that.location_count || this.arr_from_crowd != that.arr_from_crowd || this.dep_from_crowd != that.dep_from_crowd || this.viewType != that.viewType || !Objects.equals(this.hasReached, that.hasReached) || !Objects.equals(this.hasLeft, that.hasLeft) || !Objects.equals(this.actualExpectedArrival, that.actualExpectedArrival) || !Objects.equals(this.actualExpectedDeparture, that.actualExpectedDeparture) || !Objects.equals(this.pred_arr, that.pred_arr) || !Objects.equals(this.pred_dep, that.pred_dep) || !Objects.equals(this.pred_arr_date, that.pred_arr_date) || !Objects.equals(this.pred_dep_date, that.pred_dep_date) || !Objects.equals(this.m_arr, that.m_arr) || !Objects.equals(this.m_dep, that.m_dep));
    }

    /**
     * An origin reports departure delay, and a destination or intermediate station reports arrival
     * delay. Any other station switches from arrival to departure delay once hasLeft is true. The
     * result is -1 when the chosen delay is unset, even if the other one is known.
     */
    public long getDelay() {
        if (isTrainOrigin) {
            return depDelay;
        } else if (isTrainDestination || isIntermediateStation) {
            return arrDelay;
        } else {
            return hasLeft ? depDelay : arrDelay;
        }
    }

    /**
     * Same format as getDelayStringFromIntDelay, but for the role-chosen long delay; 135 gives "2
     * hr 15 min". Empty when hasDelay is false.
     */
    public String getDelayTimeString() {
        String delayStr = "";
        if (hasDelay()) {
            long delay = getDelay();
            if (delay > 60) {
                int hr = (int) (delay / 60);
                int min = (int) (delay % 60);
                delayStr += hr + " hr " + min + " min";
            } else {
                delayStr += delay + " min";
            }
        }
        return delayStr;
    }

    public void reset() {
        // Clears only live status back to the unset values. Schedule fields,
        // numberOfIntermediateStations, crowd flags, viewType and valtaVioData are kept.
        this.hasReached = this.hasLeft = false;
        this.arrDelay = -1L;
        this.depDelay = -1L;
        this.device_count = -1;
        this.location_count = -1;
        this.actualExpectedArrival = null;
        this.actualExpectedDeparture = null;
        this.pred_arr = null;
        this.pred_dep = null;
        this.pred_arr_date = null;
        this.pred_dep_date = null;
        this.m_arr = null;
        this.m_dep = null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields come first, and the constructor from Parcel reads them back through
        // super(in) in the same order. arr_from_crowd, dep_from_crowd, viewType and
        // valtaVioData are not written, so they return to their defaults after unparceling.
        super.writeToParcel(dest, flags);
        // writeValue records null as well, so a null flag round-trips.
        dest.writeValue(this.hasReached);
        dest.writeValue(this.hasLeft);
        dest.writeLong(this.arrDelay);
        dest.writeLong(this.depDelay);
        dest.writeInt(this.numberOfIntermediateStations);
        dest.writeInt(this.device_count);
        dest.writeInt(this.location_count);
        dest.writeString(this.actualExpectedArrival);
        dest.writeString(this.actualExpectedDeparture);
        dest.writeString(this.pred_arr);
        dest.writeString(this.pred_dep);
        dest.writeString(this.pred_arr_date);
        dest.writeString(this.pred_dep_date);
        dest.writeString(this.m_arr);
        dest.writeString(this.m_dep);
    }

    /**
     * Reads fields one for one in writeToParcel's order; a new field must be added at the same
     * position in both.
     */
    public RunningStatusAdvancedStationObject(Parcel in) {
        super(in);
        this.hasReached = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasLeft = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.arrDelay = in.readLong();
        this.depDelay = in.readLong();
        this.numberOfIntermediateStations = in.readInt();
        this.device_count = in.readInt();
        this.location_count = in.readInt();
        this.actualExpectedArrival = in.readString();
        this.actualExpectedDeparture = in.readString();
        this.pred_arr = in.readString();
        this.pred_dep = in.readString();
        this.pred_arr_date = in.readString();
        this.pred_dep_date = in.readString();
        this.m_arr = in.readString();
        this.m_dep = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getArrDelay() {
        return arrDelay;
    }

    public long getDepDelay() {
        return depDelay;
    }

    /**
     * A delay of 0 counts as known; only -1 means unset.
     */
    public boolean hasArrDelay() {
        return arrDelay != -1L;
    }

    /**
     * Follows getDelay, so for a station that is neither origin, destination nor intermediate the
     * answer can change when hasLeft does.
     */
    public boolean hasDelay() {
        return getDelay() != -1L;
    }

    public boolean hasDepDelay() {
        return depDelay != -1L;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{super.hashCode(), this.hasReached, this.hasLeft, this.arrDelay, this.depDelay, this.numberOfIntermediateStations, this.device_count, this.location_count, this.actualExpectedArrival, this.actualExpectedDeparture, this.pred_arr, this.pred_dep, this.pred_arr_date, this.pred_dep_date, this.m_arr, this.m_dep, this.arr_from_crowd, this.dep_from_crowd, this.viewType});
    }

    /**
     * True only for a known arrival delay above zero; 0 and -1 both give false.
     */
    public boolean isArrDelayed() {
        return hasArrDelay() && getArrDelay() > 0;
    }

    public boolean isArr_from_crowd() {
        return this.arr_from_crowd;
    }

    /**
     * Role-based counterpart of isArrDelayed and isDepDelayed, using getDelay.
     */
    public boolean isDelayed() {
        return hasDelay() && getDelay() > 0;
    }

    public boolean isDepDelayed() {
        return hasDepDelay() && getDepDelay() > 0;
    }

    public boolean isDep_from_crowd() {
        return this.dep_from_crowd;
    }

    /**
     * No range check: any value is stored as is, and -1 marks the delay unknown again.
     */
    public void setArrDelay(long arrDelay) {
        this.arrDelay = arrDelay;
    }

    public void setArr_from_crowd(boolean arr_from_crowd) {
        this.arr_from_crowd = arr_from_crowd;
    }

    /**
     * autoSetActualExpectedDepartureForOffline also calls this and never passes a negative value.
     */
    public void setDepDelay(long depDelay) {
        this.depDelay = depDelay;
    }

    public void setDep_from_crowd(boolean dep_from_crowd) {
        this.dep_from_crowd = dep_from_crowd;
    }
}
