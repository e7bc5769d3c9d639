/*
 * Builds and carries the per-passenger record that goes into a booking request, with every field
 * held as a string except the child berth flag. The static factory turns an
 * IrctcBookingTravellerDetailObject into this form. It decides the identity card type and the
 * concession code from nationality, age, gender and age limits passed in by the caller. Instances
 * move between Android components through Parcel, where writeToParcel and the Parcel constructor
 * must write and read fields in one fixed order. equal gives a loose identity check on name, age
 * and gender.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The IrctcBookingRequestPassengerDetailObject class basic information about the particular passenger.
 * It is used to encapsulate the passenger detail that we need to send with booking request packet.
 */
public class IrctcBookingRequestPassengerDetailObject implements Parcelable {
    public String passengerSerialNumber;
    public String passengerAge;
    public String passengerName;
    public String passengerGender;
    public String passengerBerthChoice;
    public String passengerFoodChoice;
    public String passengerNationality;
    public String passengerBedrollChoice; // "true" / "false"
    public String concessionOpted;  // "true" / "false"
    public String passengerConcession;  // SRCTZN / SRCTNW / NOCONC
    public String passengerIcardFlag;
    public String passengerCardType;    // NULL_IDCARD / PASSPORT
    public String passengerCardNumber;
    /**
     * Stays null unless the factory sees a child; writeValue keeps that null through a Parcel.
     */
    public Boolean childBerthFlag; // only set for children

    /**
     * Defaults mark the passenger as carrying no identity card; the factory overrides both only
     * when nationality is not "IN".
     */
    public IrctcBookingRequestPassengerDetailObject() {
        passengerIcardFlag = "false";
        passengerCardType = "NULL_IDCARD";
    }

    public static IrctcBookingRequestPassengerDetailObject getPassengerObjectFromPassenger(IrctcBookingTravellerDetailObject traveller,
                                                                                              int serialNumber,
                                                                                              int irctcSeniorCitizenMaleAge,
                                                                                              int irctcSeniorCitizenFemaleAge,
                                                                                              int childMaxAllowedAge) {
        IrctcBookingRequestPassengerDetailObject reqObj = new IrctcBookingRequestPassengerDetailObject();
        // Numbers become strings by concatenation, so serial 3 and age 45 become "3" and "45".
        reqObj.passengerSerialNumber = "" + serialNumber;
        reqObj.passengerAge = "" + traveller.age;
        reqObj.passengerName = traveller.name;
        reqObj.passengerGender = traveller.gender;
        // Code "nc" in any case becomes an empty string, so no berth preference is sent; any other
        // code passes through unchanged.
        reqObj.passengerBerthChoice = traveller.berth_choice.equalsIgnoreCase("nc") ? "" : traveller.berth_choice;
        reqObj.passengerFoodChoice = traveller.food_choice;
        reqObj.passengerNationality = traveller.nationality;
        reqObj.passengerBedrollChoice = traveller.hasOptedForBedroll ? "true" : "false";

        // non-Indian passengers are identified by passport
        if (!reqObj.passengerNationality.equalsIgnoreCase("IN")) {
            reqObj.passengerCardType = "PASSPORT";
            // Reads the traveller's passportNumber field, not passport_number.
            reqObj.passengerCardNumber = traveller.passportNumber;
            reqObj.passengerIcardFlag = "true";
        }

        // The male check runs first, then the female check; anyone matching neither, including
        // genders other than M and F, gets NOCONC with concessionOpted "false". Example with
        // limits 60 and 58: a man of 62 who opted gets SRCTZN, a woman of 59 who declined gets
        // NOCONC, and a man of 59 falls through to NOCONC because the female branch needs "F".
        if (traveller.age >= irctcSeniorCitizenMaleAge && traveller.gender.equalsIgnoreCase("M")) {
            if (traveller.hasOptedForSeniorCitizenConcession) {
                reqObj.concessionOpted = "true";
                reqObj.passengerConcession = "SRCTZN";
            } else {
                reqObj.concessionOpted = "false";
                reqObj.passengerConcession = "NOCONC";
            }
        } else if (traveller.age >= irctcSeniorCitizenFemaleAge && traveller.gender.equalsIgnoreCase("F")) {
            if (traveller.hasOptedForSeniorCitizenConcession) {
                reqObj.concessionOpted = "true";
                reqObj.passengerConcession = "SRCTNW";
            } else {
                reqObj.concessionOpted = "false";
                reqObj.passengerConcession = "NOCONC";
            }
        } else {
            reqObj.concessionOpted = "false";
            reqObj.passengerConcession = "NOCONC";
        }

        // childMaxAllowedAge is inclusive: with a limit of 11, an 11-year-old gets childBerthFlag
        // copied from hasOptedForBerth and a 12-year-old leaves it null.
        if (traveller.age <= childMaxAllowedAge) {
            reqObj.childBerthFlag = traveller.hasOptedForBerth;
        }

        return reqObj;
    }

    /**
     * Compares only name, age and gender with String.equals, so two passengers who differ only in
     * berth or food count as the same; it does not override Object.equals, so collections do not
     * use it.
     */
    public boolean equal(IrctcBookingRequestPassengerDetailObject passenger) {
        if (passenger.passengerName.equals(this.passengerName)
                && passenger.passengerAge.equals(this.passengerAge)
                && passenger.passengerGender.equals(this.passengerGender)) {
            return true;
        }

        return false;
    }

    public static final Parcelable.Creator<IrctcBookingRequestPassengerDetailObject> CREATOR = new Parcelable.Creator<IrctcBookingRequestPassengerDetailObject>() {
        @Override
        public IrctcBookingRequestPassengerDetailObject createFromParcel(Parcel in) {
            return new IrctcBookingRequestPassengerDetailObject(in);
        }

        @Override
        public IrctcBookingRequestPassengerDetailObject[] newArray(int size) {
            return new IrctcBookingRequestPassengerDetailObject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(passengerSerialNumber);
        dest.writeString(passengerAge);
        dest.writeString(passengerName);
        dest.writeString(passengerGender);
        dest.writeString(passengerBerthChoice);
        dest.writeString(passengerFoodChoice);
        dest.writeString(passengerBedrollChoice);
        dest.writeString(concessionOpted);
        dest.writeString(passengerConcession);
        dest.writeString(passengerIcardFlag);
        dest.writeString(passengerCardType);
        dest.writeString(passengerCardNumber);
        dest.writeValue(childBerthFlag);
        dest.writeString(passengerNationality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public IrctcBookingRequestPassengerDetailObject(Parcel in) {
        passengerSerialNumber = in.readString();
        passengerAge = in.readString();
        passengerName = in.readString();
        passengerGender = in.readString();
        passengerBerthChoice = in.readString();
        passengerFoodChoice = in.readString();
        passengerBedrollChoice = in.readString();
        concessionOpted = in.readString();
        passengerConcession = in.readString();
        passengerIcardFlag = in.readString();
        passengerCardType = in.readString();
        passengerCardNumber = in.readString();
        // readValue with the Boolean class loader restores null, true or false exactly as
        // writeValue wrote it.
        childBerthFlag = (Boolean)in.readValue(Boolean.class.getClassLoader());
        passengerNationality = in.readString();
    }
}
