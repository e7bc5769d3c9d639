/*
 * Gathers everything a booking request needs: adult and infant lists, GST details, contact and
 * station details, reservation flags and address, with defaults set in the no-argument
 * constructor. getPassengerCount counts adults and infants together. The object moves between
 * Android components through Parcel, where writeToParcel and the Parcel constructor must handle
 * fields in the same order. markRequestSavedTimeStamp records the save time, and
 * isOlderThanAllowed later compares it with the clock to detect a request older than twenty hours.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.RemoteConfigStore;

import java.util.ArrayList;

/**
 * This is a large object which carries all the data needed to be sent to backend to initiate the booking.
 * It records when it was saved so that stale requests can be detected.
 */
public class IrctcBookingWithPassengersObject implements Parcelable {
    public ArrayList<IrctcBookingRequestPassengerDetailObject> passengerList;
    public ArrayList<IrctcBookingRequestInfantDetailObject> infantList;
    public IrctcBookingRequestGSTInfoObject gstDetails;
    public Boolean travelInsuranceOpted;
    public String enquiryType;
    public String autoUpgradationSelected;
    public String ignoreChoiceIfWl;
    public String moreThanOneDay;          // true / false
    public String retry_tm_booking_id;
    public String email;
    public String mobileNumber;
    public String boardingStation;
    public String reservationUptoStation;
    public String boardingStationFull;
    public String reservationUptoStationFull;
    public String reservationChoice;
    public String coachId;
    public String ticketType;
    public String clusterFlag;          // Y/N
    public String cod;
    public String ssQuotaSplitCoach;    // Y/N
    public String gnToCkOpted;
    public String masterId = "WTRNMN00000";
    public String wsUserLogin;
    public String address;
    public IrctcBookingDestAddressField tktAddress;
    public Boolean fcsAvailable = false;
    public Boolean fcsOpted = false;
    public Boolean isTAOpted = false;

    /**
     * Age limit in hours used by isOlderThanAllowed.
     */
    private static int MAX_HOUR = 20;
    /**
     * Milliseconds since the epoch, set only by markRequestSavedTimeStamp and carried through the
     * Parcel; it stays 0 until marked.
     */
    private long localTimeStamp;
    public String versionCode;

    /**
     * Flag fields default to string values such as "false" and "N"; ignoreChoiceIfWl is taken from
     * remote configuration when the object is built, so it holds the value the store had at that
     * moment.
     */
    public IrctcBookingWithPassengersObject() {
        passengerList = new ArrayList<>();
        infantList = new ArrayList<>();
        enquiryType = "3";
        ignoreChoiceIfWl = RemoteConfigStore.getIgnoreChoiceIfWlString();
        moreThanOneDay = "false";
        ticketType = "E";
        clusterFlag = "N";
        cod = "false";
        ssQuotaSplitCoach = "N";
        gnToCkOpted = "false";
        masterId = "WTRNMN00000";
    }

    /**
     * Null or empty lists add nothing, so two adults and one infant give 3 and a fresh object
     * gives 0.
     */
    public int getPassengerCount() {
        int count = 0;

        if (passengerList != null && !passengerList.isEmpty()) {
            count += passengerList.size();
        }

        if (infantList != null && !infantList.isEmpty()) {
            count += infantList.size();
        }

        return count;
    }


    public static final Creator<IrctcBookingWithPassengersObject> CREATOR = new Creator<IrctcBookingWithPassengersObject>() {
        @Override
        public IrctcBookingWithPassengersObject createFromParcel(Parcel in) {
            return new IrctcBookingWithPassengersObject(in);
        }

        @Override
        public IrctcBookingWithPassengersObject[] newArray(int size) {
            return new IrctcBookingWithPassengersObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed lists pair with createTypedArrayList in the constructor; each element goes
        // through its own class's Parcelable code.
        dest.writeTypedList(passengerList);
        dest.writeTypedList(infantList);
        dest.writeParcelable(gstDetails, flags);

        // Boolean objects are written as values, which keeps null
        dest.writeValue(travelInsuranceOpted);
        dest.writeString(enquiryType);
        dest.writeString(autoUpgradationSelected);
        dest.writeString(ignoreChoiceIfWl);
        dest.writeString(moreThanOneDay);
        dest.writeString(boardingStation);
        dest.writeString(reservationUptoStation);
        dest.writeString(mobileNumber);
        dest.writeString(email);
        dest.writeString(boardingStationFull);
        dest.writeString(reservationUptoStationFull);
        dest.writeString(reservationChoice);
        dest.writeString(coachId);
        dest.writeString(ticketType);
        dest.writeString(clusterFlag);
        dest.writeString(cod);
        dest.writeString(ssQuotaSplitCoach);
        dest.writeString(gnToCkOpted);
        dest.writeString(masterId);
        dest.writeString(wsUserLogin);
        // Carrying localTimeStamp lets a restored object keep its original save time for
        // isOlderThanAllowed.
        dest.writeLong(localTimeStamp);
        dest.writeString(versionCode);
        dest.writeString(retry_tm_booking_id);
        dest.writeString(address);
        dest.writeParcelable(tktAddress, flags);
        dest.writeValue(fcsAvailable);
        dest.writeValue(fcsOpted);
        dest.writeValue(isTAOpted);

    }

    /**
     * Reads fields in the exact order writeToParcel writes them; any field added to one side must
     * be added at the same position on the other.
     */
    public IrctcBookingWithPassengersObject(Parcel in) {
        passengerList = in.createTypedArrayList(IrctcBookingRequestPassengerDetailObject.CREATOR);
        infantList = in.createTypedArrayList(IrctcBookingRequestInfantDetailObject.CREATOR);
        gstDetails = in.readParcelable(IrctcBookingRequestGSTInfoObject.class.getClassLoader());
        travelInsuranceOpted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        enquiryType = in.readString();
        autoUpgradationSelected = in.readString();
        ignoreChoiceIfWl = in.readString();
        moreThanOneDay = in.readString();
        boardingStation = in.readString();
        reservationUptoStation = in.readString();
        mobileNumber = in.readString();
        email = in.readString();
        boardingStationFull = in.readString();
        reservationUptoStationFull = in.readString();
        reservationChoice = in.readString();
        coachId = in.readString();
        ticketType = in.readString();
        clusterFlag = in.readString();
        cod = in.readString();
        ssQuotaSplitCoach = in.readString();
        gnToCkOpted = in.readString();
        masterId = in.readString();
        wsUserLogin = in.readString();
        localTimeStamp = in.readLong();
        versionCode = in.readString();
        retry_tm_booking_id = in.readString();
        address = in.readString();
        tktAddress = in.readParcelable(IrctcBookingDestAddressField.class.getClassLoader());
        fcsAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fcsOpted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isTAOpted = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public void markRequestSavedTimeStamp() {
        this.localTimeStamp = System.currentTimeMillis();
    }

    /**
     * Elapsed milliseconds are divided down to whole seconds and compared with 20 * 60 * 60 =
     * 72000; 72001 seconds after saving returns true, and exactly 72000 returns false. An object
     * never marked has a timestamp of 0, so it always counts as too old.
     */
    public boolean isOlderThanAllowed() {
        if ((System.currentTimeMillis() - this.localTimeStamp) / 1000 > MAX_HOUR * 60 * 60) {
            return true;
        }

        return false;
    }
}
