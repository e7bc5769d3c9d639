/*
 * Holds one row of the Station table and carries it between screens as a Parcelable. Room maps the
 * public fields to columns, with code as the key. The Parcel methods write and read the same three
 * fields in the same order, so a station comes back whole after travelling in an intent extra.
 */
package in.braneren.trainmanandroidapp.sqlite.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A station of the bundled station list: its code, its name and its place in the list. Screens
 * hand a picked station to each other in intent extras, hence Parcelable.
 */
@Entity(tableName = "Station")
public class Station implements Parcelable {
    /**
     * One row per code, and the same code is what getDisplayName puts after the dash.
     */
    @PrimaryKey
    @NonNull
    public String code;
    public String name;
    public long position;

    public Station(@NonNull String code, String name, long position) {
        this.code = code;
        this.name = name;
        this.position = position;
    }

    /**
     * The form the search fields show and BranerenUtils.splitStationAndCode reads back: "Name - CODE".
     */
    public String getDisplayName() {
        // Plain string concatenation, so a null name shows as "null - CODE".
        return name + " - " + code;
    }

    /**
     * createFromParcel must read code, name and position in exactly the order writeToParcel writes
     * them; reordering either side swaps name and code or misreads the long.
     */
    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel in) {
            return new Station(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Station[] newArray(int size) {
            return new Station[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeLong(position);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }
}
