package in.braneren.trainmanandroidapp.irctcBooking.models;

import java.util.ArrayList;

import json.JsonFieldName;

/**
 * The two lists feed the two MyBookingItemData constructors; the second list arrives under the
 * pb_data key.
 */
public class MyBookingsResponse {
    public ArrayList<IrctcBookingData> data;

    public Boolean success;

    @JsonFieldName("pb_data")
    public ArrayList<PostBookingServicesBookingData> postBookingServicesBookingData;
}
