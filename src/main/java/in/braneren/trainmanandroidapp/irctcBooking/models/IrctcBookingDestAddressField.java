/*
 * Seven-part postal address that can travel in a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in one fixed order, and CREATOR uses that constructor. The getters and
 * setters expose the address, street and colony fields as lines one, two and three.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

public class IrctcBookingDestAddressField implements Parcelable {
    private String address;
    private String street;
    private String colony;
    private String city;
    private String postOffice;
    private String stateName;
    private String pinCode;

    /**
     * Android finds this public static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<IrctcBookingDestAddressField> CREATOR = new Creator<IrctcBookingDestAddressField>() {
        @Override
        public IrctcBookingDestAddressField createFromParcel(Parcel in) {
            return new IrctcBookingDestAddressField(in);
        }

        @Override
        public IrctcBookingDestAddressField[] newArray(int size) {
            return new IrctcBookingDestAddressField[size];
        }
    };

    /**
     * Leaves every field null, so unset parts write and read back as null.
     */
    public IrctcBookingDestAddressField() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order here must match the read order in the Parcel constructor: address, street,
        // colony, pinCode, postOffice, city, stateName.
        dest.writeString(address);
        dest.writeString(street);
        dest.writeString(colony);
        dest.writeString(pinCode);
        dest.writeString(postOffice);
        dest.writeString(city);
        dest.writeString(stateName);
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; swapping two reads silently puts
     * one field's text into another, since all seven are strings.
     */
    public IrctcBookingDestAddressField(Parcel in) {
        address = in.readString();
        street = in.readString();
        colony = in.readString();
        pinCode = in.readString();
        postOffice = in.readString();
        city = in.readString();
        stateName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Line one maps to address, line two to street and line three to colony.
     */
    public String getAddLineOne() {
        return address;
    }

    public String getAddLineThree() {
        return colony;
    }

    public String getAddLineTwo() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public String getState() {
        return stateName;
    }

    public void setAddLineOne(String address) {
        this.address = address;
    }

    public void setAddLineThree(String colony) {
        this.colony = colony;
    }

    public void setAddLineTwo(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setState(String stateName) {
        this.stateName = stateName;
    }
}
