/*
 * Parcelable holder for one quota choice. Title and code never change after construction;
 * setSelected moves the tick, and callers decide which single entry holds it.
 */
package in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One booking quota offered in the quota sheet: its name, its code and whether it is the one in
 * use.
 */
public class QuotaData implements Parcelable {
    private final String quotaTitle;
    private final String quotaCode;
    private boolean selected;

    /**
     * Rebuilds parcelled quotas through the parcel constructor and sizes arrays for them.
     */
    public static final Creator<QuotaData> CREATOR = new Creator<QuotaData>() {
        @Override
        public QuotaData createFromParcel(Parcel in) {
            return new QuotaData(in);
        }

        @Override
        public QuotaData[] newArray(int size) {
            return new QuotaData[size];
        }
    };

    public QuotaData(String quotaTitle, String quotaCode, boolean selected) {
        this.quotaTitle = quotaTitle;
        this.quotaCode = quotaCode;
        this.selected = selected;
    }

    /**
     * Mirrors writeToParcel field for field: title, then code, then the tick byte.
     */
    protected QuotaData(Parcel in) {
        quotaTitle = in.readString();
        quotaCode = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(quotaTitle);
        dest.writeString(quotaCode);
        // Writes 1 for a ticked quota and 0 otherwise; the reader treats any non-zero byte as
        // ticked.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getQuotaTitle() {
        return quotaTitle;
    }

    public String getQuotaCode() {
        return quotaCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
