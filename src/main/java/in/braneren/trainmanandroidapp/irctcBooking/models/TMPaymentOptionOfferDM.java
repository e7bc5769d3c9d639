/*
 * Carries an offer's text and icon address, which Gson fills from the "text" and "url" keys and
 * which callers read through getters only. As a Parcelable it can travel in an Intent or a Bundle.
 * The Parcel constructor reads text and then url, in the same order writeToParcel writes them.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An offer shown under a payment option: its text and, when it has one, the address of its icon.
 */
public class TMPaymentOptionOfferDM implements Parcelable {
    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;

    public static final Creator<TMPaymentOptionOfferDM> CREATOR = new Creator<TMPaymentOptionOfferDM>() {
        @Override
        public TMPaymentOptionOfferDM createFromParcel(Parcel in) {
            return new TMPaymentOptionOfferDM(in);
        }

        @Override
        public TMPaymentOptionOfferDM[] newArray(int size) {
            return new TMPaymentOptionOfferDM[size];
        }
    };

    public TMPaymentOptionOfferDM() {
    }

    /**
     * Each field must be read here at the same position at which writeToParcel writes it.
     * Otherwise every later value shifts.
     */
    protected TMPaymentOptionOfferDM(Parcel in) {
        text = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
