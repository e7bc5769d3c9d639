/*
 * Payment option that can travel in a Parcel, keeping plain fields, two typed lists and three Gson
 * JSON trees. writeToParcel and the Parcel constructor must process the fields in one matching
 * order. The JSON trees go through the Parcel as their string form and are parsed back with Gson.
 * Getters and setters give the rest of the app access.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class IrctcBookingPaymentOptions implements Parcelable {
    private String option;
    private String name;
    /**
     * -1 for the gateway id and both amounts shows a value never assigned; the lists start empty
     * rather than null.
     */
    private int gateway_id = -1;
    private boolean is_selected = false;
    private double total_amount = -1;
    private ArrayList<TMPaymentOptionOfferDM> offers = new ArrayList<>();
    private ArrayList<TMFareBreakupDM> fare_breakup = new ArrayList<>();
    private double without_discount_total_amount = -1;

    @SerializedName("config")
    private JsonObject config = null;

    @SerializedName("rzp_offers")
    private JsonArray rzpConfigOffers = new JsonArray();

    @SerializedName("offer_strip_config")
    private JsonObject offerStripConfig;

    public static final Creator<IrctcBookingPaymentOptions> CREATOR = new Creator<IrctcBookingPaymentOptions>() {
        @Override
        public IrctcBookingPaymentOptions createFromParcel(Parcel in) {
            return new IrctcBookingPaymentOptions(in);
        }

        @Override
        public IrctcBookingPaymentOptions[] newArray(int size) {
            return new IrctcBookingPaymentOptions[size];
        }
    };

    public IrctcBookingPaymentOptions() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(option);
        dest.writeString(name);
        dest.writeInt(gateway_id);
        // The boolean goes as one byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte((byte) (is_selected ? 1 : 0));
        dest.writeDouble(total_amount);
        // A null list is written as a length of -1, and createTypedArrayList then returns null
        // instead of an empty list.
        dest.writeTypedList(offers);
        dest.writeTypedList(fare_breakup);
        dest.writeDouble(without_discount_total_amount);
        // A null tree is written as "", which Gson's fromJson turns back into null, so null
        // survives the round trip as null.
        dest.writeString(config != null ? config.toString() : "");
        dest.writeString(rzpConfigOffers != null ? rzpConfigOffers.toString() : "");
        dest.writeString(offerStripConfig != null ? offerStripConfig.toString() : "");
    }

    /**
     * Reads in exactly the order writeToParcel wrote: option, name, gateway_id, is_selected,
     * total_amount, offers, fare_breakup, without_discount_total_amount, then the three JSON
     * strings.
     */
    public IrctcBookingPaymentOptions(Parcel in) {
        option = in.readString();
        name = in.readString();
        gateway_id = in.readInt();
        is_selected = in.readByte() != 0;
        total_amount = in.readDouble();
        offers = in.createTypedArrayList(TMPaymentOptionOfferDM.CREATOR);
        fare_breakup = in.createTypedArrayList(TMFareBreakupDM.CREATOR);
        without_discount_total_amount = in.readDouble();
        // A fresh Gson parses each string; a JSON string that does not parse as the expected type
        // throws here.
        config = new Gson().fromJson(in.readString(), JsonObject.class);
        rzpConfigOffers = new Gson().fromJson(in.readString(), JsonArray.class);
        offerStripConfig = new Gson().fromJson(in.readString(), JsonObject.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public JsonObject getConfig() {
        return config;
    }

    public ArrayList<TMFareBreakupDM> getFare_breakup() {
        return fare_breakup;
    }

    public int getGateway_id() {
        return gateway_id;
    }

    public String getName() {
        return name;
    }

    public JsonObject getOfferStripConfig() {
        return offerStripConfig;
    }

    public ArrayList<TMPaymentOptionOfferDM> getOffers() {
        return offers;
    }

    public String getOption() {
        return option;
    }

    public JsonArray getRzpConfigOffers() {
        return rzpConfigOffers;
    }

    /**
     * Returns a boxed Double built from the primitive, so it is non-null.
     */
    public Double getTotal_amount() {
        return total_amount;
    }

    public double getWithout_discount_total_amount() {
        return without_discount_total_amount;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setFare_breakup(ArrayList<TMFareBreakupDM> fare_breakup) {
        this.fare_breakup = fare_breakup;
    }

    public void setGateway_id(int gateway_id) {
        this.gateway_id = gateway_id;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffers(ArrayList<TMPaymentOptionOfferDM> offers) {
        this.offers = offers;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public void setWithout_discount_total_amount(double without_discount_total_amount) {
        this.without_discount_total_amount = without_discount_total_amount;
    }
}
