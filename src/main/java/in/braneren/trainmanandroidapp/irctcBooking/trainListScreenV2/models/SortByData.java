/*
 * Parcelable holder for one sort choice. Its order is a SortBySelectionBottomSheet.SortOption
 * carried by Java serialization inside the parcel, while the title and tick use plain parcel
 * writes.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.trainlist.SortBySelectionBottomSheet;

/**
 * One choice of the sort sheet: its title, the order it stands for and whether it is the one in
 * use.
 */
public class SortByData implements Parcelable {
    private final String sortByTitle;
    /**
     * Must stay Serializable, because writeToParcel and the parcel constructor pass it with
     * writeSerializable and readSerializable.
     */
    private final SortBySelectionBottomSheet.SortOption sortByCode;
    private boolean selected;

    public static final Creator<SortByData> CREATOR = new Creator<SortByData>() {
        @Override
        public SortByData createFromParcel(Parcel in) {
            return new SortByData(in);
        }

        @Override
        public SortByData[] newArray(int size) {
            return new SortByData[size];
        }
    };

    public SortByData(String sortByTitle, SortBySelectionBottomSheet.SortOption sortByCode, boolean selected) {
        this.sortByTitle = sortByTitle;
        this.sortByCode = sortByCode;
        this.selected = selected;
    }

    protected SortByData(Parcel in) {
        sortByTitle = in.readString();
        // The cast takes back whatever writeSerializable stored. A null code written out reads
        // back as null.
        sortByCode = (SortBySelectionBottomSheet.SortOption) in.readSerializable();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sortByTitle);
        // Written between the title and the tick; the constructor above reads in this same order.
        dest.writeSerializable(sortByCode);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getSortByTitle() {
        return sortByTitle;
    }

    public SortBySelectionBottomSheet.SortOption getSortByCode() {
        return sortByCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
