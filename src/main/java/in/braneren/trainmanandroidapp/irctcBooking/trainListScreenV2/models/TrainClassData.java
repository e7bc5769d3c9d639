/*
 * Holds the three checkboxes of the class filter as public booleans that callers set directly, and
 * carries them between screens as a Parcelable.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The class part of the train filter: the AC and non-AC boxes and the "runs every day" box.
 */
public class TrainClassData implements Parcelable {
    public boolean acClassSelected;
    public boolean nonAcClassSelected;
    public boolean allDayRunningSelected;

    public static final Creator<TrainClassData> CREATOR = new Creator<TrainClassData>() {
        @Override
        public TrainClassData createFromParcel(Parcel in) {
            return new TrainClassData(in);
        }

        @Override
        public TrainClassData[] newArray(int size) {
            return new TrainClassData[size];
        }
    };

    /**
     * A new instance starts with all three boxes unticked, since Java booleans default to false.
     */
    public TrainClassData() {
    }

    protected TrainClassData(Parcel in) {
        // The three bytes come back in write order (AC, non-AC, all-day); any non-zero byte means
        // ticked.
        acClassSelected = in.readByte() != 0;
        nonAcClassSelected = in.readByte() != 0;
        allDayRunningSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (acClassSelected ? 1 : 0));
        dest.writeByte((byte) (nonAcClassSelected ? 1 : 0));
        dest.writeByte((byte) (allDayRunningSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the all-day box has a query method; the two class boxes are read straight from their
     * fields.
     */
    public boolean isAllDayRunningFilterApplied() {
        return allDayRunningSelected;
    }
}
