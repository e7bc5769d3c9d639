/*
 * Booking record with public fields: counts and user id as longs, flags as booleans, most other
 * values as strings, plus a nested TA object.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import com.google.gson.annotations.SerializedName;

public class IrctcBookingData {
    public String date;
    public String amount;
    public String boarding;
    public String origin;
    public long user_id;
    public String status;
    public String error;
    public long adult_count;
    public long child_count;
    public long infant_count;
    public String reservation_id;
    public String train_name;
    public String dest_name;
    public String train_number;
    public String origin_name;
    public String travel_class;
    public String pnr_number;
    public String tm_booking_id;
    public String created_at;
    public String dest;
    public String gateway_id;
    public boolean can_retry;
    public String retry_till;
    public String availability;
    public String boarding_date;
    public String boarding_name;
    public String commission;
    public String passenger_ids;
    /**
     * Gson reads these booleans from snake_case keys; the other fields use their own names as
     * keys.
     */
    @SerializedName("is_fcs_opted")
    public boolean isFcsOpted;
    public String quota;
    @SerializedName("is_ta_opted")
    public boolean isTaOpted;

    @SerializedName("ta_obj")
    public BookingTAData bookingTAData = null;

    public String getBoardingDate() {
        // Falls back to date when boarding_date is null, e.g. boarding_date null and date "x"
        // gives "x".
        if (boarding_date != null)
            return boarding_date;
        return date;
    }
}
