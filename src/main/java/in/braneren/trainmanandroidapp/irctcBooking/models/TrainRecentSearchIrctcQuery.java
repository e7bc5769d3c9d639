/*
 * Holds one train search as a Parcelable: the stations, the date, the class and the quota. It also
 * converts its dashed day-month-year date string to other forms. changeDate and
 * getJourneyDateInDateFormat both go through BranerenUtils, so the string is written and read with
 * that helper's dashed format. getJourneyDateInIrctcInputFormat splits the same string by hand.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.Date;

public class TrainRecentSearchIrctcQuery implements Parcelable {
    public String fromCode, toCode, fromStation, toStation, mongoId;
    public String journeyDate;
    /**
     * These defaults apply only to the no-arg constructor; the Parcel constructor overwrites both
     * with whatever was written.
     */
    public String classCode = "ALL";
    public String quotaCode = "GN";

    public TrainRecentSearchIrctcQuery() {
    }

    public String getJourneyDateInIrctcInputFormat() {
        // dd-MM-YYYY to YYYYMMDD
        String[] parts = journeyDate.split("-");
        // Parts are reordered year, month, day with no separators. Parts beyond the third are
        // ignored, and fewer than three gives an empty string instead of an index error.
        if (parts.length >= 3) {
            return parts[2] + parts[1] + parts[0];
        } else {
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reads in the Parcel constructor below.
        dest.writeString(this.fromCode);
        dest.writeString(this.toCode);
        dest.writeString(this.fromStation);
        dest.writeString(this.toStation);
        dest.writeString(this.mongoId);
        dest.writeString(this.journeyDate);
        dest.writeString(this.classCode);
        dest.writeString(this.quotaCode);
    }

    public TrainRecentSearchIrctcQuery(Parcel in) {
        this.fromCode = in.readString();
        this.toCode = in.readString();
        this.fromStation = in.readString();
        this.toStation = in.readString();
        this.mongoId = in.readString();
        this.journeyDate = in.readString();
        this.classCode = in.readString();
        this.quotaCode = in.readString();
    }

    public static final Parcelable.Creator<TrainRecentSearchIrctcQuery> CREATOR = new Parcelable.Creator<TrainRecentSearchIrctcQuery>() {
        @Override
        public TrainRecentSearchIrctcQuery createFromParcel(Parcel source) {
            return new TrainRecentSearchIrctcQuery(source);
        }

        @Override
        public TrainRecentSearchIrctcQuery[] newArray(int size) {
            return new TrainRecentSearchIrctcQuery[size];
        }
    };

    public void changeDate(Date date) {
        journeyDate = BranerenUtils.formatDayMonthYearDash(date);
    }

    /**
     * Any exception from parsing yields null, so callers must handle a null date.
     */
    public Date getJourneyDateInDateFormat() {
        Date datew;
        try {
            datew = BranerenUtils.parseDayMonthYearDashed(journeyDate);
        } catch (Exception e) {
            datew = null;
        }
        return datew;
    }
}
