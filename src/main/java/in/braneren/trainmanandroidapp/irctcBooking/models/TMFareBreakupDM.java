/*
 * Holds one labelled fare line that can carry a list of nested lines of the same type, so a fare
 * breakup forms a tree. Gson annotations map two JSON keys onto camelCase fields. Parcelable
 * writes and reads the fields in one order, recursing through the children, and there are plain
 * getters and setters.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TMFareBreakupDM implements Parcelable{

    /**
     * Gson uses the no-argument constructor, so these defaults remain for keys missing from the
     * JSON.
     */
    private String text = "";
    private double value = -1.0;
    /**
     * Gson reads JSON key event_attr_key into this field; fields without the annotation use their
     * own names as keys.
     */
    @SerializedName(value = "event_attr_key")
    private String eventAttrKey = "";
    /**
     * Starts empty rather than null; the parcel constructor appends into this list.
     */
    private ArrayList<TMFareBreakupDM> fare_breakup = new ArrayList<>();
    private double without_discount_value = -1.0;

    @SerializedName(value = "is_highlighted")
    private boolean isHighlighted = false;


    public TMFareBreakupDM() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeDouble(this.value);
        dest.writeString(this.eventAttrKey);
        // writeList writes each child through its own writeToParcel, so nested lines are carried
        // to any depth.
        dest.writeList(this.fare_breakup);
        dest.writeDouble(this.without_discount_value);
        // Written as int 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(this.isHighlighted? 1 : 0);
    }

    public TMFareBreakupDM(Parcel in) {
        this.text = in.readString();
        this.value = in.readDouble();
        this.eventAttrKey = in.readString();
        // Field initializers run before this body, so children are appended to the empty list; the
        // class loader lets readList find TMFareBreakupDM for each child.
        in.readList(this.fare_breakup, TMFareBreakupDM.class.getClassLoader());
        this.without_discount_value = in.readDouble();
        this.isHighlighted = in.readInt()==1;
    }

    public static final Parcelable.Creator<TMFareBreakupDM> CREATOR = new Parcelable.Creator<TMFareBreakupDM>() {
        @Override public TMFareBreakupDM createFromParcel(Parcel source) {return new TMFareBreakupDM(source);}

        @Override public TMFareBreakupDM[] newArray(int size) {return new TMFareBreakupDM[size];}
    };

    public String getEventAttrKey() {
        return eventAttrKey;
    }

    public ArrayList<TMFareBreakupDM> getFare_breakup() {
        return fare_breakup;
    }

    public String getText() {
        return text;
    }

    public double getValue() {
        return value;
    }

    public double getWithoutDiscountValue() {
        return without_discount_value;
    }

    public boolean isHighlighted() {
        return isHighlighted;
    }

    public void setEventAttrKey(String eventAttrKey) {
        this.eventAttrKey = eventAttrKey;
    }

    /**
     * Stores the list reference as given; passing null replaces the empty default.
     */
    public void setFare_breakup(ArrayList<TMFareBreakupDM> fare_breakup) {
        this.fare_breakup = fare_breakup;
    }

    public void setHighlighted(boolean highlighted) {
        isHighlighted = highlighted;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setWithoutDiscountValue(double without_discount_value) {
        this.without_discount_value = without_discount_value;
    }
}
