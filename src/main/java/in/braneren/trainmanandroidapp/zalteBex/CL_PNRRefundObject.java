/*
 * Holds a PNR's fare and its refund details: a tip, a star-mark note, a disclaimer, the
 * cancellation charges, and a schedule kept as two parallel lists of expiry times and charges. The
 * JSON constructor fills these from a response object, and the Parcel constructor together with
 * writeToParcel moves the object between components in one fixed field order.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CL_PNRRefundObject implements Parcelable {

    /**
     * Any exception is swallowed, so fields keep whatever was set before the failure. If "refund"
     * is missing, getJSONObject throws, so only fare is set and both lists stay null. If a
     * schedule entry lacks a key, the entries read before it are kept.
     */
    public CL_PNRRefundObject(JSONObject jsonObject) {
        try {
            this.fare = jsonObject.has("fare") ? jsonObject.getString("fare") : null;
            JSONObject refundObject = jsonObject.getJSONObject("refund");
            if (refundObject != null) {
                this.tipString = refundObject.has("tip") ? refundObject.getString("tip") : null;
                this.refundStarMarkString = refundObject.has("star_mark") ? refundObject.getString("star_mark") : null ;
                this.refundDisclaimerString = refundObject.has("disclaimer") ? refundObject.getString("disclaimer") : null;
                this.refundAmount = refundObject.has("cancellation_charges") ? refundObject.getString("cancellation_charges") : null;
                // The lists grow together, so index i in dates and index i in fares describe the
                // same schedule entry.
                dates = new ArrayList<>();
                fares = new ArrayList<>();
                JSONArray array = refundObject.getJSONArray("refund_schedule");
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject object = array.getJSONObject(i);
                    dates.add(object.getString("expiry_time"));
                    fares.add(object.getString("cancellation_charges"));
                }
            }

        } catch (Exception e) {
            //ignore
        }

    }

    public String getRefundDisclaimerString() {
        return refundDisclaimerString;
    }

    private String refundDisclaimerString;

    public String getRefundAmount() {
        return refundAmount;
    }

    private String refundAmount;



    public String getFare() {
        return fare;
    }

    private String fare;

    public String getTipString() {
        return tipString;
    }

    private String tipString;

    public ArrayList<String> getDates() {
        return dates;
    }

    private ArrayList<String> dates;

    public ArrayList<String> getFares() {
        return fares;
    }

    private ArrayList<String> fares;

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The field order here must match the Parcel constructor exactly; reordering either side would
     * swap the values of the strings read back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fare);
        dest.writeString(this.refundAmount);
        dest.writeString(this.refundStarMarkString);
        dest.writeString(this.refundDisclaimerString);
        dest.writeString(this.tipString);
        // A null list is still written, and createStringArrayList gives back null for it, so a
        // partially parsed object round-trips unchanged.
        dest.writeStringList(this.dates);
        dest.writeStringList(this.fares);

    }

    public CL_PNRRefundObject(Parcel in) {
        this.fare = in.readString();
        this.refundAmount = in.readString();
        this.refundStarMarkString = in.readString();
        this.refundDisclaimerString  = in.readString();
        this.tipString = in.readString();
        this.dates = in.createStringArrayList();
        this.fares = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CL_PNRRefundObject> CREATOR = new Parcelable.Creator<CL_PNRRefundObject>() {
        @Override
        public CL_PNRRefundObject createFromParcel(Parcel source) {
            return new CL_PNRRefundObject(source);
        }

        @Override
        public CL_PNRRefundObject[] newArray(int size) {
            return new CL_PNRRefundObject[size];
        }
    };

    public String getRefundStarMarkString() {
        return refundStarMarkString;
    }

    private String refundStarMarkString;

}
