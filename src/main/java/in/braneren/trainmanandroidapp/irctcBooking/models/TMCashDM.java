/*
 * Holds a cash-balance option: a balance, usable balances keyed by string, two text strings and
 * selected and disabled flags. It has plain getters and setters and Parcelable code that writes
 * and reads the fields in one fixed order.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TMCashDM implements Parcelable{

    /**
     * With the no-argument constructor, balance stays -1.0 and usable_balance stays null until
     * they are set.
     */
    private double balance = -1.0;
    private HashMap<String, Double> usable_balance = null;
    private String sub_text = "";
    private String text = "";
    private boolean is_selected = false;
    private boolean is_disabled = false;

    public TMCashDM() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeMap accepts the null default, and readHashMap then returns null.
        dest.writeDouble(this.balance);
        dest.writeMap(this.usable_balance);
        dest.writeString(this.sub_text);
        dest.writeString(this.text);
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_disabled ? (byte) 1 : (byte) 0);
    }

    public TMCashDM(Parcel in) {
        this.balance = in.readDouble();
        // Keys and values are Strings and Doubles, which Parcel stores as built-in types, so the
        // HashMap class loader is enough.
        this.usable_balance = in.readHashMap(HashMap.class.getClassLoader());
        this.sub_text = in.readString();
        this.text = in.readString();
        this.is_selected = in.readByte() != 0;
        this.is_disabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TMCashDM> CREATOR = new Parcelable.Creator<TMCashDM>() {
        @Override public TMCashDM createFromParcel(Parcel source) {return new TMCashDM(source);}

        @Override public TMCashDM[] newArray(int size) {return new TMCashDM[size];}
    };

    public double getBalance() {
        return balance;
    }

    public String getSub_text() {
        return sub_text;
    }

    public String getText() {
        return text;
    }

    /**
     * Same lookup as getUsable_balance_with_key. It throws NullPointerException if usable_balance
     * was never set, and a missing key gives null.
     */
    public Double getUsableBalanceWithKey(String key){
        return usable_balance.get(key);
    }

    public HashMap<String, Double> getUsable_balance() {
        return usable_balance;
    }

    public Double getUsable_balance_with_key(String key) {
        return usable_balance.get(key);
    }

    public boolean isIs_disabled() {
        return is_disabled;
    }

    public boolean isIs_selected() {
        return is_selected;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public void setSub_text(String sub_text) {
        this.sub_text = sub_text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Stores the map reference as given, so later changes by the caller are visible here.
     */
    public void setUsable_balance(HashMap<String, Double> usable_balance) {
        this.usable_balance = usable_balance;
    }
}
