/*
 * Carries one time slot of the departure or arrival filter between screens as a Parcelable. Only
 * the tick can change after construction, through setSelected.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One time-of-day slot of the departure or arrival filter: its icon, its title (one of the
 * DepartureTimeFilters labels, which the filter matches on), the hours it covers and whether it is
 * ticked.
 */
public class DepartureArrivalFilterData implements Parcelable {
    private final int imageId;
    private final String titleText;
    private final String timeText;
    private boolean selected;

    /**
     * Android calls CREATOR to rebuild instances, and arrays of them, when a parcel is read back;
     * each instance comes from the parcel constructor below.
     */
    public static final Creator<DepartureArrivalFilterData> CREATOR = new Creator<DepartureArrivalFilterData>() {
        @Override
        public DepartureArrivalFilterData createFromParcel(Parcel in) {
            return new DepartureArrivalFilterData(in);
        }

        @Override
        public DepartureArrivalFilterData[] newArray(int size) {
            return new DepartureArrivalFilterData[size];
        }
    };

    public DepartureArrivalFilterData(int imageId, String titleText, String timeText, boolean selected) {
        this.imageId = imageId;
        this.titleText = titleText;
        this.timeText = timeText;
        this.selected = selected;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, string, string, byte. Changing one
     * order without the other shifts every later value.
     */
    protected DepartureArrivalFilterData(Parcel in) {
        imageId = in.readInt();
        titleText = in.readString();
        timeText = in.readString();
        // The tick travels as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageId);
        dest.writeString(titleText);
        dest.writeString(timeText);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getImageId() {
        return imageId;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getTimeText() {
        return timeText;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
