/*
 * Holds one traveller as entered for a booking, with raw codes for gender, berth, food and
 * nationality, and turns those codes into display labels, mostly from string resources through the
 * application context. getPassengerPrefSubstring joins these labels into one "●"-separated summary
 * line, choosing its parts from the traveller's age and a booking config. compareTo orders
 * travellers from oldest to youngest. The Parcel constructor and writeToParcel must keep the same
 * field order to move instances between Android components.
 * IrctcBookingRequestPassengerDetailObject reads the hasOptedFor fields and passportNumber when it
 * builds the request form.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import app.booking6.FoodCodeMapper;

/**
 * The IrctcBookingTravellerDetailObject Data class used to hold Passengers to be added for booking.
 */
public class IrctcBookingTravellerDetailObject implements Parcelable, Comparable<IrctcBookingTravellerDetailObject> {
    public int id;
    public int user_id;
    public int age;
    public String name;
    public String gender;
    public String berth_choice;
    public String food_choice;
    public String nationality;
    public String passport_number;
    /**
     * The concession flags start true, so a traveller is opted in unless changed; the berth and
     * bedroll flags start false.
     */
    public boolean opted_berth = false;
    public boolean opted_ss_concession = true;
    public boolean bedroll_choice = false;
    public boolean hasOptedForBerth = false;
    public boolean hasOptedForSeniorCitizenConcession = true;
    public boolean hasOptedForBedroll = false;
    public String passportNumber;



    public IrctcBookingTravellerDetailObject() {
    }

    /**
     * Maps a two-letter berth code, compared ignoring case, to a label; null or any unknown code
     * gives "No berth choice", and only cabin and coupe come from string resources.
     */
    public String getBerthStringWithCode() {
        if (berth_choice == null) {
            return "No berth choice";
        }

        if (berth_choice.equalsIgnoreCase("UB")) {
            return "Upper berth";
        } else if (berth_choice.equalsIgnoreCase("LB")) {
            return "Lower berth";
        } else if (berth_choice.equalsIgnoreCase("MB")) {
            return "Middle berth";
        } else if (berth_choice.equalsIgnoreCase("SU")) {
            return "Side upper berth";
        } else if (berth_choice.equalsIgnoreCase("SM")) {
            return "Side middle berth";
        } else if (berth_choice.equalsIgnoreCase("SL")) {
            return "Side lower berth";
        } else if (berth_choice.equalsIgnoreCase("NC")) {
            return "No Choice";
        } else if (berth_choice.equalsIgnoreCase("WS")) {
            return "Window side";
        } else if (berth_choice.equalsIgnoreCase("CB")) {
            return Braneren.getAppContext().getString(R.string.cabin);
        } else if (berth_choice.equalsIgnoreCase("CP")) {
            return Braneren.getAppContext().getString(R.string.coupe);
        } else if (berth_choice.equalsIgnoreCase("NC")) {
            return "No berth choice";
        }


        return "No berth choice";
    }

    /**
     * Returns an empty string for null, the veg label for "V" and for any unrecognized code, the
     * non-veg label for "N" and the no-food label for "D".
     */
    public String getFoodPrefFromCode() {
        if (food_choice == null) {
            return "";
        }

        if (food_choice.equalsIgnoreCase("V")) {
            return Braneren.getAppContext().getString(R.string.veg);
        } else if (food_choice.equalsIgnoreCase("N")) {
            return Braneren.getAppContext().getString(R.string.non_veg);
        } else if (food_choice.equalsIgnoreCase("D")) {
            return Braneren.getAppContext().getString(R.string.no_food);
        }

        return Braneren.getAppContext().getString(R.string.veg);
    }

    /**
     * Null, "M" and any code other than "F" or "T" all fall back to the male label.
     */
    public String getGenderString() {
        if (gender == null) {
            return Braneren.getAppContext().getString(R.string.male);
        }

        if (gender.equalsIgnoreCase("F")) {
            return Braneren.getAppContext().getString(R.string.female);
        } else if (gender.equalsIgnoreCase("T")) {
            return Braneren.getAppContext().getString(R.string.trangender);
        }

        return Braneren.getAppContext().getString(R.string.male);
    }

    /**
     * Builds the summary from age and gender, then, for ages above 4, berth, optional food,
     * optional bedroll, optional concession and nationality, each followed by a "●" separator;
     * ages 4 and under get the no-fare label instead. Example: a 3-year-old male gives "3 yr ● " +
     * male label + " ● " + no-fare label.
     */
    public String getPassengerPrefSubstring(TrainListAvailabilityIrctcResponse.BookingConfig config) {
        String substring = "";
        boolean refundable = age > 4;
        substring = age + " yr";

        substring = substring + " \u25CF " + getGenderString();

        if (refundable) {
            substring = substring + " \u25CF ";

            // A traveller under 12 who has not opted for a berth shows the not-opted label in
            // place of the berth label.
            if (hasOptedForBerth == false && age < 12) {
                substring = substring + Braneren.getAppContext().getString(R.string.berth_not_opted) + " \u25CF ";
            } else {
                substring = substring + FoodCodeMapper.getFoodLabel(berth_choice) + " \u25CF ";
            }

            // Config flags are compared as strings, so only "true" in any case turns on the food
            // and bedroll parts.
            if (config.foodChoiceEnabled.equalsIgnoreCase("true")) {
                substring = substring + getFoodPrefFromCode() + " \u25CF ";
            }


            if (config.bedRollFlagEnabled.equalsIgnoreCase("true")) {
                substring = substring + (hasOptedForBedroll ? Braneren.getAppContext().getString(R.string.bedroll_opted) : Braneren.getAppContext().getString(R.string.no_bedroll)) + " \u25CF ";
            }

            // Age limits here are fixed at 60 for "M" and 58 for "F", and the concession part
            // appears only when the config marks senior citizen concession as applicable.
            if ((gender.equalsIgnoreCase("M") && age >= 60)
                    || (gender.equalsIgnoreCase("F") && age >= 58)) {

                if (config.seniorCitizenApplicable.trim().equalsIgnoreCase("true")) {
                    substring = substring + (hasOptedForSeniorCitizenConcession ? Braneren.getAppContext().getString(R.string.concession) : Braneren.getAppContext().getString(R.string.no_concession)) + " \u25CF ";
                }
            }

            // Nationality ends the string with no trailing separator; "in" in any case shows the
            // India label, and any other code is shown upper-cased.
            substring = substring + (nationality.equalsIgnoreCase("in") ? Braneren.getAppContext().getString(R.string.india) : nationality.toUpperCase());

        } else {
            substring = substring + " \u25CF " + Braneren.getAppContext().getString(R.string.no_fare_charged);
        }

        return substring;
    }


    public static final Creator<IrctcBookingTravellerDetailObject> CREATOR = new Creator<IrctcBookingTravellerDetailObject>() {
        @Override
        public IrctcBookingTravellerDetailObject createFromParcel(Parcel in) {
            return new IrctcBookingTravellerDetailObject(in);
        }

        @Override
        public IrctcBookingTravellerDetailObject[] newArray(int size) {
            return new IrctcBookingTravellerDetailObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeInt(age);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeString(berth_choice);
        dest.writeString(food_choice);
        dest.writeString(nationality);
        dest.writeString(passport_number);
        // Booleans are written with writeValue; the constructor reads them back with readValue and
        // unboxes them into primitive fields.
        dest.writeValue(opted_berth);
        dest.writeValue(opted_ss_concession);
        dest.writeValue(bedroll_choice);
        dest.writeValue(hasOptedForBerth);
        dest.writeValue(hasOptedForSeniorCitizenConcession);
        dest.writeValue(hasOptedForBedroll);
        dest.writeString(passportNumber);

    }

    /**
     * Sorts by age descending: ages 30, 65 and 5 come out as 65, 30, 5; equal ages compare as 0,
     * so their relative order depends on the sort used.
     */
    @Override
    public int compareTo(IrctcBookingTravellerDetailObject another) {
        if (this.age > another.age) {
            return -1;
        } else if (this.age < another.age) {
            return 1;
        }

        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes; adding or moving a field means changing
     * both.
     */
    public IrctcBookingTravellerDetailObject(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        age = in.readInt();
        name = in.readString();
        gender = in.readString();
        berth_choice = in.readString();
        food_choice = in.readString();
        nationality = in.readString();
        passport_number = in.readString();
        opted_berth = (Boolean) in.readValue(Boolean.class.getClassLoader());
        opted_ss_concession = (Boolean) in.readValue(Boolean.class.getClassLoader());
        bedroll_choice = (Boolean) in.readValue(Boolean.class.getClassLoader());

        hasOptedForBerth = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasOptedForSeniorCitizenConcession = (Boolean) in.readValue(Boolean.class.getClassLoader());
        hasOptedForBedroll = (Boolean) in.readValue(Boolean.class.getClassLoader());
        passportNumber = in.readString();
    }

    @Override
    public String toString() {
        return "IrctcBookingTravellerDetailObject{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", age=" + age +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", berth_choice='" + berth_choice + '\'' +
                ", food_choice='" + food_choice + '\'' +
                ", nationality='" + nationality + '\'' +
                ", passport_number='" + passport_number + '\'' +
                ", opted_berth=" + opted_berth +
                ", opted_ss_concession=" + opted_ss_concession +
                ", bedroll_choice=" + bedroll_choice +
                ", hasOptedForBerth=" + hasOptedForBerth +
                ", hasOptedForSeniorCitizenConcession=" + hasOptedForSeniorCitizenConcession +
                ", hasOptedForBedroll=" + hasOptedForBedroll +
                ", passportNumber='" + passportNumber + '\'' +
                '}';
    }
}
