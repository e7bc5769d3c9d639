/*
 * Carries one schedule stop between Android components. The fields are public and the parser fills
 * them directly. Parcelable moves a stop through a Bundle or Intent, and equals and hashCode let
 * stops be compared or used as keys. The parcel constructor and writeToParcel must list the fields
 * in the same order and with the same types: eight strings, two doubles, then three flag bytes.
 * Otherwise every later field is read shifted. getDistanceInMtr and haltTimeInMin turn the
 * server's text into numbers for callers.
 */
package in.braneren.trainmanandroidapp.trainRunningStatus;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One station of a train's schedule as TrainDetailObject parses it from the route JSON. Distance
 * is the route distance in km as the server sends it, day the schedule day (1 at the origin).
 * Fields written to the parcel are read back in the same order.
 */
public class StationForRunningStatus implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild stops from a parcel;
     * newArray only sizes an empty array.
     */
    public static final Creator<StationForRunningStatus> CREATOR = new Creator<StationForRunningStatus>() {
        @Override
        public StationForRunningStatus createFromParcel(Parcel in) {
            return new StationForRunningStatus(in);
        }

        @Override
        public StationForRunningStatus[] newArray(int size) {
            return new StationForRunningStatus[size];
        }
    };

    public String stationDisplayName;
    public String stationCode;
    public String distance;
    public String arriveTime;
    public String depart;
    public String halt;
    public String dayArrive;
    public String platformNumber;
    public double latitude;
    public double longitude;
    public boolean isIntermediateStation;
    public boolean isTrainOrigin;
    public boolean isTrainDestination;

    /**
     * Leaves the strings null, the doubles 0.0 and the flags false until the parser assigns them.
     */
    public StationForRunningStatus() {
    }

    protected StationForRunningStatus(Parcel in) {
        this.stationDisplayName = in.readString();
        this.stationCode = in.readString();
        this.distance = in.readString();
        this.arriveTime = in.readString();
        this.depart = in.readString();
        this.halt = in.readString();
        this.dayArrive = in.readString();
        this.platformNumber = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Each flag travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte reads
        // back as true.
        this.isIntermediateStation = in.readByte() != 0;
        this.isTrainOrigin = in.readByte() != 0;
        this.isTrainDestination = in.readByte() != 0;
    }

    /** The route distance in metres; the server sends km ("12.5"). */
    public double getDistanceInMtr() {
        // Example: "12.5" trims and parses to 12.5, and times 1000 gives 12500.0. A null distance
        // throws NullPointerException, and text that is not a number throws NumberFormatException;
        // callers get no default.
        return Double.parseDouble(distance.trim()) * 1000;
    }

    /**
     * The halt in whole minutes as text, never null: "2" for "2", "02:00" (minutes:seconds) or
     * "2 min"; "0" when there is no halt.
     */
    public String haltTimeInMin() {
        if (halt == null) {
            return "0";
        }
        String value = halt.trim();
        // Only the part before the first colon counts, so "02:30" keeps "02" and the seconds are
        // dropped.
        int colon = value.indexOf(':');
        if (colon >= 0) {
            value = value.substring(0, colon);
        }
        // Removing every non-digit turns "2 min" into "2"; text with no digits at all ends up
        // empty and returns "0".
        value = value.replaceAll("[^0-9]", "");
        if (value.isEmpty()) {
            return "0";
        }
        // Parsing and printing again drops leading zeros, so "02" becomes "2". Digits beyond the
        // int range throw NumberFormatException.
        return String.valueOf(Integer.parseInt(value));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stationDisplayName);
        dest.writeString(this.stationCode);
        dest.writeString(this.distance);
        dest.writeString(this.arriveTime);
        dest.writeString(this.depart);
        dest.writeString(this.halt);
        dest.writeString(this.dayArrive);
        dest.writeString(this.platformNumber);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte((byte) (this.isIntermediateStation ? 1 : 0));
        dest.writeByte((byte) (this.isTrainOrigin ? 1 : 0));
        dest.writeByte((byte) (this.isTrainDestination ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings, doubles and bytes, with no file
        // descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StationForRunningStatus that = (StationForRunningStatus) o;
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches how the boxed doubles hash below. Strings compare null-safely through
        // Objects.equals.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
                && isIntermediateStation == that.isIntermediateStation && isTrainOrigin == that.isTrainOrigin
                && isTrainDestination == that.isTrainDestination
                && Objects.equals(stationDisplayName, that.stationDisplayName)
                && Objects.equals(stationCode, that.stationCode) && Objects.equals(distance, that.distance)
                && Objects.equals(arriveTime, that.arriveTime) && Objects.equals(depart, that.depart)
                && Objects.equals(halt, that.halt) && Objects.equals(dayArrive, that.dayArrive)
                && Objects.equals(platformNumber, that.platformNumber);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, so equal stops hash alike. If a
        // field changes after the stop is put in a HashSet or used as a HashMap key, the stop is
        // no longer found there.
        return Objects.hash(stationDisplayName, stationCode, distance, arriveTime, depart, halt, dayArrive,
                platformNumber, latitude, longitude, isIntermediateStation, isTrainOrigin, isTrainDestination);
    }
}
