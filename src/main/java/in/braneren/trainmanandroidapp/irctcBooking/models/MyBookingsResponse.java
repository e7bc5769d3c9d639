/*
 * Bookings reply: IRCTC bookings arrive under data and post-booking service bookings under
 * pb_data; success is a Boolean that stays null when absent.
 */
package in.braneren.trainmanandroidapp.irctcBooking.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class MyBookingsResponse {
    public ArrayList<IrctcBookingData> data;

    public Boolean success;

    @SerializedName("pb_data")
    public ArrayList<PostBookingServicesBookingData> postBookingServicesBookingData;
}
