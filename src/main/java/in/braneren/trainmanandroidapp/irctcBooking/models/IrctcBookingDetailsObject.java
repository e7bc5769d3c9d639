/*
 * Booking details with public fields, mostly strings as received, plus nested GST and passenger
 * holder types. A few methods turn raw text into numbers or dates: getDaysOffSet parses the
 * arrival day offset, and the date getters pass their strings to BranerenUtils. The ISO date
 * parser handles boarding and destination dates, and the date-time parser handles the journey
 * date.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import in.braneren.trainmanandroidapp.BranerenUtils;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.booking5.FareBreakupModel;

public class IrctcBookingDetailsObject {

    /**
     * Typed as Object, so callers must check or convert it before reading passenger data.
     */
    public Object psgnDtlList;
    public String reservation_upto_name;
    public String resvnUptoStn;
    public String timeTableFlag;
    public String gstFlag;
    public GSTChargeDetails gstCharge;
    public String totalCollectibleAmount;
    public String policyStatus;
    /**
     * Defaults to -1 until a value is assigned.
     */
    public int gatewayId = -1;
    public String vikalpStatus;
    public String avlForVikalp;
    public String superfastCharge;
    public String reservationCharge;
    public String torvirixFare;
    public String distance;
    public String totalFare;
    public String reservationId;
    public String numberOfAdults;
    public String numberOfChilds;
    public String reasonType;
    public String insuranceOpted;
    public String trainNumber;
    public String journeyDate;
    public String trainName;
    public String reservationStatus;
    public String reasonIndex;
    public String destStn;
    public String journeyClass;
    public String destArrvDate;
    public String boardingDate;
    public String boardingStn;
    public String qr_code_string;
    @SerializedName("quota_code")
    public String quotaCode;
    public String journeyQuota;
    public String arrivalTime;
    public String pnrNumber;
    public String departureTime;
    public String linkedPnr;
    public String numberOfpassenger;
    public String fromStn;
    public String timeStamp;
    public String serviceTax;
    public String cateringCharge;
    public String fuelAmount;
    public String wpServiceTax;
    public String wpServiceCharge;
    public String requestedClientTransactionId;
    public String boarding_name;
    public String from_name;
    public Boolean tm_success;
    @SerializedName("fcs_opted")
    public Boolean isFcsOpted = false;

    public String bookingDate;

    @SerializedName("day_offset")
    private String dayOffsetArrive;

    @SerializedName("class_code")
    public String classCode;

    @SerializedName("fare_breakup")
    public ArrayList<FareBreakupModel> fareBreakup;

    public int getDaysOffSet() {
        int offset = 0;
        // "2" gives 2 and "" gives 0 from the early return. A null value throws on isEmpty and an
        // unparseable one such as "x" throws in parseInt; the catch swallows both, leaving 0.
        try {
            if(dayOffsetArrive.isEmpty()) return 0;
            offset = Integer.parseInt(dayOffsetArrive);
        } catch (Exception ignored) {}

        return offset;
    }

    /**
     * Parsing is left to BranerenUtils, so a missing or malformed boardingDate gives whatever that
     * parser returns.
     */
    public Date getBoardingDate() {
        return BranerenUtils.parseIsoDate(boardingDate);
    }

    /**
     * Uses the same date-only parser as getBoardingDate, applied to destArrvDate.
     */
    public Date getDestDate() {
        return BranerenUtils.parseIsoDate(destArrvDate);
    }

    public Date getJourneyDate() {
        // Uses the date-time parser, unlike the two getters above that parse dates only.
        return BranerenUtils.parseIsoDateTime(journeyDate);
    }

    /**
     * GST figures, rates and supplier details, all held as unparsed strings.
     */
    public static class GSTChargeDetails {
        public String gstinSuplier;
        public String totalPRSGst;
        public String prsUgstCharge;
        public String prsIgstCharge;
        public String suplierAddress;
        public String cgstRate;
        public String prsCgstCharge;
        public String invoiceNumber;
        public String prsSgstCharge;
        public String prsSuplierState;
        public String gstRate;
        public String sgstRate;
        public String igstRate;
        public String ugstRate;
        public String sacCode;
        public String taxableAmt;
        public String prsSuplierStateCode;
    }

    /**
     * Per-passenger booking and current status, coach and berth values as strings, with
     * tm_probability an int defaulting to 0.
     */
    public static class PassengerDetail {
        public int tm_probability = 0;
        public String bookingStatusIndex;
        public String passengerNetFare;
        public String currentCoachId;
        public String passengerName;
        public String policyNumber;
        public String passengerIcardFlag;
        public String currentBerthNo;
        public String bookingCoachId;
        public String bookingBerthNo;
        public String currentStatus;
        public String passengerBedrollChoice;
        public String currentStatusIndex;
        public String passengerFoodChoice;
        public String psgnwlType;
        public String bookingBerthCode;
        public String bookingStatus;
        public String passengerSerialNumber;
        public String currentBerthCode;
        public String passengerAge;
        public String passengerGender;
        public String passengerBerthChoice;
    }
}
