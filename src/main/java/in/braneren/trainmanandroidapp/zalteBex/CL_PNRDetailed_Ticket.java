/*
 * Holds one passenger's PNR status — booking status, current status, berth type, a confirmation
 * percentage and an optional frozen result — and turns them into display text and colours. Every
 * colour and label method first maps the percentage to a state through getConfirmationChanceState,
 * so the thresholds there drive the UI. setFreezeConfirmation overwrites the percentage, so any
 * later state lookup reflects the frozen result. The object travels between components as a
 * Parcelable, and the constructor and writeToParcel keep the same field order.
 */
package in.braneren.trainmanandroidapp.zalteBex;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

public class CL_PNRDetailed_Ticket implements Parcelable {

    /**
     * Placeholder shown by the display getters when a status is missing or the state is INVALID.
     */
    public static final String DASH = "----";


    private String bookingStatus;
    private String currentStatus;
    private String berthType;

    private  String freezeConfirmation;
    public boolean isStatusUpgraded() {
        return statusUpgraded;
    }

    private boolean statusUpgraded;

    public int getConfirmationChances() {
        return confirmationChances;
    }

    /**
     * A value of -1 means unknown; getConfirmationChanceState maps any negative value to INVALID.
     */
    private int confirmationChances = -1;

    public CL_PNRDetailed_Ticket(String bookingStatus, String currentStatus, int confirmationChances, String berthType, boolean statusUpgraded) {
        this.bookingStatus = bookingStatus;
        this.confirmationChances = confirmationChances;
        this.currentStatus = currentStatus;
        this.berthType = berthType;
        this.statusUpgraded = statusUpgraded;
    }

    public String getBookingStatus() {
        // The plain getter returns "" for a missing status, while getBookingStatusToDisplay
        // returns DASH instead.
        if (BranerenUtils.hasValue(this.bookingStatus)) {
            return this.bookingStatus;
        } else {
            return "";
        }
    }
    public String getBookingStatusToDisplay() {
        if (BranerenUtils.hasValue(this.bookingStatus)) {
            return this.bookingStatus;
        } else {
            return DASH;
        }
    }
    /**
     * State codes returned by getConfirmationChanceState; NA means exactly 0 percent and INVALID
     * means a negative value.
     */
    public static final int NA = 0;
    public static final int GREEN = 1;
    public static final int YELLOW = 2;
    public static final int RED = 3;
    public static final int INVALID = 4;

    /**
     * Resolves the colour through the application context: orange for INVALID or NA, red below 50,
     * yellow from 50 to 64, and green otherwise.
     */
    public int getConfirmationChanceColorCode() {
        int confirmationChanceState = getConfirmationChanceState();

        if (confirmationChanceState == INVALID || confirmationChanceState == NA) {
            return Braneren.getAppContext().getResources().getColor(R.color.orange_primary);
        }
        if (confirmationChanceState == RED) {
            return Braneren.getAppContext().getResources().getColor(R.color.red);
        }
        if (confirmationChanceState == YELLOW) {
            return Braneren.getAppContext().getResources().getColor(R.color.yellow);
        }
        return Braneren.getAppContext().getResources().getColor(R.color.green_success);

    }


    /**
     * Uses the same mapping as getConfirmationChanceColorCode, but reads resources from the
     * caller's context instead of the application context.
     */
    public int getConfirmationChanceColorCodewithContext(Context context) {
        int confirmationChanceState = getConfirmationChanceState();

        if (confirmationChanceState == INVALID || confirmationChanceState == NA) {
            return context.getResources().getColor(R.color.orange_primary);
        }
        if (confirmationChanceState == RED) {
            return context.getResources().getColor(R.color.red);
        }
        if (confirmationChanceState == YELLOW) {
            return context.getResources().getColor(R.color.yellow);
        }
        return context.getResources().getColor(R.color.green_success);
    }

    /**
     * These text thresholds do not match the colour states: 64 gives "less likely", 65 to 99 give
     * "very likely" (a GREEN state), and 100 or more gives "confirmed". Both 0 and 1 to 49 give
     * "least likely", and a negative value gives "".
     */
    public String getConfirmationChanceStatusWithPercentContext(Context context) {
        if (confirmationChances < 0) {
            return "";
        }

        if (confirmationChances == 0) {
            return context.getString(R.string.least_likely_to_confirm);
        }

        if (confirmationChances < 50) {
            return context.getString(R.string.least_likely_to_confirm);
        }

        if (confirmationChances < 65) {
            return context.getString(R.string.less_likely_to_confirm);
        }

        if (confirmationChances < 100) {
            return context.getString(R.string.very_likely_to_confirm);
        }
        return context.getString(R.string.confirmed);
    }

    /**
     * A frozen result takes precedence over the percentage; otherwise 0 shows "N.A.", a negative
     * value shows DASH, and 42 shows "42%".
     */
    public String getConfirmationChangeToDisplay() {
        if (BranerenUtils.hasValue(this.freezeConfirmation)) {
            return this.freezeConfirmation;
        } else {
            int cnfState = getConfirmationChanceState();
            if (cnfState == NA) {
                return "N.A.";
            }
            if (cnfState == INVALID) {
                return DASH;
            }
            return this.confirmationChances + "%";
        }

    }



    /**
     * Hex strings for the same four colour buckets as the resource-based colour methods, for
     * callers that need a colour string.
     */
    public String getColorCodeBasedOnChances() {
        int confirmationChanceState = getConfirmationChanceState();

        if (confirmationChanceState == INVALID || confirmationChanceState == NA) {
            return "#FF8126";
        }
        if (confirmationChanceState == RED) {
            return "#FF0000";
        }
        if (confirmationChanceState == YELLOW) {
            return "#C7C748";
        }
        return "#76CA66";
    }


    public String getCurrentStatus() {
        if (BranerenUtils.hasValue(currentStatus)) {
            return currentStatus;
        }
        return "";
    }
    public String getCurrentStatusToDisplay() {
        if (BranerenUtils.hasValue(currentStatus)) {
            return currentStatus;
        }
        return DASH;
    }

    public String getBerthType() {
        return berthType;
    }


    /**
     * The checks run in ascending order, so the first match wins: -1 gives INVALID, 0 gives NA, 49
     * gives RED, 50 gives YELLOW, and 65 or above gives GREEN.
     */
    public int getConfirmationChanceState() {
        if (confirmationChances < 0) {
            return INVALID;
        }
        if (confirmationChances == 0) {
            return NA;
        }
        if (confirmationChances < 50) {
            return RED;
        }
        if (confirmationChances < 65) {
            return YELLOW;
        }
        return GREEN;
    }

    public String getFreezeConfirmation() {
        return freezeConfirmation;
    }

    /**
     * Matches case-insensitively and requires a non-null argument, since it calls equalsIgnoreCase
     * on the argument itself. For example, "wl" sets "Waitlisted" with 1 percent, which is the RED
     * state, and "CNF" sets "Confirmed" with 100 percent, which is GREEN. An unmatched value sets
     * the percentage to -1 but keeps any earlier frozen text, which getConfirmationChangeToDisplay
     * still prefers.
     */
    public void setFreezeConfirmation(String freezeConfirmation){
        if(freezeConfirmation.equalsIgnoreCase("cnf")){
            this.freezeConfirmation = "Confirmed";
            confirmationChances = 100;
        }else if(freezeConfirmation.equalsIgnoreCase("rac")){
            this.freezeConfirmation = "RAC";
            confirmationChances = 100;
        }else if(freezeConfirmation.equalsIgnoreCase("wl")){
            this.freezeConfirmation = "Waitlisted";
            confirmationChances = 1;
        }else if(freezeConfirmation.equalsIgnoreCase("can\\/mod")){
            this.freezeConfirmation = "N.A.";
            confirmationChances = 0;
        }else {
            confirmationChances = -1;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor, which reads the same fields in the
        // same order.
        dest.writeString(this.bookingStatus);
        dest.writeString(this.currentStatus);
        dest.writeString(this.berthType);
        dest.writeInt( this.confirmationChances);
        dest.writeString(this.freezeConfirmation);
        dest.writeByte(this.statusUpgraded ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; the final byte is decoded
     * so that any non-zero value means upgraded.
     */
    public CL_PNRDetailed_Ticket(Parcel in) {
        this.bookingStatus = in.readString();
        this.currentStatus = in.readString();
        this.berthType = in.readString();
        this.confirmationChances = in.readInt();
        this.freezeConfirmation = in.readString();
        this.statusUpgraded = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild tickets, and arrays of tickets, from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CL_PNRDetailed_Ticket> CREATOR = new Parcelable.Creator<CL_PNRDetailed_Ticket>() {
        @Override
        public CL_PNRDetailed_Ticket createFromParcel(Parcel source) {
            return new CL_PNRDetailed_Ticket(source);
        }

        @Override
        public CL_PNRDetailed_Ticket[] newArray(int size) {
            return new CL_PNRDetailed_Ticket[size];
        }
    };
}
