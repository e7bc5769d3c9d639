/*
 * Holds one text-and-icon pair that Gson fills from the "text" and "icon" keys and that Android
 * can pass between components as a Parcelable. The Parcel constructor reads the two strings in the
 * same order writeToParcel writes them: text first, then icon.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A banner line: styled text and the address of the icon shown beside it.
 */
public class GenericIconTextModel implements Parcelable {
    @SerializedName("text")
    public String text;
    @SerializedName("icon")
    public String icon;

    public static final Creator<GenericIconTextModel> CREATOR = new Creator<GenericIconTextModel>() {
        @Override
        public GenericIconTextModel createFromParcel(Parcel in) {
            return new GenericIconTextModel(in);
        }

        @Override
        public GenericIconTextModel[] newArray(int size) {
            return new GenericIconTextModel[size];
        }
    };

    public GenericIconTextModel() {
    }

    /**
     * The reads must follow the order of writeToParcel. Swapping them would put the icon address
     * into text.
     */
    protected GenericIconTextModel(Parcel in) {
        text = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }
}
