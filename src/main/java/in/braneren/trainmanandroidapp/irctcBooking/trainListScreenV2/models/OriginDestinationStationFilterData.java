/*
 * Carries one station of the origin or destination filter between screens as a Parcelable. Code
 * and name are fixed at construction, and only the tick is changed afterwards, through
 * setSelected.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One station of the origin or destination filter, by code and name, and whether it is ticked.
 */
public class OriginDestinationStationFilterData implements Parcelable {
    private final String stationCode;
    private final String stationName;
    private boolean selected;

    /**
     * Used by Android to turn parcel data back into instances or empty arrays; each single
     * instance is read by the protected constructor.
     */
    public static final Creator<OriginDestinationStationFilterData> CREATOR = new Creator<OriginDestinationStationFilterData>() {
        @Override
        public OriginDestinationStationFilterData createFromParcel(Parcel in) {
            return new OriginDestinationStationFilterData(in);
        }

        @Override
        public OriginDestinationStationFilterData[] newArray(int size) {
            return new OriginDestinationStationFilterData[size];
        }
    };

    public OriginDestinationStationFilterData(String stationCode, String stationName, boolean selected) {
        this.stationCode = stationCode;
        this.stationName = stationName;
        this.selected = selected;
    }

    /**
     * The field order here must match writeToParcel (code, name, tick), or the name would be read
     * into the code and so on.
     */
    protected OriginDestinationStationFilterData(Parcel in) {
        stationCode = in.readString();
        stationName = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationCode);
        dest.writeString(stationName);
        // The boolean is stored as a byte, since the method stays byte-based for booleans; 0 reads
        // back as false and anything else as true.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getStationCode() {
        return stationCode;
    }

    public String getStationName() {
        return stationName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
